package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.message.bitmap.Formatter;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.VisaAdditionalAmounts;
import belvidor.realtime.sdk.message.bitmap.VisaValidatorAdditionalAmounts;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamLogicFailure;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.XInputParameterError;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
* Base class for all VisaBase1 bitmap messages, providing convenience methods. 
*/
public class Iso8583Base1Novo extends Iso8583 
{
	/**
	 * Picks the DE120 length format when the template is built. At 19002, which is at least 19001,
	 * DE120 gets a two-byte binary length prefix instead of the one-byte one.
	 */
	private static int compilanceLevel = 19002;

	/**
	* The message header.
	*/
	public Header header = new Header();
   
   /*
   * Cached DE60 additional POS information.
   */
   AdditionalPosInfo additional_pos_info = null;
   /*
   * Cached DE59 national POS geographic data.
   */
   NationalPosGeographicData geographic_data = null;
   /**
   * Cached DE62 custom payment service data.
   */
   CustomPaymentService cps = null;
   /**
   * Cached DE61 other amounts.
   */
   OtherAmounts other_amounts = null;
   /**
   * Cached DE48 fraud alert additional data.
   */
   AdditionalDataFraudAlert add_data_fraud_alert = null;
   /**
   * Cached DE125 fraud alert supporting information.
   */
   SupportingInformationFraudAlert supp_info_fraud_alert = null;
   /**
   * Cached DE123 address verification data.
   */
   VisaAddressVerificationData visa_add_ver_data = null;	
   
   PaymentAccountReferenceData pay_acc_ref_data = null;

   /**
	 * Cached DE126 Visa private use fields.
	 */
	VisaPrivateUseFields visa_priv_data = null;
	   
	/**
	 * Cached DE63 SMS private use data.
	 */
	SmsPrivateUse sms_priv_use = null;
	
	/**
	* Cached DE104 transaction specific data (usage 2).
	*/
	
	TransactionSpecificDataUsage2 tran_spec_data_2 = null;
	
	
	   
	/**
	* Cached DE114 domestic and localized data.
	*/
	
	DomesticAndLocalizedData domestic_and_localized_data = null;
	
	/**
	 *Auxiliary Transaction Data
	 */
	
	AuxiliaryTransactionData aux_tran_data = null;

   /**
    * Shared by every instance. The static initializer builds it once, and adjustFieldFormatter can
    * replace entries later, which changes how every message formats that field.
    */
   private static Iso8583.Template template;

   /**
	* Initialize template for all messages.
	*/
	static
	{
		// Starts as a standard template whose field formatters are overridden one by one below. It
		// then serves only as the source for the extended 193-slot template.
		Iso8583.Template iso_visabase1_template = null;
		try
		{
			iso_visabase1_template = new Iso8583.Template(
				5,
				1,
				4,
				0,
				1,
				4,
				4,
				4,
				0,
				true
			);
		}
		catch (XInputParameterError x)
		{
			// A message class without a template cannot pack or unpack anything, so a failure here
			// stops the whole process.
			System.out.println("Could not initialize Iso8583Base1.");
			System.exit(1);
		}
		
		// --------------------------------------------
		// BITMAP FIELDS
		// --------------------------------------------
	
		iso_visabase1_template.putFieldFormatter(
			20, 
			new Formatter(
				LengthFormatter.getFixed(3), 
				FieldFormatter.getBcd(), 
				Validator.getN()));

		// DE22 is fixed at 4 BCD digits.
		iso_visabase1_template.putFieldFormatter(
			22, 
			new Formatter(
				LengthFormatter.getFixed(4), 
				FieldFormatter.getBcd(), 
				Validator.getN()));
				
		// DE34 uses a two-byte binary length prefix and allows up to 999 bytes, more than a
		// one-byte prefix can express.
		iso_visabase1_template.putFieldFormatter(
			34, 
			new Formatter(
				new LengthFormatterVarBinary2Bytes(999), 
				FieldFormatter.getNone(),
				Validator.getNone()));

		iso_visabase1_template.putFieldFormatter(
			39, 
			new Formatter(
				LengthFormatter.getFixed(2), 
				FieldFormatter.getEbcdic(), 
				Validator.getAn()));

		// DE41, DE42 and DE43 are fixed-length EBCDIC fields with no content validation.
		// toString(int) prints them with the same lengths, 8, 15 and 40.
		iso_visabase1_template.putFieldFormatter(
			41, 
			new Formatter(
				LengthFormatter.getFixed(8), 
				FieldFormatter.getEbcdic(),
				Validator.getNone()));

		iso_visabase1_template.putFieldFormatter(
			42, 
			new Formatter(
				LengthFormatter.getFixed(15), 
				FieldFormatter.getEbcdic(),
				Validator.getNone()));

		iso_visabase1_template.putFieldFormatter(
			43, 
			new Formatter(
				LengthFormatter.getFixed(40), 
				FieldFormatter.getEbcdic(),
				Validator.getNone()));

		// DE48 is kept raw, with no character conversion. The DE48 getters below convert it from
		// EBCDIC themselves to tell its layouts apart.
		iso_visabase1_template.putFieldFormatter(
			48,
			new Formatter(
				LengthFormatter.getVarBinary(255),
				FieldFormatter.getNone(),
				Validator.getNone()));

		// DE53 is marked fully sensitive, so the whole value is masked wherever the formatter
		// sensitizes output.
		iso_visabase1_template.putFieldFormatter(
			53, 
			new Formatter(
				LengthFormatter.getFixed(16), 
				FieldFormatter.getBcd(), 
				Validator.getN(),
				FieldSensitizer.getAll()));

		// DE54 is EBCDIC text checked by the additional-amounts validator. putAdditionalAmounts
		// writes this field directly.
		iso_visabase1_template.putFieldFormatter(
			54, 
			new Formatter(
				LengthFormatter.getVarBinary(120), 
				FieldFormatter.getEbcdic(), 
				new VisaValidatorAdditionalAmounts()));

		iso_visabase1_template.putFieldFormatter(
			55, 
			new Formatter(
				LengthFormatter.getVarBinary(255), 
				FieldFormatter.getNone(), 
				Validator.getNone()));
				
		iso_visabase1_template.putFieldFormatter(
			56, 
			new Formatter(
				LengthFormatter.getVarBinary(255), 
				FieldFormatter.getNone(), 
				Validator.getNone()));

		// DE60 uses a BCD variable-length prefix, holds at most 12, and is BCD-packed without
		// padding options (false, 0). DE61 below uses the same length style with a maximum of 36.
		iso_visabase1_template.putFieldFormatter(
			60, 
			new Formatter(
				new LengthFormatterVarBinaryForBcd4(12), 
				FieldFormatter.getBcd(false, 0), 
				Validator.getN()));

		iso_visabase1_template.putFieldFormatter(
			61, 
			new Formatter(
				new LengthFormatterVarBinaryForBcd4(36), 
				FieldFormatter.getBcd(), 
				Validator.getN()));

		iso_visabase1_template.putFieldFormatter(
			62, 
			new Formatter(
				LengthFormatter.getVarBinary(59), 
				FieldFormatter.getNone(), 
				Validator.getNone()));

		iso_visabase1_template.putFieldFormatter(
			63, 
			new Formatter(
				LengthFormatter.getVarBinary(255), 
				FieldFormatter.getNone(), 
				Validator.getNone()));

		iso_visabase1_template.putFieldFormatter(
			73, 
			new Formatter(
				LengthFormatter.getFixed(6), 
				FieldFormatter.getBcd(), 
				Validator.getN()));
				
		iso_visabase1_template.putFieldFormatter(
			95, 
			new Formatter(
				LengthFormatter.getFixed(42), 
				FieldFormatter.getEbcdic(), 
				Validator.getAn()));

		iso_visabase1_template.putFieldFormatter(
			101, 
			new Formatter(
				LengthFormatter.getVarBinary(17), 
				FieldFormatter.getEbcdic(),
				Validator.getAns()));

		iso_visabase1_template.putFieldFormatter(
			104, 
			new Formatter(
				LengthFormatter.getVarBinary(255), 
				FieldFormatter.getNone(), 
				Validator.getNone()));

		// DE114 uses a two-byte binary length prefix so that it can hold up to 65535 bytes.
		iso_visabase1_template.putFieldFormatter(
			114, 
			new Formatter(
				new LengthFormatterVarBinary2Bytes(65535), 
				FieldFormatter.getNone(),
				Validator.getNone()));

		iso_visabase1_template.putFieldFormatter(
			116, 
			new Formatter(
				LengthFormatter.getVarBinary(255), 
				FieldFormatter.getNone(), 
				Validator.getNone()));

		iso_visabase1_template.putFieldFormatter(
			118,
			new Formatter(
				LengthFormatter.getVarBinary(255),
				FieldFormatter.getNone(), 
				Validator.getNone()));
			
		// Selects the DE120 length prefix by compliance level. The maximum of 255 is the same in
		// both branches, and only the width of the length prefix differs.
		if (compilanceLevel >= 19001)
		{
			iso_visabase1_template.putFieldFormatter(
				120, 
				new Formatter(
					new LengthFormatterVarBinary2Bytes(255), 
					FieldFormatter.getNone(),
					Validator.getNone()));
		}
		else
		{
			iso_visabase1_template.putFieldFormatter(
				120, 
				new Formatter(
					LengthFormatter.getVarBinary(255), 
					FieldFormatter.getNone(), 
					Validator.getNone()));
		}

		// DE123 allows 256, which is one more than the other one-byte variable fields. The EBCDIC
		// conversion means getVisaAddressVerificationData receives converted text.
		iso_visabase1_template.putFieldFormatter(
			123, 
			new Formatter(
				LengthFormatter.getVarBinary(256), 
				FieldFormatter.getEbcdic(),
				Validator.getNone()));
				
		iso_visabase1_template.putFieldFormatter(
			125, 
			new Formatter(
				LengthFormatter.getVarBinary(255), 
				FieldFormatter.getNone(), 
				Validator.getNone()));

		// DE126 is marked fully sensitive like DE53.
		iso_visabase1_template.putFieldFormatter(
			126, 
			new Formatter(
				LengthFormatter.getVarBinary(255), 
				FieldFormatter.getNone(), 
				Validator.getNone(),
				FieldSensitizer.getAll()));

		iso_visabase1_template.putFieldFormatter(
			127, 
			new Formatter(
				LengthFormatter.getVarBinary(255),
				FieldFormatter.getNone(), 
				Validator.getNone()));

		// --------------------------------------------
		// ICC FIELDS (SUBFIELDS)
		// --------------------------------------------

		Formatter[] formatters_with_icc = new Formatter[193];
		
		// One binary field formatter instance is shared by all the ICC subfields that use it.
		FieldFormatterBinary field_formatter_binary	= new FieldFormatterBinary();
		
		// Slots 0 to 128 copy the bitmap fields configured above. Slots 130 to 192 hold ICC
		// subfield formatters addressed through the Bit constants _130_ to _192_. Slot 129 and any
		// slot not assigned below stay null.
		for (int i = 0; i < 129; i++)
		{
			formatters_with_icc[i] = iso_visabase1_template.getFieldFormatter(i);
		}
		
		// 130 to 132 and 136 to 138 are fixed-length binary subfields. Some of them also carry an
		// an or ans validator.
		formatters_with_icc[130] = new Formatter(LengthFormatter.getFixed(6),
							field_formatter_binary, Validator.getNone());
						
		formatters_with_icc[131] = new Formatter(LengthFormatter.getFixed(10),
							field_formatter_binary, Validator.getNone());
							
		formatters_with_icc[132] = new Formatter(LengthFormatter.getFixed(8),
							field_formatter_binary, Validator.getAns());
	
		formatters_with_icc[133] = new Formatter(LengthFormatter.getFixed(8),
							FieldFormatter.getEbcdic(), Validator.getAns());
	
		formatters_with_icc[134] = new Formatter(LengthFormatter.getVarBinary(32),
							FieldFormatter.getNone(), Validator.getNone());
	
		formatters_with_icc[135] = new Formatter(LengthFormatter.getVarBinary(15),
							FieldFormatter.getNone(), Validator.getNone());
	
		formatters_with_icc[136] = new Formatter(LengthFormatter.getFixed(16),
							field_formatter_binary, Validator.getAn());
	
		formatters_with_icc[137] = new Formatter(LengthFormatter.getFixed(4),
							field_formatter_binary, Validator.getAn());
	
		formatters_with_icc[138] = new Formatter(LengthFormatter.getFixed(4),
							field_formatter_binary, Validator.getNone());
	
		formatters_with_icc[139] = new Formatter(LengthFormatter.getFixed(10),
							FieldFormatter.getNone(), Validator.getNone());
	
		// Issuer script (142) and script results (143) are variable-length and kept raw.
		formatters_with_icc[142] = new Formatter(LengthFormatter.getVarBinary(255),
							FieldFormatter.getNone(), Validator.getNone());
	
		formatters_with_icc[143] = new Formatter(LengthFormatter.getVarBinary(20),
							FieldFormatter.getNone(), Validator.getNone());
	
		// 144 to 149 are BCD-packed fixed-length subfields, for example 12 digits for the
		// cryptogram amount (147) and the cashback amount (149).
		formatters_with_icc[144] = new Formatter(LengthFormatter.getFixed(2),
							FieldFormatter.getBcd(), Validator.getAn());
	
		formatters_with_icc[145] = new Formatter(LengthFormatter.getFixed(3),
							FieldFormatter.getBcd(), Validator.getAn());
	
		formatters_with_icc[146] = new Formatter(LengthFormatter.getFixed(6),
							FieldFormatter.getBcd(), Validator.getAn());
	
		formatters_with_icc[147] = new Formatter(LengthFormatter.getFixed(12),
							FieldFormatter.getBcd(), Validator.getAn());
	
		formatters_with_icc[148] = new Formatter(LengthFormatter.getFixed(3),
							FieldFormatter.getBcd(), Validator.getAn());
	
		formatters_with_icc[149] = new Formatter(LengthFormatter.getFixed(12),
							FieldFormatter.getBcd(), Validator.getAn());
	
		formatters_with_icc[152] = new Formatter(LengthFormatter.getFixed(8),
							FieldFormatter.getNone(), Validator.getNone());
	
		// Slot 192 is the last index of the 193-element array.
		formatters_with_icc[192] = new Formatter(LengthFormatter.getFixed(8),
							FieldFormatter.getNone(), Validator.getNone());
		
		// This replaces the standard template. The message type formatter is kept from the
		// standard one, so only the field formatters differ.
		template = new Iso8583.Template(
			formatters_with_icc,
			iso_visabase1_template.getMsgTypeFormatter());	
	}

