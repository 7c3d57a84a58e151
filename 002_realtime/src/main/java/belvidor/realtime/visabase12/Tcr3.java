package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;

/**
 * One fixed-width 168-byte record. Fields are parsed in the order they are added below.
 */
public class Tcr3 extends StreamMessage {
	
	/** The default stream formatter. */
	protected static IStreamFormatter stream = null;
	
	/** The MAX_SIZE*/
    static final int MAX_SIZE               = 168;
    
    /** The stream object for a transaction_code */
    protected static IStreamFormatter transaction_code = null;
    
    /** The stream object for a code_qualifier */
    protected static IStreamFormatter code_qualifier = null;
    
    /** The stream object for a component_sequence */
    protected static IStreamFormatter component_sequence = null;
    
    /** The stream object for service_processing_type */
    protected static IStreamFormatter service_processing_type = null;
    
    /** The stream object for reserved */
    protected static IStreamFormatter reserved = null;
    
    /** The stream object for fast_funds_indicator */
    protected static IStreamFormatter fast_funds_indicator = null;
    
    /** The stream object for business_format_code */
    protected static IStreamFormatter business_format_code = null;
    
    /** The stream object for business_app_id */
    protected static IStreamFormatter business_app_id = null;
    
    /** The stream object for source_of_funds */
    protected static IStreamFormatter source_of_funds = null;
    
    /** The stream object for payment_reversal_reason_code */
    protected static IStreamFormatter payment_reversal_reason_code = null;
    
    /** The stream object for sender_reference_number */
    protected static IStreamFormatter sender_reference_number = null;
    
    /** The stream object for sender_account_number */
    protected static IStreamFormatter sender_account_number = null;
    
    /** The stream object for sender_name */
    protected static IStreamFormatter sender_name = null;
    
    /** The stream object for sender_address */
    protected static IStreamFormatter sender_address = null;
    
    /** The stream object for sender_city */
    protected static IStreamFormatter sender_city = null;
    
    /** The stream object for sender_state */
    protected static IStreamFormatter sender_state = null;
    
    /** The stream object for sender_country */
    protected static IStreamFormatter sender_country = null;
    
    /**
     * The static stream formatters.
     */
    static {
        /* the container */
        StreamFormatterContainer msg = new StreamFormatterContainer();
		     
        // The widths below add up to 168, which is MAX_SIZE. Any change to a width must keep that
        // total or update MAX_SIZE.
        transaction_code = new StreamFormatterFieldFixed(Field.TRANSACTION_CODE,
        		Validator.getN(), 2);
        code_qualifier = new StreamFormatterFieldFixed(Field.CODE_QUALIFIER,
        		Validator.getN(), 1);
        component_sequence = new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE,
        		Validator.getN(), 1);
        service_processing_type = new StreamFormatterFieldFixed(Field.SERVICE_PROCESSING_TYPE,
        		Validator.getAns(), 2);
        reserved = new StreamFormatterFieldFixed(Field.RESERVED,
        		Validator.getAns(), 9);
        fast_funds_indicator = new StreamFormatterFieldFixed(Field.FAST_FUNDS_INDICATOR,
        		Validator.getAns(), 1);
        business_format_code = new StreamFormatterFieldFixed(Field.BUSINESS_FORMAT_CODE,
        		Validator.getAns(), 2);
        business_app_id = new StreamFormatterFieldFixed(Field.BUSINESS_APP_ID,
        		Validator.getAns(), 2);
        source_of_funds = new StreamFormatterFieldFixed(Field.SOURCE_OF_FUNDS,
        		Validator.getAns(), 1);
        payment_reversal_reason_code = new StreamFormatterFieldFixed(Field.PAYMENT_REVERSAL_REASON_CODE,
        		Validator.getAns(), 2);
        sender_reference_number = new StreamFormatterFieldFixed(Field.SENDER_REFERENCE_NUMBER,
        		Validator.getAns(), 16);
        sender_account_number = new StreamFormatterFieldFixed(Field.SENDER_ACCOUNT_NUMBER,
        		Validator.getAns(), 34);
        sender_name = new StreamFormatterFieldFixed(Field.SENDER_NAME,
        		Validator.getAns(), 30);
        sender_address = new StreamFormatterFieldFixed(Field.SENDER_ADDRESS,
        		Validator.getAns(), 35);
        sender_city = new StreamFormatterFieldFixed(Field.SENDER_CITY,
        		Validator.getAns(), 25);
        sender_state = new StreamFormatterFieldFixed(Field.SENDER_STATE,
        		Validator.getAns(), 2);
        sender_country = new StreamFormatterFieldFixed(Field.SENDER_COUNTRY,
        		Validator.getAns(), 3);
                                   
