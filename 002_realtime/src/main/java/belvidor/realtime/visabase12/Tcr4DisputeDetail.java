/*
 * Lays out a 168-byte dispute detail record as nineteen fixed-width fields chained in a static
 * container, which the constructor hands to StreamMessage together with MAX_SIZE. Parsing goes
 * through fromMsg, which lets the base class walk the chain and, if it throws XStreamBase, stamps
 * the class name into the error before rethrowing. The widths add up as 16 bytes of leading
 * fields, 48 bytes from network id to financial id, and 104 bytes from case number to the end,
 * exactly 168.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;

public class Tcr4DisputeDetail extends StreamMessage
{
     // ----- constructors
    public Tcr4DisputeDetail()
    {
        // The formatter objects passed here are static, so all instances share one chain.
        super(MAX_SIZE, stream);
    }

    // ----- interface methods
    public int fromMsg(byte[] msg, int useless_var) throws XStreamBase
    {
        try
        {
            // Only XStreamBase is caught, and only to add context; any other exception from the
            // base parse passes through unchanged.
            return super.fromMsg(msg, useless_var);
        }
        catch(XStreamBase xsb)
        {
            // Slot 0 gets getClass().getName(), the runtime class. The same exception is rethrown,
            // so callers see the original error with the record name added.
            xsb.getEventRecord().setDetail(0, this.getClass().getName());
            throw xsb;
        }
    }

    // ---- STREAM HELPERS ----
    static final byte FS = (byte)0x2D; // - 
    static final int MAX_SIZE = 168;

    public static class Field
    {
        public static final String TRANSACTION_CODE                 = new String("transaction code");
        public static final String CODE_QUALIFIER                   = new String("code qualifier");
        public static final String SEQUENCE_NUMBER                  = new String("sequence number");
        public static final String AGENT_UNIQUE_ID                  = new String("agent unique id");
        public static final String RESERVED_1                       = new String("reserved 1");
        public static final String BUSINESS_FORMAT_CODE             = new String("business format code");

        public static final String NETWORK_IDENTIFICATION_CODE      = new String("network identification code");
        public static final String CONTACT_FOR_INFORMATION          = new String("contact for information");
        public static final String ADJUSTMENT_PROCESSING_INDICATOR  = new String("adjustment processing indicator");
        public static final String MESSAGE_REASON_CODE              = new String("message reason code");
        public static final String DISPUTE_CONDITION                = new String("dispute condition");
        public static final String FINANCIAL_ID                     = new String("financial id");
        
        public static final String CASE_NUMBER                      = new String("case number");
        public static final String BUNDLE_CASE_NUMBER               = new String("bundle case number");
        public static final String CLIENT_CASE_NUMBER               = new String("client case number");
        public static final String DISPUTE_STATUS                   = new String("dispute status");
        public static final String SURCHARGE_AMOUNT                 = new String("surcharge amount");
        /**
         * The text of this key is "surcharge amount indicator", so it does not match the
         * constant's name word for word.
         */
        public static final String SURCHARGE_INDICATOR              = new String("surcharge amount indicator");
        public static final String RESERVED_2                       = new String("reserved 2");
    }

    static protected IStreamFormatter stream;

    static protected IStreamFormatter transaction_code;
    static protected IStreamFormatter code_qualifier;
    static protected IStreamFormatter component_sequence;
    static protected IStreamFormatter agent_unique_id;
    static protected IStreamFormatter reserved_1;
    static protected IStreamFormatter business_format_code;
    
    static protected IStreamFormatter network_id_code;
    static protected IStreamFormatter contact_info;
    static protected IStreamFormatter adjustment_processing_indicator;
    static protected IStreamFormatter message_reason_code;
    static protected IStreamFormatter dispute_condition;
    static protected IStreamFormatter financial_id;
    static protected IStreamFormatter case_numbber;
    static protected IStreamFormatter bundle_case_number;
    static protected IStreamFormatter client_case_number;
    static protected IStreamFormatter dispute_status;
    static protected IStreamFormatter surcharge_amount;
    static protected IStreamFormatter surcharge_indicator;
    static protected IStreamFormatter reserved_2;

    static
    {
        StreamFormatterContainer msg = new StreamFormatterContainer();

        transaction_code                        = new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2);
        code_qualifier                          = new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1);
        // component_sequence is registered under the SEQUENCE_NUMBER name, so the variable name
        // and the formatter name differ. Any code that refers to this field by name must use that
        // constant.
        component_sequence                      = new StreamFormatterFieldFixed(Field.SEQUENCE_NUMBER, Validator.getN(), 1);
        // Agent unique id is 5 bytes here against 4 in Tcr4, so the two layouts agree only on
        // their first 4 bytes.
        agent_unique_id                         = new StreamFormatterFieldFixed(Field.AGENT_UNIQUE_ID, Validator.getAns(), 5);
        // The longer constructor form takes a character and two flags beyond the width. Here the
        // reserved and free-text fields pass ' ', true, true, while the other fields use the
        // three-argument form.
        reserved_1                              = new StreamFormatterFieldFixed(Field.RESERVED_1, Validator.getAns(), 5, ' ', true, true);
        business_format_code                    = new StreamFormatterFieldFixed(Field.BUSINESS_FORMAT_CODE, Validator.getAns(), 2);
        
        network_id_code                         = new StreamFormatterFieldFixed(Field.NETWORK_IDENTIFICATION_CODE, Validator.getN(), 4);
        contact_info                            = new StreamFormatterFieldFixed(Field.CONTACT_FOR_INFORMATION, Validator.getAns(), 25, ' ', true, true);
        adjustment_processing_indicator         = new StreamFormatterFieldFixed(Field.ADJUSTMENT_PROCESSING_INDICATOR, Validator.getAns(), 1, ' ', true, true);
        message_reason_code                     = new StreamFormatterFieldFixed(Field.MESSAGE_REASON_CODE, Validator.getAns(), 4);
        dispute_condition                       = new StreamFormatterFieldFixed(Field.DISPUTE_CONDITION, Validator.getAns(), 3);
        financial_id                            = new StreamFormatterFieldFixed(Field.FINANCIAL_ID, Validator.getAns(), 11);

        case_numbber                            = new StreamFormatterFieldFixed(Field.CASE_NUMBER, Validator.getN(), 10);
        bundle_case_number                      = new StreamFormatterFieldFixed(Field.BUNDLE_CASE_NUMBER, Validator.getN(), 10);
        client_case_number                      = new StreamFormatterFieldFixed(Field.CLIENT_CASE_NUMBER, Validator.getAns(), 20);
        dispute_status                          = new StreamFormatterFieldFixed(Field.DISPUTE_STATUS, Validator.getAns(), 2);
        // surcharge_amount is the only field here that passes '0' and false as the first flag,
        // unlike the ' ' and true used by the text fields around it. The N validator still applies
        // to its 8 characters.
        surcharge_amount                        = new StreamFormatterFieldFixed(Field.SURCHARGE_AMOUNT, Validator.getN(), 8, '0', false, true);
        surcharge_indicator                     = new StreamFormatterFieldFixed(Field.SURCHARGE_INDICATOR, Validator.getAns(), 2, ' ', true, true);
        // reserved_2 starts at offset 116 (16 + 48 + 52) and its 52 bytes end exactly at MAX_SIZE
        // 168. Widening any earlier field means shrinking this one by the same amount.
        reserved_2                              = new StreamFormatterFieldFixed(Field.RESERVED_2, Validator.getAns(), 52, ' ', true, true);

        // The order of add calls is the byte order, so network_id_code starts at offset 16 and
        // case_numbber at offset 64.
        msg.add(transaction_code);
        msg.add(code_qualifier);
        msg.add(component_sequence);
        msg.add(agent_unique_id);
        msg.add(reserved_1);
        msg.add(business_format_code);

        msg.add(network_id_code);
        msg.add(contact_info);
        msg.add(adjustment_processing_indicator);
        msg.add(message_reason_code);
        msg.add(dispute_condition);
        msg.add(financial_id);

        msg.add(case_numbber);
        msg.add(bundle_case_number);
        msg.add(client_case_number);
        msg.add(dispute_status);
        msg.add(surcharge_amount);
        msg.add(surcharge_indicator);
        msg.add(reserved_2);
        // stream is assigned only after all nineteen formatters are in the container.
        stream = msg;
    }
}
