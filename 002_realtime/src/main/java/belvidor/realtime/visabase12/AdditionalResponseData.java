/*
 * Parses and formats a fixed-width block of response fields used in Visa Base 1 messages as
 * sixteen one- to four-character fields, each accepting ans data. A static block builds one
 * formatter container when the class loads, and every instance shares it through StreamMessage.
 * Both data-taking entry points pad short input with spaces to 26 characters before handing it to
 * the parent parser, so truncated data still parses.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.convert.Pack;

/**
  * Class to format Additional response data used in Visa Base 1 messages
  * as a String.
  */

public final class AdditionalResponseData extends StreamMessage
{

	// static stream format
	private static IStreamFormatter c_stream;
	/**
	 * Size handed to StreamMessage and the length that shorter input is space-padded up to.
	 */
	private static final int c_MAX_SIZE = 26;

	// define class for constant definitions of field identifiers
	public static final class Field
	{
		/**
		 * Each constant is the field name under which its value is stored and read back through
		 * the shared formatter.
		 */
		public static final String _1_RESPONSE_SOURCE_OR_REASON_CODE = "Response Source/Reason Code";
		public static final String _2_ADDRESS_VERIFICATION_RESULT = "Address Verification Result";
		public static final String _3_ADDITIONAL_TOKEN_RESPONSE_INFO = "Additional Token Response Info";
		@Deprecated
		public static final String _3_RESERVED_FOR_FUTURE_USE = "Reserved For Future Use 3";
		public static final String _4_CARD_PRODUCT_TYPE = "Card Product Type";
		public static final String _5_CVV_RESULT_CODE = "Cvv Result";
		public static final String _6_PACM_DIVERSION_LEVEL = "Pacm Diversion Level";
		public static final String _7_PACM_DIVERSION_REASON = "Pacm Diversion Reason";
		public static final String _8_CARD_AUTH_RESULT_CODE  = "Card Auth Result";
		public static final String _9_RESERVED_FOR_FUTURE_USE = "Reserved For Future Use 9";
		public static final String _10_CVV2_RESULT_CODE = "Cvv2 Result Code";
		public static final String _11_ORIGINAL_RESPONSE_CODE = "Original Response Code";
		public static final String _12_CHECK_SETTLEMENT_CODE = "Check Settlement Code";
		public static final String _13_CAVV_RESULTS_CODE  = "Cavv Results Code";
		public static final String _14_RESPONSE_REASON_CODE = "Response Reason Code";
		public static final String _15_PAN_LAST_4_DIGITS = "PAN Last Four Digits";
		public static final String _16_CVM_FOR_PINLESS = "CVM For Pinless";
	}

