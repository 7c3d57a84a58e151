/*
 * Describes a 168-byte fixed record as an ordered chain of field formatters, built once in the
 * static block and handed to StreamMessage by the constructor, so every instance shares the same
 * static formatter objects. Parsing goes through fromMsg, which delegates to the base class and,
 * when that throws XStreamBase, tags the error with the class name before rethrowing. Six
 * fixed-width fields cover the first 20 bytes and one variable field takes the rest.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;

/**
 * This class defines the fields for TCR 4.
 * The class is used for messages of 168 bytes in length.
 */
public class Tcr4 extends StreamMessage
{
     // ----- constructors
    public Tcr4()
    {
        // stream is already set here because the static block runs at class initialisation, before
        // any constructor body runs.
        super(MAX_SIZE, stream);
    }

    // ----- interface methods
    public int fromMsg(byte[] msg, int useless_var) throws XStreamBase
    {
        try
        {
            // useless_var is passed through untouched; the base class decides how msg is read and
            // what int comes back.
            return super.fromMsg(msg, useless_var);
        }
        catch(XStreamBase xsb)
        {
            // Detail slot 0 of the event record is overwritten with the runtime class name, so a
            // subclass reports its own name. The same exception object is then rethrown, which
            // keeps its original stack trace.
            xsb.getEventRecord().setDetail(0, this.getClass().getName());
            throw xsb;
        }
    }

    // ---- STREAM HELPERS ----
    static final byte FS            = (byte)0x2D; // - 
    static final int MAX_SIZE       = 168;

    public static class Field
    {
        /**
         * Each string is passed as the name argument of its formatter in the static block.
         */
        public static final String TRANSACTION_CODE                 = new String("transaction code");
        public static final String CODE_QUALIFIER                   = new String("code qualifier");
        public static final String COMPONENT_SEQUENCE               = new String("component sequence");

        public static final String AGENT_UNIQUE_ID                  = new String("agent unique id");
        public static final String RESERVED                         = new String("reserved");
        public static final String DEBIT_PRODUCT_CODE               = new String("debit product code");
        public static final String TCR4_REMAINDER                   = new String("tcr4 remainder");
    }

    static protected IStreamFormatter stream;
    static protected IStreamFormatter transaction_code;
    static protected IStreamFormatter code_qualifier;
    static protected IStreamFormatter component_sequence;
    static protected IStreamFormatter agent_unique_id;
    static protected IStreamFormatter reserved;
    static protected IStreamFormatter debit_product_code;
    static protected IStreamFormatter tcr4_remainder;
    
    static
    {
        StreamFormatterContainer msg            = new StreamFormatterContainer();
        transaction_code                        = new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2);
        code_qualifier                          = new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1);
        component_sequence                      = new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1);
        agent_unique_id                         = new StreamFormatterFieldFixed(Field.AGENT_UNIQUE_ID, Validator.getAns(), 4);
        reserved                                = new StreamFormatterFieldFixed(Field.RESERVED, Validator.getAns(), 8);
        debit_product_code                      = new StreamFormatterFieldFixed(Field.DEBIT_PRODUCT_CODE, Validator.getN(), 4);
        // 148 is 168 minus the 20 bytes of fixed fields before it (2+1+1+4+8+4). Changing any
        // fixed width means changing this value too if the layout is to stay at MAX_SIZE.
        tcr4_remainder                          = new StreamFormatterFieldVar(Field.TCR4_REMAINDER, Validator.getAns(), 148, false);
        // The add order sets the byte order, for example transaction code at offset 0, debit
        // product code at 16 and the remainder from 20.
        msg.add(transaction_code);
        msg.add(code_qualifier);
        msg.add(component_sequence);
        msg.add(agent_unique_id);
        msg.add(reserved);
        msg.add(debit_product_code);
        msg.add(tcr4_remainder);
        stream                                  = msg;
    }
}
