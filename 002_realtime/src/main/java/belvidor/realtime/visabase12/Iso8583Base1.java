package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.Field;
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
* This class implements the structure and methods to construct, review, create and
* change an ISO 8583 v1987 based message used by Visa card type FIs and some
* Visa card type network providers.  This ISO 8583 message contains a header
* and various fields that can be present in a message.  This class, therefore,
* contains all the methods necessary to review, construct, interrogate and maintain
* an ISO 8583 v1987 based Visa card type message.
*/
public class Iso8583Base1 extends Iso8583
{
	// header for this message
	/**
	* The header of this message, always non-null.
	*/
	public Header  header      = new Header ();
	private Header reject_header ;			// header of reject message, if this message is one

	AdditionalPosInfo		    	additional_pos_info  = null;
	NationalPosGeographicData   	geographic_data 	 = null;
	CustomPaymentService 			cps 				 = null;
	OtherAmounts      				other_amounts 		 = null;
	AdditionalDataFraudAlert 		add_data_fraud_alert = null;
	SupportingInformationFraudAlert supp_info_fraud_alert= null;
	VisaAddressVerificationData 	visa_add_ver_data 	 = null;
	PaymentAccountReferenceData		pay_acc_ref_data     = null;
	VisaPrivateUseFields 			visa_priv_data 		= null;
	SmsPrivateUse					sms_priv_use		= null;
	TransactionSpecificDataUsage2   tran_spec_data_2    = null;
	DomesticAndLocalizedData        domestic_and_localized_data = null;
	AuxiliaryTransactionData        aux_tran_data		= null;

	/** Field formatters */
	public static Template template = null;

	/** Field formatters */
	protected static Formatter[] formatters_with_icc = null;

	/** Number of field formatter slots */
	protected static  final int LAST_RESERVED_BIT = 193;

