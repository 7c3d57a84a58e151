/*
 * Lays out a 168-byte supplemental financial record with promotion data as nineteen fixed-width
 * formatters in a static container, shared by all instances and handed to StreamMessage by the
 * constructor. The first thirteen fields, through visa_internal ending at offset 76, have the same
 * names, widths and constructor forms as in Tcr4SupplementalFinData. After that, this layout puts
 * promotion type and code where that class has a reserved block, and it has no money transfer fees
 * field. fromMsg is not overridden, so parse errors reach callers as the base class throws them.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

public class Tcr4SupplementalFinPromotionData extends StreamMessage
{
     // ----- constructors
    public Tcr4SupplementalFinPromotionData()
    {
        // MAX_SIZE and the static stream are both ready here, since class initialisation runs
        // before the constructor.
        super(MAX_SIZE, stream);
    }

    static final int MAX_SIZE                                       = 168;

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
        public static final String PROMOTION_TYPE                   = new String("promotion type");
        public static final String PROMOTION_CODE                   = new String("promotion code");
        public static final String SURCHARGE_AMOUNT_CARDHOLDER      = new String("surcharge amount cardholder");
        public static final String PAYMENT_ACCOUNT_REFERENCE        = new String("payment account reference");
        public static final String TOKEN_REQUESTOR_ID               = new String("token requestor id");
        /**
         * RESERVED_2 here names the final filler, not the block between visa internal and
         * cardholder surcharge that Tcr4SupplementalFinData gives the same name.
         */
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
    static protected IStreamFormatter surcharge_amount;
    static protected IStreamFormatter surcharge_indicator;
    static protected IStreamFormatter visa_internal;
    static protected IStreamFormatter promotion_type;
    static protected IStreamFormatter promotion_code;
    static protected IStreamFormatter surcharge_amount_cardholder;
    static protected IStreamFormatter payment_account_reference;
    static protected IStreamFormatter token_requestor_id;
    static protected IStreamFormatter reserved_2;
    
    static
    {
        StreamFormatterContainer msg        = new StreamFormatterContainer();

        transaction_code                    = new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2);
        code_qualifier                      = new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1);
        component_sequence                  = new StreamFormatterFieldFixed(Field.SEQUENCE_NUMBER, Validator.getN(), 1);
        agent_unique_id                     = new StreamFormatterFieldFixed(Field.AGENT_UNIQUE_ID, Validator.getAns(), 5);
        reserved_1                          = new StreamFormatterFieldFixed(Field.RESERVED_1, Validator.getAns(), 5, ' ', true, true);
        business_format_code                = new StreamFormatterFieldFixed(Field.BUSINESS_FORMAT_CODE, Validator.getAns(), 2);
        
        network_id_code                     = new StreamFormatterFieldFixed(Field.NETWORK_IDENTIFICATION_CODE, Validator.getN(), 4);
        contact_info                        = new StreamFormatterFieldFixed(Field.CONTACT_FOR_INFORMATION, Validator.getAns(), 25, ' ', true, true);
        adjustment_processing_indicator     = new StreamFormatterFieldFixed(Field.ADJUSTMENT_PROCESSING_INDICATOR, Validator.getAns(), 1, ' ', true, true);
        message_reason_code                 = new StreamFormatterFieldFixed(Field.MESSAGE_REASON_CODE, Validator.getAns(), 4);
        surcharge_amount                    = new StreamFormatterFieldFixed(Field.SURCHARGE_AMOUNT, Validator.getN(), 8);
        surcharge_indicator                 = new StreamFormatterFieldFixed(Field.SURCHARGE_INDICATOR, Validator.getAns(), 2);
        visa_internal                       = new StreamFormatterFieldFixed(Field.VISA_INTERNAL, Validator.getAns(), 16);
        // promotion_type at offset 76 (2 bytes) and promotion_code at 78 (25 bytes) fill the 27
        // bytes that Tcr4SupplementalFinData gives to reserved_2. As a result,
        // surcharge_amount_cardholder sits at offset 103 in both records.
        promotion_type                      = new StreamFormatterFieldFixed(Field.PROMOTION_TYPE, Validator.getAns(), 2);
        promotion_code                      = new StreamFormatterFieldFixed(Field.PROMOTION_CODE, Validator.getAns(), 25);
        surcharge_amount_cardholder         = new StreamFormatterFieldFixed(Field.SURCHARGE_AMOUNT_CARDHOLDER, Validator.getN(), 8);
        // payment_account_reference starts at 111 and token_requestor_id at 140. With no money
        // transfer fees field, these sit 8 bytes earlier than in Tcr4SupplementalFinData.
        payment_account_reference           = new StreamFormatterFieldFixed(Field.PAYMENT_ACCOUNT_REFERENCE, Validator.getAns(), 29);
        token_requestor_id                  = new StreamFormatterFieldFixed(Field.TOKEN_REQUESTOR_ID, Validator.getAns(), 11);
        // reserved_2 takes 17 bytes from offset 151 to reach 168. That is 8 more than reserved_3
        // in Tcr4SupplementalFinData, because the fee field is absent.
        reserved_2                          = new StreamFormatterFieldFixed(Field.RESERVED_2, Validator.getAns(), 17);

        // The add calls must follow the layout order, because each field's offset is the sum of
        // the widths added before it.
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
        msg.add(promotion_type);
        msg.add(promotion_code);
        msg.add(surcharge_amount_cardholder);
        msg.add(payment_account_reference);
        msg.add(token_requestor_id);
        msg.add(reserved_2);
        // stream is published only after the last formatter is added, so the constructor sees the
        // complete chain.
        stream = msg;
    }
}