	/**
	* No arg constructor; initializes this object with the VisaBase1 template.
	*/
	public Iso8583Base1Novo()
	{
		// Every instance is bound to the shared extended template.
		super(template);
	}

	/**
	* Replaces the formatter of a field in the shared template.
	*/
	protected static void adjustFieldFormatter(int field_number, Formatter formatter)
	{
		// Mutates the static template, so the change applies to every existing and future message
		// of this class.
		template.putFieldFormatter(field_number, formatter);
	}

   
	/**
	* For internal use.
	*
	* Return the val passed in represented as 2 byte BINARY string.
	*/
	private static String intToByteString(int val)
	{
		// Big-endian two-byte length. For example, 300 gives the bytes 0x01 and 0x2C. Values above
		// 65535 lose their high bits in the byte casts.
		byte[] bin_array = new byte[2];
		bin_array[0] = (byte) (val / 256);
		bin_array[1] = (byte) (val % 256);
	
		return Transform.getString(bin_array);	
	}
	
	/**
	* Converts BINARY data, header first, into the individual fields in the super class.
	*
	* @param	msg						byte array containing the complete message.
	* @param	offset					the offset at which to start parsing (usually 0).
	* @return	int						offset of last byte examined + 1.
	* @exception	XBelvidor		if the message cannot be unpacked.
	*/
	public int fromMsg(byte[] msg, int offset) throws XBelvidor
   {
		try {
			// Header parsing failures from the stream layer are rethrown as a header-unpack error
			// that carries the raw message. Other XBelvidor failures pass through unchanged.
			offset = header.fromMsg(msg, offset);
		} catch (XBelvidor e) {
			if ((e instanceof XStreamUnableToExtract) || (e instanceof XStreamLogicFailure)){
				throw new XUnableToUnpackMessageHeader(new AContext[] { new ExceptionContext(e) }, null, msg);
			}
			else
			{
				throw e;
			}
		}
		
		// A reject header is followed by a second, ordinary header. The reject header is kept for
		// getRejectHeader, and parsing continues with the second header before the bitmap data.
		if (header.isReject())
		{
			// Save original header in case this is a rejection header 
			reject_header = header;
			
			// Replace this.header with a new, empty header object.
			header = new Header();
			offset = header.fromMsg(msg, offset);
		}
		
		// The bitmap data starts after the last header read. The returned offset is one past the
		// last byte examined.
		return super.fromMsg(msg, offset);
	}

	/**
	* Converts the information contained in the fields to a byte array BINARY string, preceded by the header.
	*
	* @return			byte array representation of the message.
	* @exception		XBelvidor		if the message cannot be packed.
	*/
	public byte[] toMsg() throws XBelvidor
	{
		// The body is packed first because its length is needed in the header.
		byte[] msg = super.toMsg();

		// The total length written is the body length plus 22. For example, a 100-byte body gives
		// 122, stored as the bytes 0x00 and 0x7A.
		header.putField(
			Header.Field.TOTAL_MSG_LENGTH, 
			intToByteString(22 + msg.length));
		
		// The header must be packed after TOTAL_MSG_LENGTH is set, or it would carry the previous
		// length.
		byte[] hdr = header.toMsg();

		// The output is the header bytes immediately followed by the body bytes.
		byte[] final_msg = new byte[msg.length + hdr.length];
		
		System.arraycopy(hdr,		// src
							  0,			// src offset
							  final_msg,	// dest
							  0,			// dest offset
							  hdr.length);
		System.arraycopy(msg, 		// src
							  0,			// src offset
							  final_msg,	// dest
							  hdr.length, 
							  msg.length);
							  
		return final_msg;
	}

	/**
	* Returns a detailed string containing the header and all the bitmap fields in the message. For display or
	* debugging.
	*
	* @return		String of message.
	*/
	public String toString()
	{
		return (header.toString() + super.toString());
	}
   
