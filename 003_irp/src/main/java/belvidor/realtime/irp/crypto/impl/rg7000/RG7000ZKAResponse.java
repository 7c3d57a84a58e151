/*
 * Defines how the A1 reply to the ZKA generate key request is parsed, using static formatters that
 * every instance shares. The header, response code and error code always come first. After them,
 * two nested case switches choose the data fields. The key under LMK, check value and random
 * number are read only when the error code is _00_NO_ERRORS and the response code is
 * RspCommandCode.A1_GENERATE_KEY. The optional trailer is read last, through a peek on the end
 * message delimiter.
 */
package belvidor.realtime.irp.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.impl.rg7000.ErrorCode;
import belvidor.realtime.sdk.crypto.impl.rg7000.FieldName;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000KeyStreamFormatter;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Msg;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Response;
import belvidor.realtime.sdk.crypto.impl.rg7000.RspCommandCode;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterCase;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamFormatterPeek;

/**
 * <pre>HSM response to the ZKA generate key request (A1)
 * 
 *  header, 
 *  response code, 
 *  error code, 
 * 
 * field 1: key under LMK , 
 * field 2: check digits 
 * field 3: random number
 * 
 * followed by the optional message trailer.
 */
public class RG7000ZKAResponse extends RG7000Response
{
	/**
	 * RG7000ZKAMsgFactory keeps a parsed RG7000ZKAResponse only when its response code equals this
	 * value; with any other code it parses the bytes again as a plain RG7000Response.
	 */
	public static final String	COMMAND	= "A1";
	
	// <ResponseDataFields>
	private static StreamFormatterContainer response;
	
	// <MessageHeaderField>
	private static IStreamFormatter	message_header;
	
	// </MessageHeaderField>

	// <ResponseCodeField>
	private static IStreamFormatter	response_code;
	// </ResponseCodeField>

	// <ErrorCodeField>
	private static IStreamFormatter	error_code;
	// </ErrorCodeField>

	private static IStreamFormatter key_under_lmk;
	
	private static IStreamFormatter	key_check_value;

	private static IStreamFormatter random_number;
	// end message delimiter
	// <EndMessageDelimiterField>
	private static IStreamFormatter	end_message_delimiter;
	
	// </EndMessageDelimiterField>

	// field containing message trailer.
	// <MessageTrailerField>.
	private static IStreamFormatter	message_trailer_field;

	private static IStreamFormatter	message_trailer;
	
	// </MessageTrailerField>

