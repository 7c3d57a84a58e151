package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;

/**
 * One fixed-width 168-byte record. Fields are parsed and built strictly in the order they are
 * added to the container below.
 */
public class Tcr1ForTc52 extends StreamMessage {
	
	/** The default stream formatter. */
	protected static IStreamFormatter stream = null;
	
	/** The MAX_SIZE*/
    static final int MAX_SIZE               = 168;
                                            
    /** The FS*/                            
    static final byte FS                    = 0x2D;

    /** The SPACE*/ 
    static final byte SPACE                    = 0x20;	
                                            
                                        
    /** The stream object for a transaction_code */
    protected static IStreamFormatter transaction_code = null;
    
    /** The stream object for a code_qualifier */
    protected static IStreamFormatter code_qualifier = null;
    
    /** The stream object for a component_sequence */
    protected static IStreamFormatter component_sequence = null;
    
    /** The stream object for a reserved */
    protected static IStreamFormatter reserved = null;
    
    /** The stream object for a fax_number */
    protected static IStreamFormatter fax_number = null;
    
    /** The stream object for a interface_trace_number */
    protected static IStreamFormatter interface_trace_number = null;
    
    /** The stream object for a req_fulfillment_method */
    protected static IStreamFormatter req_fulfillment_method = null;
    
    /** The stream object for a estab_fulfillment_method */
    protected static IStreamFormatter estab_fulfillment_method = null;
    
    /** The stream object for a issuer_rfc_bin*/
    protected static IStreamFormatter issuer_rfc_bin = null;
    
    /** The stream object for a issuer_rfc_sub_address*/
    protected static IStreamFormatter issuer_rfc_sub_address = null;
    
    /** The stream object for a issuer_billing_currency_code */
    protected static IStreamFormatter issuer_billing_currency_code = null;
    
    /** The stream object for a issuer_billing_transaction_amount */
    protected static IStreamFormatter issuer_billing_transaction_amount = null;
    
    /** The stream object for a transaction_id */
    protected static IStreamFormatter transaction_id = null;
    
    /** The stream object for a exluded_transaction_id_reason */
    protected static IStreamFormatter exluded_transaction_id_reason = null;
    
    /** The stream object for a crs_processing_code */
    protected static IStreamFormatter crs_processing_code = null;
    
    /** The stream object for a multiple_clearing_seq_no */
    protected static IStreamFormatter multiple_clearing_seq_no = null;
    
    /** The stream object for a token_pan */
    protected static IStreamFormatter token_pan = null;
    
    /** The stream object for a reserved 2*/
    protected static IStreamFormatter reserved_2 = null;
    
    /**
     * The static stream formatters.
     */
    static {
        /* the container */
        StreamFormatterContainer msg = new StreamFormatterContainer();
		
        // The field widths below add up to 168, which is MAX_SIZE. Changing any width or adding a
        // field means MAX_SIZE must change too, or the container will not fill the record exactly.
        transaction_code = new StreamFormatterFieldFixed(Field.TRANSACTION_CODE,
    			Validator.getN(), 2);
        code_qualifier = new StreamFormatterFieldFixed(Field.CODE_QUALIFIER,
    			Validator.getN(), 1);
        component_sequence = new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE,
    			Validator.getN(), 1);
        reserved = new StreamFormatterFieldFixed(Field.RESERVED,
    			Validator.getAns(), 12);
        fax_number = new StreamFormatterFieldFixed(Field.FAX_NUMBER,
    			Validator.getAns(), 16);
        interface_trace_number = new StreamFormatterFieldFixed(Field.INTERFACE_TRACE_NUMBER,
    			Validator.getAns(), 6);
        req_fulfillment_method = new StreamFormatterFieldFixed(Field.REQ_FULFILLMENT_METHOD,
    			Validator.getAns(), 1);
        estab_fulfillment_method = new StreamFormatterFieldFixed(Field.ESTAB_FULFILLMENT_METHOD,
    			Validator.getAns(), 1);
        issuer_rfc_bin = new StreamFormatterFieldFixed(Field.ISSUER_RFC_BIN,
    			Validator.getAns(), 6);
        issuer_rfc_sub_address = new StreamFormatterFieldFixed(Field.ISSUER_RFC_SUB_ADDRESS,
    			Validator.getN(), 7);
        issuer_billing_currency_code = new StreamFormatterFieldFixed(Field.ISS_BILL_CURR_CODE,
    			Validator.getN(), 3);
        issuer_billing_transaction_amount = new StreamFormatterFieldFixed(Field.ISS_BILL_TRAN_AMOUNT,
    			Validator.getN(), 12);
        transaction_id = new StreamFormatterFieldFixed(Field.TRAN_ID,
    			Validator.getN(), 15);
        exluded_transaction_id_reason = new StreamFormatterFieldFixed(Field.EXCLUDED_TRAN_ID_REASON,
    			Validator.getAns(), 1);
        crs_processing_code = new StreamFormatterFieldFixed(Field.CRS_PROCESSING_CODE,
    			Validator.getAns(), 1);
        multiple_clearing_seq_no = new StreamFormatterFieldFixed(Field.MULTIPLE_CLEARING_SEQ_NO,
    			Validator.getN(), 2);
        // Unlike the other fields, token pan and reserved 2 pass a pad character and two flags,
        // '0' here and ' ' for reserved 2.
        token_pan = new StreamFormatterFieldFixed(Field.TOKEN_PAN,
    			Validator.getN(), 16, '0', true, true);
        reserved_2 = new StreamFormatterFieldFixed(Field.RESERVED_2,
    			Validator.getAns(), 65, ' ', true, true);