	/**
	* Intended for internal use.
	*/
	public void checkMsg(String avs_type) throws XMandatoryFieldNotPresent, XBelvidor
	{
		
		// Mandatory-field checks depend on the message type. Types not listed, such as 0200, get
		// no presence checks here.
		int msg_type = getMsgType();
		
		if (	msg_type == 0x0100 || 
				msg_type == 0x0101 || 
				msg_type == 0x0102 || 
				msg_type == 0x0103 || 
				msg_type == 0x0120 || 
				msg_type == 0x0121 ||	
				msg_type == 0x0400 ||
				msg_type == 0x0401 ||
				msg_type == 0x0420 ||
				msg_type == 0x0421)
		{
			// Authorization, financial-advice and reversal requests, including their repeats, must
			// carry DE3 and DE37.
			assertFieldPresent(3);
			assertFieldPresent(37);
		}		
		else if (	msg_type == 0x0620 || 
			msg_type == 0x0621)
		{
			assertFieldPresent(37);
		}
		else if (	msg_type == 0x0800 || 
			msg_type == 0x0801)
		{
			// Network management messages, 0800 and 0801, must carry DE70.
			assertFieldPresent(70);
		}
      
		try 
		{
			// Each getter below parses and caches its field, so this method works as a format
			// check. Any parse failure except a DE59 subfield failure propagates to the caller.
			getNationalPosGeographicData();
		} 
		catch (XBelvidor e) 
		{
			// Failures to unpack DE59 subfields are tolerated here.
			if (!(e instanceof XUnableToUnpackSubField)) {
				throw e;
			}
      }
      getAdditionalPosInfo();
      getCustomPaymentService();
      getOtherAmounts();
		getAdditionalDataFinFraud();
      getVisaAddressVerificationData(avs_type);
      getVisaPrivateUseFields();
		
		// The fraud-alert DE48 and DE125 layouts are parsed only for 0620/0621 messages that
		// are not token-related by DE63.3.
		if (
			(
			(getMsgType() == 0x0620) 
			|| 
			(getMsgType() == 0x0621)
			)	
			&&	
			(!isTokenMessageReasonCode(this))
			)
		{
				
			getAdditionalDataFraudAlert();
      	getSupportingInformationFraudAlert();
		}
	}

	/**
	* @param 				msg_from_remote
	* @return				true if this is a Token message reason code
	*/
	public static boolean isTokenMessageReasonCode(Iso8583Base1Novo msg_from_remote)
	{
		// When DE63 or its subfield 3 is absent, the empty string is checked and matches no token
		// code.
		String msg_reason_code = "";
		
		try
		{
			if (
				msg_from_remote.isFieldSet(Iso8583Base1Novo.Bit._063_SMS_PRIVATE_USE)
				&&
				msg_from_remote.getSmsPrivateUse().isFieldSet(SmsPrivateUse.Bit._03_MSG_REASON_CODE))
			{
				msg_reason_code = msg_from_remote.getSmsPrivateUse().getField(SmsPrivateUse.Bit._03_MSG_REASON_CODE);
			}
		}
		catch (Exception ex)
		{
			// Any failure while reading DE63, including a parse error, counts as "not a token
			// message" instead of propagating.
			return false;
		}

		return isTokenMessageReasonCode(msg_reason_code);
	}
	
	/**
	* @param 				msg_reason_code
	* @return				true if this is a Token message reason code
	*/
	@SuppressWarnings("deprecation")
   public static boolean isTokenMessageReasonCode(String msg_reason_code)
	{
		// True only for an exact match with one of the listed 37xx reason codes. A null argument
		// returns false.
		return (    
      SmsPrivateUse.MsgReasonCode._3700_TOKEN_CREATE.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3701_TOKEN_DEACTIVATE.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3702_TOKEN_SUSPEND.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3703_TOKEN_RESUME.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3711_DEVICE_PROVISIONING_RESULT.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3712_OTP_VERIFICATION_RESULT.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3713_CALL_CENTER_ACTIVATION.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3714_MOBILE_BANK_APP_ACTIVATION.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3715_REPLENISHMENT_CONFIRMATION_OF_LIMITED_USE_KEYS.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3716_TOKENIZATION_EXCEPTION_EVENT.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3720_PAN_EXPIRY_UPDATE.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3721_PAN_UPDATE.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3730_DEVICE_PROVISIONING_UPDATE_RESULT.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3740_DEVICE_BINDING.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3741_DEVICE_BINDING_RESULTS.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3742_OTP_VERIFICATION_RESULT_DEVICE_BINDING.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3743_CALL_CENTER_STEP_UP_DEVICE_BINDING.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3744_MOBILE_BANKING_APP_STEP_UP_DEVICE_BINDING.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3745_DEVICE_BINDING_REMOVED.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3751_CARDHOLDER_VERIFICATION_RESULT.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3752_OTP_VERIFICATION_RESULT_CARDHOLDER_VERIFICATION.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3753_CALL_CENTER_STEP_UP_CARDHOLDER_VERIFICATION.equals(msg_reason_code)
			|| SmsPrivateUse.MsgReasonCode._3754_MOBILE_BANKING_APP_STEP_UP_CARDHOLDER_VERIFICATION.equals(msg_reason_code)
		);
	}
   
	/**
	* Intended for internal use.
	*/
	public void assertFieldPresent(int field_nr) throws XMandatoryFieldNotPresent 
	{
		if (!isFieldSet(field_nr)) 
		{
			// The missing field number is passed as the message parameter of the exception.
			throw new XMandatoryFieldNotPresent(new AContext[0], new String[] {Integer.toString(field_nr)}, null);
		}
	}
   
	/**
	 * Set only by fromMsg when a reject header is received. Otherwise it stays null.
	 */
	private Header reject_header;
	public Header getRejectHeader()
	{
		return reject_header;
	}

	/**
	* Returns the header object of the message.
	*/
	public Header getHeader()
	{
		return header;
	}
   
   /**
	* Use this to put a new header in this message, overwriting the one that has been held all along.
	*/
	public void putHeader(Header header)
	{
		// Replaces the header object itself. toMsg will still overwrite its TOTAL_MSG_LENGTH.
		this.header = header;
	}
   
	/**
	* Returns a NationalPosGeographicData object representing DE59.
	*
	* Note: once created, the same NationalPosGeographicData object is returned on later calls.
	*
	* @return 		a {@link NationalPosGeographicData} object representing this object, or null if it is null.
	* @exception 	XBelvidor 	if the bitmap structures is malformed.
	*/
	public NationalPosGeographicData getNationalPosGeographicData() throws XBelvidor
	{
		String data = new String();
		
		// Returns null when DE59 is not set. Otherwise the first successful parse is cached, and
		// later calls return that object even if DE59 has been changed with putField since then.
		data = this.getField(Bit._059_NATIONAL_POS_GEO_DATA);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.geographic_data == null)
		{   
			geographic_data = new NationalPosGeographicData(data);
		}

