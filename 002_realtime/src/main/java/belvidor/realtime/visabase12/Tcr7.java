/*
 * Describes the fixed layout of one 168-character Base II TCR 7 record, which carries chip card
 * data as hex text. Field names come from the nested Field class. The static block turns them,
 * with widths and validators, into one formatter container held in the shared stream. Each
 * constructor passes that stream and MAX_SIZE to StreamMessage. Class initialization runs the
 * static block before any instance is created.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * TCR 7 of a Base II draft: chip card data in hex, 168 bytes.
 */
public class Tcr7 extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 168;

    /**
     * The layout shared by every Tcr7. It is null until the static block assigns it, and it is
     * built once per class.
     */
    static protected IStreamFormatter stream;

    public Tcr7()
    {
        // If a field width below changes, MAX_SIZE has to be kept equal to the new sum.
        super(MAX_SIZE, stream);
    }

    /**
     * Names for the 25 fields, declared in the order in which the static block adds them.
     */
    public static class Field
    {
        public static final String TRANSACTION_CODE                = new String("transaction code");
        public static final String CODE_QUALIFIER                  = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE              = new String("component sequence");
        public static final String TRANSACTION_TYPE                = new String("transaction type");
        public static final String CARD_SEQUENCE_NUMBER            = new String("card sequence number");
        public static final String TERMINAL_TRANSACTION_DATE       = new String("terminal transaction date");
        public static final String TERMINAL_CAPABILITY_PROFILE     = new String("terminal capability profile");
        public static final String TERMINAL_COUNTRY_CODE           = new String("terminal country code");
        public static final String TERMINAL_SERIAL_NUMBER          = new String("terminal serial number");
        public static final String UNPREDICTABLE_NUMBER            = new String("unpredictable number");
        public static final String APPLICATION_TRANSACTION_COUNTER = new String("application transaction counter");
        public static final String APPLICATION_INTERCHANGE_PROFILE = new String("application interchange profile");
        public static final String CRYPTOGRAM                      = new String("cryptogram");
        public static final String DERIVATION_KEY_INDEX            = new String("derivation key index");
        public static final String CRYPTOGRAM_VERSION              = new String("cryptogram version");
        public static final String TERMINAL_VERIFICATION_RESULTS   = new String("terminal verification results");
        public static final String CARD_VERIFICATION_RESULTS       = new String("card verification results");
        public static final String CRYPTOGRAM_AMOUNT               = new String("cryptogram amount");
        public static final String IAD_BYTE_8                      = new String("issuer application data byte 8");
        public static final String IAD_BYTES_9_16                  = new String("issuer application data bytes 9-16");
        public static final String IAD_BYTE_1                      = new String("issuer application data byte 1");
        public static final String IAD_BYTE_17                     = new String("issuer application data byte 17");
        public static final String IAD_BYTES_18_32                 = new String("issuer application data bytes 18-32");
        public static final String FORM_FACTOR_INDICATOR           = new String("form factor indicator");
        public static final String ISSUER_SCRIPT_1_RESULTS         = new String("issuer script 1 results");
    }

    static
    {
        // Fields are read and written in the order they are added: the record's byte order.
        StreamFormatterContainer msg = new StreamFormatterContainer();
        // The first three fields (offsets 0–3) are the only ones validated with getN; the rest use
        // getAns.
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1));
        // Transaction type takes 4–5, card sequence number 6–8, terminal transaction date 9–14 and
        // terminal capability profile 15–20.
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_TYPE, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CARD_SEQUENCE_NUMBER, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.TERMINAL_TRANSACTION_DATE, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.TERMINAL_CAPABILITY_PROFILE, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.TERMINAL_COUNTRY_CODE, Validator.getAns(), 3));
        msg.add(new StreamFormatterFieldFixed(Field.TERMINAL_SERIAL_NUMBER, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.UNPREDICTABLE_NUMBER, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.APPLICATION_TRANSACTION_COUNTER, Validator.getAns(), 4));
        msg.add(new StreamFormatterFieldFixed(Field.APPLICATION_INTERCHANGE_PROFILE, Validator.getAns(), 4));
        // The cryptogram is 16 characters at offsets 48–63, which fits 8 bytes at two hex digits
        // per byte.
        msg.add(new StreamFormatterFieldFixed(Field.CRYPTOGRAM, Validator.getAns(), 16));
        msg.add(new StreamFormatterFieldFixed(Field.DERIVATION_KEY_INDEX, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CRYPTOGRAM_VERSION, Validator.getAns(), 2));
        // Terminal verification results take 68–77 (10 characters) and card verification results
        // 78–85.
        msg.add(new StreamFormatterFieldFixed(Field.TERMINAL_VERIFICATION_RESULTS, Validator.getAns(), 10));
        msg.add(new StreamFormatterFieldFixed(Field.CARD_VERIFICATION_RESULTS, Validator.getAns(), 8));
        msg.add(new StreamFormatterFieldFixed(Field.CRYPTOGRAM_AMOUNT, Validator.getAns(), 12));
        // The issuer application data pieces follow in the order byte 8, bytes 9–16, byte 1, byte
        // 17, bytes 18–32, not in byte order. Each single byte takes 2 characters, at offsets
        // 98–99, 116–117 and 118–119.
        msg.add(new StreamFormatterFieldFixed(Field.IAD_BYTE_8, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.IAD_BYTES_9_16, Validator.getAns(), 16));
        msg.add(new StreamFormatterFieldFixed(Field.IAD_BYTE_1, Validator.getAns(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.IAD_BYTE_17, Validator.getAns(), 2));
        // Bytes 18–32 are 15 bytes, so the field is 30 characters, at offsets 120–149.
        msg.add(new StreamFormatterFieldFixed(Field.IAD_BYTES_18_32, Validator.getAns(), 30));
        msg.add(new StreamFormatterFieldFixed(Field.FORM_FACTOR_INDICATOR, Validator.getAns(), 8));
        // Issuer script 1 results take 158–167, ending the record at 168 characters.
        msg.add(new StreamFormatterFieldFixed(Field.ISSUER_SCRIPT_1_RESULTS, Validator.getAns(), 10));
        // Assigned last, after all 25 fields have been added.
        stream = msg;
    }
}
