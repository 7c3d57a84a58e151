/*
 * Describes the wire layout of the ZKA A0 request once, in static formatters that all instances
 * share. The static block chains fixed-width fields in sending order. Next comes a case switch
 * keyed on the ZKA option that adds the random number only for option 0. Last comes a peek that
 * covers the end message delimiter and trailer. Values are stored and read by the FieldName and
 * ZKAFieldName strings, so callers such as RG7000DesZkaImpl must put fields under the same names
 * these formatters use.
 */
package belvidor.realtime.irp.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.impl.rg7000.FieldName;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000KeyStreamFormatter;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Msg;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Request;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterCase;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamFormatterPeek;

/**
 * Request for the A0 (generate key) command with the ZKA key derivation fields:
 * header, command code, mode, key type, key scheme (LMK), derive key mode,
 * ZKA master key type, ZKA master key, ZKA option, optional random number and trailer.
 */
public class RG7000ZKARequest extends RG7000Request
{
	/**
	 * Key type codes for the A0 key type field; "FFF" is the same value RG7000DesZkaImpl tests to
	 * switch to the key block scheme and master key type.
	 */
	public static class KeyType
	{
		public static final String _001_ZPK = "001";
		public static final String _008_ZAK = "008";
		public static final String _FFF_KEY_BLOCK = "FFF";
	}
	
	/**
	 * Values of the ZKA option field; they are also the keys of the option case table in the
	 * static block, so changing a value here changes which branch adds the random number.
	 */
	public static class ZKAOption
	{
		public static final String _1_GEN_KEY_WITH_NEW_RANDOM_NO = "1";
		public static final String _0_GEN_KEY_WITH_PROVIDED_RANDOM_NO = "0";
	}

	// <RequestDataFields>
	private static StreamFormatterContainer request;

	// <MessageHeaderField>
	private static IStreamFormatter message_header;
	// </MessageHeaderField>

	// <CommandCodeField>
	private static IStreamFormatter command_code;
	// </CommandCodeField>

	// <ModeField>
	private static IStreamFormatter mode;
	// </ModeField>

	// <KeyTypeField>
	private static IStreamFormatter key_type;
	// </KeyTypeField>

	// <KeySchemeField>
	private static IStreamFormatter key_scheme_lmk;
	// </KeySchemeField>

	// <ModeField>
	private static IStreamFormatter derive_key_mode;
	// </ModeField>

	// <KeyTypeField>
	private static IStreamFormatter zka_master_key_type;
	// </KeyTypeField>

	// Key under LMK
	private static IStreamFormatter zka_master_key;
	
	private static IStreamFormatter zka_option;
	private static IStreamFormatter random_number;

	//
	// Possible trailer.
	//
	// End message delimiter.
	// <EndMessageDelimiterField>
	//
	private static IStreamFormatter end_message_delimiter;
	// </EndMessageDelimiterField>

	// field containing message trailer.
	// <MessageTrailerField>.
	private static IStreamFormatter message_trailer_field;
	// </MessageTrailerField>

