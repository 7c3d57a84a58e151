/*
 * Lays out the 168-byte first record of a draft as thirty-nine fixed-width fields and builds that
 * layout once, when the class is initialized, into a static formatter shared by every instance.
 * Each constructor hands the formatter and MAX_SIZE to StreamMessage, so all Tcr0 objects carry
 * the same layout and differ only in their values. The names in Field label the field definitions,
 * and the order of the add calls in the static block fixes each field's byte offset. The first
 * three fields use the N validator and the other thirty-six use the Ans validator.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * TCR 0 of a Base II draft (TC 05, 06, 07 and their chargebacks and reversals), 168 bytes.
 * Positions 27 to 49 are the acquirer reference number: format code, BIN, date (YDDD), film locator, check digit.
 */
public class Tcr0 extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 168;

    /**
     * Set by the static block at the end of the class. Being static and not final, it can be
     * reassigned from this package or a subclass, and any reassignment changes the layout passed
     * to every Tcr0 constructed afterwards.
     */
    static protected IStreamFormatter stream;

    public Tcr0()
    {
        // Java runs the static initializer before the first instance is created, so stream already
        // holds the complete container here rather than null.
        super(MAX_SIZE, stream);
    }

    /**
     * Each constant is the name of exactly one field definition in the static block, so adding,
     * removing or renaming a field means changing both places together.
     */
    public static class Field
    {
        public static final String TRANSACTION_CODE          = new String("transaction code");
        public static final String CODE_QUALIFIER            = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE        = new String("component sequence");
        public static final String ACCOUNT_NUMBER            = new String("account number");
        public static final String ACCOUNT_NUMBER_EXTENSION  = new String("account number extension");
        public static final String FLOOR_LIMIT_IND           = new String("floor limit indicator");
        public static final String CRB_EXCEPTION             = new String("crb exception file indicator");
        public static final String PCAS_IND                  = new String("pcas indicator");
        public static final String FORMAT_CODE               = new String("format code");
        public static final String BIN                       = new String("bin");
        public static final String DATE                      = new String("date");
        public static final String FILM_LOCATOR              = new String("film locator");
        public static final String CHECK_DIGIT               = new String("check digit");
        /**
         * Follows the acquirer reference number directly: the check digit ends at 49, so this
         * eight-byte field spans 50 to 57 and the purchase date after it spans 58 to 61.
         */
        public static final String ACQUIRER_BUSS_ID          = new String("acquirer business id");
        public static final String PURCHASE_DATE             = new String("purchase date");
        public static final String DESTINATION_AMOUNT        = new String("destination amount");
        public static final String DESTINATION_CURRENCY_CODE = new String("destination currency code");
        public static final String SOURCE_AMOUNT             = new String("source amount");
        public static final String SOURCE_CURRENCY_CODE      = new String("source currency code");
        public static final String MERCHANT_NAME             = new String("merchant name");
        public static final String MERCHANT_CITY             = new String("merchant city");
        public static final String MERCHANT_COUNTRY_CODE     = new String("merchant country code");
        public static final String MERCHANT_CATEGORY_CODE    = new String("merchant category code");
        public static final String MERCHANT_ZIP_CODE         = new String("merchant zip code");
        public static final String MERCHANT_STATE_CODE       = new String("merchant state code");
        public static final String REQ_PAYMENT_SERVICE       = new String("requested payment service");
        public static final String RESERVED                  = new String("reserved");
        public static final String USAGE_CODE                = new String("usage code");
        public static final String REASON_CODE               = new String("reason code");
        public static final String SETTLEMENT_FLAG           = new String("settlement flag");
        public static final String AUTH_CHARACTERISTICS      = new String("authorization characteristics indicator");
        public static final String AUTH_CODE                 = new String("authorization code");
        public static final String POS_TERM_CAPAB            = new String("pos terminal capability");
        public static final String INTL_FEE_IND              = new String("international fee indicator");
        public static final String CARDHOLDER_ID_METHOD      = new String("cardholder id method");
        public static final String COLLECTION_ONLY_FLAG      = new String("collection only flag");
        public static final String POS_ENTRY_MODE            = new String("pos entry mode");
        public static final String CENTRAL_PROC_DATE         = new String("central processing date");
        public static final String REIMBURSEMENT_ATTR        = new String("reimbursement attribute");
    }

    /**
     * Runs once, during class initialization, before any constructor can read stream.
     */
    static
    {
        // Fields are read and written in the order they are added: the record's byte order.
        StreamFormatterContainer msg = new StreamFormatterContainer();
        // Positions 1 and 2; each later field starts right after the one before, so the code
        // qualifier is position 3 and the component sequence position 4.
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1));
        // Positions 5 to 20; the extension takes 21 to 23 and the three one-byte indicators take
        // 24, 25 and 26, which puts the format code at 27 as the class comment states.
        msg.add(new StreamFormatterFieldFixed(Field.ACCOUNT_NUMBER, Validator.getAns(), 16));
        msg.add(new StreamFormatterFieldFixed(Field.ACCOUNT_NUMBER_EXTENSION, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.FLOOR_LIMIT_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.CRB_EXCEPTION, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.PCAS_IND, Validator.getAns(), 1));
        // Format code, BIN, date, film locator and check digit add up to 1 + 6 + 4 + 11 + 1 = 23
        // bytes, positions 27 to 49; widening any of them moves every field after it.
        msg.add(new StreamFormatterFieldFixed(Field.FORMAT_CODE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.BIN, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.DATE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.FILM_LOCATOR, Validator.getAns(), 11));
        msg.add(new StreamFormatterFieldFixed(Field.CHECK_DIGIT, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.ACQUIRER_BUSS_ID, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.PURCHASE_DATE, Validator.getAns(), 4));
        // Destination amount spans 62 to 73 and its currency code 74 to 76; the source pair
        // follows at 77 to 88 and 89 to 91.
        msg.add(new StreamFormatterFieldFixed(Field.DESTINATION_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.DESTINATION_CURRENCY_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_CURRENCY_CODE, Validator.getAns(), 3));
        // The merchant block runs from 92 to 144: name 92 to 116, city 117 to 129, country 130 to
        // 132, category 133 to 136, zip 137 to 141, state 142 to 144.
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_NAME, Validator.getAns(), 25));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_CITY, Validator.getAns(), 13));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_COUNTRY_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_CATEGORY_CODE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_ZIP_CODE, Validator.getAns(), 5));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_STATE_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.REQ_PAYMENT_SERVICE, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.RESERVED, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.USAGE_CODE, Validator.getAns(), 1));
        // Reason code takes 148 and 149, after requested payment service at 145, reserved at 146
        // and usage code at 147.
        msg.add(new StreamFormatterFieldFixed(Field.REASON_CODE, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.SETTLEMENT_FLAG, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.AUTH_CHARACTERISTICS, Validator.getAns(), 1));
        // Authorization code spans 152 to 157; the four one-byte fields after it fill 158 to 161
        // and the POS entry mode takes 162 and 163.
        msg.add(new StreamFormatterFieldFixed(Field.AUTH_CODE, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.POS_TERM_CAPAB, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.INTL_FEE_IND, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.CARDHOLDER_ID_METHOD, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.COLLECTION_ONLY_FLAG, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.POS_ENTRY_MODE, Validator.getAns(), 2));
        // Central processing date takes 164 to 167 and the reimbursement attribute closes the
        // record at 168, which matches MAX_SIZE; a width change above this point shifts the end
        // and breaks that match.
        msg.add(new StreamFormatterFieldFixed(Field.CENTRAL_PROC_DATE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.REIMBURSEMENT_ATTR, Validator.getAns(), 1));
        // The container is stored only after every field has been added, so once initialization
        // completes stream refers to the full thirty-nine-field layout.
        stream = msg;
    }
}
