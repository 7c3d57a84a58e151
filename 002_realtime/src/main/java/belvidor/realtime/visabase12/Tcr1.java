/*
 * Lays out the 168-byte additional-data record of a draft as thirty-three fixed-width fields,
 * built once at class initialization into a static formatter shared by every instance. The
 * constructor passes that formatter and MAX_SIZE to StreamMessage; Field names each definition,
 * and the order of the add calls fixes every byte offset, so inserting a field shifts all later
 * ones. The first three fields use the N validator and the remaining thirty use Ans.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * TCR 1 of a Base II draft: additional data, 168 bytes.
 */
public class Tcr1 extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 168;

    /**
     * Set by the static block below; static and not final, so a reassignment would alter the
     * layout of every Tcr1 built afterwards.
     */
    static protected IStreamFormatter stream;

    public Tcr1()
    {
        // The static initializer has completed before any constructor runs, so stream is already
        // the built container.
        super(MAX_SIZE, stream);
    }

    /**
     * Each constant names exactly one field definition in the static block; add, remove or rename
     * both together.
     */
    public static class Field
    {
        public static final String TRANSACTION_CODE               = new String("transaction code");
        public static final String CODE_QUALIFIER                 = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE             = new String("component sequence");
        public static final String BUSINESS_FORMAT_CODE           = new String("business format code");
        public static final String TOKEN_ASSURANCE_LEVEL          = new String("token assurance level");
        public static final String RATE_TABLE_ID                  = new String("rate table id");
        public static final String CONVERSION_DATE                = new String("conversion date");
        public static final String CHARGE_BACK_REF                = new String("chargeback reference number");
        public static final String DOC_IND                        = new String("documentation indicator");
        public static final String MEMBER_MSG                     = new String("member message text");
        public static final String SPECIAL_COND_IND_1             = new String("special condition indicator 1");
        public static final String SPECIAL_COND_IND_2             = new String("special condition indicator 2");
        public static final String FEE_PROGRAM_INDICATOR          = new String("fee program indicator");
        public static final String ISSUER_CHARGE                  = new String("issuer charge");
        public static final String ADDITIONAL_TOKEN_RESPONSE_INFO = new String("additional token response information");
        public static final String CARD_ACCEPTOR_ID_CODE          = new String("card acceptor id");
        public static final String CARD_ACCEPTOR_TERM_ID          = new String("terminal id");
        public static final String NATIONAL_REIMBURSEMENT_FEE     = new String("national reimbursement fee");
        public static final String MAIL_TEL_IND                   = new String("mail/telephone or electronic commerce indicator");
        public static final String SP_CHARGE_BACK_IND             = new String("special chargeback indicator");
        public static final String INTERFACE_TRACE_NUMBER         = new String("interface trace number");
        public static final String CARDHOLDER_ACTIVATED_TERM      = new String("cardholder activated terminal indicator");
        public static final String PREPAID_CARD_IND               = new String("prepaid card indicator");
        public static final String FX_APPLIED_INDICATOR           = new String("fx applied indicator");
        public static final String AVS_RESP_CODE                  = new String("avs response code");
        public static final String AUTH_SOURCE_CODE               = new String("authorization source code");
        public static final String PURCHASE_ID_FORMAT             = new String("purchase identifier format");
        public static final String ATM_ACCOUNT_SELECTION          = new String("atm account selection");
        public static final String INSTALLMENT_PMT_COUNT          = new String("installment payment count");
        public static final String PURCHASE_ID                    = new String("purchase identifier");
        public static final String CASH_BACK                      = new String("cashback");
        public static final String CHIP_CONDITION_CODE            = new String("chip condition code");
        public static final String POS_ENVIRONMENT                = new String("pos environment");
    }

    static
    {
        // Fields are read and written in the order they are added: the record's byte order.
        StreamFormatterContainer msg = new StreamFormatterContainer();
        // Positions 1 to 4 hold the same transaction code, code qualifier and component sequence
        // as the TCR 0 layouts, each with the N validator.
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1));
        // Business format code is position 5, token assurance level 6 and 7, rate table id 8 to 12
        // and conversion date 13 to 16.
        msg.add(new StreamFormatterFieldFixed(Field.BUSINESS_FORMAT_CODE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.TOKEN_ASSURANCE_LEVEL, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.RATE_TABLE_ID, Validator.getAns(), 5));
        msg.add(new StreamFormatterFieldFixed(Field.CONVERSION_DATE, Validator.getAns(), 4));
        // Chargeback reference number spans 17 to 22 and the documentation indicator sits at 23.
        msg.add(new StreamFormatterFieldFixed(Field.CHARGE_BACK_REF, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.DOC_IND, Validator.getAns(), 1));
        // Member message text, 50 bytes, fills 24 to 73.
        msg.add(new StreamFormatterFieldFixed(Field.MEMBER_MSG, Validator.getAns(), 50));
        // Special condition indicators take 74 and 75, fee program indicator 76 to 78, issuer
        // charge 79 and additional token response information 80.
        msg.add(new StreamFormatterFieldFixed(Field.SPECIAL_COND_IND_1, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.SPECIAL_COND_IND_2, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.FEE_PROGRAM_INDICATOR, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.ISSUER_CHARGE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.ADDITIONAL_TOKEN_RESPONSE_INFO, Validator.getAns(), 1));
        // Card acceptor id spans 81 to 95 and terminal id 96 to 103.
        msg.add(new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_ID_CODE, Validator.getAns(), 15));
        msg.add(new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_TERM_ID, Validator.getAns(), 8));
        // National reimbursement fee spans 104 to 115.
        msg.add(new StreamFormatterFieldFixed(Field.NATIONAL_REIMBURSEMENT_FEE, Validator.getAns(), 12));
        // Positions 116 through 130 hold single-byte indicators, except the interface trace
        // number, which spans 118 to 123.
        msg.add(new StreamFormatterFieldFixed(Field.MAIL_TEL_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.SP_CHARGE_BACK_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.INTERFACE_TRACE_NUMBER, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.CARDHOLDER_ACTIVATED_TERM, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.PREPAID_CARD_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.FX_APPLIED_INDICATOR, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.AVS_RESP_CODE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.AUTH_SOURCE_CODE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.PURCHASE_ID_FORMAT, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.ATM_ACCOUNT_SELECTION, Validator.getAns(), 1));
        // Installment payment count spans 131 and 132, and purchase identifier 133 to 157.
        msg.add(new StreamFormatterFieldFixed(Field.INSTALLMENT_PMT_COUNT, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.PURCHASE_ID, Validator.getAns(), 25));
        // Cashback spans 158 to 166; chip condition code at 167 and POS environment at 168 end the
        // record at MAX_SIZE, so widening any field above means narrowing another to stay at 168.
        msg.add(new StreamFormatterFieldFixed(Field.CASH_BACK, Validator.getAns(), 9));
        msg.add(new StreamFormatterFieldFixed(Field.CHIP_CONDITION_CODE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.POS_ENVIRONMENT, Validator.getAns(), 1));
        // Stored only after all thirty-three fields are added, so once initialization finishes
        // stream refers to the complete layout.
        stream = msg;
    }
}
