/*
 * Describes the fixed layout of one 168-character Base II TCR 5 record so that the StreamMessage
 * base class can read and write it field by field. The nested Field class supplies the name for
 * each field. The static block builds one formatter container from those names, widths and
 * validators and stores it in the shared stream. Every constructor call hands that stream to the
 * superclass together with MAX_SIZE. The static block runs when the class is initialized, before
 * any instance can exist, so each new Tcr5 gets the finished layout.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * TCR 5 of a Base II draft: payment service data, 168 bytes.
 */
public class Tcr5 extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 168;

    /**
     * One layout shared by all Tcr5 instances. It stays null until the static block below assigns
     * it. Being protected static, it can be reached from the package and from subclasses.
     */
    static protected IStreamFormatter stream;

    public Tcr5()
    {
        // Passes the shared layout, so the field list is built once per class rather than once per
        // record. If a width below changes, MAX_SIZE has to change with it to stay equal to their
        // sum.
        super(MAX_SIZE, stream);
    }

    /**
     * Names for the 34 fields, declared in the same order in which the static block adds them.
     * Each constant is passed as the name of exactly one StreamFormatterFieldFixed.
     */
    public static class Field
    {
        public static final String TRANSACTION_CODE             = new String("transaction code");
        public static final String CODE_QUALIFIER               = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE           = new String("component sequence");
        public static final String TRANSACTION_ID               = new String("transaction identifier");
        public static final String AUTHORIZATION_AMOUNT         = new String("authorized amount");
        public static final String AUTH_CURRENCY_CODE           = new String("authorization currency code");
        public static final String AUTH_RESP_CODE               = new String("authorization response code");
        public static final String VALIDATION_CODE              = new String("validation code");
        public static final String EXCLUDED_TRAN_ID_REASON      = new String("excluded transaction id reason");
        public static final String CRS_PROCESSING_CODE          = new String("crs processing code");
        public static final String CHARGEBACK_RIGHTS_IND        = new String("chargeback rights indicator");
        public static final String MULTIPLE_CLEARING_SEQ        = new String("multiple clearing sequence number");
        public static final String MULTIPLE_CLEARING_CNT        = new String("multiple clearing sequence count");
        public static final String MARKET_AUTH_DATA             = new String("market-specific authorization data indicator");
        public static final String TOTAL_AUTHORIZED_AMOUNT      = new String("total authorized amount");
        public static final String INFORMATION_IND              = new String("information indicator");
        public static final String MERCHANT_TELEPHONE           = new String("merchant telephone number");
        public static final String ADD_DATA_INDICATOR           = new String("additional data indicator");
        public static final String MERCHANT_VOLUME_INDICATOR    = new String("merchant volume indicator");
        public static final String ECOMMERCE_GOODS_IND          = new String("electronic commerce goods indicator");
        public static final String MERCHANT_VERIFICATION_VALUE  = new String("merchant verification value");
        public static final String INTERCHANGE_FEE_AMOUNT       = new String("interchange fee amount");
        public static final String INTERCHANGE_FEE_SIGN         = new String("interchange fee sign");
        public static final String SOURCE_TO_BASE_EXCHANGE_RATE = new String("source to base currency exchange rate");
        public static final String BASE_TO_DEST_EXCHANGE_RATE   = new String("base to destination currency exchange rate");
        public static final String OPTIONAL_ISA_AMOUNT          = new String("optional issuer isa amount");
        public static final String PRODUCT_ID                   = new String("product id");
        public static final String PROGRAM_ID                   = new String("program id");
        public static final String DCC_IND                      = new String("dcc indicator");
        public static final String ACCOUNT_TYPE_ID              = new String("account type identification");
        public static final String SPEND_QUALIFIED_INDICATOR    = new String("spend qualified indicator");
        public static final String TOKEN_PAN                    = new String("token pan");
        public static final String RESERVED                     = new String("reserved");
        public static final String CVV2_RESULT_CODE             = new String("cvv2 result code");
    }

    static
    {
        // Fields are read and written in the order they are added: the record's byte order.
        StreamFormatterContainer msg = new StreamFormatterContainer();
        // Offsets are 0-based and cumulative. Transaction code takes 0–1, code qualifier 2 and
        // component sequence 3. Only these three use the getN validator; every later field uses
        // getAns.
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1));
        // The transaction identifier occupies offsets 4–18. The authorized amount follows at 19–30
        // and its currency code at 31–33. Inserting or resizing any field shifts every offset
        // after it.
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_ID, Validator.getAns(), 15));
        msg.add(new StreamFormatterFieldFixed(Field.AUTHORIZATION_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.AUTH_CURRENCY_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.AUTH_RESP_CODE, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.VALIDATION_CODE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.EXCLUDED_TRAN_ID_REASON, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.CRS_PROCESSING_CODE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.CHARGEBACK_RIGHTS_IND, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.MULTIPLE_CLEARING_SEQ, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.MULTIPLE_CLEARING_CNT, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.MARKET_AUTH_DATA, Validator.getAns(), 1));
        // The running total before this field is 48, so the total authorized amount sits at
        // offsets 48–59.
        msg.add(new StreamFormatterFieldFixed(Field.TOTAL_AUTHORIZED_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.INFORMATION_IND, Validator.getAns(), 1));
        // The merchant telephone number is the widest field in the middle of the record, 14
        // characters at offsets 62–75.
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_TELEPHONE, Validator.getAns(), 14));
        msg.add(new StreamFormatterFieldFixed(Field.ADD_DATA_INDICATOR, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_VOLUME_INDICATOR, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.ECOMMERCE_GOODS_IND, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_VERIFICATION_VALUE, Validator.getAns(), 10));
        // The interchange fee amount occupies 91–105, and its sign is the separate 1-character
        // field at 106.
        msg.add(new StreamFormatterFieldFixed(Field.INTERCHANGE_FEE_AMOUNT, Validator.getAns(), 15));
        msg.add(new StreamFormatterFieldFixed(Field.INTERCHANGE_FEE_SIGN, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_TO_BASE_EXCHANGE_RATE, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.BASE_TO_DEST_EXCHANGE_RATE, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.OPTIONAL_ISA_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.PRODUCT_ID, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.PROGRAM_ID, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.DCC_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.ACCOUNT_TYPE_ID, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.SPEND_QUALIFIED_INDICATOR, Validator.getAns(), 1));
        // The token PAN occupies offsets 149–164 and the reserved field 165–166. The CVV2 result
        // code at 167 is the last position: 167 + 1 = 168 = MAX_SIZE.
        msg.add(new StreamFormatterFieldFixed(Field.TOKEN_PAN, Validator.getAns(), 16));
        msg.add(new StreamFormatterFieldFixed(Field.RESERVED, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CVV2_RESULT_CODE, Validator.getAns(), 1));
        // stream stays null while the container is being filled and is set only after all 34
        // fields have been added.
        stream = msg;
    }
}