	/**
	 * Runs once per class load, so all instances share one immutable layout rather than building
	 * formatters per message.
	 */
	static
	{
		// fields formatters
		StreamFormatterFieldFixed rsp_rsn =				new StreamFormatterFieldFixed(Field._1_RESPONSE_SOURCE_OR_REASON_CODE,	Validator.getAns(), 1);
		StreamFormatterFieldFixed addr_ver_rslt =		new StreamFormatterFieldFixed(Field._2_ADDRESS_VERIFICATION_RESULT,		Validator.getAns(), 1);
		// Position 3 is registered under the token-response identifier, so its value is read and
		// written by that name.
		StreamFormatterFieldFixed future_use_3 =		new StreamFormatterFieldFixed(Field._3_ADDITIONAL_TOKEN_RESPONSE_INFO,	Validator.getAns(), 1);
		StreamFormatterFieldFixed card_prod_type =		new StreamFormatterFieldFixed(Field._4_CARD_PRODUCT_TYPE,				Validator.getAns(), 1);
		StreamFormatterFieldFixed cvv_rslt =			new StreamFormatterFieldFixed(Field._5_CVV_RESULT_CODE,					Validator.getAns(), 1);
		// Two characters wide, so it shifts every later field by one more position than the
		// one-character fields before it.
		StreamFormatterFieldFixed pacm_lvl =			new StreamFormatterFieldFixed(Field._6_PACM_DIVERSION_LEVEL,			Validator.getAns(), 2);
		StreamFormatterFieldFixed pacm_rsn =			new StreamFormatterFieldFixed(Field._7_PACM_DIVERSION_REASON,			Validator.getAns(), 1);
		StreamFormatterFieldFixed crd_auth_rslt =		new StreamFormatterFieldFixed(Field._8_CARD_AUTH_RESULT_CODE,			Validator.getAns(), 1);
		StreamFormatterFieldFixed future_use_9 =		new StreamFormatterFieldFixed(Field._9_RESERVED_FOR_FUTURE_USE,			Validator.getAns(), 1);
		StreamFormatterFieldFixed cvv2_rslt =			new StreamFormatterFieldFixed(Field._10_CVV2_RESULT_CODE,				Validator.getAns(), 1);
		StreamFormatterFieldFixed orig_rsp =			new StreamFormatterFieldFixed(Field._11_ORIGINAL_RESPONSE_CODE,			Validator.getAns(), 2);
		StreamFormatterFieldFixed chk_settlement_code = new StreamFormatterFieldFixed(Field._12_CHECK_SETTLEMENT_CODE,			Validator.getAns(), 1);
		StreamFormatterFieldFixed cavv_rslt =			new StreamFormatterFieldFixed(Field._13_CAVV_RESULTS_CODE,				Validator.getAns(), 1);
		// Four characters, as are the next field's; widths run 1,1,1,1,1,2,1,1,1,1,2,1,1,4,4,1 in
		// container order.
		StreamFormatterFieldFixed rsp_rsn_code =		new StreamFormatterFieldFixed(Field._14_RESPONSE_REASON_CODE,			Validator.getAns(), 4);
		StreamFormatterFieldFixed pan_last_4_digits =	new StreamFormatterFieldFixed(Field._15_PAN_LAST_4_DIGITS,				Validator.getAns(), 4);
		StreamFormatterFieldFixed cvm_for_pinless =	new StreamFormatterFieldFixed(Field._16_CVM_FOR_PINLESS,				Validator.getAns(), 1);
		
		// assign container for all the fields
		StreamFormatterContainer all_fields = new StreamFormatterContainer();

		// Order of these add calls is the order of the fields in the container, so reordering them
		// changes how every later field lines up.
		all_fields.add(rsp_rsn);
		all_fields.add(addr_ver_rslt);
		all_fields.add(future_use_3);
		all_fields.add(card_prod_type);
		all_fields.add(cvv_rslt);
		all_fields.add(pacm_lvl);
		all_fields.add(pacm_rsn);
		all_fields.add(crd_auth_rslt);
		all_fields.add(future_use_9);
		all_fields.add(cvv2_rslt);
		all_fields.add(orig_rsp);
		all_fields.add(chk_settlement_code);
		all_fields.add(cavv_rslt);
		all_fields.add(rsp_rsn_code);
		all_fields.add(pan_last_4_digits);
		all_fields.add(cvm_for_pinless);

		// assign to static stream for access
		c_stream = all_fields;

	}

	/**
	 * Construct an empty object.
	 */
	public AdditionalResponseData() throws XStreamBase
	{
		// Builds an instance with no data parsed, ready to have fields set or to parse later.
		super(c_MAX_SIZE, c_stream);
	}

	/**
	 * Construct this using data.
	 */
	public AdditionalResponseData(String p_data) throws XStreamBase
	{
		// A null p_data throws NullPointerException at the length check below.
		super(c_MAX_SIZE, c_stream);

		// space pad message
		if (p_data.length() < c_MAX_SIZE)
			p_data = Pack.resize(p_data, c_MAX_SIZE, ' ', true);

		// Parsing goes through the parent with the padded string; for example a 24-character input
		// is padded to 26 first. Input longer than 26 is passed on unchanged.
		fromMsg(p_data);
	}
	
	@Override
	public int fromMsg(byte[] p_msg, int p_offset) throws XStreamBase
	{
		// The whole array is decoded with the platform default charset, so the padding check
		// measures the full array and ignores p_offset.
		String msg = new String(p_msg);
		
		// space pad message
		if (msg.length() < c_MAX_SIZE)
		{
			msg = Pack.resize(msg, c_MAX_SIZE, ' ', true);
		}

		// Re-encodes with the default charset and keeps the caller's offset; the return value is
		// whatever the parent parser reports.
		return super.fromMsg(msg.getBytes(), p_offset);
	}
}
