/*
 * Lays out the 168-byte first record of a fee collection or funds disbursement as twenty
 * fixed-width fields, built once at class initialization into a static formatter that every
 * instance shares. The constructor passes that formatter and MAX_SIZE to StreamMessage; Field
 * supplies the name of each definition, and the order of the add calls sets each field's byte
 * offset. Only the first three fields use the N validator; the rest use Ans.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * TCR 0 of a Base II fee collection (TC 10) or funds disbursement (TC 20), 168 bytes.
 */
public class Tcr0ForFees extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 168;

    /**
     * Set by the static block below; it is static and not final, so reassigning it would change
     * the layout of every Tcr0ForFees built afterwards.
     */
    static protected IStreamFormatter stream;

    public Tcr0ForFees()
    {
        // The static initializer has finished before any constructor runs, so stream is the built
        // container here.
        super(MAX_SIZE, stream);
    }

    /**
     * Each constant names exactly one field definition in the static block; add, remove or rename
     * both together.
     */
    public static class Field
    {
        public static final String TRANSACTION_CODE          = new String("transaction code");
        public static final String CODE_QUALIFIER            = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE        = new String("component sequence");
        public static final String DESTINATION_BIN           = new String("destination bin");
        public static final String SOURCE_BIN                = new String("source bin");
        public static final String REASON_CODE               = new String("reason code");
        public static final String COUNTRY_CODE              = new String("country code");
        public static final String EVENT_DATE                = new String("event date");
        public static final String ACCOUNT_NUMBER            = new String("account number");
        public static final String ACCOUNT_NUMBER_EXTENSION  = new String("account number extension");
        public static final String DESTINATION_AMOUNT        = new String("destination amount");
        public static final String DESTINATION_CURRENCY_CODE = new String("destination currency code");
        public static final String SOURCE_AMOUNT             = new String("source amount");
        public static final String SOURCE_CURRENCY_CODE      = new String("source currency code");
        public static final String TEXT                      = new String("message text");
        public static final String SETTLEMENT_FLAG           = new String("settlement flag");
        public static final String TRANSACTION_IDENTIFIER    = new String("transaction identifier");
        public static final String RESERVED                  = new String("reserved");
        public static final String CENTRAL_PROC_DATE         = new String("central processing date");
        public static final String REIMBURSEMENT_ATTR        = new String("reimbursement attribute");
    }

    static
    {
        // Fields are read and written in the order they are added: the record's byte order.
        StreamFormatterContainer msg = new StreamFormatterContainer();
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1));
        // Destination BIN spans positions 5 to 10, source BIN 11 to 16, reason code 17 to 20,
        // country code 21 to 23 and event date 24 to 27.
        msg.add(new StreamFormatterFieldFixed(Field.DESTINATION_BIN, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_BIN, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.REASON_CODE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.COUNTRY_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.EVENT_DATE, Validator.getAns(), 4));
        // Account number spans 28 to 43 and its extension 44 to 46.
        msg.add(new StreamFormatterFieldFixed(Field.ACCOUNT_NUMBER, Validator.getAns(), 16));
        msg.add(new StreamFormatterFieldFixed(Field.ACCOUNT_NUMBER_EXTENSION, Validator.getAns(), 3));
        // Destination amount spans 47 to 58 with its currency code at 59 to 61; the source pair
        // follows at 62 to 73 and 74 to 76.
        msg.add(new StreamFormatterFieldFixed(Field.DESTINATION_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.DESTINATION_CURRENCY_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_CURRENCY_CODE, Validator.getAns(), 3));
        // At 70 bytes the widest field here, covering positions 77 to 146.
        msg.add(new StreamFormatterFieldFixed(Field.TEXT, Validator.getAns(), 70));
        msg.add(new StreamFormatterFieldFixed(Field.SETTLEMENT_FLAG, Validator.getAns(), 1));
        // Transaction identifier spans 148 to 162, after the settlement flag at 147; reserved,
        // central processing date and reimbursement attribute then fill 163 to 168, ending at
        // MAX_SIZE.
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_IDENTIFIER, Validator.getAns(), 15));
        msg.add(new StreamFormatterFieldFixed(Field.RESERVED, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.CENTRAL_PROC_DATE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.REIMBURSEMENT_ATTR, Validator.getAns(), 1));
        // Stored only after all twenty fields are added, so once initialization completes stream
        // holds the whole layout.
        stream = msg;
    }
}
