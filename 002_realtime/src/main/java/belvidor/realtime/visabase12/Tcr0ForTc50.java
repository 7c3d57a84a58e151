/*
 * Lays out the 168-byte first record of a TC 50 as eight fixed-width fields, built once at class
 * initialization into a static formatter that each new instance passes, with MAX_SIZE, to
 * StreamMessage. The order of the add calls sets each field's byte offset.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * TCR 0 of a Base II text message (TC 50), 168 bytes.
 */
public class Tcr0ForTc50 extends StreamMessage
{
    /** The sum of the field widths below. */
    static final int MAX_SIZE       = 168;

    /**
     * Set by the static block below; being static and not final, a reassignment would change the
     * layout of every instance built afterwards.
     */
    static protected IStreamFormatter stream;

    public Tcr0ForTc50()
    {
        // The static initializer has run before this point, so stream is the built container
        // rather than null.
        super(MAX_SIZE, stream);
    }

    public static class Field
    {
        public static final String TRANSACTION_CODE   = new String("transaction code");
        public static final String CODE_QUALIFIER     = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE = new String("component sequence");
        public static final String DESTINATION_BIN    = new String("destination bin");
        public static final String SOURCE_BIN         = new String("source bin");
        public static final String TEXT               = new String("message text");
        public static final String RESERVED           = new String("reserved");
        public static final String REIMBURSEMENT_ATTR = new String("reimbursement attribute");
    }

    static
    {
        // Fields are read and written in the order they are added: the record's byte order.
        StreamFormatterContainer msg = new StreamFormatterContainer();
        msg.add(new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2));
        msg.add(new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1));
        // Destination BIN spans positions 5 to 10 and source BIN 11 to 16.
        msg.add(new StreamFormatterFieldFixed(Field.DESTINATION_BIN, Validator.getAns(), 6));
        msg.add(new StreamFormatterFieldFixed(Field.SOURCE_BIN, Validator.getAns(), 6));
        // The 150-byte text spans 17 to 166, leaving 167 for reserved and 168 for the
        // reimbursement attribute.
        msg.add(new StreamFormatterFieldFixed(Field.TEXT, Validator.getAns(), 150));
        msg.add(new StreamFormatterFieldFixed(Field.RESERVED, Validator.getAns(), 1));
        msg.add(new StreamFormatterFieldFixed(Field.REIMBURSEMENT_ATTR, Validator.getAns(), 1));
        stream = msg;
    }
}