	static
	{
		request = new StreamFormatterContainer ();

		// The header width comes from RG7000Msg.getMsgHeaderLength, so every later field shifts
		// with it.
		message_header = new StreamFormatterFieldFixed (FieldName.MESSAGE_HEADER.value, Validator.getAns (), RG7000Msg.getMsgHeaderLength ());

		command_code = new StreamFormatterFieldFixed (FieldName.COMMAND_CODE.value, Validator.getAn (), 2);

		mode = new StreamFormatterFieldFixed (FieldName.MODE.value, Validator.getHex (), 1);

		key_type = new StreamFormatterFieldFixed (FieldName.KEY_TYPE.value, Validator.getHex (), 3);

		key_scheme_lmk = new StreamFormatterFieldFixed (FieldName.KEY_SCHEME_LMK.value, Validator.getAn (), 1);

		derive_key_mode = new StreamFormatterFieldFixed (ZKAFieldName.DERIVE_KEY_MODE.value, Validator.getAn (), 1);
		
		//ZKA Master Key Type
		zka_master_key_type = new StreamFormatterFieldFixed (ZKAFieldName.ZKA_MASTER_KEY_TYPE.value, Validator.getHex (), 3);
		
		// The master key's length is decided by RG7000KeyStreamFormatter rather than a fixed
		// width; with a header of length h it starts at offset h+11 (command 2, mode 1, key type
		// 3, scheme 1, derive mode 1, master key type 3).
		zka_master_key = new RG7000KeyStreamFormatter (ZKAFieldName.ZKA_MASTER_KEY);
		zka_option = new StreamFormatterFieldFixed (ZKAFieldName.ZKA_OPTION.value, Validator.getHex (), 1);
		// Declared with the same arguments as the random number field in RG7000ZKAResponse, so
		// request and response treat the value alike.
		random_number = new StreamFormatterFieldVar (ZKAFieldName.RANDOM_NUMBER.value, Validator.getHex (), 32, false , '\u0019');			
		
		end_message_delimiter = new StreamFormatterFieldFixed (FieldName.END_MESSAGE_DELIMITER.value, Validator.getNone (), 1);
		message_trailer_field = new StreamFormatterFieldVar (FieldName.MESSAGE_TRAILER.value, Validator.getNone (), 32, false);

		StreamFormatterContainer message_trailer_container = new StreamFormatterContainer ();
		message_trailer_container.add (end_message_delimiter);
		message_trailer_container.add (message_trailer_field);

		StreamFormatterContainer zka_option_with_random_no = new StreamFormatterContainer();
		zka_option_with_random_no.add(random_number);
		
		StreamFormatterContainer zka_option_without_random_no = new StreamFormatterContainer();

		
		// Option 0 maps to a container holding only the random number, and option 1 maps to an
		// empty container; the same empty container is also passed as the case's last argument.
		java.util.Hashtable zka_option_cases = new Hashtable();
		zka_option_cases.put(RG7000ZKARequest.ZKAOption._0_GEN_KEY_WITH_PROVIDED_RANDOM_NO, zka_option_with_random_no);
		zka_option_cases.put(RG7000ZKARequest.ZKAOption._1_GEN_KEY_WITH_NEW_RANDOM_NO, zka_option_without_random_no);
		
		// The case reads the ZKA_OPTION value, so zka_option must sit ahead of it in the
		// container, as it does below.
		StreamFormatterCase random_number_option_case = new StreamFormatterCase(ZKAFieldName.ZKA_OPTION.value, zka_option_cases, zka_option_without_random_no);
		
		// Replaces the container created at the top of the block; only this one receives the
		// fields.
		request = new StreamFormatterContainer ();

		request.add (message_header);
		request.add (command_code);
		request.add (mode);
		request.add (key_type);
		request.add (key_scheme_lmk);
		request.add (derive_key_mode);
		request.add (zka_master_key_type);
		request.add (zka_master_key);
		request.add (zka_option);
		request.add (random_number_option_case);
		
		// The delimiter and trailer are reached only through this peek on
		// RG7000Msg.END_MESSAGE_DELIMITER, making them the optional end of the message after the
		// option fields.
		request.add (new StreamFormatterPeek (0, RG7000Msg.END_MESSAGE_DELIMITER, null, message_trailer_container, null, FieldName.END_MESSAGE_DELIMITER.value, message_trailer_container, null));
	}

	// </RequestDataFields>

	public RG7000ZKARequest (int max_len, IStreamFormatter stream)
	{
		// Lets a caller supply its own maximum length and formatter in place of the shared static
		// layout.
		super (max_len, stream);
	}

	/**
	 * Uses the shared layout and presets the default header; RG7000DesZkaImpl writes the header
	 * again, which does no harm.
	 */
	public RG7000ZKARequest ()
	{
		super (RG7000Request.getMaxMsgLength (), request);
		putField (FieldName.MESSAGE_HEADER, RG7000Msg.DEFAULT_MESSAGE_HEADER);

	}
	
	/**
	 * Names for the ZKA-only request fields. "ZKA Master Key" and "Random Number" are the same
	 * strings as the entries in RG7000ZKAResponse.ZKAFieldName, so fields of those names match
	 * across the two classes.
	 */
	public static class ZKAFieldName extends FieldName
    {

        public static final FieldName DERIVE_KEY_MODE = new ZKAFieldName ("Derive Key Mode");
        public static final FieldName ZKA_MASTER_KEY_TYPE = new ZKAFieldName ("ZKA Master Key Type");
        public static final FieldName ZKA_MASTER_KEY = new ZKAFieldName ("ZKA Master Key");
        public static final FieldName ZKA_OPTION = new ZKAFieldName ("ZKA option");
        public static final FieldName RANDOM_NUMBER = new ZKAFieldName ("Random Number");
        
        
        protected ZKAFieldName (String field_name)
        {
            super (field_name);
        }
    }
}