		return geographic_data;
	}
		
	/**
	* Returns an AdditionalPosInfo object representing DE60.
	*
	* Note: once created, the same AdditionalPosInfo object is returned on later calls.
	*
	* @return		an {@link AdditionalPosInfo} object representing this object, or null if it is null.
	* @exception	XBelvidor if the bitmap structures is malformed.
	*/
	public AdditionalPosInfo getAdditionalPosInfo() throws XBelvidor
	{
		String data = new String();
		
		data = this.getField(Bit._060_ADDITIONAL_POS_INFO);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.additional_pos_info == null)
		{   
			// Parsing into a temporary object means a failed parse leaves the cache null, so the
			// next call tries again. The other cached getters that use a _temp object follow the
			// same rule.
			AdditionalPosInfo additional_pos_info_temp = new AdditionalPosInfo();
			additional_pos_info_temp.fromMsg(data);
			additional_pos_info = additional_pos_info_temp;
		}

		return additional_pos_info;
	}

	/**
	* Replaces the contents of this object with the contents of the specified AdditionalPosInfo object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param	value			AdditionalPosInfo object (value)
	* @exception		XBelvidor 	if the AdditionalPosInfo structures is malformed.
	*/
	public void putAdditionalPosInfo(AdditionalPosInfo value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._060_ADDITIONAL_POS_INFO, (String) null);
		}
		else
		{
			// Writes only the field. The cached object from getAdditionalPosInfo is not reset, so
			// it may still reflect the earlier value. The other put methods behave the same way
			// for their caches.
			putField(Bit._060_ADDITIONAL_POS_INFO, value.toMsg());
		}
	}

	/**
	* Returns a CustomPaymentService object representing DE62.
	*
	* Note: once created, the same CustomPaymentService object is returned on later calls.
	*
	* @return 		a {@link CustomPaymentService} object representing this object, or null if DE62 is not set.
	* @exception	XBelvidor 	 if the CustomPaymentService structures is malformed.
	*/
	public CustomPaymentService getCustomPaymentService() throws XBelvidor
	{
		String data = new String();
		
		data = this.getField(Bit._062_CUSTOM_PAYMENT_SERVICE);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.cps == null)
		{   
			CustomPaymentService cps_temp = new CustomPaymentService();
			// DE62 is held as a string, and its bytes are passed to the parser as raw data.
			cps_temp.fromMsg(Transform.getData(data));
			cps = cps_temp;
		}

		return cps;
	}

	/**
	* Replaces the contents of this object with the contents of the specified CustomPaymentService object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param					value				CustomPaymentService object (value)
	* @exception		XBelvidor 	if the CustomPaymentService structures is malformed.
	*/
	public void putCustomPaymentService(CustomPaymentService value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._062_CUSTOM_PAYMENT_SERVICE, (String) null);
		}
		else
		{
			putField(Bit._062_CUSTOM_PAYMENT_SERVICE, value.toMsg());
		}
	}

	/**
	* Returns an OtherAmounts object representing DE61.
	*
	* Note: once created, the same OtherAmounts object is returned on later calls.
	*
	* @return 				an {@link OtherAmounts} object representing this object, or null if DE61 is not set.
	* @exception	XBelvidor 	if the OtherAmounts structures is malformed.
	*/
	public OtherAmounts getOtherAmounts() throws XBelvidor
	{
		String data = new String();
		
		data = this.getField(Bit._061_OTHER_AMOUNTS);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.other_amounts == null)
		{   
			OtherAmounts other_amounts_temp = new OtherAmounts();
			other_amounts_temp.fromMsg(data);
			other_amounts = other_amounts_temp;
		}

		return other_amounts;
	}

	/**
	* Replaces the contents of this object with the contents of the specified OtherAmounts object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param					value				OtherAmounts object (value)
	* @exception		XBelvidor 	if the OtherAmounts structures is malformed.
	*/
	public void putOtherAmounts(OtherAmounts value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._061_OTHER_AMOUNTS, (String) null);
		}
		else
		{
			putField(Bit._061_OTHER_AMOUNTS, value.toMsg());
		}
	}
	
	/**
	* Returns a AdditionalDataFraudAlert object representing DE48 of an 0620/0621 message.
	*
	* Note: once created, the same AdditionalDataFraudAlert object is returned on later calls.
	*
	* @return		an {@link AdditionalDataFraudAlert} object representing the AdditionalData object, or null if it is null.
	* @exception	XBelvidor if the AdditionalDataFraudAlert structures is malformed.
	*/
	public AdditionalDataFraudAlert getAdditionalDataFraudAlert() throws XBelvidor
	{
		// DE48 is read as fraud-alert data only in 0620 and 0621 messages, because other message
		// types use different DE48 layouts.
		if ((getMsgType() != 0x0620) && (getMsgType() != 0x0621))
		{
		  return null;
		}
		
		String data = new String();
		
		data = this.getField(Bit._048_ADDITIONAL_DATA_PRIV);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.add_data_fraud_alert == null)
		{   
			AdditionalDataFraudAlert add_data_fraud_alert_temp = new AdditionalDataFraudAlert();
			add_data_fraud_alert_temp.fromMsg(data);
			add_data_fraud_alert = add_data_fraud_alert_temp;
		}

		return add_data_fraud_alert;
	}

	/**
	* Replaces the contents of this object with the contents of the specified AdditionalDataFraudAlert object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param	value				AdditionalDataFraudAlert object (value)
	* @exception 	XBelvidor 	if the AdditionalDataFraudAlert structures is malformed.
	*/
	public void putAdditionalDataFraudAlert(AdditionalDataFraudAlert value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		}
		else
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}
	
	/**
	* Returns a AdditionalDataCCTR object representing DE48, if it holds commercial card type request data.
	*
	* Note: a new AdditionalDataCCTR object is created on every call.
	*/
	public AdditionalDataCCTR getAdditionalDataCCTR() throws XBelvidor
	{
		// In field 48 use 2 messages, DE48 is never read as commercial card type request data.
		if (shouldUseField48Use2())
		{
			return null;
		}
		if (!isFieldSet(Bit._048_ADDITIONAL_DATA_PRIV))
		{
			return null;
		}
		String ebcdic_data = getField(Bit._048_ADDITIONAL_DATA_PRIV);
		String ascii_data = Transform.fromEbcdicToAscii(ebcdic_data);
		// The commercial card type request layout is recognized by a leading "!01" after
		// conversion to ASCII. The parser itself still receives the original EBCDIC text.
		if (!ascii_data.startsWith("!01"))
		{
			return null;
		}
		AdditionalDataCCTR adc = new AdditionalDataCCTR();
		adc.fromMsg(ebcdic_data);
		return adc;
	}
	
	/**
	* Returns true if field 48 use 2 should be taken into account. The following conditions must be true:
	* message type is 0100, 0101, 0120, 0121, 0200, 0201 or 0220
	* DE18 is set
	* DE18 equals MerchantType._6012_FINANCIAL_INST
	*/
	private boolean shouldUseField48Use2() throws XBelvidor
	{
		// Field 48 use 2 applies only when the message type is one of these seven and DE18 equals
		// 6012. A missing DE18 gives false.
		if (
		 (getMsgType() == 0x0100) || (getMsgType() == 0x0101)			
		|| (getMsgType() == 0x0120) || (getMsgType() == 0x0121)	
		|| (getMsgType() == 0x0200) || (getMsgType() == 0x0201)
		|| (getMsgType() == 0x0220)
		)
		{
			if (isFieldSet(18))
			{
				return MerchantType._6012_FINANCIAL_INST.equals(getField(18));
			}
		}

		return false;
	}
	
	/**
	* Replaces the contents of this object with the contents of the specified AdditionalDataCCTR object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*/
	public void putAdditionalDataCCTR(AdditionalDataCCTR value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		}
		else
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}
	
	/**
	* Returns a AdditionalDataFinFraud object representing DE48, if it holds field 48 use 2 data.
	*
	* Note: a new AdditionalDataFinFraud object is created on every call.
	*/
	public AdditionalDataFinFraud getAdditionalDataFinFraud() throws XBelvidor
	{
		if (!shouldUseField48Use2())
		{
			return null;
		}
		if (!isFieldSet(Bit._048_ADDITIONAL_DATA_PRIV))
		{
			return null;
		}
		
		String ebcdic_data = getField(Bit._048_ADDITIONAL_DATA_PRIV);
		String ascii_data = Transform.fromEbcdicToAscii(ebcdic_data);
		// The use 2 layout is recognized by a leading "*" and an exact length of 255. The
		// installment layouts also start with "*" but are 30 or 76 long, so length is what tells
		// them apart.
		if (!ascii_data.startsWith("*"))
		{
			return null;
		}
		
		if (ascii_data.length() != 255)
		{
			return null;
		}
		
		AdditionalDataFinFraud adff = new AdditionalDataFinFraud();
		adff.fromMsg(ebcdic_data);
		return adff;
	}
	
	/**
	* Replaces the contents of this object with the contents of the specified AdditionalDataFinFraud object.
	*
	*/
	public void putAdditionalDataFinFraud(AdditionalDataFinFraud value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		}
		else
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}

	public AdditionalDataMasterCardFleetCard getAdditionalDataMasterCardFleetCard() throws XBelvidor
	{
		if (!isFieldSet(Bit._048_ADDITIONAL_DATA_PRIV))
		{
			return null;
		}
	
		String ebcdic_data = getField(Bit._048_ADDITIONAL_DATA_PRIV);
		String ascii_data = Transform.fromEbcdicToAscii(ebcdic_data);
		
		// The MasterCard fleet layout starts with "$$" and has at least one more "$" after those
		// two characters. The Visa fleet getter accepts exactly the opposite case, so a "$$" value
		// matches only one of the two.
		if (
			(!ascii_data.startsWith("$$"))
			||
			(ascii_data.substring(2).indexOf('$') < 0)
		)
		{
			return null;
		}
		
		AdditionalDataMasterCardFleetCard admcfc = new AdditionalDataMasterCardFleetCard();

		// Unlike the CCTR and use 2 getters, the fleet and installment parsers receive the
		// ASCII-converted text.
		admcfc.fromMsg(ascii_data);
		
		return admcfc;
	}
	
	public void putAdditionalDataInstallment(AdditionalDataInstallment value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		}
		else
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}
	
	// exactly 30 bytes
	public AdditionalDataInstallment getAdditionalDataInstallment() throws XBelvidor
	{
		if (!isFieldSet(Bit._048_ADDITIONAL_DATA_PRIV))
		{
			return null;
		}
	
		String ebcdic_data = getField(Bit._048_ADDITIONAL_DATA_PRIV);
		String ascii_data = Transform.fromEbcdicToAscii(ebcdic_data);
		
		// The installment layout is recognized by a leading "*" and exactly 30 characters.
		if (
			(!ascii_data.startsWith("*"))
			||
			(ascii_data.length() != 30)
		)
		{
			return null;
		}
		
		AdditionalDataInstallment adi = new AdditionalDataInstallment(ascii_data);
		adi.fromMsg(ascii_data);
		return adi;
	}
	
	public void putAdditionalDataInstallmentExtended(AdditionalDataInstallmentExtended value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		}
		else
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}
	
	// exactly 76 bytes
	public AdditionalDataInstallmentExtended getAdditionalDataInstallmentExtended()
	throws XBelvidor
	{
		if (!isFieldSet(Bit._048_ADDITIONAL_DATA_PRIV))
		{
			return null;
		}
	
		String ebcdic_data = getField(Bit._048_ADDITIONAL_DATA_PRIV);
		String ascii_data = Transform.fromEbcdicToAscii(ebcdic_data);
		
		// The extended installment layout is recognized by a leading "*" and exactly 76
		// characters.
		if (
			(!ascii_data.startsWith("*"))
			||
			(ascii_data.length() != 76)
		)
		{
			return null;
		}
		
		AdditionalDataInstallmentExtended adie = new AdditionalDataInstallmentExtended(ascii_data);
		adie.fromMsg(ascii_data);
		return adie;
	}
	
	public void putAdditionalDataMasterCardFleetCard(AdditionalDataMasterCardFleetCard value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		}
		else
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}

	public AdditionalDataVisaFleetService getAdditionalDataVisaFleetService() throws XBelvidor
	{
	
		if (!isFieldSet(Bit._048_ADDITIONAL_DATA_PRIV))
		{
			return null;
		}
	
		String ebcdic_data = getField(Bit._048_ADDITIONAL_DATA_PRIV);
		String ascii_data = Transform.fromEbcdicToAscii(ebcdic_data);

		// Visa fleet data starts with "$$" and contains no further "$".
		if (
			(!ascii_data.startsWith("$$"))
			||
			(ascii_data.substring(2).indexOf('$') >= 0)
		)
		{
			return null;
		}
		
		AdditionalDataVisaFleetService advfs = new AdditionalDataVisaFleetService();

		advfs.fromMsg(ascii_data);
		
		return advfs;
	}
	
	public void putAdditionalDataVisaFleetService(AdditionalDataVisaFleetService value) 
	throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		}
		else
		{
			putField(Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}
	
	/**
	* Builds a SupportingInformationFraudAlert object representing DE125 of an 0620/0621 message.
	*
	* Note: once created, the same SupportingInformationFraudAlert object is returned on later calls.
	*
	* @return		an {@link SupportingInformationFraudAlert} object representing this object, or null if it is null.
	* @exception	XBelvidor if the SupportingRecord structures is malformed.
	*/
	public SupportingInformationFraudAlert getSupportingInformationFraudAlert() throws XBelvidor
	{
		// DE125 is read as fraud-alert supporting information only in 0620 and 0621 messages.
		// getSupportingInformationUsage2 reads the same field without this restriction.
		if ((getMsgType() != 0x0620) && (getMsgType() != 0x0621))
		{
			return null;
		}
		
		String data = new String();
		data = this.getField(Bit._125_SUPPORTING_INFORMATION);
		
		if (data == null)
		{
			return null;
		}
		
		if (supp_info_fraud_alert == null)
		{        	
			SupportingInformationFraudAlert supp_info_fraud_alert_temp = new SupportingInformationFraudAlert();
			supp_info_fraud_alert_temp.fromMsg(data);
			this.supp_info_fraud_alert = supp_info_fraud_alert_temp;
		}
		
		return supp_info_fraud_alert;
	}
	
	/**
	* Replaces the contents of this object with the contents of the specified SupportingInformationFraudAlert object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param					value		SupportingInformationFraudAlert object (value)
	* @exception		XBelvidor if the SupportingInformationFraudAlert structures is malformed.
	*/
	public void putSupportingInformationFraudAlert(SupportingInformationFraudAlert value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._125_SUPPORTING_INFORMATION, (String) null);
		}
		else
		{
			putField(Bit._125_SUPPORTING_INFORMATION, value.toMsg());
		}
	}

	/**
	* Returns an VisaAddressVerificationData object representing DE123.
	*
	* Note: once created, the same VisaAddressVerificationData object is returned on later calls.
	*
	* @return 				an {@link VisaAddressVerificationData} object representing this object, or null if DE123 is not set.
	* @exception	XBelvidor 	if the VisaAddressVerificationData structures is malformed.
	*/
	public VisaAddressVerificationData getVisaAddressVerificationData(String avs_type) throws XBelvidor
	{
		String data = new String();
		
		data = this.getField(Bit._123_ADDRESS_VER_DATA);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.visa_add_ver_data == null)
		{   
			// The cached object keeps the avs_type of the first call. Later calls with a different
			// avs_type return that same object.
			visa_add_ver_data = new VisaAddressVerificationData(data, avs_type);
		}

		return visa_add_ver_data;
	}
   
	/**
	* Returns a PaymentAccountReferenceData object representing DE56.
	*
	* Note: once created, the same PaymentAccountReferenceData object is returned on later calls.
	*
	* @return 		a {@link PaymentAccountReferenceData} object representing this object, or null if it is null.
	* @exception 	XBelvidor if the PaymentAccountReferenceData structures is malformed.
	*/
	public PaymentAccountReferenceData getPaymentAccRefData() throws XBelvidor
	{
		String data = this.getField(Bit._056_PAYMENT_ACC_REF_DATA);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.pay_acc_ref_data == null)
		{   
			pay_acc_ref_data = new PaymentAccountReferenceData(data);
		}
		
		return pay_acc_ref_data;
	}
	
   /**
	* Returns an AuxiliaryTransactionData object representing DE120.
	* 
	* Note: once created, the same AuxiliaryTransactionData object is returned on later calls.
	*
	* @return 		an {@link AuxiliaryTransactionData} object representing this object, or null if it is null.
	* @exception 	XBelvidor     if the AuxiliaryTransactionData structures is malformed.
	*/

   public AuxiliaryTransactionData getAuxiliaryTransactionData() throws XBelvidor
	{
		String data = this.getField(Bit._120_AUXILIARY_TRANSACTION_DATA);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.aux_tran_data == null)
		{   
			aux_tran_data = new AuxiliaryTransactionData(data);
		}
		
		return aux_tran_data;
	}
   
   
	/**
	* Replaces the contents of this object with the contents of the specified VisaAddressVerificationData object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param					value				VisaAddressVerificationData object (value)
	* @exception		XBelvidor 	if the VisaAddressVerificationData structures is malformed.
	*/
	public void putVisaAddressVerificationData(VisaAddressVerificationData value, String avs_type) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._123_ADDRESS_VER_DATA, (String) null);
		}
		else
		{
			// The avs_type chooses how the value is serialized into DE123.
			putField(Bit._123_ADDRESS_VER_DATA, value.toVisaAddressVerficiationData(avs_type));
		}
	}


	/**
	* Returns an VisaPrivateUseFields object representing DE126.
	*
	*
	* @return 				an {@link VisaPrivateUseFields} object representing this object, or null if DE126 is not set.
	* @exception	XBelvidor 	if the VisaPrivateUseFields structures is malformed.
	*/
	public VisaPrivateUseFields getVisaPrivateUseFields() throws XBelvidor
	{
		String data = new String();
		
		data = this.getField(Bit._126_VISA_PRIVATE_USE_FIELDS);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.visa_priv_data == null)
		{   
			VisaPrivateUseFields visa_priv_data_temp = new VisaPrivateUseFields();
			// The object is cached only after the DE126.18 check passes, so a message that fails
			// the check raises the error again on each call.
			visa_priv_data_temp.fromMsg(data);
			// Throw format error if DE 126.18 is not sent in ANS
			String unique_account_result = visa_priv_data_temp.getField(VisaPrivateUseFields.Bit._18_UNIQUE_ACCOUNT_RESULT);
			// Values shorter than 5 characters skip the check. Otherwise the first 5 characters of
			// DE126.18 must be valid ans.
			if ((unique_account_result != null) && (unique_account_result.length() >= 5))
			{
			 	if(!Validator.isValidAns(unique_account_result.substring(0,5)))
				{
			 		throw new XFormatFailure("DE 126.18 (UNIQUE ACCOUNT RESULT), didn't receive the EBCDIC bits (positions 1-6) in ans format");
				}
			}
			visa_priv_data = visa_priv_data_temp;
		}

		return visa_priv_data;
	}

	/**
	* Replaces the contents of this object with the contents of the specified VisaPrivateUseFields object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param					value				VisaPrivateUseFields object (value)
	* @exception		XBelvidor 	if the VisaPrivateUseFields structures is malformed.
	*/
	public void putVisaPrivateUseFields(VisaPrivateUseFields value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._126_VISA_PRIVATE_USE_FIELDS, (String) null);
		}
		else
		{
			// DE126 serializes to bytes, which are stored as a string.
			putField(Bit._126_VISA_PRIVATE_USE_FIELDS, Transform.getString(value.toMsg()));
		}
	}

	/**
	* Returns a SMSPrivate Use object representing DE63.
	*
	* Note: once created, the same SmsPrivateUse object is returned on later calls.
	*
	* @return		an {@link SmsPrivateUse} object representing this object.
	* @exception	XBelvidor if the SMSPrivateUse structures is malformed.
	*/
	public SmsPrivateUse getSmsPrivateUse() throws XBelvidor
	{
		String data = new String();
		
		data = this.getField(Bit._063_SMS_PRIVATE_USE);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.sms_priv_use == null)
		{   
			SmsPrivateUse sms_priv_use_temp = new SmsPrivateUse();
			// DE63 is parsed from the bytes of the stored string, like DE62.
			sms_priv_use_temp.fromMsg(Transform.getData(data));
			sms_priv_use = sms_priv_use_temp;
		}

		return sms_priv_use;
	}

	/**
	* Replaces the contents of this object with the contents of the specified SMSPrivateUse object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param					value				SMSPrivateUse object (value)
	* @exception		XBelvidor 	if the SMSPrivateUse structures is malformed.
	*/
	public void putSmsPrivateUse(SmsPrivateUse value) throws XBelvidor
	{
		if (value == null)
		{
			putField(Bit._063_SMS_PRIVATE_USE, (String) null);
		}
		else
		{
			putField(Bit._063_SMS_PRIVATE_USE, value.toMsg());
		}
	}
	
	/**
	* Returns a TransactionSpecificDataUsage2 object representing DE104.
	*
	* Note: once created, the same TransactionSpecificDataUsage2 object is returned on later calls.
	*
	* @return		an {@link TransactionSpecificDataUsage2} object, or null if it is null.
	* @exception	XBelvidor if the TransactionSpecificDataUsage2 structures is malformed.
	*/
	public TransactionSpecificDataUsage2 getTransactionSpecificDataUsage2() throws XBelvidor
	{
		String data = new String();
		
		data = this.getField(Bit._104_TRAN_SPECIFIC_DATA);
		
		if (data == null)
		{
			return null;
		}
		
		if (this.tran_spec_data_2 == null)
		{   
			TransactionSpecificDataUsage2 tran_spec_data_2_temp = new TransactionSpecificDataUsage2(); 
			tran_spec_data_2_temp.fromMsg(data);
			this.tran_spec_data_2 = tran_spec_data_2_temp;
		}
		
		return this.tran_spec_data_2;
	}


	/**
	* Returns a new VisaTlvData object holding the given field, or null if the field is not set.
	* @param 			field_number		the field to parse
	*/
   public VisaTlvData getVisaTlvData(int field_number) throws XBelvidor
	{
		String data = new String();
		
		data = getField(field_number);
		
		if (data == null)
		{
			return null;
		}
		
		// Not cached: every call parses the field again into a new object tagged with its field
		// number.
		VisaTlvData visa_tlv_data = new VisaTlvData(field_number);
		visa_tlv_data.fromMsg(data);
		
		return visa_tlv_data;
	}
	
	/**
	* Sets a VisaTlvData object at a represented position in the message. if the VisaTlvData supplied is null, the field will be cleared.
	* @param 			field_number		the position in which the VisaTlvData is placed
	* @param 			visa_tlv_data		The VisaTlvData to be placed.
    */
	public void putVisaTlvData(int field_number,VisaTlvData visa_tlv_data) throws XBelvidor
	{
			if (visa_tlv_data == null)
	        {
                // A null value clears the field.
                putField(field_number,(String) null);
	        }
	        else
	        {
        		putField(field_number, visa_tlv_data.toMsg());
	        }
	}


	/**
	* Replaces the contents of this object with the contents of the specified TransactionSpecificDataUsage2 object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param					tran_spec_data_2				TransactionSpecificDataUsage2 object (value)
	* @exception		XBelvidor 	if the TransactionSpecificDataUsage2 structures is malformed.
	*/
	public void putTransactionSpecificDataUsage2(TransactionSpecificDataUsage2 tran_spec_data_2) throws XBelvidor
	{
		if (tran_spec_data_2 == null)
		{
			putField(Bit._104_TRAN_SPECIFIC_DATA, (String) null);
		}
		else
		{
			putField(Bit._104_TRAN_SPECIFIC_DATA, tran_spec_data_2.toMsg());
		}
	}

	
	/**
	* Returns a DomesticAndLocalizedData object representing DE114.
	*
	* Note: once created, the same DomesticAndLocalizedData object is returned on later calls.
	*
	* @return		an {@link DomesticAndLocalizedData} object, or null if it is null.
	* @exception	XBelvidor if the DomesticAndLocalizedData structures is malformed.
	*/
	public DomesticAndLocalizedData getDomesticAndLocalizedData() throws XBelvidor
	{
		String data = this.getField(Bit._114_DOMESTIC_AND_LOCALIZED_DATA);
		
		if (data == null)
		{
			return null;
		}
		
		if (domestic_and_localized_data == null)
		{
			domestic_and_localized_data = new DomesticAndLocalizedData();		
			domestic_and_localized_data.fromMsg(data);
		}
		
		return domestic_and_localized_data;
	}
	
	/**
	* Replaces the contents of this object with the contents of the specified DomesticAndLocalizedData object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param	domestic_and_localized_data		DomesticAndLocalizedData object (value)
	* @exception	XBelvidor 	if the DomesticAndLocalizedData structures is malformed.
	*/
	public void putDomesticAndLocalizedData(DomesticAndLocalizedData domestic_and_localized_data) throws XBelvidor
	{
		if (domestic_and_localized_data == null)
		{
			putField(Bit._114_DOMESTIC_AND_LOCALIZED_DATA, (String) null);

		}
		else
		{
			putField(Bit._114_DOMESTIC_AND_LOCALIZED_DATA, domestic_and_localized_data.toMsg());
		}
	
	}

	/**
	* 
	* Replaces the contents of DE125 with the contents of the specified SupportingInformationTlvData object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object may be modified afterwards without affecting this message object.
	*
	* @param					supportive_info_usage2				SupportingInformationTlvData object (value)
	* @exception		XBelvidor 	if the SupportingInformationTlvData structures is malformed.
	*/	
	public void putSupportingInformationUsage2(SupportingInformationTlvData supportive_info_usage2) throws XBelvidor
	{
		if (supportive_info_usage2 == null)
		{
			putField(Bit._125_SUPPORTING_INFORMATION, (String)null);
		}
		else
		{
			putField(Bit._125_SUPPORTING_INFORMATION, supportive_info_usage2.toMsg());
		}
	}

	/**
	* Returns a SupportingInformationTlvData object representing DE125.
	*
	* Note: a new SupportingInformationTlvData object is created on every call.
	*
	* @return		an {@link SupportingInformationTlvData} object, or null if it is null.
	* @exception	XBelvidor if the SupportingInformationTlvData structures is malformed.
	*/
	public SupportingInformationTlvData getSupportingInformationUsage2() throws XBelvidor
	{
		String data = new String();
		// Not cached: each call parses DE125 again.
		data = this.getField(Bit._125_SUPPORTING_INFORMATION);
		
		if (data == null)
		{
			return null;
		}
		
		SupportingInformationTlvData supportive_info_data_usage2 = new SupportingInformationTlvData();
		supportive_info_data_usage2.fromMsg(data);
		return supportive_info_data_usage2;
			
	}	
  
	/**
	*	Returns a TransactionSpecificDataTlv object representing DE104, or null if the field
	*	is not set or starts with a space.
	*
	*	Note: a new TransactionSpecificDataTlv object is created on every call.
	*
	*	@return		an {@link TransactionSpecificDataTlv} object, or null.
	*	@exception	Exception if the TransactionSpecificDataTlv structures is malformed.
	*/
	public TransactionSpecificDataTlv getTransactionSpecificDataTlv() throws Exception
	{
		String data = this.getField(Bit._104_TRAN_SPECIFIC_DATA);
		
		if (data == null)
		{
			return null;
		}
			
		// A leading space marks the bitmap-based layout of DE104, which is read through
		// getTransactionSpecificDataUsage2 instead. For this layout the method returns null.
		if (data.substring(0,1).equals(" ")) //check if bitmap based
		{
			return null;
		}
		else
		{	
			
				TransactionSpecificDataTlv tlv = new TransactionSpecificDataTlv();
				tlv.fromMsg(Transform.getData(data));
				return tlv;
		}
	}
			

	/**
	* Replaces the contents of this object with the contents of the specified TransactionSpecificDataTlv object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param					value				TransactionSpecificDataTlv object (value)
	* @exception		Exception 	if the TransactionSpecificDataTlv structures is malformed.
	*/
	public void putTransactionSpecificDataTlv(TransactionSpecificDataTlv value) throws Exception
	{
		if (value == null)
		{
			putField(Bit._104_TRAN_SPECIFIC_DATA, (String) null);
		}
		else
		{
			putField(Bit._104_TRAN_SPECIFIC_DATA, value.toMsg());
		}
	}
  
	/**
	* Replaces the contents of this object with the contents of the specified VisaAdditionalAmounts object.
	*
	* Note: A deep copy is made, ie, all value objects are replicated in this object, so
	* the parameter object 'value' may be modified afterwards without affecting this message object.
	*
	* @param				value 		{@link VisaAdditionalAmounts} object containing data
	*/
	public void putAdditionalAmounts(VisaAdditionalAmounts value)
	{
		if (value == null)
		{
			// A null value clears DE54. Otherwise the data is stored as a copy, so later changes
			// to value do not reach the message.
			clearField(54);
		}
		else
		{
			putFieldCopy(54, value.getData());
		}
	}

	public String toString(int field_nr)
	{
		try
		{
		  	// DE41, DE42 and DE43 are shown through BinToAns with their fixed lengths. For DE42,
		  	// "15" is shown as "15" padded to two characters, then as "015", and the field number
		  	// as "042". An unset field prints as the empty string.
		  	if (field_nr == 41 || field_nr == 42 || field_nr == 43)
			{
				if (!isFieldSet(field_nr))
				{
					return "";
				}
				else
				{
					String length = null;
					if (field_nr == 41)
					{
						length = "8";
					}
					else if (field_nr == 42)
					{
						length = "15";
					}
					else
					{
						length = "40";
					}
					return "   [Fixed  ans    " + 
					Pack.resize(length, 2, ' ', false) + " " +
					Pack.resize(length, 3, '0', false) + "] " + 
					Pack.resize(Integer.toString(field_nr), 3, '0', false) + 
					" [" +
					BinToAns.convertToAns(getField(field_nr)) +
					"]";
				}
			}

			else if (field_nr == Bit._048_ADDITIONAL_DATA_PRIV)
			{	
				// DE48 layouts are tried in this order: fraud alert, CCTR, use 2, installment,
				// extended installment. The first one that matches is printed. If none matches,
				// the default formatting at the end is used.
				StreamMessage add_data;		
				add_data = getAdditionalDataFraudAlert();
				if (add_data != null)
				{
			  		return ("\nAdditional Data Fraud Alert Payment Service #48:\n" + add_data.toString() +
				   		"------------------------------");
			  	}
				
			  	add_data = getAdditionalDataCCTR();
			  	if (add_data != null)
			  	{
				   		return ("\nAdditional Data Commercial Card Type Request #48:\n\n" + add_data.toString() +
				   		"------------------------------");
			  	}
			  	
			  	add_data = getAdditionalDataFinFraud();
			  	if (add_data != null)
			  	{
				   		return (
						"\nAdditional Data Financial Fraud Use 2 #48:\n\n" + add_data.toString() +
				   		"------------------------------");
			  	}
				
			  	add_data = getAdditionalDataInstallment();
			  	if (add_data != null)
			  	{
					return "\nAdditional Data Installment #48:\n\n" + add_data.toString() +
						"------------------------------";
			  	}	
				
			  	add_data = getAdditionalDataInstallmentExtended();
			  	if (add_data != null)
			  	{
					return "\nAdditional Data Installment Extended #48:\n\n" + add_data.toString() +
						"------------------------------";
				}
			}
			// field 62
			else if (field_nr == Bit._062_CUSTOM_PAYMENT_SERVICE)
			{
				CustomPaymentService cps = getCustomPaymentService();
				if (cps != null)
				{
					return cps.toString();
				}
			}
			// field 63
			else if (field_nr == Bit._063_SMS_PRIVATE_USE)
			{
				SmsPrivateUse smspu = getSmsPrivateUse();
				if (smspu != null)
				{
					return smspu.toString();
				}
			}
			else if (field_nr == Bit._104_TRAN_SPECIFIC_DATA)
			{
				TransactionSpecificDataTlv tran_spec_data = getTransactionSpecificDataTlv();

				if (tran_spec_data != null)
				{
					//If tlv is bitmap use TransactionSpecificDataUsage2 class for to string()
					Tlv sub_tlv = tran_spec_data.getTlv("5c");
					
					if (sub_tlv == null)
					{
						return super.toString(field_nr) +	"\nTransaction-Specific Data #104:\n" +
						"------------------------------\n" + tran_spec_data.toFormattedString() +
						"------------------------------";	
					}
					else
					{
						TransactionSpecificDataUsage2 tran_spec_data2 = getTransactionSpecificDataUsage2();
						if (tran_spec_data2 != null)
						{
							return tran_spec_data2.toString();
						}	
					}
				}
			}
			// field 34
			else if (field_nr == Bit._034_ELECTRONIC_COMMERCE_DATA)
			{
				VisaTlvData electronic_commerce_data = getVisaTlvData(Bit._034_ELECTRONIC_COMMERCE_DATA);
				if (electronic_commerce_data != null)
				{
					return super.toString(field_nr) + 
						"\nElectronic Commerce Data #034:\n" +
						"------------------------------\n" + electronic_commerce_data.toFormattedString() +
						"------------------------------";
				}
			}
			else if (field_nr == Bit._055_BER_TLV_CHIP_DATA)
			{
				// An ICC field that cannot be parsed as BER-TLV silently falls back to the default
				// formatting below.
				try
				{
					String icc_str = getField(Bit._055_BER_TLV_CHIP_DATA);
					if (icc_str != null)
					{
						BerTlvChipData icc_tlv = new BerTlvChipData(icc_str, new InterchangeContext("VisaBase12"));
						return super.toString(field_nr) + "\nICC Data #055:\n------------------------------\n" +
							icc_tlv.toString() + "------------------------------";
					}
				}
				// If TLV structure is not correct
				catch (Exception ex)
				{ /* do nothing */ }
			}
			// field 126
			else if (field_nr == Bit._126_VISA_PRIVATE_USE_FIELDS)
			{
				VisaPrivateUseFields vpuf = getVisaPrivateUseFields();
				if (vpuf != null)
				{
					return vpuf.toString();
				}
			}
		}
		catch (Exception e)
		{
			// Any formatting failure is recorded as an event and never thrown, so printing a
			// malformed message still produces output.
			EventRecorder.recordEvent(e);
		}

		// Default formatting for all other fields and for fields that could not be formatted above
		return super.toString(field_nr);
	}


	/** Bit constants for VisaBase1 fields */
	// ---------------------------------------------------------------------	
	public static class Bit extends Iso8583.Bit
	{
		public static final int _020_PAN_EXTENDED_COUNTRY_CODE				= 20;
		
		public static final int _034_ELECTRONIC_COMMERCE_DATA				= 34;
	
		public static final int _048_ADDITIONAL_DATA_PRIV					= 48;
	
		public static final int _055_BER_TLV_CHIP_DATA						= 55;
	
		public static final int _056_PAYMENT_ACC_REF_DATA					= 56;
	
		public static final int _059_NATIONAL_POS_GEO_DATA					= 59;

		public static final int _060_ADDITIONAL_POS_INFO					= 60;

		public static final int _061_OTHER_AMOUNTS							= 61;

		public static final int _062_CUSTOM_PAYMENT_SERVICE					= 62;
	
		public static final int _063_SMS_PRIVATE_USE						= 63;
		
		public static final int _064_MAC_1									= 64;
	
		public static final int _073_DATE_ACTION							= 73;

		public static final int _104_TRAN_SPECIFIC_DATA						= 104;

		public static final int _114_DOMESTIC_AND_LOCALIZED_DATA           	= 114;

		public static final int _115_ADDITIONAL_TRACE_DATA					= 115;
										 
		public static final int _116_CARD_ISSUER_REFERENCE_DATA				= 116;
									 
		public static final int _118_INTRA_COUNTRY_DATA                    	= 118;
	
		public static final int _120_AUXILIARY_TRANSACTION_DATA            	= 120;
	
		public static final int _121_ISS_INST_ID_CODE                		= 121;
		
		public static final int _123_ADDRESS_VER_DATA						= 123;
	
		public static final int _125_SUPPORTING_INFORMATION                	= 125;
	
		public static final int _126_VISA_PRIVATE_USE_FIELDS				= 126;
									
		public static final int _127_FILE_RECORDS_ACTION_DATA				= 127;
						
		public static final int _128_MAC_2									= 128;
	
		
		public static final int 	_130_TERMINAL_CAPABILITY_PROFILE							= 130	;
		public static final int 	_131_TERMINAL_VERIFICATION_RESULTS                    		= 131   ;
		public static final int 	_132_UNPREDICTABLE_NUMBER                          			= 132   ;
		public static final int 	_133_TERMINAL_SERIAL_NUMBER                         		= 133    ;
		public static final int 	_134_VISA_DISCRETIONARY_DATA                       			= 134   ;
		public static final int 	_135_ISSUER_DISCRETIONARY_DATA                     			= 135   ;
		public static final int 	_136_CRYPTOGRAM		                			        	= 136   ;
		public static final int 	_137_APPLICATION_TRANSACTION_COUNTER               			= 137    ;
		public static final int 	_138_APPLICATION_INTERCHANGE_PROFILE               			= 138    ;
		public static final int 	_139_ISSUER_AUTHENTICATION_DATA                    			= 139   ;
		public static final int 	_142_ISSUER_SCRIPT                                 			= 142   ;
		public static final int 	_143_ISSUER_SCRIPT_RESULTS									= 143   ;
		public static final int 	_144_CRYPTOGRAM_TRANSACTION_TYPE                   			= 144   ;
	
		public static final int 	_145_TERMINAL_COUNTRY_CODE                    				= 145   ;
		public static final int 	_146_TERMINAL_TRANSACTION_DATE                   			= 146   ;
	
		public static final int 	_147_CRYPTOGRAM_AMOUNT 										= 147	;
		public static final int 	_148_CRYPTOGRAM_CURRENCY_CODE								= 148	;
		public static final int 	_149_CRYPTOGRAM_CASHBACK_AMOUNT								= 149	;
	
		public static final int _152_SECONDARY_PIN_DATA                 	= 152;
	
		public static final int _192_MAC_3							= 192;
	}
	// --------------------------------------------------------------------------

	public static class Command
	{
		public static final String ECHO 		= "ECHO";
		public static final String RESYNC 	= "RESYNC";
		public static final String SIGN 		= "SIGN";
		public static final String RECOVERY = "RECOVERY";

	}

	public static class CommandValue
	{
		public static final String ON		= "ON";
		public static final String OFF	= "OFF";
	}


	/**
	* Message class values.
	*/
	public static class MsgClass extends Iso8583.MsgClass
	{
		/**
		 * Each message class is exposed under two names with the same value.
		 */
		public static final int _93_HOTCARD_NOTIFICATION	 		= 0x0093;
		public static final int HOTCARD_NOTIFICATION				= 0x0093;
		
		public static final int _96_ADMIN_NOTIFICATION		 		= 0x0096;
		public static final int ADMIN_NOTIFICATION				= 0x0096;
	}

	/**
	* Message type values for field 000.
	*/
	public static class MsgType
	{
		public static final int _0302_CARD_ISSUER_FILE_UPDATE_REQ	= 0x0302;
	}

	/**
	* NWRK_INT_CODE values for field 070. (Network Management Information Code)
	*/
	public static class NwrkMngInfoCode
	{
		public static final String _078_RECOVERY_ON	= "078";
		public static final String _079_RECOVERY_OFF	= "079";
	}

	/**
	* Point of service condition code values for field 025.
	*/
	public static class PosCondCode
	{
		public static final String _51_ADDRESS_VER_ONLY					= "51"	;
		public static final String ADDRESS_VER_ONLY						= "51"	;
		public static final String ELECTRONIC_COMMERCE					= "59"	;
		public static final String _55_REQ_TELECODE_VER_WITHOUT_AUTH	= "55"	;
		public static final String _56_VISA_CHECK_WRITING_FEATURE		= "56"	;
		public static final String _57_PIN_OR_PASSWORD_VALIDATION		= "57"	;
		public static final String _58_ON_US_PAYMENT_OR_ACC_VALID			= "58"	;
		public static final String _59_VSEC_REQUEST						= "59"	;
		
		public static final String _71_CARD_PRESENT_MAGSTRIPE_NOT_READ 	= "71"  ;
		public static final String _73_TOKEN_BASED_TRAN_WITH_VALID_CRYPTOGRAM= "73" ;
		
	}

	/**
	* Response codes for field 039.
	*/
	public static class RspCode
	{
		// RESPONSE CODES TO REQUEST MESSAGES
		public static final String _83_UNABLE_TO_VERIFY_PIN			= "83";
		public static final String _1A_ADD_CUST_AUTH_REQ				= "1A";
		public static final String _70_PIN_DATA_REQUIRED				= "70";
		public static final String _85_NO_REASON_TO_DECLINE			= "85";
		public static final String _P0_APPROVED_PIVD_MISSING			= "P0";
		public static final String _P5_DECLINE_REQUEST					= "P5";
		public static final String _P6_UNSAFE_PIN							= "P6";

		public static final String _N3_CASH_SERVICE_NOT_AVAILABLE		= "N3";
		public static final String _N4_CASHBACK_REQUEST_EXCEEDS_ISSUER_LIMIT = "N4";
		
		public static final String _Q1_CARD_AUTHENTICATION_FAILED = "Q1";
		public static final String _N7_DECLINED_INVALID_CVV2 ="N7";

		// RESPONSE CODES IN A FRAUD NOTIFICATION SERVICE STANDARD ELECTRONIC FORMAT (FNSSEF) REQUEST
		public static final String _59_SUSPECTED_FRAUD_DECLINED= "59";

		// RESPONSE CODES IN STAND-IN PROCESSING
		public static final String _82_INVALID_CVV							= "82";
		public static final String _86_CANNOT_VERIFY_PIN					= "86";
		public static final String _79_TRANSACTION_ALREADY_REVERSED	= "79";
		public static final String _81_CRYPTO_ERROR						= "81";	
		public static final String _76_UNABLE_TO_LOCATE_PREV_REC		= "76";
		public static final String _21_AUTHORIZED_VIA_STIP				= "21";
	}

	public static final class TerminalEntryCap
	{
		public static final String _0_UNKNOWN										= "0";
		public static final String _1_TERMINAL_NOT_USED							= "1";
		public static final String _2_MAGSTRIPE_READ_CAPABILITY				= "2";
		public static final String _3_BARCODE_READ_CAPABILITY					= "3";
		public static final String _4_OCR_READ_CAPABILITY						= "4";
		public static final String _5_CHIP_CAPABLE_TERMINAL                	= "5";
		public static final String _6_MICR_READ                                = "6";
		public static final String _7_MICR_READ_IMAGE_CAPABLE                  = "7";
		public static final String _8_PROXIMITY_READ_CAPABILITY                = "8";
		public static final String _9_DOES_NOT_READ_CARD								= "9";
		public static final String DOES_NOT_READ_CARD								= "9";
	}
	
	public static final class CardDataInputCapability
	{
		public static final String 	_A_CONTACT_AND_CONTACTLESS_ENTRY    = "A";
		public static final String 	_B__CONTACTLESS_MAGSTRIPE    = "B";
		public static final String 	_C__CONTACTLESS_ICC    = "C";
	}

	public static class TerminalType
	{
		public static final String UNSPECIFIED				= new String("0");
		public static final String LIMITED_AMT_TERMINAL	= new String("1");
		public static final String UNATTENDED_ATM			= new String("2");
		public static final String UNATTENDED_SST			= new String("3");
		public static final String UNATTENDED_ECR			= new String("4");
		public static final String CARDHOLDER_PREMISES_UNATTENDED = new String("5");
		public static final String TELEPHONE				= new String("7");
		public static final String MOBILE_POS				= new String("9");
	}
	
	/**
	* Merchant type codes for field 018.
	*/
	public static class MerchantType
	{
		public static final String _6011_ATM						= new String("6011");
		public static final String _6012_FINANCIAL_INST				= new String("6012");
		
		public static final String _5399_GENERAL_MERCHANDISE		= new String("5399");
		
		public static final String _5541_SERVICE_STATION			= new String("5541");	// Service Stations
		public static final String _5542_AUTO_FUEL_DISP				= new String("5542");	// Automated Fuel Dispensers
		public static final String _4111_PASSANGER_TRANSPORT		= new String("4111");	// Commuter Transport (passengers)
		public static final String _4112_PASSANGER_RAILWAYS			= new String("4112");	// Passenger Railways
		public static final String _4121_TAXICAB_AND_LIMOUSINES		= new String("4121");	// Taxicabs and Limousines
		public static final String _4131_BUS_LINES					= new String("4131");	// Bus lines
		public static final String _4784_TOLLS_BRIDGE_FEES			= new String("4784");	// Tolls and Bridge fees
		public static final String _7523_PARKING_LOTS_GARAGES		= new String("7523");	// Parking Lots and Garages
		
		public static final String _6051_NON_FINANCIAL_INSTITUTION		= new String("6051");
		public static final String _7299_MISCELLANEOUS_PERSONAL_SERVICES	= new String("7299");	
	}

	/**
	* Record types
	*/
	public static class RecordType
	{
		public static final String PURGE_DATE			= "VisaBase1:PurgeDate";
		public static final String EXC_REGION_CODING	= "ExceptionRegionCoding";
	}

	/**
	* Field 091 Values for FILE_UPDATE_CODE
	*/
	public static class FileUpdateCode extends Iso8583.FileUpdateCode
	{
		public static final String ADD_OR_UPDATE = "4";
		public static final String _4_ADD_OR_UPDATE = "4";
	}

	/**
	* Cryptogram result values.
	*/
	public static class CryptogramResults
	{
		public static final String _0_CRYPTOGRAM_VALID							= "0";
		public static final String _1_CRYPTOGRAM_INVALID						= "1";
		public static final String _2_UNABLE_TO_PROCESS							= "2";
	}
	
	public static class ATCResults
	{
		public static final String _0_ATC_VALID										= "0";
		public static final String _1_ATC_NOT_INCREMENTED							= "1";
		public static final String _2_ATC_LIMIT_EXCEEED								= "2";
		public static final String _3_UNABLE_TO_PROCESS								= "3";
	}
	
	public static class DcvvResults
	{
		public static final String _0_DCVV_VALID									= "0";
		public static final String _1_DCVV_INVALID								= "1";
		public static final String _2_UNABLE_TO_PROCESS							= "2";
	}
	
	/**
	* Values for CVV2 Result code for request message.
	*/
	protected static class Cvv2ResultCode
	{
		public static String _M_CV22_MATCH = new String("M");
		public static String _N_CVV2_NO_MATCH = new String("N");
		public static String _P_NOT_PROCESSED = new String("P");
		public static String _S_CVV2_NOT_PRESENT_MERCHANT = new String("S");
		public static String _U_ISSUER_NOT_CERT_OR_NO_KEYS_PROVIDED = new String("U");
	}
	
	/**
	* Values for CvvResult Code for request message.
	*/
	public static class CvvResultCode
	{
		public static final String _0_CVV_UNABLE_TO_VERIFY = new String("0");
		public static final String _1_CVV_FAILED_VERIFICATION = new String("1");
		public static final String _2_CVV_PASSED_VERIFICATION = new String("2");
		public static final String _BLANK_ = new String(" ");
	}

	/**
	* Values for CVV2 Authorisation Request Data
	*/
	public static class CVV2AuthRequestData
	{
		public static final String _0_CVV2_BYPASSED_OR_NOT_GIVEN = "0";
		public static final String _1_CVV2_VALUE_PRESENT = "1";
		public static final String _2_CVV2_ILLEGIBLE_ON_CARD = "2";
		public static final String _9_CVV2_NO_VALUE_ON_CARD = "9";
	}
	
	/**
	* Values for CVV2 Authorisation Request Data Response Type
	*/
	public static class CVV2AuthRequestDataResponseType
	{
		public static final String _0_NORMAL_RESP_CODE_DE_39 = "0";
		public static final String _1_NORMAL_RESP_CODE_DE_39_AND_DE_44_10 = "1";
	}

	
	public static final class TranType
	{
		protected static final String _10_ACCOUNT_FUNDING                                        = "10"    ;
		protected static final String _28_PREPAID_ACTIVATION_AND_LOAD								= "28"	;
		protected static final String _70_PIN_CHANGE                                				= "70"  	;
		protected static final String _72_PIN_UNBLOCK                               				= "72"  	;
		/**
		 * Two names share "72" here, and two share "26" below. Comparing against either name
		 * matches the same code.
		 */
		protected static final String _72_PREPAID_ACTIVATION										= "72"	;
		protected static final String ORIGINAL_CREDIT	 											= "26"	;	
		protected static final String _26_ORIGINAL_CREDIT 			 			 					= "26"		;	
	}
	public static final class ResponseSourceReasonCode
	{
		protected static final String _5_ISSUER                                      = "5"   ;
	}
	
	public static final class PanEntryMode
	{
		protected static final String _01_MANUAL                                        = "01"    ;
		protected static final String _05_ICC_DATA_RELIABLE                   			= "05"   ;
		protected static final String _82_AUTO_ENTRY_VIA_SERVER									= "82"	;
		protected static final String _95_ICC_DATA_UNRELIABLE                   				= "95"   ;
		protected static final String _96_STORED_VALUE_FROM_PRE_REGISTERED_CHECKOUT_SERVICE    	= "96"   ;
		protected static final String _10_CREDENTIAL_ON_FILE                       	= "10"   ;
	}
	
	public static final class AmountType
	{
		protected static final String _57_ORIGINAL_AMOUNT											= "57"	;
		protected static final String _00_PAYMENT_TRANSACTION										= "00"	;
		protected static final String _4S_HEALTHCARE_ELIGIBILITY_AMOUNT								= "4S"	;
		protected static final String _4U_PRESCRIPTION_ELIGIBILITY_AMOUNT							= "4U"	;
		protected static final String _4V_VISION_OPTICAL_ELIGIBILITY_AMOUNT							= "4V"	;
		protected static final String _4W_CLINIC_OTHER_QUALIFIED_MEDICAL_AMOUNT						= "4W"	;		
		protected static final String _4X_DENTAL_AMOUNT												= "4X"	;
	}	


	public static final class AccountType
	{
		protected static final String _28_PREPAID_LOAD_TRANSACTION 									= "28"	;
		protected static final String _72_PREPAID_ACTIVATION_TRANSACTION                       		= "72"	;
	}	

	// ----------------------------------------------------------------------------------------------------------
	public static class CardVerificationResult extends Iso8583Post.CardVerificationResult
	{
		protected static final String _X_CVV_VALID                                     				 = "X";
		protected static final String _V_UNABLE_TO_PROCESS_CVV_ICVV_OR_DYNAMIC_CVV                    = "V";
	
	}

   //Cryptogram Summary
   
	public static class ARQC_Result_Code
	{

		public static final String _1_ARQC_FAILED = "1";
		public static final String _2_ARQC_PASSED = "2";
		public static final String _ARQC_BLANK = " ";
	}
	
	public static class OBSService
	{
		public static final String _02_OBS_CRYPTOGRAM_PRE_VALIDATION  = "02";
		public static final String _03_OBS_CRYPTOGRAM_STAND_IN_PROCESSING = "03";
		
	}

	public static class OBSResults
	{
		public static final String _A_VALID_AC_ATC_OUTSIDE_RANGE  = "A";
		public static final String _C_COMPLETED_SUCCESSFULLY = "C";
		public static final String _E_VALID_AC_ATC_REPLAY = "E";
		public static final String _F_FORMAT_ERROR_ICC_DATA = "F";
		public static final String _G_AC_VALID_BUT_NOT_ARQC = "G";
		public static final String _I_INVALID_CRYPTOGRAM = "I";
		public static final String _T_AC_VALID_BUT_TVR_OR_CVR_INVALID = "T";
		public static final String _U_UNABLE_TO_VALIDATE_TECHNICAL_ERROR = "U";
	}
	
    public static class ExtendedResponseCode
    {
        public static final String _1600_ISSUER_PIN_REQUESTED = "1600";
		public static final String _1601_ISSUER_PIN_REQUESTED_ONLINE_PIN_NOT_SUPPORTED = "1601";
	}
}
