/*
 * Lays out the 168-byte first record of a request for copy as twenty-six fixed-width fields, built
 * once at class initialization into a static formatter that every instance shares. The constructor
 * passes that formatter and MAX_SIZE to StreamMessage; Field names each definition and the order
 * of the add calls fixes each byte offset. The first three fields use the N validator and the rest
 * use Ans.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * TCR 0 of a Base II request for copy (TC 52), 168 bytes.
 * Positions 24 to 46 are the acquirer reference number: format code, BIN, date (YDDD), film locator, check digit.
 */
public class Tcr0ForTc52 extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 168;

    /**
     * Set by the static block below; it is static and not final, so any reassignment changes the
     * layout of every Tcr0ForTc52 built afterwards.
     */
    static protected IStreamFormatter stream;

    public Tcr0ForTc52()
    {
        // The static initializer has completed before any constructor runs, so stream holds the
        // built container.
        super(MAX_SIZE, stream);
    }

    /**
     * Each constant names exactly one field definition in the static block; add, remove or rename
     * both together.
     */
    public static class Field
    {
        public static final String TRANSACTION_CODE         = new String("transaction code");
        public static final String CODE_QUALIFIER           = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE       = new String("component sequence");
        public static final String ACCOUNT_NUMBER           = new String("account number");
        public static final String ACCOUNT_NUMBER_EXTENSION = new String("account number extension");
        public static final String FORMAT_CODE              = new String("format code");
        public static final String BIN                      = new String("bin");
        public static final String DATE                     = new String("date");
        public static final String FILM_LOCATOR             = new String("film locator");
        public static final String CHECK_DIGIT              = new String("check digit");
        public static final String ACQ_BUSINESS_ID          = new String("acquirer business id");
        public static final String PURCHASE_DATE            = new String("purchase date");
        public static final String TRAN_AMOUNT              = new String("transaction amount");
        public static final String TRAN_CURRENCY_CODE       = new String("transaction currency code");
        public static final String MERCHANT_NAME            = new String("merchant name");
        public static final String MERCHANT_CITY            = new String("merchant city");
        public static final String MERCHANT_COUNTRY_CODE    = new String("merchant country code");
        public static final String MERCHANT_CATEGORY_CODE   = new String("merchant category code");
        public static final String MERCHANT_ZIP_CODE        = new String("merchant zip code");
        public static final String MERCHANT_STATE_CODE      = new String("merchant state code");
        public static final String ISSUER_CONTROL_NO        = new String("issuer control number");
        public static final String REQUEST_REASON_CODE      = new String("request reason code");
        public static final String SETTLEMENT_FLAG          = new String("settlement flag");
        public static final String RESERVED                 = new String("reserved");
        public static final String CENTRAL_PROCESSING_DATE  = new String("central processing date");
        public static final String REIMBURSEMENT_ATTR       = new String("reimbursement attribute");
    }

    static
    {
        // Fields are read and written in the order they are added: the record's byte order.
        StreamFormatterContainer msg = new StreamFormatterContainer();
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.ACCOUNT_NUMBER, Validator.getAns(), 16));
        msg.add(new StreamFormatterFieldFixed(Field.ACCOUNT_NUMBER_EXTENSION, Validator.getAns(), 3));
        // The format code lands at 24, three positions earlier than in Tcr0, because the three
        // one-byte indicators that precede it there are absent; account number fills 5 to 20 and
        // its extension 21 to 23.
        msg.add(new StreamFormatterFieldFixed(Field.FORMAT_CODE, Validator.getAns(), 1));
        // BIN spans 25 to 30, date 31 to 34 and film locator 35 to 45, so the check digit closes
        // the reference number at 46.
        msg.add(new StreamFormatterFieldFixed(Field.BIN, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.DATE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.FILM_LOCATOR, Validator.getAns(), 11));
        msg.add(new StreamFormatterFieldFixed(Field.CHECK_DIGIT, Validator.getAns(), 1));
        // Acquirer business id spans 47 to 54 and purchase date 55 to 58.
        msg.add(new StreamFormatterFieldFixed(Field.ACQ_BUSINESS_ID, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.PURCHASE_DATE, Validator.getAns(), 4));
        // Transaction amount spans 59 to 70 and its currency code 71 to 73.
        msg.add(new StreamFormatterFieldFixed(Field.TRAN_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.TRAN_CURRENCY_CODE, Validator.getAns(), 3));
        // The merchant block runs from 74 to 126: name 74 to 98, city 99 to 111, country 112 to
        // 114, category 115 to 118, zip 119 to 123, state 124 to 126.
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_NAME, Validator.getAns(), 25));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_CITY, Validator.getAns(), 13));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_COUNTRY_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_CATEGORY_CODE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_ZIP_CODE, Validator.getAns(), 5));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_STATE_CODE, Validator.getAns(), 3));
        // Issuer control number spans 127 to 135, request reason code 136 and 137, and settlement
        // flag 138.
        msg.add(new StreamFormatterFieldFixed(Field.ISSUER_CONTROL_NO, Validator.getAns(), 9));
        msg.add(new StreamFormatterFieldFixed(Field.REQUEST_REASON_CODE, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.SETTLEMENT_FLAG, Validator.getAns(), 1));
        // The 25-byte reserved block fills 139 to 163, leaving 164 to 167 for the central
        // processing date and 168 for the reimbursement attribute, which brings the total to
        // MAX_SIZE.
        msg.add(new StreamFormatterFieldFixed(Field.RESERVED, Validator.getAns(), 25));
        msg.add(new StreamFormatterFieldFixed(Field.CENTRAL_PROCESSING_DATE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.REIMBURSEMENT_ATTR, Validator.getAns(), 1));
        // Stored only after all twenty-six fields are added, so once initialization completes
        // stream holds the whole layout.
        stream = msg;
    }
}