	static  {
		Template iso_visabase1_template = null;
		try  {
			iso_visabase1_template = new Template (5, 1, 4, 0, 1, 4, 4, 4, 0, true);
		} catch (XInputParameterError e)  {
			// If the base template cannot be built, the class has no formatters and cannot be
			// used, so the whole JVM exits with status 1.
			System.out.println ("Could not initialize Iso8583Base1.");
			System.exit (1);
		}
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._020_PAN_EXTENDED_COUNTRY_CODE, new Formatter (LengthFormatter.getFixed (3), FieldFormatter.getBcd (), Validator.getN ()));
		iso_visabase1_template.putFieldFormatter (22, new Formatter (LengthFormatter.getFixed (4), FieldFormatter.getBcd (), Validator.getN ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._034_ELECTRONIC_COMMERCE_DATA, new Formatter (new LengthFormatterVarBinary2Bytes (999), FieldFormatter.getNone (), Validator.getNone ()));
	 	iso_visabase1_template.putFieldFormatter (39, new Formatter (LengthFormatter.getFixed (2), FieldFormatter.getEbcdic (), Validator.getAn ()));
		iso_visabase1_template.putFieldFormatter (41, new Formatter (LengthFormatter.getFixed (8), FieldFormatter.getEbcdic (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (42, new Formatter (LengthFormatter.getFixed (15), FieldFormatter.getEbcdic (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (43, new Formatter (LengthFormatter.getFixed (40), FieldFormatter.getEbcdic (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (53, new Formatter (LengthFormatter.getFixed (16), FieldFormatter.getBcd (), Validator.getN (), FieldSensitizer.getAll ()));
		iso_visabase1_template.putFieldFormatter (54, new Formatter (LengthFormatter.getVarBinary (120), FieldFormatter.getEbcdic (), new VisaValidatorAdditionalAmounts ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._055_BER_TLV_CHIP_DATA, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._056_PAYMENT_ACC_REF_DATA, new Formatter (new LengthFormatterVisa1ByteOr2Bytes (), FieldFormatter.getNone(), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._060_ADDITIONAL_POS_INFO, new Formatter (new LengthFormatterVarBinaryForBcd4 (12), FieldFormatter.getBcd (false, 0), Validator.getN ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._061_OTHER_AMOUNTS, new Formatter (new LengthFormatterVarBinaryForBcd4 (36), FieldFormatter.getBcd (), Validator.getN ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._062_CUSTOM_PAYMENT_SERVICE, new Formatter (LengthFormatter.getVarBinary (59), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._063_SMS_PRIVATE_USE, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._073_DATE_ACTION, new Formatter (LengthFormatter.getFixed (6), FieldFormatter.getBcd (), Validator.getN ()));
		iso_visabase1_template.putFieldFormatter (95, new Formatter (LengthFormatter.getFixed  (42), FieldFormatter.getEbcdic(), Validator.getAn ()));
		iso_visabase1_template.putFieldFormatter (101, new Formatter (LengthFormatter.getVarBinary  (17), FieldFormatter.getEbcdic (), Validator.getAns ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._104_TRAN_SPECIFIC_DATA, new Formatter (new LengthFormatterVisa1ByteOr2Bytes (), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._111_ADDITIONAL_TRANSACTION_SPECIFIC_DATA, new Formatter (new LengthFormatterVarBinary2Bytes (999), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._114_DOMESTIC_AND_LOCALIZED_DATA, new Formatter (new LengthFormatterVarBinary2Bytes (65535), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._116_CARD_ISSUER_REFERENCE_DATA, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._118_INTRA_COUNTRY_DATA, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._120_AUXILIARY_TRANSACTION_DATA, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone(), Validator.getNone()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._121_ISS_INST_ID_CODE, new Formatter (LengthFormatter.getVarBinary (11), FieldFormatter.getEbcdic (), Validator.getAn ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._123_ADDRESS_VER_DATA, new Formatter (LengthFormatter.getVarBinary (256), FieldFormatter.getEbcdic (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._125_SUPPORTING_INFORMATION, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._126_VISA_PRIVATE_USE_FIELDS, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone (), FieldSensitizer.getAll ()));
		iso_visabase1_template.putFieldFormatter (Iso8583Base1.Bit._127_FILE_RECORDS_ACTION_DATA, new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone ()));
		// The array has LAST_RESERVED_BIT (193) slots so that bits 129..192 can be indexed
		// directly. Only slots 0..128 are copied from the base template. The slots assigned below
		// are the only ones set above 128; any other slot stays null.
		formatters_with_icc = new Formatter [LAST_RESERVED_BIT];
		// One binary field formatter instance is shared by all the binary chip bits below.
		FieldFormatterBinary field_formatter_binary = new FieldFormatterBinary ();
		// Copies bits 0..128, which includes the overrides put on iso_visabase1_template above.
		// The copy must run after those putFieldFormatter calls, or the overrides would be lost.
		for (int i = 0; i < 129; i++) formatters_with_icc[i] = iso_visabase1_template.getFieldFormatter (i);
		formatters_with_icc[130]  = new Formatter (LengthFormatter.getFixed (6), field_formatter_binary, Validator.getNone ());
		formatters_with_icc[131]  = new Formatter (LengthFormatter.getFixed (10), field_formatter_binary, Validator.getNone ());
		formatters_with_icc[132]  = new Formatter (LengthFormatter.getFixed (8), field_formatter_binary, Validator.getAns ());
		formatters_with_icc[133]    = new Formatter (LengthFormatter.getFixed (8), FieldFormatter.getEbcdic (), Validator.getAns ());
		formatters_with_icc[134]    = new Formatter (LengthFormatter.getVarBinary (32), FieldFormatter.getNone (), Validator.getNone ());
		formatters_with_icc[135]    = new Formatter (LengthFormatter.getVarBinary (15), FieldFormatter.getNone (), Validator.getNone ());
		formatters_with_icc[136]  = new Formatter (LengthFormatter.getFixed (16), field_formatter_binary, Validator.getAn ());
		formatters_with_icc[137]  = new Formatter (LengthFormatter.getFixed (4), field_formatter_binary, Validator.getAn ());
		formatters_with_icc[138]  = new Formatter (LengthFormatter.getFixed (4), field_formatter_binary, Validator.getNone ());
		formatters_with_icc[139]  = new Formatter (LengthFormatter.getFixed (10), FieldFormatter.getNone (), Validator.getNone ());
		formatters_with_icc[142]    = new Formatter (LengthFormatter.getVarBinary (255), FieldFormatter.getNone (), Validator.getNone ());
		formatters_with_icc[143]    = new Formatter (LengthFormatter.getVarBinary (20), FieldFormatter.getNone (), Validator.getNone ());
		formatters_with_icc[144]    = new Formatter (LengthFormatter.getFixed (2), FieldFormatter.getBcd (), Validator.getAn ());
		formatters_with_icc[145]    = new Formatter (LengthFormatter.getFixed (3), FieldFormatter.getBcd (), Validator.getAn ());
		formatters_with_icc[146]    = new Formatter (LengthFormatter.getFixed (6), FieldFormatter.getBcd (), Validator.getAn ());
		formatters_with_icc[147]    = new Formatter (LengthFormatter.getFixed (12), FieldFormatter.getBcd (), Validator.getAn ());
		formatters_with_icc[148]    = new Formatter (LengthFormatter.getFixed (3), FieldFormatter.getBcd (), Validator.getAn ());
		formatters_with_icc[149]    = new Formatter (LengthFormatter.getFixed (12), FieldFormatter.getBcd (), Validator.getAn ());
		formatters_with_icc[152]    = new Formatter (LengthFormatter.getFixed (8), FieldFormatter.getNone (), Validator.getNone ());
		formatters_with_icc[192]    = new Formatter (LengthFormatter.getFixed (8), FieldFormatter.getNone (), Validator.getNone ());
		// The public template is rebuilt from the combined array. It keeps the message type
		// formatter of the base template, so any later override must go through template, not
		// iso_visabase1_template.
		template = new Template (formatters_with_icc, iso_visabase1_template.getMsgTypeFormatter ());
	}

	/**
	* Construct / create an empty VisaBase1 message. VisaBase1 message can be sent
	* and received.
	*
	<dl><dt><b>Requires:</b>
	<dd>An ISO 8583 template or already defined ISO 8583 template.
	</dl>
	*
	* @deprecated Use {@link #Iso8583Base1(belvidor.realtime.sdk.message.bitmap.Iso8583.Template)} instead e.g: </p>
	*             <tt>Iso8583Base1 iso = new Iso8583Base1(Iso8583Base1.template);</tt>
	*/
   @Deprecated public Iso8583Base1 ()  {
		// Uses the shared static template, so any adjustFieldFormatter call also applies here.
		super (template);
   }

	/**
	* Construct/create an empty message with an initialized header
	*/
   public Iso8583Base1 (Template template)  {
		super (template);
   }

	/**
	* Parse a byte array received from a socket or disk to create a message in
	* this class. A modification of the existing message occurs. The fields of the
	* parsed byte array format need to correspond to the field formatters created
	* on the ISO 8583 message definition. Check the formatter definitions in
	* Iso8583Base1 and Iso8583.
	*
	* @param m
	*			The byte array form of the message
	* @param offset
	*			Start position for interpretation of the message
	*
	* @return The offset (i.e. end position)
	*/
	public int fromMsg (byte[] m, int offset) throws XBelvidor  {
		try  {
			offset = header.fromMsg(m, offset);
		} catch(XBelvidor e)  {
			// Only stream extraction and logic failures are turned into a header-unpack error that
			// carries the raw bytes. Every other XBelvidor is rethrown unchanged.
			if ( ( e instanceof XStreamUnableToExtract) || ( e instanceof XStreamLogicFailure) )
				throw new XUnableToUnpackMessageHeader(new AContext [] { new ExceptionContext(e) }, null, m);
			throw e;
		}

		// A reject message starts with a reject header followed by the ordinary header of the
		// rejected message. The first header is kept in reject_header, and a second header is
		// parsed from the following bytes, so that header always describes the body.
		if (header.isReject ())  {
			reject_header = header;
			header	= new Header ();
			offset	= header.fromMsg (m, offset);
		}

		// The offset passed here already points past one or two headers, so the base class parses
		// only the ISO body.
		return super.fromMsg (m, offset);
	}

	/**
	* Create a byte array object (to be sent) from this message object.
	*
	* @return The byte array object
	*/
	public byte[] toMsg () throws XBelvidor  {
		byte[] body = super.toMsg ();
		// The length written into the header counts the whole frame: the body plus the 22 header
		// bytes. A 300-byte body therefore carries 322. The header field must be set before
		// header.toMsg() is called, or the old length goes out.
		header.putField (Header.Field.TOTAL_MSG_LENGTH, intToByteString(body.length+22)); // +22 bytes in header
		// create header
		byte[] head = header.toMsg();

		// put it together
		byte[] final_msg = new byte [body.length+head.length];
		System.arraycopy(head, 0, final_msg, 0, head.length);
		System.arraycopy(body, 0, final_msg, head.length, body.length);
		return final_msg;
	}

   /**
	* Show a string (representation) of the message
	*
	* @return The string representation object
	*/
	public String toString ()  {
		return header.toString() + super.toString();
	}

	/**
	* Validate if the body of the message is valid.
	* 
	* @param avs_type The address verification data type used to parse field 123
	*/
	public void checkMsg (
		String avs_type)
			throws XMandatoryFieldNotPresent, XBelvidor  {
		// Message types are held as the hex value of their four digits. For example, 0100 is 0x100
		// = 256 and 0420 is 0x420 = 1056.
		int msg_type = getMsgType ();
		// 0100, 0101, 0102, 0103, 0120, 0121, 0400, 0401, 0420, 0421
		if(msg_type == 256 ||
		   msg_type == 257 ||
		   msg_type == 258 ||
		   msg_type == 259 ||
		   msg_type == 288 ||
		   msg_type == 289 ||
		   msg_type == 1024 ||
		   msg_type == 1025 ||
		   msg_type == 1056 ||
		   msg_type == 1057)  {
			assertFieldPresent (3);
			assertFieldPresent (37);
		} else if(msg_type == 1568 || msg_type == 1569)  { // 0620, 0621
			assertFieldPresent (37);
		} else if(msg_type == 2048 || msg_type == 2049)  { // 0800, 0801
			assertFieldPresent (70);
		}

		// Field 59 is parsed eagerly so that format errors surface now. A sub-field unpack failure
		// is tolerated here; any other failure aborts the check.
		try  {
			getNationalPosGeographicData();
		} catch (XBelvidor e)  {
		   if (!(e instanceof XUnableToUnpackSubField)) throw e;
		}
		// These getters are called only for their parsing side effect: each throws if its field is
		// malformed, and each caches the parsed object on success.
		getAdditionalPosInfo ();
		getCustomPaymentService ();
		getOtherAmounts ();
		getAdditionalDataFinFraud ();
		getVisaAddressVerificationData(avs_type);
		getVisaPrivateUseFields ();
		// getMsgType() is read again here rather than reusing msg_type; both give the same value.
		if((getMsgType () == 1568 || getMsgType () == 1569) 
				&& !InterchangeHelper.isTokenMessageReasonCode(this)) {
			getAdditionalDataFraudAlert ();
			getSupportingInformationFraudAlert ();
		}
	}

	/**
	* Assert if a field number is available  in the message
	* 
	* @param field_nr The field number to check for 
	* 
	* @exception XMandatoryFieldNotPresent If the field field_nr is not present.
	*/
	public void assertFieldPresent (
		int field_nr)
			throws XMandatoryFieldNotPresent  {
		if (!isFieldSet (field_nr))
			throw new XMandatoryFieldNotPresent(new AContext [] { }, new String [] { Integer.toString (field_nr) }, null);
	}

	/**
	* Get the reject header (if any)
	*
	* @return A header object (null if none exists)
	*/
	public Header getRejectHeader()  {
		// This is null unless the last parsed message began with a reject header.
		return reject_header;
	}

	/**
	* Get the header of this message
	*
	* @return A header object
	*/
	public Header getHeader()  {
		return header;
	}

	/**
	* Store the specified (new) header in this message, replacing the previous header
	* if it exists
	*
	* @param header The header object
	*/
	public void putHeader(Header header)  {
		// Replaces the header object outright. toMsg writes the length field into whichever header
		// is set at that time.
		this.header = header;
	}

	/** 
	* Getting national pos geographic data from field 59.
	* @return The National Pos Geographic Data object from field 59.
	*/
	public NationalPosGeographicData getNationalPosGeographicData() throws XBelvidor  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._059_NATIONAL_POS_GEO_DATA);
		if(data == null)
			return null;
		if(geographic_data == null)  {
			geographic_data = new NationalPosGeographicData(data);
		}
		return geographic_data;
	}

	/**
	* Getting additional response data from field 44
	*
	* @return The Additional Response Data object from field 44.
	*/
	public AdditionalResponseData getAdditionalResponseData() throws XBelvidor  {
		String data = getField (44);

		if(data == null)
		   return null;

		AdditionalResponseData additional_response_data = new AdditionalResponseData();

		additional_response_data.fromMsg(data);

		return additional_response_data;
	}

	/**
	* Method getAdditionalPosInfo.
	*
	* @return The Additional Pos Info object from field 60.
	*/
	public AdditionalPosInfo getAdditionalPosInfo () throws XBelvidor  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._060_ADDITIONAL_POS_INFO);
		if(data == null)
			return null;
		// The parsed object is stored only after fromMsg succeeds. A parse that throws leaves the
		// cache null, so the next call parses again. After one success, later calls return the
		// same object without reading field 60 again.
		if(additional_pos_info == null)  {
			AdditionalPosInfo additional_pos_info_temp = new AdditionalPosInfo();
			additional_pos_info_temp.fromMsg(data);
			additional_pos_info = additional_pos_info_temp;
		}
		return additional_pos_info;
	}

	/**
	* Put the value of field 60 for Visa Members like Banks.
	* @param value Additional Pos Info Object.
	*/
	public void putAdditionalPosInfo(
		AdditionalPosInfo value) throws XBelvidor  {
		if(value == null) // remove field
			putField (Iso8583Base1.Bit._060_ADDITIONAL_POS_INFO, (String) null);
		else // put field
			putField (Iso8583Base1.Bit._060_ADDITIONAL_POS_INFO, value.toMsg());
	}

	/**
	* Method getCustomPaymentService.
	* @return The Custom Payment Service object from field 62.
	*/
	public CustomPaymentService getCustomPaymentService () throws XBelvidor  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._062_CUSTOM_PAYMENT_SERVICE);
		if(data == null)
		   return null;
		// Field 62 is passed to the parser as raw bytes through Transform.getData. The object is
		// cached only after the parse succeeds.
		if(cps == null)  {
			CustomPaymentService cps_temp = new CustomPaymentService();
			cps_temp.fromMsg(Transform.getData(data));
			cps = cps_temp;
		}
		return cps;
	}

	/**
	* Put the value of field 62 Custom Payment Service for Visa Members like Banks.
	* @param value CustomPaymentService Object.
	*/
	public void putCustomPaymentService(
		CustomPaymentService value) throws XBelvidor  {
		if(value == null)  { // remove field
			putField (Iso8583Base1.Bit._062_CUSTOM_PAYMENT_SERVICE, (String) null);
		} else {// put field
			putField (Iso8583Base1.Bit._062_CUSTOM_PAYMENT_SERVICE, value.toMsg());
		}
	}
	
	/**
	* Get the value of field 61.
	*
	* @return The Other Amounts object from field 61.
	*/
	public OtherAmounts getOtherAmounts () throws XBelvidor  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._061_OTHER_AMOUNTS);
		if(data == null)
		   return null;
		// The object is cached only after a successful parse. Later calls return the first parsed
		// object.
		if(other_amounts == null)  {
		   OtherAmounts other_amounts_temp = new OtherAmounts();
		   other_amounts_temp.fromMsg(data);
		   other_amounts = other_amounts_temp;
		}
		return other_amounts;
	}

	/**
	* Put the value of field 61 Other Amounts for Visa Members like Banks.
	* @param value OtherAmounts Object. 
	*/
	public void putOtherAmounts(
		OtherAmounts value) throws XBelvidor  {
		if(value == null) // remove field
			putField (Iso8583Base1.Bit._061_OTHER_AMOUNTS, (String) null);
		else // put field
   			putField (Iso8583Base1.Bit._061_OTHER_AMOUNTS, value.toMsg());
	}
	
	/**
	* Getting additional data fraud alert from the body, if message is of type 0620 or 0621, otherwise
	* null is returned.
	* 
	* @return The Additional Data Fraud Alert object from the body data.
	*/
	public AdditionalDataFraudAlert getAdditionalDataFraudAlert () throws XBelvidor  {
		// Fraud alert data is read from field 48 only for 0620 and 0621 (1568 and 1569). For any
		// other type this returns null, even when field 48 is set.
		if(getMsgType () != 1568 && getMsgType () != 1569)
			return null;
		String data = new String ();
		data = getField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV);
		if(data == null)
		   return null;
		// The cache holds the first successful parse of field 48 as fraud alert data.
		if(add_data_fraud_alert == null)  {
			AdditionalDataFraudAlert add_data_fraud_alert_temp = new AdditionalDataFraudAlert();
			add_data_fraud_alert_temp.fromMsg(data);
			add_data_fraud_alert = add_data_fraud_alert_temp;
		}
		return add_data_fraud_alert;
	}

	/**
	* Put the value of field 48 Additional Data Fraud Alert for Visa Members like Banks.
	* @param value Additional Data Fraud Alert Object. 
	*/
	public void putAdditionalDataFraudAlert(
		AdditionalDataFraudAlert value) throws XBelvidor  {
		if(value == null)  { // remove field
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		} else { // put filed
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}	
	}
	
	/**
	 * Getting additional data commercial card type request from the body.
	 * @return The Additional Data CCTR object from the body data.
	 */
	public AdditionalDataCCTR getAdditionalDataCCTR() throws XBelvidor  {
		// Field 48 is read as commercial-card data only when usage 2 does not apply. This keeps it
		// apart from financial-fraud data, which needs usage 2. The field is held in EBCDIC and is
		// converted to ASCII only to test the "!01" prefix. The parser is still given the EBCDIC
		// form.
		if (!shouldUseField48Use2() && isFieldSet (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV)){
			String ebcdic_data = getField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV);
			String ascii_data = Transform.fromEbcdicToAscii (ebcdic_data);
			if (ascii_data.startsWith("!01")){
				AdditionalDataCCTR adc = new AdditionalDataCCTR();
				adc.fromMsg (ebcdic_data);
				return adc;
			}
		}
		return null;
	}
	
	/**
	 * Field 48 usage 2 applies to 0100, 0101, 0120, 0121, 0200, 0201 and 0220 messages
	 * whose merchant type (field 18) is 6012 (financial institution).
	 * 
	 * @return true only if all this apply to the current message
	 */
	private boolean shouldUseField48Use2()  throws XBelvidor{
		// Usage 2 needs both conditions. The type must be one of 0100, 0101, 0120, 0121, 0200,
		// 0201 or 0220, which are 256, 257, 288, 289, 512, 513 and 544. Field 18 must also be
		// present. An absent field 18 gives false, not an exception.
		if (((getMsgType () != 256) && (getMsgType () != 257) &&
				(getMsgType () != 288) && (getMsgType () != 289) &&
				(getMsgType () != 512) && (getMsgType () != 513) &&
				(getMsgType () != 544))
 			|| (!isFieldSet (18)))
			return false;
		// The constant is built with new String, so it must be compared with equals. The ==
		// operator would never match a value read from the message.
		return MerchantType._6012_FINANCIAL_INST.equals (this.getField (18));
	}

	/**
	* Put the value of field 48 AdditionalDataCCTR object for Visa members like Banks.
	* @param value AdditionalDataCCTR Object.
	*/
	public void putAdditionalDataCCTR(
		AdditionalDataCCTR value) throws XBelvidor  {
		if(value == null) { // remove field
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		} else { // put filed
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}
	
	/**
	 * Getting additional data financial fraud from the body.
	 * @return The AdditionalDataFinFraud object from the body data.
	 */
	public AdditionalDataFinFraud getAdditionalDataFinFraud() throws XBelvidor  {
		// Financial-fraud data is recognised only when usage 2 applies, the ASCII form starts with
		// "*", and it is exactly 255 characters long. Installment data also starts with "*" but is
		// told apart by its length.
		if (shouldUseField48Use2 () && isFieldSet (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV)){
			String ebcdic_data = getField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV);
			String ascii_data = Transform.fromEbcdicToAscii (ebcdic_data);
			if (ascii_data.startsWith("*") && (ascii_data.length() == 255)) {
				AdditionalDataFinFraud adff = new AdditionalDataFinFraud();
				adff.fromMsg (ebcdic_data);
				return adff;
			}
		}
		return null;
	}
	
	/**
	* Put the AdditionalDataFinFraud object for Visa Members like Banks
	* @param value AdditionalDataFinFraud Object.
	*/
	public void putAdditionalDataFinFraud(
		AdditionalDataFinFraud value) throws XBelvidor {
		if(value == null) { // remove field
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		} else { // put filed
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}
	
	/**
	 * Getting additional data MasterCard fleet card object from the body.
	 * @return The AdditionalDataMasterCardFleetCard object from the body data.
	 */
	public AdditionalDataMasterCardFleetCard getAdditionalDataMasterCardFleetCard() throws XBelvidor {
		if (isFieldSet (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV)){
			String ebcdic_data = getField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV);
			String ascii_data = Transform.fromEbcdicToAscii (ebcdic_data);
			// Both fleet layouts start with "$$". A further '$' after those first two characters
			// marks MasterCard fleet data; its absence marks Visa fleet service. The two tests are
			// exact opposites, so at most one of them matches. The parser is given the ASCII form.
			if (ascii_data.startsWith ("$$") 
					&& ascii_data.substring (2).indexOf ('$') >= 0) {
				AdditionalDataMasterCardFleetCard admcfc = new AdditionalDataMasterCardFleetCard();
				admcfc.fromMsg (ascii_data);
				return admcfc;
			}
		}
		return null;
	}
	
	public void putAdditionalDataInstallment(
			AdditionalDataInstallment value) throws XBelvidor  {
			if(value == null) { // remove field
				putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
			} else { // put field
				putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
			}
	}
	
	public AdditionalDataInstallment getAdditionalDataInstallment() throws XBelvidor {
		if (isFieldSet (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV)){
			String ebcdic_data = getField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV);
			String ascii_data = Transform.fromEbcdicToAscii (ebcdic_data);
			// The installment layout is recognised by a leading "*" and an ASCII length of exactly
			// 30. The extended layout also starts with "*" but is 76 characters long.
			if (ascii_data.startsWith ("*") 
					&& (ascii_data.length () == 30)) {
				AdditionalDataInstallment adi = new AdditionalDataInstallment(ascii_data);
				adi.fromMsg (ascii_data);
				return adi;
			}
		}
		return null;
	}
	
	public void putAdditionalDataInstallmentExtended(
			AdditionalDataInstallmentExtended value) throws XBelvidor  {
			if(value == null) { // remove field
				putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
			} else { // put field
				putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
			}
	}
	
	public AdditionalDataInstallmentExtended getAdditionalDataInstallmentExtended() throws XBelvidor {
		if (isFieldSet (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV)){
			String ebcdic_data = getField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV);
			String ascii_data = Transform.fromEbcdicToAscii (ebcdic_data);
			// The extended installment layout is recognised by a leading "*" and an exact length
			// of 76.
			if (ascii_data.startsWith ("*") 
					&& (ascii_data.length () == 76)) {
				AdditionalDataInstallmentExtended adie = new AdditionalDataInstallmentExtended(ascii_data);
				adie.fromMsg(ascii_data);
				return adie;
			}
		}
		return null;
	}
	
	/**
	* Put the AdditionalDataMasterCardFleetCard object for Visa Members like Banks
	* @param value AdditionalDataMasterCardFleetCard Object.
	*/
	public void putAdditionalDataMasterCardFleetCard(
		AdditionalDataMasterCardFleetCard value) throws XBelvidor {
		if(value == null) { // remove field
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, (String) null);
		} else { // put filed
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, value.toMsg());
		}
	}
	
	/**
	 * Getting additional data Visa fleet service object from the body.
	 * @return The AdditionalDataVisaFleetService object from the body data.
	 */
	public AdditionalDataVisaFleetService getAdditionalDataVisaFleetService() throws XBelvidor {
		if (isFieldSet (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV)){
			String ebcdic_data = getField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV);
			String ascii_data = Transform.fromEbcdicToAscii (ebcdic_data);
			// This is the opposite of the MasterCard fleet test: "$$" with no further '$'.
			if (ascii_data.startsWith ("$$") 
					&& ascii_data.substring (2).indexOf ('$') < 0) {
				AdditionalDataVisaFleetService advfs = new AdditionalDataVisaFleetService();
				advfs.fromMsg (ascii_data);
				return advfs;
			}
		}
		return null;
	}
	
	/**
	 * Put the AdditionalDataVisaFleetService object in field 48, converted to EBCDIC.
	 * @param value the object to be written to field 48
	 * @throws XBelvidor
	 */
	public void putAdditionalDataVisaFleetService(
		AdditionalDataVisaFleetService value) throws XBelvidor {
		if(value == null) { // remove field
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, (String)null);
		} else { // put filed
			// Unlike the other field 48 writers, this one converts the object's ASCII output to
			// EBCDIC before storing it. The matching getter converts back to ASCII before parsing.
			String ebcdic_data = Transform.fromAsciiToEbcdic(value.toMsg());
			putField (Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV, ebcdic_data);
		 }
	}
	/**
	* Getting supporting information fraud alert from the body, if message is of type 0620 or 0621, otherwise
	* null is returned.
	* 
	* @return The SupportingInformationFraudAlert object from the body data.
	*/
	public SupportingInformationFraudAlert getSupportingInformationFraudAlert () throws XBelvidor  {
		// Supporting information is read as a fraud alert only for 0620 and 0621. For any other
		// type this returns null without reading field 125.
		if(getMsgType () != 1568 && getMsgType () != 1569)
			return null;
		String data = new String ();
		data = getField (Iso8583Base1.Bit._125_SUPPORTING_INFORMATION);
		if(data == null)
		   return null;
		if(supp_info_fraud_alert == null)  {
			SupportingInformationFraudAlert supp_info_fraud_alert_temp = new SupportingInformationFraudAlert();
			supp_info_fraud_alert_temp.fromMsg(data);
			supp_info_fraud_alert = supp_info_fraud_alert_temp;
		}
		return supp_info_fraud_alert;
	}

	/**
	* Put the value of field 125 SupportingInformationFraudAlert for Visa Members like Banks.
	* @param value SupportingInformationFraudAlert Object. 
	*/
	public void putSupportingInformationFraudAlert(
		SupportingInformationFraudAlert value) throws XBelvidor  {
		if(value == null) // remove field
			putField (Iso8583Base1.Bit._125_SUPPORTING_INFORMATION, (String) null);
		else // put field
   			putField (Iso8583Base1.Bit._125_SUPPORTING_INFORMATION, value.toMsg());
	}
	
	/**
	* Get the value of field 123.
	* The address verification object is received from the 123 field.
	* 
	* @return The VisaAddressVerificationData object from the body data.
	*/
	public VisaAddressVerificationData getVisaAddressVerificationData(
		String avs_type) throws XBelvidor  {
		String data = new String();
		data = getField (Iso8583Base1.Bit._123_ADDRESS_VER_DATA);
		if (data == null)
		   return null;
		// The cached object was built with the avs_type of the first call. Later calls return it
		// whatever avs_type they pass.
		if (visa_add_ver_data == null)  {
			visa_add_ver_data = new VisaAddressVerificationData(data, avs_type);
		}
		return visa_add_ver_data;
	}

	/**
	* Method getPaymentAccRefData.
	*
	* @return The Payment Account Reference Data object from field 56.
	*/
	public PaymentAccountReferenceData getPaymentAccRefData() throws XBelvidor  {
		String data = getField (Iso8583Base1.Bit._056_PAYMENT_ACC_REF_DATA);
		if (data == null)
		   return null;
		if (pay_acc_ref_data == null)  {
		   pay_acc_ref_data = new PaymentAccountReferenceData(data);
		}
		return pay_acc_ref_data;
	}

	/**
	 * Getting auxiliary transaction data from field 120
	 * @return The AuxiliaryTransactionData object from field 120.
	 */
	public AuxiliaryTransactionData getAuxiliaryTransactionData () throws XBelvidor  {
	   String data = getField (Iso8583Base1.Bit._120_AUXILIARY_TRANSACTION_DATA);
	   if (data == null)
		  return null;
	   if (aux_tran_data == null)  {
	     aux_tran_data = new AuxiliaryTransactionData(data);
	   }
	   return aux_tran_data;
	}
	
	/**
	 * Put the value of field 123 Visa Address Verification Data for Visa Members like Banks.
	 * @param value VisaAddressVerificationData Object. 
	 */
	public void putVisaAddressVerificationData(
		VisaAddressVerificationData value, String avs_type) throws XBelvidor  {
		if(value == null) { // remove field
			putField (Iso8583Base1.Bit._123_ADDRESS_VER_DATA, (String) null);
		} else { // put field
			putField (Iso8583Base1.Bit._123_ADDRESS_VER_DATA, value.toVisaAddressVerficiationData(avs_type));
		}
	}
	
	/**
	 * Appends the TLV data set to any existing content of field 123. The hex message
	 * string of the data set is converted to binary and from EBCDIC to ASCII before
	 * it is appended. Nothing is done if the data set is null.
	 *
	 * @param dataset_data the AVS data to be added to de-123 (in raw form)
	 * @throws XBelvidor
	 */
	public void putVisaAddressVerificationData(TlvList dataset_data) throws XBelvidor  {
		// A null data set leaves field 123 as it was. It neither clears the field nor throws.
		if (dataset_data == null){
			return;
		}
		String de_123 = "";
		// Starts from the existing field 123 content, or from an empty string if the field is
		// absent.
		if (isFieldSet (Iso8583Base1.Bit._123_ADDRESS_VER_DATA)){
			de_123 = this.getField (Iso8583Base1.Bit._123_ADDRESS_VER_DATA);
		}
		// The TLV hex string becomes binary first, then goes from EBCDIC to ASCII, and is appended
		// after any existing content.
		de_123 += Transform.fromEbcdicToAscii (Transform.fromHexToBin(dataset_data.toMsgString()));
		putField (Iso8583Base1.Bit._123_ADDRESS_VER_DATA, de_123);
	}

	/**
	 * Getting visa private use fields from the body.
	 * 
	 * @return The VisaPrivateUseFields object from the body data.
	 */
	public VisaPrivateUseFields getVisaPrivateUseFields ()  throws XBelvidor  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._126_VISA_PRIVATE_USE_FIELDS);
		if (data == null)
		   return null;
		if (visa_priv_data == null){
			VisaPrivateUseFields visa_priv_data_temp = new VisaPrivateUseFields();
			visa_priv_data_temp.fromMsg(data);
			// Check if the received data is ASCII ans.
			String unique_account_result = visa_priv_data_temp.getField(VisaPrivateUseFields.Bit._18_UNIQUE_ACCOUNT_RESULT);
			// DE 126.18 is accepted when its first five characters are valid ans. If they are not,
			// a first character equal to the fixed-binary marker is also accepted. Otherwise
			// positions 1 to 5 (substring 1..6) must be ans, or the field is rejected with a
			// format failure.
			if (unique_account_result!= null && unique_account_result.length () >= 5){
				if (!(Validator.isValidAns(unique_account_result.substring (0,5)))){ // check first 5 digits
					if (!(VisaPrivateUseFields.UniqueAccountResultConstants._11_FIXED_BINARY.equals(unique_account_result.substring (0,1)))){ // check whether its a fixed binary
						if (!(Validator.isValidAns(unique_account_result.substring (1,6)))){ // if not check whether the following 5 digits are valid
							throw new XFormatFailure ("DE 126.18 (UNIQUE ACCOUNT RESULT), didn't receive the EBCDIC bits (positions 1-6) in ans format");
						}
					}
				}
			}
			// The object is cached only after it passes the DE 126.18 check, so a rejected field
			// is checked again on every call.
			visa_priv_data = visa_priv_data_temp;
		}
		return visa_priv_data;
	}

	public void putVisaPrivateUseFields(
		VisaPrivateUseFields value) throws XBelvidor  {
		if(value == null) { // remove field
			putField (Iso8583Base1.Bit._126_VISA_PRIVATE_USE_FIELDS, (String) null);
		} else { // put field
			// The object's toMsg result goes through Transform.getString before it is stored in
			// field 126.
			putField (Iso8583Base1.Bit._126_VISA_PRIVATE_USE_FIELDS, Transform.getString(value.toMsg()));
		}
	}
	
	/**
	* Method getSmsPrivateUse.
	* @return The SmsPrivateUse object from the body data .
	*/
	public SmsPrivateUse getSmsPrivateUse () throws XBelvidor  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._063_SMS_PRIVATE_USE);
		if(data == null)
		   return null;
		if(sms_priv_use == null)  {
			SmsPrivateUse sms_priv_use_temp = new SmsPrivateUse();
			// Field 63 is passed to the parser as raw bytes through Transform.getData. The object
			// is cached only after the parse succeeds.
			sms_priv_use_temp.fromMsg(Transform.getData(data));
			sms_priv_use = sms_priv_use_temp;
		}
		return sms_priv_use;
	}

	/**
	* Put the value of field 63 Sms Private Use for Visa Members like Banks.
	* @param value SmsPrivateUse Object.
	*/
	public void putSmsPrivateUse (
		SmsPrivateUse value
	) throws XBelvidor
	{
		if(value == null)  { // remove field
			putField (Iso8583Base1.Bit._063_SMS_PRIVATE_USE, (String) null);
		} else { // put field
			putField (Iso8583Base1.Bit._063_SMS_PRIVATE_USE, value.toMsg());
		}
	}

	/**
	* Method getTransactionSpecificDataUsage2.
	* @return The TRANSACTION SPECIFIC DATA USAGE 2 object from the body data .
	*/
	public TransactionSpecificDataUsage2 getTransactionSpecificDataUsage2 () throws XBelvidor  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._104_TRAN_SPECIFIC_DATA);
		if(data == null)
			return null;
		// The object is cached only after a successful parse of field 104.
		if(tran_spec_data_2 == null)  {
			TransactionSpecificDataUsage2 tran_spec_data_2_temp = new TransactionSpecificDataUsage2();
			tran_spec_data_2_temp.fromMsg(data);
			tran_spec_data_2 = tran_spec_data_2_temp;
		}
		return tran_spec_data_2;
	}
	
	/**
	 * This is not cached. Each call parses the given field again into a new VisaTlvData tagged
	 * with that field number.
	 */
	public VisaTlvData getVisaTlvData (
		int field_number
	) throws XBelvidor
	{
		String data = new String ();
		data = getField (field_number);
		if(data == null) {
		   return null;
		}
		// The field number is passed in so that the TLV object knows which field it came from.
		VisaTlvData visa_tlv_data = new VisaTlvData(field_number);
		visa_tlv_data.fromMsg(data);
		return visa_tlv_data;
	}
	
	public void putVisaTlvData (
		int field_number,
		VisaTlvData visa_tlv_data
	) throws XBelvidor
	{
		if(visa_tlv_data == null) { // remove field
			putField (field_number, (String) null);
		} else { // put field
			putField (field_number, visa_tlv_data.toMsg());
		}
	}

	/**
	* Put the value of field 104 TransactionSpecificDataUsage2 for Visa Members like Banks.
	* @param tran_spec_data_2 TransactionSpecificDataUsage2 Object.
	*/
	public void putTransactionSpecificDataUsage2 (
		TransactionSpecificDataUsage2 tran_spec_data_2
	) throws XBelvidor
	{
		if(tran_spec_data_2 == null) // remove field
			 putField (Iso8583Base1.Bit._104_TRAN_SPECIFIC_DATA, (String) null);
		else // put field
			 putField (Iso8583Base1.Bit._104_TRAN_SPECIFIC_DATA, tran_spec_data_2.toMsg());
	}

	/**
	 * @Description : Method to Get Domestic and Localized Data.
	 * @return Domestic and Localized Data.
	 * @throws XBelvidor 
	 **/
	public DomesticAndLocalizedData getDomesticAndLocalizedData () throws XBelvidor  {
		String data = getField (Iso8583Base1.Bit._114_DOMESTIC_AND_LOCALIZED_DATA);
		if (data == null)
			return null;

		if (domestic_and_localized_data == null)  {
			domestic_and_localized_data = new DomesticAndLocalizedData();
			domestic_and_localized_data.fromMsg (data);
		}
		return domestic_and_localized_data;
	}

	public void putDomesticAndLocalizedData (
		DomesticAndLocalizedData domestic_and_localized_data) throws XBelvidor
	{
		if(domestic_and_localized_data == null) { // remove field
			putField (Iso8583Base1.Bit._114_DOMESTIC_AND_LOCALIZED_DATA, (String) null);
		} else { // put field
			putField (Iso8583Base1.Bit._114_DOMESTIC_AND_LOCALIZED_DATA, domestic_and_localized_data.toMsg());
		}
	}

	/**
	 * Put the value of field 125 SupportingInformationTlvData for Visa Members like Banks.
	 * @param supportive_info_usage2 SupportingInformationTlvData Object.
	 */
	public void putSupportingInformationUsage2(
		SupportingInformationTlvData supportive_info_usage2
	) throws XBelvidor
	{
		if(supportive_info_usage2 == null) { // remove field
			putField (Iso8583Base1.Bit._125_SUPPORTING_INFORMATION, (String) null);
		} else { // put field
			putField (Iso8583Base1.Bit._125_SUPPORTING_INFORMATION, supportive_info_usage2.toMsg());
		}
	}

	/**
	 * Method getSupportingInformationUsage2
	 * 
	 * @return The SupportingInformationTlvData object from the body data .
	 */
	public SupportingInformationTlvData getSupportingInformationUsage2 () throws XBelvidor  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._125_SUPPORTING_INFORMATION);
		if(data == null)
		   return null;
		// This is not cached. Each call builds a new object from field 125, whatever the message
		// type.
		SupportingInformationTlvData supportive_info_data_usage2 = new SupportingInformationTlvData();
		supportive_info_data_usage2.fromMsg(data);
		return supportive_info_data_usage2;
	}

	public TransactionSpecificDataTlv getTransactionSpecificDataTlv () throws Exception  {
		String data = new String ();
		data = getField (Iso8583Base1.Bit._104_TRAN_SPECIFIC_DATA);
		if(data == null)
		   return null;
		// A field 104 that starts with a space is treated as non-TLV data, and this returns null
		// instead of parsing it.
		if(data.substring(0, 1).equals(" "))  {
			return null;
		}
		TransactionSpecificDataTlv tlv = new TransactionSpecificDataTlv();
		// The TLV parser is given the raw bytes of field 104 through Transform.getData.
		tlv.fromMsg(Transform.getData(data));
		return tlv;
	}

	/**
	 * Set field TransactionSpecificDataTlv in the body.
	 * @param transactionSpecificDataTlv
	 */
	public void putTransactionSpecificDataTlv (
		TransactionSpecificDataTlv transactionSpecificDataTlv
	) throws Exception
	{
		if(transactionSpecificDataTlv == null)  {
         // removes the field
			putField (Iso8583Base1.Bit._104_TRAN_SPECIFIC_DATA, (String) null);			
		} else {
			// it sets the field
			putField (Iso8583Base1.Bit._104_TRAN_SPECIFIC_DATA, transactionSpecificDataTlv.toMsg());
		}
	}

	public AdditionalTransactionSpecificData getAdditionalTransactionSpecificData() throws XBelvidor {
	      String data = getField (Iso8583Base1.Bit._111_ADDITIONAL_TRANSACTION_SPECIFIC_DATA);
	      if(data == null)
	         return null;

	      // This is not cached. Each call parses field 111 again from its raw bytes.
	      AdditionalTransactionSpecificData tlv = new AdditionalTransactionSpecificData();
	      tlv.fromMsg(Transform.getData(data));
	      return tlv;
	}

	public void putAdditionalTransactionSpecificData(AdditionalTransactionSpecificData value) throws XBelvidor {
	      if(value == null)  {
	         // removes the field
	         putField (Iso8583Base1.Bit._111_ADDITIONAL_TRANSACTION_SPECIFIC_DATA, (String) null);			
	      } else {
	         // it sets the field
	         putField (Iso8583Base1.Bit._111_ADDITIONAL_TRANSACTION_SPECIFIC_DATA, value.toMsg());
	      }
	}
	
	/**
	 * Put the value of field 54 Additional Amounts for Visa Members like Banks.
	 * @param value VisaAdditionalAmounts Object. 
	 */
	public void putAdditionalAmounts(
		VisaAdditionalAmounts value)  {
		// A null value clears field 54; anything else stores a copy of the object's data.
		if(value == null) // remove field
			clearField (54);
		else  { // put field
			putFieldCopy (54, value.getData ());
		}
	}

	/**
	 * Return the VisaAdditionalAmounts (field 54) from the body of the message
	 * @return The VisaAdditionalAmounts object from the body data .
	 */
	public VisaAdditionalAmounts getVisaAdditionalAmount() throws Exception {
		Field temp = new Field();
		// The raw field data is read into a Field holder. Absent data leaves temp.data null, and
		// the method then returns null.
		getField (54, temp);
		if(temp.data == null)
		   return null;
		VisaAdditionalAmounts visa_add_amounts =
			new VisaAdditionalAmounts(temp.data);
		return visa_add_amounts;
	}
	
	/**
	* Return a string representation of the field (ID).
	* @param field_nr
	*			The ID of the field
	*
	* @return The string representation of the field.
	*/
   public String toString (int field_nr) {
	   try  {
	      // Fields 41 to 43 are shown with their fixed lengths (8, 15 and 40) and with the value
	      // run through BinToAns. An unset field gives an empty string instead of the base
	      // rendering.
	      if(field_nr == 41 || field_nr == 42 || field_nr == 43)  {
	         if(!isFieldSet(field_nr))
	               return "";
	         String length = null;

	         if(field_nr == 41)  {
	            length = "8";
	         } else if(field_nr == 42)  {
	            length = "15";
	         } else {
	            length = "40";
	         }

	         // For example, field 42 gives "   [Fixed  ans    15 015] 042 [" followed by the value
	         // and "]".
	         return "   [Fixed  ans    " + Pack.resize(length, 2, ' ', false) + " " + Pack.resize(length, 3, '0', false) + "] " + Pack.resize(Integer.toString(field_nr), 3, '0', false) + " [" + BinToAns.convertToAns(getField(field_nr)) + "]";

	      } else if(field_nr == Iso8583Base1.Bit._048_ADDITIONAL_DATA_PRIV)  {
	         // see of the additional data fraud alert
	         StreamMessage add_data = getAdditionalDataFraudAlert ();
	         // if we succefully unpack this this is the use
	         if(add_data != null)
	         	return "\nAdditional Data Fraud Alert Payment Service #48:\n" + add_data.toString() + "------------------------------";
	         add_data = getAdditionalDataCCTR();
	         if(add_data != null) {
	 	         return "\nAdditional Data Commercial Card Type Request #48:\n\n" + add_data.toString() + "------------------------------";
	         }
	         add_data = getAdditionalDataFinFraud ();
	         if(add_data != null) {
	 	         return "\nAdditional Data Financial Fraud Use 2 #48:\n\n" + add_data.toString() + "------------------------------";
	         }
	          add_data = getAdditionalDataInstallment();
	         if(add_data != null)
	             return "\nAdditional Data Installment #48:\n\n" + add_data.toString ()+"------------------------------";
	          add_data = getAdditionalDataInstallmentExtended();
	         if(add_data != null)
	             return "\nAdditional Data Installment Extended #48:\n\n" + add_data.toString ()+"------------------------------";
	      } else if(field_nr == Iso8583Base1.Bit._062_CUSTOM_PAYMENT_SERVICE)  {
	         CustomPaymentService cps = getCustomPaymentService ();
	         if(cps != null)
	            return cps.toString ();
	      } else if(field_nr == Iso8583Base1.Bit._063_SMS_PRIVATE_USE)  {
	         SmsPrivateUse smspu = getSmsPrivateUse ();
	         if(smspu != null)
	            return smspu.toString ();
	      } else if (field_nr == Iso8583Base1.Bit._104_TRAN_SPECIFIC_DATA) {
	    	 TransactionSpecificDataTlv tran_spec_data = getTransactionSpecificDataTlv();
	    	 // Field 104 is expanded only when it parses as TLV. A field that starts with a space
	    	 // falls through to the base rendering.
	    	 if (tran_spec_data != null) {
	    		 return super.toString (field_nr) +
						 		"\nTransaction-Specific Data #104:\n" +
						 		"------------------------------\n" +
						 		tran_spec_data.toFormattedString ()+
						 		"------------------------------";
	    	 }
	      } else if (field_nr == Iso8583Base1.Bit._111_ADDITIONAL_TRANSACTION_SPECIFIC_DATA) {
		 	 AdditionalTransactionSpecificData add_tran_spec_data = getAdditionalTransactionSpecificData();
		 	if (add_tran_spec_data != null) {
		 		return super.toString (field_nr) +
						 		"\nAdditional Transaction-Specific Data #111:\n" +
						 		"------------------------------\n" +
						 		add_tran_spec_data.toFormattedString ()+
						 		"------------------------------";
		 	}
		  } else if(field_nr == Iso8583Base1.Bit._034_ELECTRONIC_COMMERCE_DATA)  { //34
		   VisaTlvData electronic_commerce_data = getVisaTlvData(Iso8583Base1.Bit._034_ELECTRONIC_COMMERCE_DATA);
		   if (electronic_commerce_data!=null) {
			   return super.toString (field_nr) +
				 		"\nElectronic Commerce Data #034:\n" +
				 		"------------------------------\n" +
				 		electronic_commerce_data.toFormattedString ()+
				 		"------------------------------";
		   }
	      } else if (field_nr == Iso8583Base1.Bit._055_BER_TLV_CHIP_DATA) {
	    	  // Any failure while decoding chip data is dropped silently, and the field is shown
	    	  // in its base form.
	    	  try {
		    	  String icc_str = getField (Iso8583Base1.Bit._055_BER_TLV_CHIP_DATA);
		    	  if (icc_str != null) {
		    		  BerTlvChipData icc_tlv = new BerTlvChipData (icc_str, new InterchangeContext ("VisaBase12"));
		    		  return super.toString (field_nr) +
		    			 		"\nICC Data #055:\n" +
		    			 		"------------------------------\n" +
		    			 		icc_tlv.toFormattedString ()+
		    			 		"------------------------------";
		    	  }
	    	  } catch (Exception e) {}
	      } else if (field_nr == Iso8583Base1.Bit._126_VISA_PRIVATE_USE_FIELDS) {
		      VisaPrivateUseFields vpuf = getVisaPrivateUseFields ();
		      if (vpuf != null) {
		    	return vpuf.toString();
		      }
	      }
	   }
	   catch (Exception e) {
		   EventRecorder.recordEvent(e);
	   }

	   return super.toString (field_nr);
   }

	/**
	 * This changes the single static template that every message built from Iso8583Base1.template
	 * shares. The change therefore affects all such messages, including those already constructed.
	 */
	protected static void adjustFieldFormatter (int field_number, Formatter formatter)  {
		template.putFieldFormatter (field_number, formatter);
	}

	/**
	 * Packs a length into two bytes, high byte first. For example, 322 becomes 0x01 0x42, because
	 * 322 / 256 = 1 and 322 % 256 = 66. Only 0..65535 fit; the byte casts keep just the low eight
	 * bits of each part.
	 */
	private static String intToByteString (int val)  {
		byte[] bin_array = new byte[2];
		bin_array[0] = (byte)(val / 256);
		bin_array[1] = (byte)(val % 256);
		return Transform.getString(bin_array);
	}

	/**
	 * Returns a fresh copy of all 193 slots from the current static template. Callers may change
	 * the copy without touching the shared template; null slots are copied as null.
	 */
	protected static Formatter[] getFormatters () {
		Formatter[] formatters = new Formatter [LAST_RESERVED_BIT];
		for (int i = 0; i < LAST_RESERVED_BIT; i++) {
			formatters[i] = template.getFieldFormatter (i);
		}
		return formatters;
	}

	/**
	* Fields
	*/
	public static class Bit extends Iso8583. Bit {

		/** PAN extended - Country code **/
		public static final int _020_PAN_EXTENDED_COUNTRY_CODE = 20;
		/** Electronic Commerce Data **/
		public static final int _034_ELECTRONIC_COMMERCE_DATA = 34;
		/** Additional data - private **/
		public static final int _048_ADDITIONAL_DATA_PRIV = 48;
		/** BER-TLV Chip Data  [var., max. 255] **/
		public static final int _055_BER_TLV_CHIP_DATA = 55;
		/** Payment Account Reference Data **/
		public static final int _056_PAYMENT_ACC_REF_DATA = 56;
		/** National POS Geographic Data **/
		public static final int _059_NATIONAL_POS_GEO_DATA = 59;
		/** Additional POS information  [n, VAR.LL, 2-12] **/
		public static final int _060_ADDITIONAL_POS_INFO = 60;
		/** Other Amounts **/
		public static final int _061_OTHER_AMOUNTS = 61;
		/** Custom Payment Service Field **/
		public static final int _062_CUSTOM_PAYMENT_SERVICE = 62;
		/** SMS private use [ans, VAR.LLL, max 255] **/
		public static final int _063_SMS_PRIVATE_USE = 63;
		/** Message authentication code 1 [b, fixed, 64 bits (16 hex characters)] **/
		public static final int _064_MAC_1 = 64;
		/** Date action [n, 6] **/
		public static final int _073_DATE_ACTION = 73;
		/** Transaction Specific Data **/
		public static final int _104_TRAN_SPECIFIC_DATA = 104;
		/** Additional Transaction Specific Data [b, VAR.LLL, max 999] **/
		public static final int _111_ADDITIONAL_TRANSACTION_SPECIFIC_DATA = 111;
		/** Domestic and Localized Data [b, max. 65,535] **/
		public static final int _114_DOMESTIC_AND_LOCALIZED_DATA = 114;
		/** Additional trace data **/
		public static final int _115_ADDITIONAL_TRACE_DATA = 115;
		/** Card Issuer Reference Data **/
		public static final int _116_CARD_ISSUER_REFERENCE_DATA = 116;
		/** Private Data - Intra Country Data **/
		public static final int _118_INTRA_COUNTRY_DATA = 118;
		/** Auxiliary Transaction Data **/
		public static final int _120_AUXILIARY_TRANSACTION_DATA= 120;
		/** Issuing institution ID code **/
		public static final int _121_ISS_INST_ID_CODE = 121;
		/** Address Verification Data [VAR.LLL, ans, max 256] **/
		public static final int _123_ADDRESS_VER_DATA = 123;
		/** Supporting Information [var, max 255] **/
		public static final int _125_SUPPORTING_INFORMATION = 125;
		/** VISA PRIVATE USE FIELDS **/
		public static final int _126_VISA_PRIVATE_USE_FIELDS = 126;
		/** File Records Action Data **/
		public static final int _127_FILE_RECORDS_ACTION_DATA = 127;
		/** Message Authentication Code 2. **/
		public static final int _128_MAC_2 = 128;

		/**
		 * Bits 130 to 139 are given binary or fixed formatters in the static block, at the same
		 * indexes.
		 */
		public static final int  _130_TERMINAL_CAPABILITY_PROFILE	        = 130; // binary
		public static final int _131_TERMINAL_VERIFICATION_RESULTS =
			131; // binary
		public static final int _132_UNPREDICTABLE_NUMBER =
			132; // binary
		public static final int _133_TERMINAL_SERIAL_NUMBER	= 133;
		public static final int _134_VISA_DISCRETIONARY_DATA =
			134; // binary
		public static final int _135_ISSUER_DISCRETIONARY_DATA =
			135; // binary
		public static final int  _136_CRYPTOGRAM	                      	= 136; // binary

		public static final int _137_APPLICATION_TRANSACTION_COUNTER =
			137; // binary
		public static final int _138_APPLICATION_INTERCHANGE_PROFILE =
			138; // binary
		public static final int _139_ISSUER_AUTHENTICATION_DATA = 139; // binary
		/** Issuer script **/
		public static final int _142_ISSUER_SCRIPT = 142;
		public static final int _143_ISSUER_SCRIPT_RESULTS = 143;
		public static final int _144_CRYPTOGRAM_TRANSACTION_TYPE =
			144;
		public static final int _145_TERMINAL_COUNTRY_CODE = 145;
		public static final int _146_TERMINAL_TRANSACTION_DATE =
			146;
		public static final int _147_CRYPTOGRAM_AMOUNT = 147;
		public static final int _148_CRYPTOGRAM_CURRENCY_CODE =
			148;
		public static final int _149_CRYPTOGRAM_CASHBACK_AMOUNT =
			149;

		/** Secondary PIN data **/
		public static final int _152_SECONDARY_PIN_DATA = 152;
		/** Message authentication code 3 [b., fixed, 64 bits (16 hex characters)] **/
		public static final int _192_MAC_3 = 192;
	}

	public static class CvvResultCode {
		/**
		 * Built with new String, so values read from a message must be compared with equals, not
		 * ==.
		 */
		public static final String _0_CVV_UNABLE_TO_VERIFY			= new String("0");
		public static final String _1_CVV_FAILED_VERIFICATION		= new String("1");
		public static final String _2_CVV_PASSED_VERIFICATION		= new String("2");
		public static final String _BLANK_						 	= new String(" ");
	}
	
	protected static class Cvv2ResultCode {
		/**
		 * These fields are not final, so any code in the package or in a subclass can reassign
		 * them.
		 */
		public static String _M_CV22_MATCH				 	= new String ("M");
		public static String _N_CVV2_NO_MATCH				= new String ("N");
		public static String _P_NOT_PROCESSED				= new String ("P");
		public static String _S_CVV2_NOT_PRESENT_MERCHANT	= new String ("S");
		public static String _U_ISSUER_NOT_CERT_OR_NO_KEYS_PROVIDED = new String ("U");
	}
	
	/** Visa Specific File Update codes* */
	public static class FileUpdateCode extends Iso8583.FileUpdateCode {
		/** Add Record / Replace */
		public static final String _4_ADD_OR_UPDATE = "4";

		/** Add Record / Replace */
		public static final String ADD_OR_UPDATE = "4";
	}

	public static class MerchantType {
		public final static String _6011_ATM = new String ("6011");
		public final static String _6012_FINANCIAL_INST = new String ("6012");
		public final static String _5399_GENERAL_MERCHANDISE = new String ("5399");
		public final static String _5541_SERVICE_STATION = new String ("5541");
		public final static String _5542_AUTO_FUEL_DISP = new String ("5542");
		public final static String _4111_PASSANGER_TRANSPORT = new String ("4111");
		public final static String _4112_PASSANGER_RAILWAYS = new String ("4112");
		public final static String _4121_TAXICAB_AND_LIMOUSINES = new String ("4121");
		public final static String _4131_BUS_LINES = new String ("4131");
		public final static String _4784_TOLLS_BRIDGE_FEES = new String ("4784");
		public final static String _7523_PARKING_LOTS_GARAGES = new String ("7523");
		public final static String _6051_NON_FINANCIAL_INSTITUTION = new String ("6051");
		public final static String _7299_MISCELLANEOUS_PERSONAL_SERVICES = new String ("7299");

	}
	
	public static class CVV2AuthRequestData {
		
		/** CVV2 value is bypassed or not given **/
		public static final String _0_CVV2_BYPASSED_OR_NOT_GIVEN = "0";
		
		/** The CVV2 value is present on the card **/
		public static final String _1_CVV2_VALUE_PRESENT = "1";
		
		/** The CVV2 value is present on the card, but Merchant could not read it (illegible on card) **/
		public static final String _2_CVV2_ILLEGIBLE_ON_CARD = "2";
		
		/** Merchant indicates no value on card **/
		public static final String _9_CVV2_NO_VALUE_ON_CARD = "9";
	}
	
	public static class RecordType {
	
		public static final String EXC_REGION_CODING = "ExceptionRegionCoding";
		public static final String PURGE_DATE = "VisaBase1:PurgeDate";		
	}
	
	public static class CVV2AuthRequestDataResponseType {
		
		/** Normal response, response code in DE 39 **/
		public static final String _0_NORMAL_RESP_CODE_DE_39 = "0";
		
		/** Normal response, response code in DE 39 and special request in DE 44 field 10 **/
		public static final String _1_NORMAL_RESP_CODE_DE_39_AND_DE_44_10 = "1";
	}
	
	public static class NwrkMngInfoCode {
		/** Recovery On **/
		public static final String _078_RECOVERY_ON = "078";
		
		/** Recovery Off **/
		public static final String _079_RECOVERY_OFF = "079";
	
		/** Account Name Inquiry - Issuer Confirmation Advice **/
		public static final String _892_ACCOUNT_NAME_INQUIRY_ISSUER_CONFIRMATION_ADVICE = "892";

	}
	
	public static class Command {
		public static final String ECHO = "ECHO";
		public static final String RESYNC = "RESYNC";
		public static final String SIGN = "SIGN";
		public static final String RECOVERY = "RECOVERY";
	}

	public static class CommandValue {
		public static final String ON = "ON";
		public static final String OFF = "OFF";
	}

	public static class MsgClass extends Iso8583.MsgClass {

		// Defined new msg classes..
		/** Administrative [Network Management] **/
		public static final int _96_ADMIN_NOTIFICATION = 150;

		/** Administrative [Network Management] **/
		public static final int ADMIN_NOTIFICATION = 150;

		/* *********** FILE UPDATE MESSAGE CLASSES *********** */

		/** Hot Card Notifications **/
		public static final int _93_HOTCARD_NOTIFICATION = 147;

		/** Hot Card Notifications **/
		public static final int HOTCARD_NOTIFICATION = 147;

	}
	
	public static class MsgType {
		// Defined new msg types..
		public static final int _0302_CARD_ISSUER_FILE_UPDATE_REQ = 770;
	}

	public static class PosCondCode {
		/** Mail/telephone/electronic commerce POS condition code [VisaBase1 or VisaBase2 Card] * */
		public static final String _08_MAIL_TELEPHONE_ORDER = "08";
		/** Address verification only [VisaBase1 or VisaBase2 Card] * */
		public static final String _51_ADDRESS_VER_ONLY = "51";
		/** Request for telecode Verification without authorization request [VisaBase1 or VisaBase2 Card] * */
		public static final String _55_REQ_TELECODE_VER_WITHOUT_AUTH = "55";
		/** Visa Check Feature Services [VisaBase1 or VisaBase2 Card] * */
		public static final String _56_VISA_CHECK_WRITING_FEATURE = "56";
		/** PIN or password validation only [VisaBase1 or VisaBase2 Card] * */
		public static final String _57_PIN_OR_PASSWORD_VALIDATION = "57";
		/** On-Us Payment or Account Validation * */
		public static final String _58_ON_US_PAYMENT_OR_ACC_VALID = "58";
		/** Electronic commerce authentication request [VisaBase1 or VisaBase2 Card] * */
		public static final String _59_VSEC_REQUEST = "59";
		/** Card present, magnetic stripe could not be read * */
		public static final String _71_CARD_PRESENT_MAGSTRIPE_NOT_READ = "71";
		/** Token based transaction with valid cryptogram * */
		public static final String _73_TOKEN_BASED_TRAN_WITH_VALID_CRYPTOGRAM = "73";
		
		
		public static final String ADDRESS_VER_ONLY                = _51_ADDRESS_VER_ONLY;
		public static final String ELECTRONIC_COMMERCE = _59_VSEC_REQUEST;
		
	}

	/**
	* Contains response code static members.
	*/
	public static class ResponseCode {
		public static final String _R0_STOP_PAYMENT_ORDER		  = "R0";
		public static final String _R1_REVOCATION_AUTH_ORDER  	  = "R1";
		public static final String _R3_REVOCATION_ALL_AUTH_ORDER  = "R3";
		
		public static final String _03_INVALID_MERCHANT		  = "03";
		public static final String _19_REENTER_TRANSACTION	  = "19";
		public static final String _51_NOT_SUFFICIENT_FUNDS	  = "51";
		public static final String _59_SUSPECTED_FRAUD 		  = "59";
		public static final String _61_EXCEEDS_APPROVAL_AMT_LIMIT = "61";
		public static final String _62_RESTRICTED_CARD		  	  = "62";
		public static final String _65_EXCEEDS_WITHDRAWAL_FREQ_LIMIT	  = "65";
		public static final String _75_ALLOWABLE_NO_PIN_EXCEEDED	  = "75";
		public static final String _78_BLOCKED		  = "78";

		public static final String _86_CANT_VERIFY_PIN = "86";
		public static final String	_91_SWITCH_INOPERATIVE = "91";
		public static final String  	_93_TRAN_CANT_COMPLETED = "93";
		public static final String 	_96_SYSTEM_MALFUNCTION = "96";
		
		public static final String _N3_CASH_SERVICE_NOT_AVAILABLE = "N3";
		public static final String _N4_CASH_REQ_EXCEEDS_LIMIT                 = "N4";
		public static final String _Z5_VALID_ACCOUNT_AMOUNT_NOT_SUPPORTED 	  = "Z5";
		
		
	 /** Pick up card * */
		public static final String _04_PICK_UP_CARD = "04";
	 /** Pick up card -  Special Condition * */
		public static final String _07_PICK_UP_CARD_FRAUD = "07";
	 /** Invalid transaction * */
		public static final String _12_INVALID_TRANSACTION = "12";
	 /** Invalid account number * */
		public static final String _14_INVALID_ACNT_NO = "14";
	 /** No such issuer * */
		public static final String _15_NO_SUCH_ISSUER = "15";
		/**Closed Account **/
		 public static final String _46_CLOSED_ACCOUNT = "46";
		public static final String _57_TRAN_NOT_PERMITTED_TO_CARDHOLDER = "57";

		public static final String _39_NO_CREDIT_ACNT          = "39";
		public static final String _41_LOST_CARD                = "41";
		public static final String _43_STOLEN_CARD              = "43";
		public static final String _52_NO_CHECKING_ACNT         = "52";
		public static final String _53_NO_SAVING_ACNT          = "53";
		public static final String _54_EXPIRED_CARD             = "54";
		public static final String _55_PIN_INCORRECT            = "55";
		public static final String _82_NEGATIVE_CAM_CVV_RESULT  = "82";
	
		public static final String _N7_DECLINE_FOR_CVV2 = "N7";
        public static final String _1A_ADD_CUST_AUTH_REQUIRED = "1A";
        public static final String _70_PIN_DATA_REQUIRED = "70";
		public static final String _6P_VERIFICATION_DATA_FAILED = "6P";
		
		public static final String _Y3_UNABLE_TO_GO_ONLINE = "Y3";
		public static final String _Y1_OFFLINE_APPROVED = "Y1";
		public static final String _Z1_OFFLINE_DECLINED = "Z1";
		public static final String _Z3_UNABLE_TO_GO_ONLINE = "Z3";
		public static final String _N0_FORCE_STIP = "N0";

		public static final String _85_NO_REASON_TO_DECLINE = "85";

        public static final String _01_REFER_TO_CI = "01";
		public static final String _02_REFER_TO_CI_SPECIAL = "02";
		public static final String _05_DO_NOT_HONOR = "05";
		public static final String _06_ERROR = "06";
		public static final String _13_INVALID_AMT = "13";
		public static final String _58_TRAN_NT_ALLOWED_TER = "58";
		public static final String _64_TRAN_NOT_AML = "64";
		public static final String _74_PIN_ENC_ERR = "74";
		public static final String _79_REVERSED = "79";
		public static final String _80_NO_FIN_IMPACT = "80";
		public static final String _81_CRY_ERROR = "81";
		public static final String _93_TRANSACTION_CANNOT_BE_COMPLETED = "93";

	}

	public static class RspCode {
		public static final String _21_AUTHORIZED_VIA_STIP = "21";
		public static final String _46_CLOSED_ACCOUNT = "46";
		public static final String _57_TRANSACTION_NOT_PERMITTED_TO_CARDHOLDER = "57";
		public static final String _59_SUSPECTED_FRAUD_DECLINED = "59";
		public static final String _76_UNABLE_TO_LOCATE_PREV_REC = "76";
		public static final String _78_CARD_BLOCKED_FIRST_USE_OR_NOT_ACTIVE = "78";
		public static final String _79_TRANSACTION_ALREADY_REVERSED = "79";
		public static final String _81_CRYPTO_ERROR = "81";
		public static final String _82_INVALID_CVV = "82";
		public static final String _83_UNABLE_TO_VERIFY_PIN = "83";
		public static final String _85_NO_REASON_TO_DECLINE = "85";
		public static final String _86_CANNOT_VERIFY_PIN = "86";
		public static final String _P0_APPROVED_PIVD_MISSING = "P0";
		public static final String _P5_DECLINE_REQUEST = "P5";
		public static final String _P6_UNSAFE_PIN = "P6";
		public static final String _Q1_CARD_AUTHENTICATION_FAILED = "Q1";
		public static final String _N3_CASH_SERVICE_NOT_AVAILABLE = "N3";
		public static final String _N4_CASHBACK_REQUEST_EXCEEDS_ISSUER_LIMIT = "N4";
		public static final String _N7_DECLINED_INVALID_CVV2 = "N7";
		public static final String _1A_ADD_CUST_AUTH_REQ = "1A";
		public static final String _70_PIN_DATA_REQUIRED = "70";
		public static final String _6P_VERIFICATION_DATA_FAILED = "6P";
		public static final String _93_TRANSACTION_CANNOT_BE_COMPLETED = "93";
		public static final String _N0_STIP_REQUESTED = "N0";
		public static final String _Z5_VALID_ACCOUNT_BUT_AMOUNT_NOT_SUPPORTED = "Z5";
	}
	
	/**
	 * Contains ExtendedResponseCode static members.
	 */
	 public static class ExtendedResponseCode {

		    /** Contains Extended Response Code values. */
		    public static final String _1600_ISSUER_PIN_REQUESTED = "1600";
		    public static final String _1601_ISSUER_PIN_REQUESTED_ONLINE_PIN_NOT_SUPPORTED = "1601";
		    public static final String _1611_VERIFICATION_DATA_FAILED = "1611";
		    public static final String _1613_BLOCKED_FIRST_USE_OR_SEPCIAL_CONDITION = "1613";
		    public static final String _1614_ANTICIPATED_AMOUNT_EXCEEDS_ACCOUNT_LIMIT = "1614";
	 }

	public static class TerminalType {
		/** Terminal type unspecified * */
		public static final String UNSPECIFIED = new String("0");
		/** Limited amount terminal [VisaBase1  or VisaBase2] * */
		public static final String LIMITED_AMT_TERMINAL = new String("1");
		/** Unattended terminal-ATM [VisaBase1  or VisaBase2] * */
		public static final String UNATTENDED_ATM = new String("2");
		/** Self-service terminal [VisaBase1  or VisaBase2] * */
		public static final String UNATTENDED_SST = new String("3");
		/** Electronic cash register [VisaBase1  or VisaBase2] * */
		public static final String UNATTENDED_ECR = new String("4");
		/** Cardholder premises, unattended * */
		public static final String CARDHOLDER_PREMISES_UNATTENDED = new String("5");
		/** Telephone device type [VisaBase1] * */
		public static final String TELEPHONE = new String("7");
		/** Mobile POS **/
		public static final String MOBILE_POS = new String("9");
	}

	public static final class TerminalEntryCap {

		/** Unknown **/
		public static final String _0_UNKNOWN = "0";

		/** Terminal not used **/
		public static final String _1_TERMINAL_NOT_USED = "1";

		/** Magnetic stripe read capability **/
		public static final String _2_MAGSTRIPE_READ_CAPABILITY = "2";

		/** Bar code read capability [VisaBase2 Card] **/
		public static final String _3_BARCODE_READ_CAPABILITY = "3";

		/** OCR read capability  [VisaBase2 Card] **/
		public static final String _4_OCR_READ_CAPABILITY = "4";

		/** Chip capable terminal **/
		public static final String _5_CHIP_CAPABLE_TERMINAL = "5";

		/** MICR read only **/
		public static final String _6_MICR_READ = "6";

		/** MICR read and image capable  [VisaBase2 Card] **/
		public static final String _7_MICR_READ_IMAGE_CAPABLE = "7";

		/** Proximity Read Capability **/
		public static final String _8_PROXIMITY_READ_CAPABILITY = "8";

		/** Does not read card * */
		public static final String _9_DOES_NOT_READ_CARD = "9";

		/** Does not read card * */
		public static final String DOES_NOT_READ_CARD = "9";

	}
	
	public static final class CardDataInputCapability {

		/** Contact and contactless entry * */
		public static final String _A_CONTACT_AND_CONTACTLESS_ENTRY = "A";

		/** Contactless magnetic stripe capable * */
		public static final String _B__CONTACTLESS_MAGSTRIPE = "B";

		/** Contactless ICC capable * */
		public static final String _C_CONTACTLESS_ICC = "C";
	}
	
	public static final class TranType {
		protected static final String _10_ACCOUNT_FUNDING = "10";
		protected static final String _28_PREPAID_ACTIVATION_AND_LOAD = "28";
		protected static final String _70_PIN_CHANGE = "70";
		protected static final String _72_PIN_UNBLOCK = "72";
		/**
		 * This has the same value, "72", as _72_PIN_UNBLOCK. The code value alone cannot tell the
		 * two apart.
		 */
		protected static final String _72_PREPAID_ACTIVATION = "72";
		
		protected static final String _26_ORIGINAL_CREDIT = "26";
		
		protected static final String ORIGINAL_CREDIT = _26_ORIGINAL_CREDIT;
	}

	public static final class ResponseSourceReasonCode {
		protected static final String _5_ISSUER = "5";
	}
	
	public static final class PanEntryMode {
		/** Manual entry **/
		protected static final String _01_MANUAL = "01";
		/** Magnetic stripe read, CVV data may be unreliable **/
		protected static final String _02_MAGNETIC_STRIPE_CVV_UNRELIABLE = "02";
		/** Optical code **/
		protected static final String _03_OPTICAL_CODE = "03";
		/** Integrated Circuit Card (ICC) read; CVV data reliable **/
		protected static final String _05_ICC_DATA_RELIABLE = "05";
		/** Contactless Integrated Circuit Card **/
		protected static final String _07_CONTACTLESS_INTEGRATED_CIRCUIT_CARD = "07";
		/** Credential on file **/
		protected static final String _10_CREDENTIAL_ON_FILE = "10";
		/** Auto entry via server; PAN auto entry via server * */
		protected static final String _82_AUTO_ENTRY_VIA_SERVER = "82";
		/** Magnetic stripe read * */
		protected static final String _90_MAGNETIC_STRIPE = "90";
		/** Contactless Magnetic Stripe Data Entry  **/
		protected static final String _91_CONTACTLESS_MAGNETIC_STRIPE = "91";
		/** Integrated Circuit Card (ICC) read; CVV data may be unreliable. [VisaBase1 Card] **/
		protected static final String _95_ICC_DATA_UNRELIABLE = "95";
		/** Stored value from pre-registered checkout service. **/
		protected static final String _96_STORED_VALUE_FROM_PRE_REGISTERED_CHECKOUT_SERVICE = "96";
	}
	
	public static final class AmountType {
		/** Original amount **/
		protected static final String _57_ORIGINAL_AMOUNT = "57";
		/** Payment transaction amount * */
		protected static final String _00_PAYMENT_TRANSACTION = "00";
		/** HealthCare Eligibility Amount **/
		protected static final String _4S_HEALTHCARE_ELIGIBILITY_AMOUNT = "4S";
		/** Prescription Eligibility Amount **/
		protected static final String _4U_PRESCRIPTION_ELIGIBILITY_AMOUNT = "4U";
		/** Vision/Optical Eligibility Amount **/
		protected static final String _4V_VISION_OPTICAL_ELIGIBILITY_AMOUNT = "4V";
		/** Clinic, other qualified medical amount **/
		protected static final String _4W_CLINIC_OTHER_QUALIFIED_MEDICAL_AMOUNT = "4W";
		/** Dental amount **/
		protected static final String _4X_DENTAL_AMOUNT = "4X";
		/** Anticipated amount **/
		protected static final String _44_ANTICIPATED_AMOUNT = "44";
		/** Pre-currency conversion **/
		protected static final String _45_PRE_CURRENCY_CONVERSION = "45";
		/** Total cumulative amount **/
		protected static final String _43_TOTAL_CUMULATIVE_AMOUNT = "43";
		/** Amount, surcharge **/
		protected static final String _42_AMOUNT_SURCHARGE = "42";
		/** Additional transaction fee **/
		protected static final String _4P_ADDITIONAL_TRAN_FEE_1 = "4P";
		/** Additional transaction fee **/
		protected static final String _4Q_ADDITIONAL_TRAN_FEE_2 = "4Q";
	}
	
	public static final class AccountType {
		/** Prepaid Load Transaction **/
		protected static final String _28_PREPAID_LOAD_TRANSACTION = "28";
		/** Deferred debit account **/
		protected static final String _35_DEFERRED_DEBIT_ACCOUNT = "35";
		/** Charge account **/
		protected static final String _36_CHARGE_ACCOUNT = "36";
		/** Prepaid account **/
		protected static final String _60_PREPAID_ACCOUNT = "60";
		/** Prepaid activation transaction **/
		protected static final String _72_PREPAID_ACTIVATION_TRANSACTION = "72";
	}
	
	public static class CardVerificationResult extends Iso8583Post.CardVerificationResult {
		/** CVV is valid * */
		protected static final String _X_CVV_VALID = "X";
		/** Unable to process CVV, iCVV, or dynamic CVV. * */
		protected static final String _V_UNABLE_TO_PROCESS_CVV_ICVV_OR_DYNAMIC_CVV = "V";
	}

	/**
	 * ARQC result values.
	 *
	 */
	public static class ARQC_Result_Code {
		public static final String _1_ARQC_FAILED = "1";
		public static final String _2_ARQC_PASSED = "2";
		public static final String _ARQC_BLANK = " ";
	}

	public static class CryptogramResults {
		/** Cryptogram is valid * */
		public static final String _0_CRYPTOGRAM_VALID = "0";
		/** Cryptogram is invalid * */
		public static final String _1_CRYPTOGRAM_INVALID = "1";
		/** Unable to process * */
		public static final String _2_UNABLE_TO_PROCESS = "2";
	}

	public static class ATCResults {
		public static final String _0_ATC_VALID = "0";
		public static final String _1_ATC_NOT_INCREMENTED = "1";
		public static final String _2_ATC_LIMIT_EXCEEED = "2";
		public static final String _3_UNABLE_TO_PROCESS = "3";

	}

	public static class DcvvResults {
		/** Dynamic CVV is valid * */
		public static final String _0_DCVV_VALID = "0";
		/** Dynamic CVV is invalid * */
		public static final String _1_DCVV_INVALID = "1";
		/** Unable to Process * */
		public static final String _2_UNABLE_TO_PROCESS = "2";
	}

	public static class OBSService{
		/** Cryptogram Pre-validation **/
		public static final String _02_OBS_CRYPTOGRAM_PRE_VALIDATION = "02";
		
		/** Cryptogram Stand-In Processing **/
		public static final String _03_OBS_CRYPTOGRAM_STAND_IN_PROCESSING = "03";
	}

	public static class OBSResults{
		/** Completed successfully * */
		public final static String _C_COMPLETED_SUCCESSFULLY				     = "C";
		/** Format error - ICC Data * */
		public final static String _F_FORMAT_ERROR_ICC_DATA							 = "F";
		/** Unable to validate - Technical error * */
		public final static String _U_UNABLE_TO_VALIDATE_TECHNICAL_ERROR		 = "U";
		/** Valid AC - ATC Replay * */
		public final static String _E_VALID_AC_ATC_REPLAY						 = "E";
		/** Valid AC - ATC Outside range * */
		public final static String _A_VALID_AC_ATC_OUTSIDE_RANGE					 = "A";
		/** AC valid but qualifiers/TVR/CVR invalid * */
		public final static String _T_AC_VALID_BUT_TVR_OR_CVR_INVALID 			 = "T";
		/** Valid AC but not ARQC * */
		public final static String _G_AC_VALID_BUT_NOT_ARQC							 = "G";
		/** Invalid cryptogram * */
		public final static String _I_INVALID_CRYPTOGRAM								 = "I";

	}

	public static class CavvType {
		/** Visa Digital Authentication Framework (DAF). **/
		public static final String _06_DAF_INDICATOR= "06";
	}
	public static final class AuthenticationProgram {
		/** Visa Digital Authentication Framework (DAF). **/
		public static final String _01_DAF_DIGITAL_AUTHENTICATION_FRAMEWORK= "01";
	}
	
	public static final class AuthenticationDataQualityIndicator {

		/** SCA exemption - Did not meet Visa Secure authentication data quality requirement. **/
		public static final String _1_DID_NOT_MEET_VISA_SECURE_AUTH_DATA_QUALITY_REQ = "1";
		
		/** SCA exemption - Met Visa Secure authentication data quality requirement. **/
		public static final String _2_MEETS_VISA_SECURE_AUTH_DATA_QUALITY_REQ = "2";
	}
	
	public static final class ScaValidationIndicators{
		/** Visa Secure Corporate Progam. SCA Low Value Delegation Honored **/
		public static final String _VH_LOW_VALUE_HONORED="VH";
		
		/** Visa Secure Corporate Progam. SCA Low Value Delegation Declined **/
		public static final String _VD_LOW_VALUE_DECLINED="VD";
		
		/** Visa Secure Corporate Progam. SCA Secure Corporate Payment Honored **/
		public static final String _CH_SECURE_CORP_PAY_HONORED="CH";
		
		/** Visa Secure Corporate Progam. SCA Secure Corporate Payment Declined **/
		public static final String _CD_SECURE_CORP_PAY_DECLINED="CD";
		
		/** Visa Secure Corporate Progam. SCA Delegation Honored **/
		public static final String _SH_SCA_DELEGATION_HONORED="SH";
		
		/** Visa Secure Corporate Progam. SCA Delegation Declined **/
		public static final String _SD_SCA_DELEGATION_DECLINED="SD";
		
		/** Visa Secure Corporate Progam. SCA Low Risk Exemption Honored **/
		public static final String _LH_LOW_RISK_EXEMPTION_HONORED="LH";
		
		/** Visa Secure Corporate Progam. SCA Low Risk Exemption Declined **/
		public static final String _LD_LOW_RISK_EXEMPTION_DECLINED="LD";
		
		/** Visa Secure Corporate Progam. SCA Trusted Beneficiary Honored **/
		public static final String _BH_TRUSTED_BENEFICIARY_HONORED="BH";
		
		/** Visa Secure Corporate Progam. SCA Trusted Beneficiary Declined **/
		public static final String _BD_TRUSTED_BENEFICIARY_DECLINED="BD";
	}
}
