/*
 * Lays out the 168-byte first record of a TC 48 as twenty-two fixed-width fields, built once at
 * class initialization into a static formatter shared by every instance. The constructor hands
 * that formatter and MAX_SIZE to StreamMessage; Field supplies each definition's name, and the
 * order of the add calls sets each byte offset. The layout is the same whatever the format code
 * holds, since nothing here branches on it.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * TCR 0 of a Base II TC 48 record, 168 bytes; format code 2 carries an ATM or POS transaction.
 */
public class Tcr0ForTc48 extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 168;

    /**
     * Set by the static block below; static and not final, so reassigning it changes the layout of
     * every Tcr0ForTc48 created afterwards.
     */
    static protected IStreamFormatter stream;

    public Tcr0ForTc48()
    {
        // The static initializer completes before any constructor body runs, so stream is already
        // the built container.
        super(MAX_SIZE, stream);
    }

    /**
     * Each constant labels exactly one field definition in the static block; keep the two lists in
     * step when adding, removing or renaming a field.
     */
    public static class Field
    {
        public static final String TRANSACTION_CODE         = new String("transaction code");
        public static final String CODE_QUALIFIER           = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE       = new String("component sequence");
        public static final String ACCOUNT_NUMBER           = new String("account number");
        public static final String ACCOUNT_NUMBER_EXTENSION = new String("account number extension");
        public static final String FORMAT_CODE              = new String("format code");
        public static final String SOURCE_BIN               = new String("source bin");
        public static final String TERMINAL_ID              = new String("terminal id");
        public static final String CARD_ACCEPTOR_ID         = new String("card acceptor id");
        public static final String SOURCE_AMOUNT            = new String("source amount");
        public static final String SOURCE_CURRENCY_CODE     = new String("source currency code");
        public static final String MERCHANT_NAME            = new String("merchant name");
        public static final String MERCHANT_CITY            = new String("merchant city");
        public static final String MERCHANT_COUNTRY_CODE    = new String("merchant country code");
        public static final String MERCHANT_CATEGORY_CODE   = new String("merchant category code");
        public static final String MERCHANT_ZIP_CODE        = new String("merchant zip code");
        public static final String MERCHANT_STATE_CODE      = new String("merchant state code");
        public static final String POS_ENTRY_MODE           = new String("pos entry mode");
        public static final String POS_TERMINAL_CAPABILITY  = new String("pos terminal capability");
        public static final String AUTH_RESP_CODE           = new String("authorization response code");
        public static final String NETWORK_ID               = new String("network id");
        public static final String RESERVED                 = new String("reserved");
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
        // Format code sits at position 24, right after the account number (5 to 20) and its
        // extension (21 to 23).
        msg.add(new StreamFormatterFieldFixed(Field.FORMAT_CODE, Validator.getAns(), 1));
        // Source BIN spans 25 to 30, terminal id 31 to 38 and card acceptor id 39 to 53.
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_BIN, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.TERMINAL_ID, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_ID, Validator.getAns(), 15));
        // Source amount spans 54 to 65 and its currency code 66 to 68.
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_AMOUNT, Validator.getAns(), 12));
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_CURRENCY_CODE, Validator.getAns(), 3));
        // The merchant block runs from 69 to 121: name 69 to 93, city 94 to 106, country 107 to
        // 109, category 110 to 113, zip 114 to 118, state 119 to 121.
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_NAME, Validator.getAns(), 25));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_CITY, Validator.getAns(), 13));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_COUNTRY_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_CATEGORY_CODE, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_ZIP_CODE, Validator.getAns(), 5));
        msg.add(new StreamFormatterFieldFixed(Field.MERCHANT_STATE_CODE, Validator.getAns(), 3));
        // POS entry mode spans 122 and 123, terminal capability 124, authorization response code
        // 125 and 126, and network id 127 to 130.
        msg.add(new StreamFormatterFieldFixed(Field.POS_ENTRY_MODE, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.POS_TERMINAL_CAPABILITY, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.AUTH_RESP_CODE, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.NETWORK_ID, Validator.getAns(), 4));
        // The 38-byte reserved tail covers 131 to 168, bringing the total to MAX_SIZE; any width
        // change above must be balanced here to keep the record at 168 bytes.
        msg.add(new StreamFormatterFieldFixed(Field.RESERVED, Validator.getAns(), 38));
        stream = msg;
    }
}
