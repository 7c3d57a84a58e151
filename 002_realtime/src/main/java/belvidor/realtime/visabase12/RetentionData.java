/*
 * Defines one fixed-width record of 20 alphanumeric-special fields, 118 characters long. A static
 * initializer builds the record's formatter once, and every RetentionData passes that shared
 * formatter and MAX_SIZE to StreamMessage. The formatter reads and writes the fields in the order
 * they are added, each at a fixed offset. Field holds the names by which the fields are set and
 * read.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * Base II values kept with a transaction for its later clearing records (acquirer business id, indicators,
 * purchase identifier...), in one record of fixed-width fields.
 */
public class RetentionData extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 118;

    /**
     * Shared by every instance; Java runs the static initializer below before any constructor can
     * use it.
     */
    static protected IStreamFormatter stream;

    public RetentionData()
    {
        super(MAX_SIZE, stream);
    }

    public static class Field
    {
        public static final String FLOOR_LIMIT_IND       = new String("floor limit indicator");
        public static final String CRB_EXCEPTION         = new String("crb exception file indicator");
        public static final String PCAS_IND              = new String("pcas indicator");
        public static final String ACQUIRER_BUSS_ID      = new String("acquirer business id");
        public static final String REQ_PAYMENT_SERVICE   = new String("requested payment service");
        public static final String USAGE_CODE            = new String("usage code");
        public static final String AUTH_CHARACTERISTICS  = new String("authorization characteristics indicator");
        public static final String INTL_FEE_IND          = new String("international fee indicator");
        public static final String REIMBURSEMENT_ATTR    = new String("reimbursement attribute");
        public static final String MEMBER_MSG            = new String("member message text");
        public static final String SPECIAL_COND_IND_1    = new String("special condition indicator 1");
        public static final String SPECIAL_COND_IND_2    = new String("special condition indicator 2");
        public static final String MAIL_TEL_IND          = new String("mail/telephone or electronic commerce indicator");
        public static final String SP_CHARGE_BACK_IND    = new String("special chargeback indicator");
        public static final String AVS_RESP_CODE         = new String("avs response code");
        public static final String PURCHASE_ID_FORMAT    = new String("purchase identifier format");
        public static final String PURCHASE_ID           = new String("purchase identifier");
        public static final String DEBIT_PRODUCT_CODE    = new String("debit product code");
        public static final String TRANSACTION_ID        = new String("transaction identifier");
        public static final String MULTIPLE_CLEARING_SEQ = new String("multiple clearing sequence number");
    }

    /**
     * Offsets follow from adding the widths in order: acquirer business id at 3 to 10, member
     * message text at 16 to 65, purchase identifier at 72 to 96, transaction identifier at 101 to
     * 115 and the clearing sequence at 116 to 117, ending at 118 = MAX_SIZE.
     */
    static
    {
        // Fields are read and written in the order they are added: the record's byte order.
        StreamFormatterContainer msg = new StreamFormatterContainer();
        msg.add(new StreamFormatterFieldFixed(Field.FLOOR_LIMIT_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.CRB_EXCEPTION, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.PCAS_IND, Validator.getAns(), 1));
        // Eight characters, so this field takes offsets 3 to 10.
        msg.add(new StreamFormatterFieldFixed(Field.ACQUIRER_BUSS_ID, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.REQ_PAYMENT_SERVICE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.USAGE_CODE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.AUTH_CHARACTERISTICS, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.INTL_FEE_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.REIMBURSEMENT_ATTR, Validator.getAns(), 1));
        // At 50 characters this is the widest field, offsets 16 to 65.
        msg.add(new StreamFormatterFieldFixed(Field.MEMBER_MSG, Validator.getAns(), 50));
        msg.add(new StreamFormatterFieldFixed(Field.SPECIAL_COND_IND_1, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.SPECIAL_COND_IND_2, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.MAIL_TEL_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.SP_CHARGE_BACK_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.AVS_RESP_CODE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.PURCHASE_ID_FORMAT, Validator.getAns(), 1));
        // Twenty-five characters at offset 72, right after the one-character purchase identifier
        // format at 71.
        msg.add(new StreamFormatterFieldFixed(Field.PURCHASE_ID, Validator.getAns(), 25));
        msg.add(new StreamFormatterFieldFixed(Field.DEBIT_PRODUCT_CODE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_ID, Validator.getAns(), 15));
        // The last field ends at offset 117, so changing any width here also requires changing
        // MAX_SIZE.
        msg.add(new StreamFormatterFieldFixed(Field.MULTIPLE_CLEARING_SEQ, Validator.getAns(), 2));
        stream = msg;
    }
}