	static
	{
		// Replaced at the end of the block; only that later container holds the layout.
		response = new StreamFormatterContainer ();
		{
			message_header = new StreamFormatterFieldFixed (FieldName.MESSAGE_HEADER.value, Validator.getAns (), RG7000Msg.getMsgHeaderLength ());
							
			response_code = new StreamFormatterFieldFixed (FieldName.RESPONSE_CODE.value, Validator.getAn (), 2);
			
			error_code = new StreamFormatterFieldFixed (FieldName.ERROR_CODE.value, Validator.getAn (), 2);
			
			// The key's length is set by RG7000KeyStreamFormatter, not by a fixed width, and the
			// check value follows it directly.
			key_under_lmk = new RG7000KeyStreamFormatter (FieldName.KEY_UNDER_LMK);
			
			// Six hex characters, read right after the key under the LMK.
			key_check_value = new StreamFormatterFieldFixed (FieldName.KEY_CHECK_VALUE.value, Validator.getHex (), 6);
			
			// Same arguments as the request's random number field; as the last data field it is
			// read only after the key and check value have been read.
			random_number = new StreamFormatterFieldVar (ZKAFieldName.RANDOM_NUMBER.value, Validator.getHex (), 32, false, '\u0019');	
							
			end_message_delimiter = new StreamFormatterFieldFixed (FieldName.END_MESSAGE_DELIMITER.value, Validator.getNone (), 1);
			message_trailer_field = new StreamFormatterFieldVar (FieldName.MESSAGE_TRAILER.value, Validator.getNone (), 32, false);
			
			StreamFormatterContainer message_trailer_container = new StreamFormatterContainer ();
			message_trailer_container.add (end_message_delimiter);
			message_trailer_container.add (message_trailer_field);
			
			// The delimiter and trailer sit behind a peek on END_MESSAGE_DELIMITER, which is used
			// here without the RG7000Msg prefix.
			message_trailer = new StreamFormatterPeek (0, END_MESSAGE_DELIMITER, null, message_trailer_container, null, FieldName.END_MESSAGE_DELIMITER.value, message_trailer_container, null);
			
			// no data fields
			StreamFormatterContainer response_without_data_fields = new StreamFormatterContainer ();

			// Only RspCommandCode.A1_GENERATE_KEY has an entry, and response_without_data_fields
			// is passed for every other response code.
			java.util.Hashtable rsp_data_fields_cases = new Hashtable ();
			{
				StreamFormatterContainer a1_data_fields = new StreamFormatterContainer ();
				{
					a1_data_fields.add(key_under_lmk);
					a1_data_fields.add(key_check_value);
					a1_data_fields.add(random_number);
				}
				
				rsp_data_fields_cases.put (RspCommandCode.A1_GENERATE_KEY.value, a1_data_fields);
			}
			
			// Reads RESPONSE_CODE, which is already parsed because response_code is added to the
			// container ahead of the error case that holds this switch.
			IStreamFormatter rsp_data_fields = new StreamFormatterCase (FieldName.RESPONSE_CODE.value, rsp_data_fields_cases, response_without_data_fields);

			// data fields, used when no error is reported.
			StreamFormatterContainer response_with_data_fields = new StreamFormatterContainer ();
			{
				response_with_data_fields.add (rsp_data_fields);
			}

			// Example: error code 00 leads to response_with_data_fields and, with an A1 response
			// code, to the key, check value and random number. Any other error code goes straight
			// to the empty container, so only the header, the two codes and any trailer are
			// parsed.
			java.util.Hashtable error_code_cases = new Hashtable ();
			{
				error_code_cases.put (ErrorCode._00_NO_ERRORS.value, response_with_data_fields);
			}
			
			StreamFormatterCase rsp_data_fields_error_code_case = new StreamFormatterCase (FieldName.ERROR_CODE.value, error_code_cases, response_without_data_fields);

			response = new StreamFormatterContainer ();
			response.add (message_header);
			response.add (response_code);
			response.add (error_code);
			
			// Must follow response_code and error_code, because the nested cases read both values.
			response.add (rsp_data_fields_error_code_case);

			response.add (message_trailer);	
		}
	}
	// </ResponseDataFields>
	
	public RG7000ZKAResponse (int max_len, IStreamFormatter stream)
	{
		// Lets a caller supply its own maximum length and formatter instead of the shared response
		// layout.
		super (max_len, stream);
	}
	
	/**
	 * Uses the shared layout and presets the default header before fromMsg fills the rest.
	 */
	public RG7000ZKAResponse ()
	{
		super (RG7000Response.getMaxMsgLength (), response);
		putField (FieldName.MESSAGE_HEADER, RG7000Msg.DEFAULT_MESSAGE_HEADER);
	}
	
	/**
	 * ZKA_KEY uses the same name string as the request's ZKA_MASTER_KEY, and RANDOM_NUMBER the
	 * same as the request's RANDOM_NUMBER.
	 */
	public static class ZKAFieldName extends FieldName
    {

        public static final FieldName ZKA_KEY = new ZKAFieldName ("ZKA Master Key");
        public static final FieldName RANDOM_NUMBER = new ZKAFieldName ("Random Number");
        
        
        protected ZKAFieldName (String field_name)
        {
            super (field_name);
        }
    }
}
