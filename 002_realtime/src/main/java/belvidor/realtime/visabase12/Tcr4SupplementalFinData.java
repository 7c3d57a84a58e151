/*
 * Lays out a 168-byte supplemental financial record as nineteen fixed-width formatters in a static
 * container, built once at class initialisation and passed by the constructor to StreamMessage
 * with MAX_SIZE. Unlike Tcr4 and Tcr4DisputeDetail, this class does not override fromMsg, so
 * parsing and any XStreamBase come straight from the base class, without the class name added. The
 * first ten fields match Tcr4DisputeDetail in name, width and constructor form, up to message
 * reason code ending at offset 50. From there the layout continues with surcharge, fee, reference
 * and token fields.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

public class Tcr4SupplementalFinData extends StreamMessage
{
     // ----- constructors
    public Tcr4SupplementalFinData()
    {
        // stream is non-null here because the static block runs before any instance is built.
        super(MAX_SIZE, stream);
    }

    // ---- STREAM HELPERS ----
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
        public static final String SURCHARGE_AMOUNT                 = new String("surcharge amount");
        public static final String SURCHARGE_INDICATOR              = new String("surcharge amount indicator");
        public static final String VISA_INTERNAL                    = new String("visa internal");
        public static final String RESERVED_2                       = new String("reserved 2");
        public static final String SURCHARGE_AMOUNT_CARDHOLDER      = new String("surcharge amount cardholder");
        public static final String MONEY_TRANSFER_FEES              = new String("money transfer fees");
        public static final String PAYMENT_ACCOUNT_REFERENCE        = new String("payment account reference");
        public static final String TOKEN_REQUESTOR_ID               = new String("token requestor id");
        public static final String RESERVED_3                       = new String("reserved 3");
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
    static protected IStreamFormatter surcharge_amount;
    static protected IStreamFormatter surcharge_indicator;
    static protected IStreamFormatter visa_internal;
    static protected IStreamFormatter reserved_2;
    static protected IStreamFormatter surcharge_amount_cardholder;
    static protected IStreamFormatter money_transfer_fees;
    static protected IStreamFormatter payment_account_reference;
    static protected IStreamFormatter token_requestor_id;
    static protected IStreamFormatter reserved_3;
    
    static
    {
        StreamFormatterContainer msg                = new StreamFormatterContainer();
        transaction_code                            = new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2);
        code_qualifier                              = new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1);
        component_sequence                          = new StreamFormatterFieldFixed(Field.SEQUENCE_NUMBER, Validator.getN(), 1);
        agent_unique_id                             = new StreamFormatterFieldFixed(Field.AGENT_UNIQUE_ID, Validator.getAns(), 5);
        reserved_1                                  = new StreamFormatterFieldFixed(Field.RESERVED_1, Validator.getAns(), 5, ' ', true, true);
        business_format_code                        = new StreamFormatterFieldFixed(Field.BUSINESS_FORMAT_CODE, Validator.getAns(), 2);

        network_id_code                             = new StreamFormatterFieldFixed(Field.NETWORK_IDENTIFICATION_CODE, Validator.getN(), 4);
        contact_info                                = new StreamFormatterFieldFixed(Field.CONTACT_FOR_INFORMATION, Validator.getAns(), 25, ' ', true, true);
        adjustment_processing_indicator             = new StreamFormatterFieldFixed(Field.ADJUSTMENT_PROCESSING_INDICATOR, Validator.getAns(), 1, ' ', true, true);
        message_reason_code                         = new StreamFormatterFieldFixed(Field.MESSAGE_REASON_CODE, Validator.getAns(), 4);
        // This surcharge_amount uses the three-argument form, while Tcr4DisputeDetail gives its
        // surcharge amount '0' and false. The same 8-byte field is therefore set up differently in
        // the two records.
        surcharge_amount                            = new StreamFormatterFieldFixed(Field.SURCHARGE_AMOUNT, Validator.getN(), 8);
        surcharge_indicator                         = new StreamFormatterFieldFixed(Field.SURCHARGE_INDICATOR, Validator.getAns(), 2);
        // visa_internal occupies offsets 60 to 75, after surcharge_amount at 50 and
        // surcharge_indicator at 58.
        visa_internal                               = new StreamFormatterFieldFixed(Field.VISA_INTERNAL, Validator.getAns(), 16);
        // reserved_2 spans offsets 76 to 102 (27 bytes). After adjustment_processing_indicator, it
        // is the only field that uses the longer form with ' ', true, true.
        reserved_2                                  = new StreamFormatterFieldFixed(Field.RESERVED_2, Validator.getAns(), 27, ' ', true, true);
        surcharge_amount_cardholder                 = new StreamFormatterFieldFixed(Field.SURCHARGE_AMOUNT_CARDHOLDER, Validator.getN(), 8);
        money_transfer_fees                         = new StreamFormatterFieldFixed(Field.MONEY_TRANSFER_FEES, Validator.getN(), 8);
        payment_account_reference                   = new StreamFormatterFieldFixed(Field.PAYMENT_ACCOUNT_REFERENCE, Validator.getAns(), 29);
        token_requestor_id                          = new StreamFormatterFieldFixed(Field.TOKEN_REQUESTOR_ID, Validator.getAns(), 11);
        // reserved_3 is 9 bytes at offset 159 and closes the record at 168. It uses the
        // three-argument form, unlike reserved_1 and reserved_2.
        reserved_3                                  = new StreamFormatterFieldFixed(Field.RESERVED_3, Validator.getAns(), 9);

        // The add order fixes the offsets: surcharge_amount_cardholder at 103, money_transfer_fees
        // at 111, payment_account_reference at 119 and token_requestor_id at 148.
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
        msg.add(surcharge_amount);
        msg.add(surcharge_indicator);
        msg.add(visa_internal);
        msg.add(reserved_2);
        msg.add(surcharge_amount_cardholder);
        msg.add(money_transfer_fees);
        msg.add(payment_account_reference);
        msg.add(token_requestor_id);
        msg.add(reserved_3);
        // stream is assigned last, once the container holds all nineteen formatters.
        stream = msg;
    }
}