        // The order of these adds is the byte order of the record. Swapping two lines shifts every
        // later field.
        msg.add(transaction_code);
        msg.add(code_qualifier);
        msg.add(component_sequence);
        msg.add(reserved);
        msg.add(fax_number);
        msg.add(interface_trace_number);
        msg.add(req_fulfillment_method);
        msg.add(estab_fulfillment_method);
        msg.add(issuer_rfc_bin);
        msg.add(issuer_rfc_sub_address);
        msg.add(issuer_billing_currency_code);
        msg.add(issuer_billing_transaction_amount);
        msg.add(transaction_id);
        msg.add(exluded_transaction_id_reason);
        msg.add(crs_processing_code);
        msg.add(multiple_clearing_seq_no);
        msg.add(token_pan);
        // Last field, spanning bytes 104 to 168.
        msg.add(reserved_2);
           
        /* set the default stream object */
        stream = msg;
    }
    
    
    /**
     * Creates a message utilizing the default stream object.
     */
    public Tcr1ForTc52() {
        // Code qualifier and component sequence are preset to "0" and "1", so a newly built record
        // carries these values unless they are overwritten.
        super(MAX_SIZE, stream);
        putField(Field.CODE_QUALIFIER, "0");
        putField(Field.COMPONENT_SEQUENCE, "1");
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
    	// If message is less than MAX_SIZE bytes then it needs padding
    	if ((msg.length - offset) < MAX_SIZE){
    		// The buffer is sized to hold everything before offset plus exactly one full record.
    		// The whole input, including any bytes before offset, is copied so offsets stay
    		// unchanged.
    		byte[] correct_length_msg = new byte[offset + MAX_SIZE];
    		System.arraycopy(msg, 0, correct_length_msg, 0, msg.length);
    		// add padding
    		int nr_of_spaces_to_add = MAX_SIZE - (msg.length - offset);
    		// Fills the gap with spaces. For example, a 150-byte msg at offset 0 gets 18 spaces,
    		// making 168 bytes.
    		for (int i=0;i<nr_of_spaces_to_add;i++){
    			correct_length_msg[msg.length + i] = SPACE; // space
    		}
    		try
            {
                // Parses the padded copy, so a short trailing record, such as one missing its
                // trailing reserved bytes, still parses instead of running out of data.
                return super.fromMsg(correct_length_msg, offset);
            }
            catch (XStreamBase xsb)
            {
            	// this is just to make this error a bit more descriptive/easier to debug
                xsb.getEventRecord().setDetail(0, getClass().getName());
                // The same exception is rethrown after the class name is set as detail 0 of its
                // event record.
                throw xsb;
            }
    	}
    	else {
	        // Input already holds at least a full record, so it is parsed in place with no copy.
	        try
	        {
	            return super.fromMsg(msg, offset);
	        }
	        catch (XStreamBase xsb)
	        {
	        	// this is just to make this error a bit more descriptive/easier to debug
	            xsb.getEventRecord().setDetail(0, getClass().getName());
	            throw xsb;
	        }
    	}
    }

  
    /**
     * Define Names fields exist (and order is).
     */
    public static class Field {
        /**
         * These names are the keys used with putField and getField. The formatters above are built
         * with the same keys.
         */
        public static final String TRANSACTION_CODE				= new String("transaction code");
        public static final String CODE_QUALIFIER 				= new String("code qualifier");
        public static final String COMPONENT_SEQUENCE 			= new String("component sequence");
        public static final String RESERVED 					= new String("reserved");
        public static final String FAX_NUMBER 					= new String("fax number");
        public static final String INTERFACE_TRACE_NUMBER		= new String("interface trace nr");
        public static final String REQ_FULFILLMENT_METHOD 		= new String("request fulfillment method");
        public static final String ESTAB_FULFILLMENT_METHOD 	= new String("established fulfillment method");
        public static final String ISSUER_RFC_BIN				= new String("issuer rfc bin");
        public static final String ISSUER_RFC_SUB_ADDRESS 		= new String("issuer rfc sub address");
        public static final String ISS_BILL_CURR_CODE 			= new String("issuer billing currency code");
        public static final String ISS_BILL_TRAN_AMOUNT 		= new String("issuer billing transaction amount");
        public static final String TRAN_ID 						= new String("transaction id");
        public static final String EXCLUDED_TRAN_ID_REASON 		= new String("excluded transaction id reason");
        public static final String CRS_PROCESSING_CODE 			= new String("crs processing code");
        public static final String MULTIPLE_CLEARING_SEQ_NO		= new String("multiple clearing sequence nr");
        public static final String TOKEN_PAN	 				= new String("token pan");
        public static final String RESERVED_2	 				= new String("reserved 2");
    }
}