        // The order of these adds fixes each field's byte position in the record.
        msg.add(transaction_code);
        msg.add(code_qualifier);
        msg.add(component_sequence);
        msg.add(service_processing_type);
        msg.add(reserved);
        msg.add(fast_funds_indicator);
        msg.add(business_format_code);
        msg.add(business_app_id);
        msg.add(source_of_funds);
        msg.add(payment_reversal_reason_code);
        msg.add(sender_reference_number);
        msg.add(sender_account_number);
        msg.add(sender_name);
        msg.add(sender_address);
        msg.add(sender_city);
        msg.add(sender_state);
        msg.add(sender_country);
    
        /* set the default stream object */
        stream = msg;
    }
    
    
    /**
     * Creates a message utilizing the default stream object.
     */
    public Tcr3() {
        // Unlike Tcr1ForTc52, no fields are preset here.
        super(MAX_SIZE, stream);
    }
    
    
    /**
     * Interprets the message data in message and puts the results into
     * the message.
     * 
     * @param  msg    the message data (usually from an I/O stream).
     * @param  offset where in data to start extracting.
     * @return        the number of bytes extracted relative to offset.
     * @exception     XStreamBase Stream Base Exception.
     * 
     * @see #toMsg
     */
    @Override
    public int fromMsg(byte[] msg, int offset) throws XStreamBase
    {
        // No padding is applied here, so input shorter than a full record from offset is passed on
        // as is.
        try
        {
            return super.fromMsg(msg, offset);
        }
        catch (XStreamBase xsb)
        {
            // Sets the class name as detail 0 of the event record before rethrowing.
            xsb.getEventRecord().setDetail(0, getClass().getName());
            throw xsb;
        }
    }

  
    /**
     * Define Names fields exist (and order is).
     */
    public static class Field {
        /**
         * These names are the keys used to read and write the fields built above.
         */
        public static final String TRANSACTION_CODE                     = "transaction code";
        public static final String CODE_QUALIFIER                       = "code qualifier";
        public static final String COMPONENT_SEQUENCE                   = "component sequence";
        public static final String SERVICE_PROCESSING_TYPE              = "service processing type";
        public static final String RESERVED                             = "reserved";
        public static final String FAST_FUNDS_INDICATOR                 = "fast funds indicator";
        public static final String BUSINESS_FORMAT_CODE                 = "business format code";
        public static final String BUSINESS_APP_ID                      = "business app id";
        public static final String SOURCE_OF_FUNDS                      = "source of funds";
        public static final String PAYMENT_REVERSAL_REASON_CODE         = "payment reversal reason code";
        public static final String SENDER_REFERENCE_NUMBER              = "sender reference number";
        public static final String SENDER_ACCOUNT_NUMBER                = "sender account number";
        public static final String SENDER_NAME                          = "sender name";
        public static final String SENDER_ADDRESS                       = "sender address";
        public static final String SENDER_CITY                          = "sender city";
        public static final String SENDER_STATE                         = "sender state";
        public static final String SENDER_COUNTRY                       = "sender country";
    }
   
    /**
     * Codes for the one-character source of funds field.
     */
    public static final class SourceOfFunds
    {
        public static final String _1_CASH                              = "1";
        public static final String _2_CHECK                             = "2";
        public static final String _3_CARD                              = "3";
    }
}
