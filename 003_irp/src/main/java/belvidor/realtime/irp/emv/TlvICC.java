package belvidor.realtime.irp.emv;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import belvidor.realtime.irp.xml.additionalemvtags.AdditionalEmvTags;
import belvidor.realtime.irp.xml.additionalemvtags.EmvTag;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.StructuredIccData;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.iccdata.IccData;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;
import belvidor.realtime.sdk.xml.iccdata.IccResponse;
import belvidor.realtime.sdk.xml.iccdata.IssuerActionCode;
import belvidor.realtime.sdk.xml.iccdata.BelvidorPrivateIccResponseData;

/**
 * Tag Length Value representation of ICC (EMV) data.
 */
public class TlvICC implements IMessage
{
	// --------------------------------------------------------------------------
	// INSTANCE VARIABLES
	// ---------------------------------------------------------------------------
	

	private Hashtable<String, Vector<String>>	values_ht			= new Hashtable<String, Vector<String>>();

	private InterchangeContext					interchange_context;

	// ---------------------------------------------------------------------------------------
	// THE TAGS DESCRIPTION AND FORMAT CAN BE FOUND IN TagICC.java
	// ---------------------------------------------------------------------------------------

	private static final String					START_MARKER				= "[";
	private static final String					END_MARKER					= "]";
	private static final String					NEW_LINE					= "\n";

	private static final String					BELVIDOR_SCRIPT_SEPERATOR	= "|";

	private static final int					_127_ONE_BYTE_LIMIT			= 0x7F;																		// 127
	private static final int					_255_TWO_BYTES				= 255;
	private static final String					_81_ONE_BYTE_IN_LENGTH_FIELD	= "81";
	private static final String					_82_TWO_BYTES_IN_LENGTH_FIELD	= "82";


	/**
	 * Constructor which allows tags and values to be added individually.
	 *
	 */
	public TlvICC()
	{
		// A placeholder context is used so that errors raised while parsing still have a context
		// to report.
		interchange_context = new InterchangeContext( "Not Provided" );
	}//TlvICC


	/**
	 * Constructor
	 *
	 * @param _interchange_context
	 *
	 * @throws XBelvidor
	 */
	public TlvICC( InterchangeContext _interchange_context ) throws XBelvidor
	{
		interchange_context = _interchange_context;
	}//TlvICC


	/**
	 * Constructor which takes a valid String containing tagged data.
	 *
	 * @param data_str containing tagged data
	 *
	 * @throws XBelvidor
	 */
	public TlvICC( String data_str ) throws XBelvidor
	{
		interchange_context = new InterchangeContext( "Not Provided" );
		fromMsg( Transform.getData( data_str ) );
	}//TlvICC


	/**
	 * Constructor which takes a valid String containing tagged data.
	 *
	 * @param data_str containing tagged data
	 * @param _interchange_context
	 *
	 * @throws XBelvidor
	 */
	public TlvICC( String data_str, InterchangeContext _interchange_context ) throws XBelvidor
	{
		interchange_context = _interchange_context;
		fromMsg( Transform.getData( data_str ) );
	}//TlvICC


	/***
	 * @param msg
	 * @return - true if any ICC request data was found and processed, false otherwise.
	 * @throws XBelvidor
	 */
	public boolean constructIccTlvRequestToRemote( Iso8583Post msg ) throws XBelvidor
	{

		// This becomes true if any one of three sources added tags: the IccRequest,
		// TlvIccDataExtended or AdditionalEmvTags. Only then are the fallback tags further down
		// considered.
		boolean processed = false;
		IccRequest icc_request = null;

		StructuredIccData struct_icc_data = msg.getStructuredIccData();
		StructuredData struct_data = msg.getStructuredData();
		String tlv_icc_data_extended = null;
		String xml_tag_string = null;

		if( struct_icc_data != null )
		{
			IccData icc_data = struct_icc_data.getIccData();

			if( icc_data != null )
			{
				icc_request = icc_data.getIccRequest();
			}
		}

		if( struct_data != null )
		{
			// Both structured data values are hex strings; they are converted to binary before
			// they are parsed or stored.
			tlv_icc_data_extended = struct_data.get( "TlvIccDataExtended" );
			xml_tag_string = struct_data.get( "AdditionalEmvTags" );
		}

		if( icc_request != null )
		{

			// Application Interchange Profile
			putField( TagICC._82_APPLICATION_INTERCHANGE_PROFILE, transformHexToBinIfPresent( icc_request.getApplicationInterchangeProfile() ) );

			// Terminal Verification Results(b40)
			putField( TagICC._95_TERMINAL_VERIFICATION_RESULTS, transformHexToBinIfPresent( icc_request.getTerminalVerificationResult() ) );

			// Transaction Date (n6)
			putField( TagICC._9A_TRANSACTION_DATE, transformHexToBinIfPresent( icc_request.getTransactionDate() ) );

			// Transaction Type (n2)
			putField( TagICC._9C_TRANSACTION_TYPE, transformHexToBinIfPresent( icc_request
					.getTransactionType() ) );

			// Issuer's Application Data(b)
			putField( TagICC._9F10_ISSUER_APPLICATION_DATA, transformHexToBinIfPresent( icc_request.getIssuerApplicationData() ) );

			// Amount, Authorized (Numeric)(N12)
			putField( TagICC._9F02_AMOUNT_AUTHORIZED_NUMERIC, transformHexToBinIfPresent( icc_request.getAmountAuthorized() ) );

			// Amount, Other (Numeric)(N12)
			putField( TagICC._9F03_AMOUNT_OTHER_NUMERIC, transformHexToBinIfPresent( icc_request.getAmountOther() ) );

			// Application Identifier (Aid) - Terminal(b)
			putField( TagICC._9F06_APPLICATION_IDENTIFIER, transformHexToBinIfPresent( icc_request.getApplicationIdentifier() ) );

			// Application Usage Control(b2)
			putField( TagICC._9F07_APPLICATION_USAGE_CONTROL, transformHexToBinIfPresent( icc_request.getApplicationUsageControl() ) );

			// Terminal Application Version Number(b16)
			putField( TagICC._9F09_TERM_APPLICATION_VERSION_NR, transformHexToBinIfPresent( icc_request.getTerminalApplicationVersionNumber() ) );

			// Application Cryptogram(b64)
			putField( TagICC._9F26_APPLICATION_CRYPTOGRAM, transformHexToBinIfPresent( icc_request.getCryptogram() ) );

			// Cryptogram Information Data(b8)
			putField( TagICC._9F27_CRYPTOGRAM_INFORMATION_DATA, transformHexToBinIfPresent( icc_request.getCryptogramInformationData() ) );

			// Terminal Capabilities(b24)
			putField( TagICC._9F33_TERMINAL_CAPABILITIES, transformHexToBinIfPresent( icc_request.getTerminalCapabilities() ) );

			// Cardholder Verification Method (CVM) Results(b24)
			putField( TagICC._9F34_CVM_RESULTS, transformHexToBinIfPresent( icc_request.getCvmResults() ) );

			// Terminal Type(N2)
			putField( TagICC._9F35_TERMINAL_TYPE, transformHexToBinIfPresent( icc_request.getTerminalType() ) );

			// Application Transaction Counter (Atc)(b16)
			putField( TagICC._9F36_APPLICATION_TRANSACTION_COUNTER, transformHexToBinIfPresent( icc_request.getApplicationTransactionCounter() ) );

			// Unpredictable Number(b32)
			putField( TagICC._9F37_UNPREDICTABLE_NUMBER, transformHexToBinIfPresent( icc_request.getUnpredictableNumber() ) );

			// Issuer Script Results(b40)
			putField( TagICC._9F5B_ISSUER_SCRIPT_RESULTS, transformHexToBinIfPresent( icc_request.getIssuerScriptResults() ) );

			// Form Factor Indicator(Ffi) - Visa(b32)
			putField( TagICC._9F6E_FORM_FACTOR_INDICATOR, transformHexToBinIfPresent( icc_request.getFormFactorIndicator() ) );

			// Customer Exclusive Data(Ced)(b)
			putField( TagICC._9F7C_CUSTOMER_EXCLUSIVE_DATA, transformHexToBinIfPresent( icc_request.getCustomerExclusiveData() ) );

			// ---------------------------------------------------------------------------------------------
			// The following tags are carried as character strings.
			// ---------------------------------------------------------------------------------------------

			// Authorization Response Code(N3) - Using Character String
			putField( TagICC._8A_AUTHORIZATION_RESPONSE_CODE, icc_request.getAuthorizationResponseCode() );

			// Interface Device (IFD) Serial Number (N8) - Using Character String
			putField( TagICC._9F1E_IFD_SERIAL_NUMBER, icc_request.getInterfaceDeviceSerialNumber() );

			// Transaction Category Code(Tcc)(N1) - Using Character String
			putField( TagICC._9F53_TRANSACTION_CATEGORY_CODE, icc_request.getTransactionCategoryCode() );

			// Issuer Action Code (Proprietary Format)
			IssuerActionCode iac = icc_request.getIssuerActionCode();

			if( iac != null )
			{
				if( iac.getDefault() != null )
				{
					// Issuer Action Code - Default(b40)
					putField( TagICC._9F0D_ISSUER_ACTION_CODE_DEFAULT, transformHexToBinIfPresent( iac.getDefault() ) );
				}

				if( iac.getDenial() != null )
				{
					// Issuer Action Code - Denial(b40)
					putField( TagICC._9F0E_ISSUER_ACTION_CODE_DENIAL, transformHexToBinIfPresent( iac.getDenial() ) );
				}

				if( iac.getOnline() != null )
				{
					// Issuer Action Code - Online(b40)
					putField( TagICC._9F0F_ISSUER_ACTION_CODE_ONLINE, transformHexToBinIfPresent( iac.getOnline() ) );
				}
			}

			// Prepend a leading 0 before hex to binary
			String terminal_country_code = icc_request.getTerminalCountryCode();

			if( terminal_country_code != null )
			{
				// The code is given a leading "0" so that three digits make an even-length hex
				// string. For example 710 becomes 0710, which is two bytes. The leading zero is
				// removed again in constructIccRequestToTransactionManager.
				terminal_country_code = "0" + terminal_country_code;

				// Terminal Country Code(N3)
				putField( TagICC._9F1A_TERMINAL_COUNTRY_CODE, transformHexToBinIfPresent( terminal_country_code ) );
			}

			// Prepend a leading 0 before hex to binary
			String transaction_currency_code = icc_request.getTransactionCurrencyCode();

			if( transaction_currency_code != null )
			{
				transaction_currency_code = "0" + transaction_currency_code;

				// Transaction Currency Code(N3)
				putField( TagICC._5F2A_TRANSACTION_CURRENCY_CODE, transformHexToBinIfPresent( transaction_currency_code ) );
			}

			String transaction_sequence_counter = icc_request.getTransactionSequenceCounter();

			if( transaction_sequence_counter != null )
			{
				// Left pad transaction_sequence_counter with '0' to 8 characters
				putField( TagICC._9F41_TRANSACTION_SEQUENCE_COUNTER, transformHexToBinIfPresent( Pack.resize(
						transaction_sequence_counter, 8, '0', false ) ) );
			}

			processed = true;

		}

		// -----------------------------------------------------------------------------------------------------
		// Check if some of the tags are sitting in the extended tag, they will not be overwritten if they exist already.
		// -----------------------------------------------------------------------------------------------------
		if( tlv_icc_data_extended != null )
		{
			// The extended data is binary TLV once converted, so it is parsed with the same
			// parser. Any error in it is raised with this object's context.
			TlvICC extended_tlv = new TlvICC( Transform.fromHexToBin( tlv_icc_data_extended ), interchange_context );

			Enumeration<String> tag_enum = extended_tlv.tags();

			while( tag_enum.hasMoreElements() )
			{
				String etlv_tag = tag_enum.nextElement();

				if( !isFieldSet( etlv_tag ) )
				{
					putField( etlv_tag, extended_tlv.getField( etlv_tag ) );
				}
			}

			processed = true;
		}

		// ---------------------------------------------------------------------------------------------------------------
		// Other EMV tags
		// Check if some of the tags are sitting inside AdditionalEmvTags, they will not be overwritten if they exist
		// already.
		// ---------------------------------------------------------------------------------------------------------------

		if( xml_tag_string != null )
		{
			try
			{
				AdditionalEmvTags emv_tags = (AdditionalEmvTags)XmlObjectFactory.fromXml( AdditionalEmvTags.class, xml_tag_string );

				List<EmvTag> tag_list = emv_tags.getEmvTag();

				for( int i = 0 ; i < tag_list.size() ; i++ )
				{
					// Tag ids in the XML are hex, while this table is keyed by binary tags, so the
					// id is converted before the lookup.
					if( !isFieldSet( Transform.fromHexToBin( tag_list.get( i ).getTagId() ) ) )
					{
						putField( Transform.fromHexToBin( tag_list.get( i ).getTagId() ), Transform.fromHexToBin( tag_list.get(
								i ).getTagValue() ) );
					}
				}

				processed = true;
			}
			catch( XXmlValidationFailed e )
			{
				// An XML validation failure is turned into an extraction error and is not skipped,
				// so bad AdditionalEmvTags stops the whole build.
				throw new XEmvUnableToExtract( interchange_context, "Failed to unpack XML AdditionalEmvTags" + e.toString(),
						"N/A", "N/A" );
			}
		}

		// --------------------
		// Process other tags
		// --------------------

		if( processed )
		{
			if( struct_data != null )
			{
				// Application Label (An)
				if( !isFieldSet( TagICC._50_APPLICATION_LABEL ) && struct_data.get( StructuredDataTag.EMV_APP_LABEL ) != null )
				{
					putField( TagICC._50_APPLICATION_LABEL, struct_data.get( StructuredDataTag.EMV_APP_LABEL ) );
				}

				// Application Preferred Name (An)
				if( !isFieldSet( TagICC._9F12_APPLICATION_PREFERRED_NAME ) && struct_data.get( StructuredDataTag.EMV_APP_PREFERRED_NAME ) != null )
				{
					putField( TagICC._9F12_APPLICATION_PREFERRED_NAME, struct_data
							.get( StructuredDataTag.EMV_APP_PREFERRED_NAME ) );
				}

				// Application Version Number (b16)
				if( !isFieldSet( TagICC._9F08_APPLICATION_VERSION_NR_ICC ) && struct_data.get( StructuredDataTag.EMV_APP_VER_NR ) != null )
				{
					putField( TagICC._9F08_APPLICATION_VERSION_NR_ICC, Transform.fromHexToBin( struct_data.get( StructuredDataTag.EMV_APP_VER_NR ) ) );
				}

				// Issuer Code Table Index (ictiN2)
				if( !isFieldSet( TagICC._9F11_ISSUER_CODE_TABLE_INDEX ) && struct_data.get( StructuredDataTag.EMV_ISSUER_CODE_TABLE_INDEX ) != null )
				{
					putField( TagICC._9F11_ISSUER_CODE_TABLE_INDEX, Transform.fromHexToBin( struct_data
							.get( StructuredDataTag.EMV_ISSUER_CODE_TABLE_INDEX ) ) );
				}

				// Transaction Status Information (tsiB2)
				if( !isFieldSet( TagICC._9B_TRANSACTION_STATUS_INFORMATION ) && struct_data.get( StructuredDataTag.EMV_TRAN_STATUS_INFO ) != null )
				{
					putField( TagICC._9B_TRANSACTION_STATUS_INFORMATION, Transform.fromHexToBin( struct_data
							.get( StructuredDataTag.EMV_TRAN_STATUS_INFO ) ) );
				}

				// Additional Terminal Capabilities
				if( !isFieldSet( TagICC._9F40_ADD_TERMINAL_CAPABILITIES ) && struct_data.get( StructuredDataTag.EMV_ADD_TERMINAL_CAPABILITIES ) != null )
				{
					putField( TagICC._9F40_ADD_TERMINAL_CAPABILITIES, Transform.fromHexToBin( struct_data
							.get( StructuredDataTag.EMV_ADD_TERMINAL_CAPABILITIES ) ) );
				}

				// Transaction Time (n6)
				if( !isFieldSet( TagICC._9F21_TRANSACTION_TIME ) && struct_data.get( StructuredDataTag.EMV_TRANSACTION_TIME ) != null )
				{
					putField( TagICC._9F21_TRANSACTION_TIME, Transform.fromHexToBin( struct_data.get( StructuredDataTag.EMV_TRANSACTION_TIME ) ) );
				}

				// Application Priority Indicator (Api) (b8)
				if( !isFieldSet( TagICC._87_APPLICATION_PRIORITY_INDICATOR ) && struct_data.get( StructuredDataTag.EMV_APP_PRIORITY_INDICATOR ) != null )
				{
					putField( TagICC._87_APPLICATION_PRIORITY_INDICATOR, Transform.fromHexToBin( struct_data
							.get( StructuredDataTag.EMV_APP_PRIORITY_INDICATOR ) ) );
				}

				// Issuer Country Code (n3)
				if( !isFieldSet( TagICC._5F28_ISSUER_COUNTRY_CODE ) && struct_data.get( StructuredDataTag.EMV_ISSUER_COUNTRY_CODE ) != null )
				{
					// The issuer country code is given a leading "0" to make an even hex length,
					// in the same way as the terminal country code.
					putField( TagICC._5F28_ISSUER_COUNTRY_CODE, Transform.fromHexToBin( "0"
							+ struct_data.get( StructuredDataTag.EMV_ISSUER_COUNTRY_CODE ) ) );
				}

				// Application Expiry Date (n4MMYY)
				if( !isFieldSet( TagICC._5F24_APPLICATION_EXPIRY_DATE ) && struct_data.get( StructuredDataTag.EMV_APP_EX_DATE ) != null )
				{
					putField( TagICC._5F24_APPLICATION_EXPIRY_DATE, Transform.fromHexToBin( struct_data
							.get( StructuredDataTag.EMV_APP_EX_DATE ) ) );
				}
			}

			// Application PAN Sequence Number (N2)
			if( !isFieldSet( TagICC._5F34_APPLICATION_PAN_SEQ_NR ) && msg.isFieldSet( 23 ) )
			{
				// Drop the first character of DE 23
				String card_sequence_number = msg.getField( 23 );
				putField( TagICC._5F34_APPLICATION_PAN_SEQ_NR, transformHexToBinIfPresent( card_sequence_number.substring( 1 ) ) );
			}

			// Dedicated File (DF) Name (Aid)
			if( !isFieldSet( TagICC._84_DF_NAME ) && icc_request != null )
			{
				putField( TagICC._84_DF_NAME, transformHexToBinIfPresent( icc_request.getApplicationIdentifier() ) );
			}

		}

		return processed;

	} // end constructIccTlvRequestToRemote


	public boolean constructIccTlvResponseToRemote( Iso8583Post msg ) throws XBelvidor
	{

		IccResponse icc_response = null;

		StructuredIccData struct_icc_data = msg.getStructuredIccData();

		if( struct_icc_data != null )
		{

			IccData icc_data = struct_icc_data.getIccData();

			if( icc_data != null )
			{
				icc_response = icc_data.getIccResponse();
			}
		}

		if( icc_response != null )
		{
			// Issuer Authentication Data (b32)
			putField( TagICC._91_ISSUER_AUTHENTICATION_DATA, transformHexToBinIfPresent( icc_response
					.getIssuerAuthenticationData() ) );

			// Issuer Script Template 1(b)
			// Vector containing one String per script
			putFields( TagICC._71_ISSUER_SCRIPT_TEMPLATE_1, constructIssuerScriptsToRemote( icc_response
					.getIssuerScriptTemplate1() ) );

			// Issuer Script Template 2(b)
			// Vector containing one String per script
			putFields( TagICC._72_ISSUER_SCRIPT_TEMPLATE_2, constructIssuerScriptsToRemote( icc_response
					.getIssuerScriptTemplate2() ) );

			// Application Transaction Counter (Atc)(b16)
			putField( TagICC._9F36_APPLICATION_TRANSACTION_COUNTER, transformHexToBinIfPresent( icc_response
					.getApplicationTransactionCounter() ) );

			if( icc_response.getBelvidorPrivateIccResponseData() != null )
			{
				// The authorization response code is taken from the BelvidorPrivateIccResponseData element.
				String icc_data_subfield = icc_response.getBelvidorPrivateIccResponseData().getResponseCode();

				// It is possible for a null response code to appear in this field
				if( icc_data_subfield != null )
				{
					// Authorization Response Code(N3)
					putField( TagICC._8A_AUTHORIZATION_RESPONSE_CODE, icc_data_subfield );
				}
			}

			return true;
		}
		else
		{
			return false;
		}

	} // end constructIccTlvResponseToRemote


	/**
	 * Adds the tags from TlvIccDataExtended and AdditionalEmvTags in the structured data, without overwriting tags already set.
	 *
	 * @param msg the message holding the structured data
	 * @throws XBelvidor
	 * @return processed
	 */
	public boolean constructIccTlvResponseAdditionalTagsToRemote( Iso8583Post msg ) throws XBelvidor
	{

		boolean processed = false;

		StructuredData struct_data = msg.getStructuredData();

		String tlv_icc_data_extended = null;
		String xml_tag_string = null;

		if( struct_data != null )
		{
			tlv_icc_data_extended = struct_data.get( "TlvIccDataExtended" );
			xml_tag_string = struct_data.get( "AdditionalEmvTags" );
		}

		if( tlv_icc_data_extended != null )
		{
			// This parse uses the default context, unlike the one in the request path.
			TlvICC extended_tlv = new TlvICC( Transform.fromHexToBin( tlv_icc_data_extended ) );

			Enumeration<String> tag_enum = extended_tlv.tags();

			while( tag_enum.hasMoreElements() )
			{
				String etlv_tag = tag_enum.nextElement();

				if( !isFieldSet( etlv_tag ) )
				{
					putField( etlv_tag, extended_tlv.getField( etlv_tag ) );
				}
			}

			processed = true;
		}

		if( xml_tag_string != null )
		{
			try
			{
				AdditionalEmvTags emv_tags = (AdditionalEmvTags)XmlObjectFactory.fromXml( AdditionalEmvTags.class, xml_tag_string );

				List<EmvTag> tag_list = emv_tags.getEmvTag();

				for( int i = 0 ; i < tag_list.size() ; i++ )
				{
					if( !isFieldSet( Transform.fromHexToBin( tag_list.get( i ).getTagId() ) ) )
					{
						putField( Transform.fromHexToBin( tag_list.get( i ).getTagId() ), Transform.fromHexToBin( tag_list.get(
								i ).getTagValue() ) );
					}
				}

				processed = true;
			}
			catch( XXmlValidationFailed e )
			{
				throw new XEmvUnableToExtract( interchange_context, "Failed to unpack XML AdditionalEmvTags" + e.toString(),
						"N/A", "N/A" );
			}
		}

		return processed;

	} // end constructIccTlvResponseAdditionalTagsToRemote


	/**
	 * Builds the responses for the remote host.
	 *
	 * @param script_template
	 * @return Vector
	 */
	private static Vector<String> constructIssuerScriptsToRemote( String script_template )
	{

		// A null or empty template gives null, and putFields then adds nothing.
		if( script_template != null && !"".equals( script_template ) )
		{
			// StringTokenizer skips empty tokens, so a separator at either end or two together
			// create no empty script.
			StringTokenizer tokenizer = new StringTokenizer( script_template, BELVIDOR_SCRIPT_SEPERATOR );

			// Each script is a string
			Vector<String> scripts = new Vector<String>();

			while( tokenizer.hasMoreTokens() )
			{
				// Add the scripts to the Vector
				String script = Transform.fromHexToBin( (String)tokenizer.nextElement() );
				scripts.addElement( script );
			}

			return scripts;
		}
		else
		{
			return null;
		}

	}


	/**
	 * Builds an IccRequest from the tags held.
	 *
	 * @return IccRequest
	 */
	public IccRequest constructIccRequestToTransactionManager()
	{

		// ICC Request
		IccRequest icc_request = new IccRequest();

		icc_request.setAmountAuthorized( transformBinToHexIfPresent( getField( TagICC._9F02_AMOUNT_AUTHORIZED_NUMERIC ) ) );

		icc_request.setAmountOther( transformBinToHexIfPresent( getField( TagICC._9F03_AMOUNT_OTHER_NUMERIC ) ) );

		icc_request.setApplicationIdentifier( transformBinToHexIfPresent( getField( TagICC._9F06_APPLICATION_IDENTIFIER ) ) );

		icc_request.setApplicationInterchangeProfile( transformBinToHexIfPresent( getField( TagICC._82_APPLICATION_INTERCHANGE_PROFILE ) ) );

		icc_request.setApplicationTransactionCounter( transformBinToHexIfPresent( getField( TagICC._9F36_APPLICATION_TRANSACTION_COUNTER ) ) );

		icc_request.setApplicationUsageControl( transformBinToHexIfPresent( getField( TagICC._9F07_APPLICATION_USAGE_CONTROL ) ) );

		// Authorization ResponseCode. Using Character String
		icc_request.setAuthorizationResponseCode( getField( TagICC._8A_AUTHORIZATION_RESPONSE_CODE ) );

		// Cryptogram(Ac)
		icc_request.setCryptogram( transformBinToHexIfPresent( getField( TagICC._9F26_APPLICATION_CRYPTOGRAM ) ) );

		// Cryptogram Information Data(Cid)
		icc_request.setCryptogramInformationData( transformBinToHexIfPresent( getField( TagICC._9F27_CRYPTOGRAM_INFORMATION_DATA ) ) );

		// Customer Exclusive Data(Ced)
		icc_request.setCustomerExclusiveData( transformBinToHexIfPresent( getField( TagICC._9F7C_CUSTOMER_EXCLUSIVE_DATA ) ) );

		// Cardholder Verification Method (CVM) Results
		icc_request.setCvmResults( transformBinToHexIfPresent( getField( TagICC._9F34_CVM_RESULTS ) ) );

		// Form Factor Indicator(Ffi) - Visa
		icc_request.setFormFactorIndicator( transformBinToHexIfPresent( getField( TagICC._9F6E_FORM_FACTOR_INDICATOR ) ) );

		// Interface Device (IFD) Serial Number. Using Character String
		icc_request.setInterfaceDeviceSerialNumber( getField( TagICC._9F1E_IFD_SERIAL_NUMBER ) );

		// Issuer Action Code (Proprietary Format)
		if( isFieldSet( TagICC._9F0D_ISSUER_ACTION_CODE_DEFAULT ) || isFieldSet( TagICC._9F0E_ISSUER_ACTION_CODE_DENIAL )
				|| isFieldSet( TagICC._9F0F_ISSUER_ACTION_CODE_ONLINE ) )
		{
			IssuerActionCode issuer_action_code = new IssuerActionCode();

			// Issuer Action Code - Default
			issuer_action_code.setDefault( transformBinToHexIfPresent( getField( TagICC._9F0D_ISSUER_ACTION_CODE_DEFAULT ) ) );

			// Issuer Action Code - Denial
			issuer_action_code.setDenial( transformBinToHexIfPresent( getField( TagICC._9F0E_ISSUER_ACTION_CODE_DENIAL ) ) );

			// Issuer Action Code - Online
			issuer_action_code.setOnline( transformBinToHexIfPresent( getField( TagICC._9F0F_ISSUER_ACTION_CODE_ONLINE ) ) );

			icc_request.setIssuerActionCode( issuer_action_code );
		}

		// Issuer Application Data(b)
		icc_request.setIssuerApplicationData( transformBinToHexIfPresent( getField( TagICC._9F10_ISSUER_APPLICATION_DATA ) ) );

		// Issuer Script Results
		icc_request.setIssuerScriptResults( transformBinToHexIfPresent( getField( TagICC._9F5B_ISSUER_SCRIPT_RESULTS ) ) );

		// Terminal Application Version Number
		icc_request.setTerminalApplicationVersionNumber( transformBinToHexIfPresent( getField( TagICC._9F09_TERM_APPLICATION_VERSION_NR ) ) );

		// Terminal Capabilities
		icc_request.setTerminalCapabilities( transformBinToHexIfPresent( getField( TagICC._9F33_TERMINAL_CAPABILITIES ) ) );

		// Tag can be sent across as tag 9F06 or 84
		if( transformBinToHexIfPresent( getField( TagICC._9F06_APPLICATION_IDENTIFIER ) ) == null )
		{
			icc_request.setApplicationIdentifier( transformBinToHexIfPresent( getField( TagICC._84_DF_NAME ) ) );
		}

		// Remove the leading '0'
		String term_country = transformBinToHexIfPresent( getField( TagICC._9F1A_TERMINAL_COUNTRY_CODE ) );

		if( term_country != null )
		{
			// The first hex digit is dropped to undo the leading "0" added in the request path.
			// For example 0710 becomes 710.
			icc_request.setTerminalCountryCode( term_country.substring( 1 ) );
		}

		// Terminal Type
		icc_request.setTerminalType( transformBinToHexIfPresent( getField( TagICC._9F35_TERMINAL_TYPE ) ) );

		// Terminal Verification Result
		icc_request.setTerminalVerificationResult( transformBinToHexIfPresent( getField( TagICC._95_TERMINAL_VERIFICATION_RESULTS ) ) );

		// Using Character String
		icc_request.setTransactionCategoryCode( getField( TagICC._9F53_TRANSACTION_CATEGORY_CODE ) );

		// Remove the leading '0'
		String curr = transformBinToHexIfPresent( getField( TagICC._5F2A_TRANSACTION_CURRENCY_CODE ) );

		if( curr != null )
		{
			icc_request.setTransactionCurrencyCode( curr.substring( 1 ) );
		}

		// Transaction Date
		icc_request.setTransactionDate( transformBinToHexIfPresent( getField( TagICC._9A_TRANSACTION_DATE ) ) );

		// Transaction Sequence Counter
		icc_request.setTransactionSequenceCounter( transformBinToHexIfPresent( getField( TagICC._9F41_TRANSACTION_SEQUENCE_COUNTER ) ) );

		// Transaction Type
		icc_request.setTransactionType( transformBinToHexIfPresent( getField( TagICC._9C_TRANSACTION_TYPE ) ) );

		// Unpredictable Number
		icc_request.setUnpredictableNumber( transformBinToHexIfPresent( getField( TagICC._9F37_UNPREDICTABLE_NUMBER ) ) );

		return icc_request;

	} // end constructIccRequestToTransactionManager


	/**
	 * Builds a IccResponse from a response
	 *
	 * @return IccResponse
	 */
	public IccResponse constructIccResponseToTransactionManager()
	{

		// ICC Response
		IccResponse icc_response = new IccResponse();
		BelvidorPrivateIccResponseData post_priv_icc_response = new BelvidorPrivateIccResponseData();

		icc_response.setApplicationTransactionCounter( transformBinToHexIfPresent( getField( TagICC._9F36_APPLICATION_TRANSACTION_COUNTER ) ) );

		// Issuer Authentication Data
		icc_response.setIssuerAuthenticationData( transformBinToHexIfPresent( getField( TagICC._91_ISSUER_AUTHENTICATION_DATA ) ) );

		// Physically transported by 71
		icc_response.setIssuerScriptTemplate1( constructIssuerScriptsToTranmgr( getFields( TagICC._71_ISSUER_SCRIPT_TEMPLATE_1 ) ) );

		// Physically transported by 72
		icc_response.setIssuerScriptTemplate2( constructIssuerScriptsToTranmgr( getFields( TagICC._72_ISSUER_SCRIPT_TEMPLATE_2 ) ) );

		// The authorization response code is placed in the BelvidorPrivateIccResponseData element.
		if( getField( TagICC._8A_AUTHORIZATION_RESPONSE_CODE ) != null )
		{
			// Authorization Response Code(N3) - Using String
			post_priv_icc_response.setResponseCode( getField( TagICC._8A_AUTHORIZATION_RESPONSE_CODE ) );

			icc_response.setBelvidorPrivateIccResponseData( post_priv_icc_response );
		}

		return icc_response;

	} // end constructIccResponseToTransactionManager


	/**
	 * Every held tag is exported in hex, but only the first value of each is included.
	 */
	public AdditionalEmvTags constructIccRequestAdditonalEmvTagsToTransactionManager()
	{
		AdditionalEmvTags additionalEmvTags = new AdditionalEmvTags();
		List<EmvTag> emvTags = new ArrayList<EmvTag>();

		for( Map.Entry<String, Vector<String>> e : values_ht.entrySet() )
		{
			EmvTag emv = new EmvTag();
			emv.setTagId( Transform.fromBinToHex( e.getKey() ) );
			// Only the first of several values for a tag is exported.
			emv.setTagValue( Transform.fromBinToHex( e.getValue().elementAt( 0 ) ) );
			emvTags.add( emv );
		}
		
		additionalEmvTags.getEmvTag().addAll( emvTags );

		return additionalEmvTags;
	}


	/**
	 * Constructs a String with the IssueScripts from a Vector.
	 *
	 * @param script_template
	 * @return String
	 */
	private static String constructIssuerScriptsToTranmgr( Vector<String> script_template )
	{

		// A null or empty Vector gives null, so the script template is left unset.
		if( script_template != null && script_template.size() != 0 )
		{

			StringBuffer buffer = new StringBuffer();

			Enumeration i = script_template.elements();

			while( i.hasMoreElements() )
			{
				String script = (String)( i.nextElement() );

				// The "|" separator goes only between scripts, which is the format
				// constructIssuerScriptsToRemote splits on.
				if( buffer.length() > 0 )
				{
					buffer.append( BELVIDOR_SCRIPT_SEPERATOR );
				}

				buffer.append( Transform.fromBinToHex( script ) );
			}

			return buffer.toString();
		}
		else
		{
			return null;
		}

	}// constructIssuerScriptsToTranmgr


	/**
	 * This method returns the missing tags/fields if any. If all tags/fields are present a null is returned.
	 *
	 * @param required_tags binary tags to be validated; null to use the default list.
	 * @return comma separated hex tags of the missing fields.
	 */
	public String getMissingRequiredFieldsToRemote( Vector<String> required_tags )
	{
		// This method will validate the tags destined for the remote host

		String tag = null;
		// A null argument falls back to the class-wide default list. Keep that list unchanged,
		// because it is shared between all instances.
		if( required_tags == null )
		{
			required_tags = req_tag_to_remote; // Set default
		}

		Vector<String> missing_fields = new Vector<String>();

		for( int i = 0 ; i < required_tags.size() ; i++ )
		{
			if( !isFieldSet( required_tags.get( i ) ) )
			{
				missing_fields.addElement( Transform.fromBinToHex( required_tags.get( i ) ) );
			}
		}

		if( missing_fields.size() > 0 )
		{
			tag = null;

			Enumeration e = missing_fields.elements();

			// The list is known to have at least one element here, so the first tag is taken
			// without a separator in front of it.
			tag = (String)e.nextElement();
			String fields = tag;

			while( e.hasMoreElements() )
			{
				tag = (String)e.nextElement();
				fields = fields + ", " + tag;
			}

			return fields;

		} // missing_fields.size() > 0

		return null;

	} // end getMissingRequiredFieldsToRemote


	/**
	 * This method returns the missing tags/fields if any. If all tags/fields are present a null is returned.
	 *
	 * @return comma separated descriptions and hex tags of the missing fields.
	 */
	public String getMissingRequiredFieldsToTM( IccRequest icc_request, Vector<String> required_tags )
	{
		// This method will validate the tags destined for an IccRequest

		String tag = null;
		if( required_tags == null )
		{
			required_tags = req_tag_to_tm; // Set default
		}

		Vector<String> missing_fields = new Vector<String>();

		for( int i = 0 ; i < required_tags.size() ; i++ )
		{
			// Presence is checked on the IccRequest that was built, not on this table, so
			// converted and renamed values are judged as they will be sent. A tag that getTMValue
			// does not map always counts as missing.
			if( getTMValue( icc_request, required_tags.get( i ) ) == null )
			{
				missing_fields.addElement( Transform.fromBinToHex( required_tags.get( i ) ) );
			}
		}

		if( missing_fields.size() > 0 )
		{
			tag = null;

			Enumeration e = missing_fields.elements();

			tag = (String)e.nextElement();
			String fields = TagICC.getTagDescription( Transform.fromHexToBin( tag ) )+" ("+tag+") ";

			while( e.hasMoreElements() )
			{
				tag = (String)e.nextElement();
				fields = fields + ", " + TagICC.getTagDescription( Transform.fromHexToBin( tag ) )+" ("+tag+")";
			}

			return fields;
		}

		return null;

	} // end getMissingRequiredFieldsToTM


	/**
	 * Returns the field to search for according to the correct format specified for a IccRequest object.
	 */
	private String getTMValue( IccRequest icc_request, String tag )
	{
		if( tag == null )
		{
			return null;
		}

		if( TagICC._9F02_AMOUNT_AUTHORIZED_NUMERIC.equals( tag ) )
		{
			return icc_request.getAmountAuthorized();
		}
		else if( TagICC._9F03_AMOUNT_OTHER_NUMERIC.equals( tag ) )
		{
			return icc_request.getAmountOther();
		}
		else if( TagICC._9F06_APPLICATION_IDENTIFIER.equals( tag ) )
		{
			return icc_request.getApplicationIdentifier();
		}
		else if( TagICC._82_APPLICATION_INTERCHANGE_PROFILE.equals( tag ) )
		{
			return icc_request.getApplicationInterchangeProfile();
		}
		else if( TagICC._9F36_APPLICATION_TRANSACTION_COUNTER.equals( tag ) )
		{
			return icc_request.getApplicationTransactionCounter();
		}
		else if( TagICC._9F07_APPLICATION_USAGE_CONTROL.equals( tag ) )
		{
			return icc_request.getApplicationUsageControl();
		}
		else if( TagICC._8A_AUTHORIZATION_RESPONSE_CODE.equals( tag ) )
		{
			return icc_request.getAuthorizationResponseCode();
		}
		else if( TagICC._9F26_APPLICATION_CRYPTOGRAM.equals( tag ) )
		{
			return icc_request.getCryptogram();
		}
		else if( TagICC._9F27_CRYPTOGRAM_INFORMATION_DATA.equals( tag ) )
		{
			return icc_request.getCryptogramInformationData();
		}
		else if( TagICC._9F7C_CUSTOMER_EXCLUSIVE_DATA.equals( tag ) )
		{
			return icc_request.getCustomerExclusiveData();
		}
		else if( TagICC._9F34_CVM_RESULTS.equals( tag ) )
		{
			return icc_request.getCvmResults();
		}
		else if( TagICC._9F6E_FORM_FACTOR_INDICATOR.equals( tag ) )
		{
			return icc_request.getFormFactorIndicator();
		}
		else if( TagICC._9F1E_IFD_SERIAL_NUMBER.equals( tag ) )
		{
			return icc_request.getInterfaceDeviceSerialNumber();
		}
		else if( TagICC._9F10_ISSUER_APPLICATION_DATA.equals( tag ) )
		{
			return icc_request.getIssuerApplicationData();
		}
		else if( TagICC._9F5B_ISSUER_SCRIPT_RESULTS.equals( tag ) )
		{
			return icc_request.getIssuerScriptResults();
		}
		else if( TagICC._9F09_TERM_APPLICATION_VERSION_NR.equals( tag ) )
		{
			return icc_request.getTerminalApplicationVersionNumber();
		}
		else if( TagICC._9F33_TERMINAL_CAPABILITIES.equals( tag ) )
		{
			return icc_request.getTerminalCapabilities();
		}
		else if( TagICC._84_DF_NAME.equals( tag ) )
		{
			// Tag 84 is checked against the same AID property as 9F06, because both end up there.
			return icc_request.getApplicationIdentifier();
		}
		else if( TagICC._9F1A_TERMINAL_COUNTRY_CODE.equals( tag ) )
		{
			return icc_request.getTerminalCountryCode();
		}
		else if( TagICC._9F35_TERMINAL_TYPE.equals( tag ) )
		{
			return icc_request.getTerminalType();
		}
		else if( TagICC._95_TERMINAL_VERIFICATION_RESULTS.equals( tag ) )
		{
			return icc_request.getTerminalVerificationResult();
		}
		else if( TagICC._9F53_TRANSACTION_CATEGORY_CODE.equals( tag ) )
		{
			return icc_request.getTransactionCategoryCode();
		}
		else if( TagICC._5F2A_TRANSACTION_CURRENCY_CODE.equals( tag ) )
		{
			return icc_request.getTransactionCurrencyCode();
		}
		else if( TagICC._9A_TRANSACTION_DATE.equals( tag ) )
		{
			return icc_request.getTransactionDate();
		}
		else if( TagICC._9F41_TRANSACTION_SEQUENCE_COUNTER.equals( tag ) )
		{
			return icc_request.getTransactionSequenceCounter();
		}
		else if( TagICC._9C_TRANSACTION_TYPE.equals( tag ) )
		{
			return icc_request.getTransactionType();
		}
		else if( TagICC._9F37_UNPREDICTABLE_NUMBER.equals( tag ) )
		{
			return icc_request.getUnpredictableNumber();
		}

		return null;

	} // end getTMValue


	/**
	 * Inserts a value in the TlvICC
	 *
	 * @param tag
	 * @param value
	 */
	public void putField( String tag, String value )
	{

		// A null value adds nothing, so a tag whose source is absent is never created.
		if( value != null )
		{

			// Values are appended, never replaced, so putting the same tag twice keeps both
			// values. The callers check isFieldSet first when an existing value has to win.
			Vector<String> vals = values_ht.get( tag );

			if( vals == null )
			{
				vals = new Vector<String>();
				values_ht.put( tag, vals );
			}

			vals.addElement( value );
		}
	}


	/**
	 * Convenience: add a vector of values to the TlvICC
	 *
	 * @param tag
	 * @param values
	 */
	public void putFields( String tag, Vector<String> values )
	{

		// A null or empty Vector leaves the tag unset, so isFieldSet stays false for it.
		if( values != null && !values.isEmpty() )
		{
			Vector<String> our_vals = values_ht.get( tag );

			if( our_vals == null )
			{
				our_vals = new Vector<String>();
				values_ht.put( tag, our_vals );
			}

			Enumeration<String> en = values.elements();

			while( en.hasMoreElements() )
			{
				our_vals.addElement( en.nextElement() );
			}
		}
	}


	/**
	 * Get the first TlvICC value associated with the tag.
	 *
	 * @param tag
	 * @return first value associated with given tag, or null.
	 */
	public String getField( String tag )
	{
		Vector<String> vals = values_ht.get( tag );

		if( vals != null )
		{
			// Each stored Vector has at least one element, because putField and putFields only
			// create the entry when they add a value.
			return vals.elementAt( 0 );
		}
		else
		{
			return null;
		}

	}


	/**
	 * Get a vector of TlvICC containing all values (if any) associated with the tag.
	 *
	 * @param tag
	 * @return value(s) associated with given tag.
	 */
	public Vector<String> getFields( String tag )
	{
		Vector<String> our_vals = values_ht.get( tag );
		if( our_vals == null )
		{
			return null;
		}

		// A copy is returned, so callers cannot change the stored values through it.
		Vector<String> return_vals = new Vector<String>();

		Enumeration<String> en = our_vals.elements();

		while( en.hasMoreElements() )
		{
			return_vals.addElement( en.nextElement() );
		}

		return return_vals;
	}


	/**
	 * If a tag's value is nested, you can get an inner TlvICC with this method.
	 * Implemented by just doing a new TlvICC( this.getField( tag ) );
	 *
	 * @param tag
	 * @return the first value associated with the tag parsed as tlv.
	 * @throws XBelvidor
	 */
	public TlvICC getTlv( String tag ) throws XBelvidor
	{
		Vector<String> vals = values_ht.get( tag );

		if( vals != null )
		{
			// The nested value is parsed with the default context, not this object's
			// interchange_context.
			return new TlvICC( vals.elementAt( 0 ) );
		}
		else
		{
			return null;
		}

	}


	/**
	 * Dump the data as a byte array with binary tags, lengths and values.
	 *
	 * @return the encoded data, or null if there is none.
	 * @throws XBelvidor
	 * @see IMessage#toMsg()
	 */
	public byte[] toMsg() throws XBelvidor
	{
		String tlv_string = new String();

		// The order of the output follows Hashtable key order, not insertion order, so the byte
		// layout is not fixed across different sets of tags.
		Enumeration<String> en = values_ht.keys();

		while( en.hasMoreElements() )
		{
			String tag = en.nextElement();

			Object object = (Object)values_ht.get( tag );

			// The table only ever holds Vectors, so this String branch never runs. Each value in a
			// Vector is written as its own tag, length and value triple.
			if( object instanceof String )
			{
				String value = (String)object;
				int length = value.length();

				tlv_string = tlv_string + tag + getLengthString( length ) + value;
			}
			else if( object instanceof Vector )
			{
				// Vector containing Strings
				Vector<String> vector = (Vector<String>)object;

				Enumeration<String> v = vector.elements();

				while( v.hasMoreElements() )
				{
					String value = v.nextElement();
					int length = value.length();

					// Concatenate element to tlv_string
					tlv_string = tlv_string + tag + getLengthString( length ) + value;
				}
			}
		}


		// The result is null, not an empty array, when no tags are held; toString depends on that
		// to return "".
		if( tlv_string != null && tlv_string.length() > 0 )
		{
			return Transform.getData( tlv_string );
		}
		else
		{
			return null;
		}

	} // end toMsg


	/**
	 * Like toMsg(), but the tags and lengths are written as hex strings while the values are appended as held.
	 */
	public String toHexTaggedString()
	{

		String tlv_string = new String();

		Enumeration<String> en = values_ht.keys();

		while( en.hasMoreElements() )
		{
			String tag = en.nextElement();

			Object object = (Object)values_ht.get( tag );

			if( object instanceof String )
			{
				String value = (String)object;
				int length = value.length();

				// Only the tag and length are turned into hex here; the value is appended as it is
				// held.
				tlv_string = tlv_string + Transform.fromBinToHex( tag ) + Transform.fromBinToHex( getLengthString( length ) ) + value;
			}
			else if( object instanceof Vector )
			{
				// Vector containing Strings
				Vector<String> vector = (Vector<String>)object;

				Enumeration<String> v = vector.elements();

				while( v.hasMoreElements() )
				{
					String value = v.nextElement();
					int length = value.length();

					// Concatenate element to tlv_string
					tlv_string = tlv_string + Transform.fromBinToHex( tag ) + Transform.fromBinToHex( getLengthString( length ) )
							+ value;
				}
			}
		}

		return tlv_string;

	} // toHexTaggedString


	/**
	 * Populates this object's Hashtable containing tags/lengths/values, from tagged data represented by byte[].
	 *
	 * @param data tagged byte[], representing the data in the form tag[n bytes]length value.
	 * @return length of parsed data
	 * @throws XBelvidor
	 * @see IMessage#fromMsg(byte[])
	 */
	public int fromMsg( byte[] data ) throws XBelvidor
	{
		return fromMsg( data, true );
	}


	/**
	 * Populates this object's Hashtable from tagged data in which the tags and lengths are hex strings.
	 *
	 * @param data tagged byte[], representing the data in the form tag[n bytes]length value.
	 * @return length of parsed data
	 * @throws XBelvidor
	 * @see IMessage#fromMsg(byte[])
	 */
	public int fromHexTaggedMsg( byte[] data ) throws XBelvidor
	{
		return fromMsg( data, false );
	}


	/**
	 * Populates this object's Hashtable containing tags/lengths/values, from tagged data represented by byte[].
	 *
	 * @param data tagged byte[], representing the data in the form tag[n bytes]length value.
	 * @param binary_tags true if the tags and lengths in the data are binary, false if they are hex strings
	 * @return length of parsed data
	 * @throws XBelvidor
	 * @see IMessage#fromMsg(byte[])
	 */
	public int fromMsg( byte[] data, boolean binary_tags ) throws XBelvidor
	{

		// Parsing stops at a 00 tag (e.g. trailing zero padding).
		values_ht.clear();
		int pos = 0;
		String tag = null;
		int length = 0;
		String value = null;

		while( pos < data.length )
		{
			if( binary_tags )
			{
				tag = TagICC.getTagFromData( data, pos );

			} // end if binary_tags
			else
			{
				// The tags are hex.
				byte[] data_bin = Transform.getData( Transform.fromHexToBin( Transform.getString( data ).substring( pos ) ) );

				tag = TagICC.getTagFromData( data_bin, 0 );
			}

			if( tag == null )
			{
				throw new XEmvUnableToExtract( interchange_context, "The current tag is null", "EMV - Tagged Field Data: "
						+ Transform.fromBinToHex( Transform.getString( data ) ), "N/A" );
			}
			else if( binary_tags )
			{
				// No tag allowed to be this value
				if( Transform.fromBinToHex( tag ).equals( "00" ) )
				{
					// We found a bad tag so we need to exit
					return pos;
				}
			}
			else if( Transform.fromBinToHex( tag ).equals( "00" ) )
			{
				// No tag allowed to be this value
				// We found a bad tag so we need to exit
				return pos;
			}

			if( binary_tags )
			{
				pos += tag.length();
			}
			else
			{
				// Multiplied by 2 because it is twice as long as the binary.
				pos += (tag.length() * 2);
			}

			// At least one byte has to follow the tag to hold the length indicator.
			if( pos + 1 > data.length )
			{
				throw new XEmvUnableToExtract( interchange_context, "The lenght of the data must be at least one more byte in the data",
						"EMV - Tagged Field Data: " + Transform.fromBinToHex( Transform.getString( data ) ), Transform.fromBinToHex( tag ) );
			}

			// Length follows the tag
			length = getLength( data, pos, binary_tags );

			if( binary_tags )
			{
				// If length has length of 1 (single byte) the getLengthString will return only a 1 character.
				pos += getLengthString( length ).length();
			}
			else
			{
				// Multiplied by 2 because it is twice as long as the binary and getLengthString. Each binary byte is represented as 2 hex digits.
				pos += (getLengthString( length ).length() * 2);
			}

			// The decoded length is checked against the bytes still left after the tag and length,
			// so a value can never run past the end of the input. In hex mode pos counts hex
			// characters while length counts value bytes, so the value is read at pos directly
			// without any doubling.
			if( length < 0 || length > data.length - pos )
			{
				throw new XEmvUnableToExtract( interchange_context,
						"The value of the length indicator must be at least length of the bytes remaining",
						"EMV - Tagged Field Data: " + Transform.fromBinToHex( Transform.getString( data ) ), Transform.fromBinToHex( tag ) );
			}

			value = Transform.getString( Pack.getData( data, pos, length ) );

			pos += length;

			// A tag that occurs more than once keeps every value in arrival order; getField
			// returns only the first of them.
			putField( tag, value );

		} // end while

		return pos;

	} // end fromMsg ( unnamed version )


	/**
	 * Reads the length indicator at the given position.
	 *
	 * @param data containing tagged data representing the data in the TLV ICC field.
	 * @param pos
	 * @param binary_tags false if the length is held as a hex string
	 * @return int length
	 * @throws XEmvUnableToExtract
	 */
	private int getLength( byte[] data, int pos, boolean binary_tags ) throws XEmvUnableToExtract
	{

		/*
		 * The length indicator can be 1 or more bytes in length. If the high bit of
		 * the first byte is set, its low nibble gives the number of length bytes
		 * that follow.
		 */

		if( !binary_tags )
		{
			// In hex mode the rest of the input is converted to binary from pos onward, so the
			// length is then read from position 0 of the new array; the caller has to double the
			// bytes consumed again itself.
			data = Transform.getData( Transform.fromHexToBin( Transform.getString( data ).substring( pos ) ) );

			// length lies at pos 0
			pos = 0;
		}

		// Java bytes are signed, so a first length byte of 0x80 or above reads as negative; that
		// is how the multi-byte form is detected here. For example 0x81 0xC8 gives len_length 1
		// and a length of 200, and 0x82 0x01 0x2C gives len_length 2 and a length of 300.
		int length = data[pos++];

		if( length < 0 )
		{
			// Only the low nibble is taken as the count of length bytes that follow, so at most 15
			// bytes are read.
			int len_length = (length & 0x0F);

			// The count of length bytes is checked against the data left, so a truncated length
			// field throws instead of reading past the end of the array.
			if( (pos + len_length) > data.length )
			{
				throw new XEmvUnableToExtract( interchange_context, "getLength - Exceeds data length", "EMV - Tagged Field Data", "N/A" );
			}

			byte[] length_bytes = Pack.getData( data, pos, len_length );

			// The first byte only holds the count, so the accumulator restarts before the
			// following bytes are folded in.
			length = 0;

			for( int i = 0 ; i < len_length ; i++ )
			{
				// The most significant byte comes first; mask to drop the sign of the byte.
				length = (length << 8) | (length_bytes[i] & 0xFF);

				pos++;
			}
		}

		return length;
	}


	/**
	 * Black list one or more tags from TlvICC Hashtable so as not to pass to remote participant.
	 *
	 * @param emv_list is a list of EMV tags to be blacklisted.
	 */
	public void processBlacklist( List<String> emv_list )
	{

		for( int i = 0 ; i < emv_list.size() ; i++ )
		{
			String tag = emv_list.get( i );
			// Check if HT contains the tag from list.
			if( values_ht.get( tag ) != null )
			{
				// Remove the black listed tag.
				values_ht.remove( tag );
			}
		}
	}


	/**
	 * Process EMV whitelist. Removes all tags that are not in the whitelist.
	 *
	 * @param emv_list EMV whitelist tags which can be propagated to remote end.
	 */
	public void processWhitelist( List<String> emv_list )
	{

		String tag = null;
		Enumeration<String> en = values_ht.keys();
		// Removing an entry while enumerating a Hashtable's keys is done here on purpose; the keys
		// Enumeration does not fail fast the way an Iterator does.
		while( en.hasMoreElements() )
		{
			tag = en.nextElement();

			// The list holds tags in the same form as the table keys, binary as read from the
			// data.
			if( !emv_list.contains( tag ) )
			{
				// Remove the elements not in the white list.
				values_ht.remove( tag );
			}
		}
	}


	/**
	 * @return
	 * @see java.util.Hashtable#keys()
	 */
	public Enumeration<String> tags()
	{
		return values_ht.keys();
	}


	/**
	 * @return
	 * @see java.util.Hashtable#size()
	 */
	public int size()
	{
		return values_ht.size();
	}


	/**
	 * Returns <code>true</code> if the internal Hashtable is empty; <code>false</code> otherwise.
	 *
	 * @return <code>true</code> if the internal Hashtable is empty; <code>false</code> otherwise.
	 */
	public boolean isEmpty()
	{
		return values_ht.isEmpty();
	}


	/**
	 * Returns true if the IccRequest serializes the same as an empty IccRequest.
	 */
	public boolean isIccRequestEmpty( IccRequest icc_request ) throws Exception
	{

		IccRequest empty_icc_request = new IccRequest();

		// Emptiness is judged by comparing the XML serialisation with that of a new IccRequest, so
		// every property has to be unset for this to hold.
		return XmlObjectFactory.toXmlString( empty_icc_request ).equals( XmlObjectFactory.toXmlString( icc_request ) );
	}


	/**
	 * @param icc_response
	 * @return
	 * @throws Exception
	 */
	public boolean isIccResponseEmpty( IccResponse icc_response ) throws Exception
	{
		IccResponse empty_icc_response = new IccResponse();

		return XmlObjectFactory.toXmlString( empty_icc_response ).equals( XmlObjectFactory.toXmlString( icc_response ) );
	}


	/**
	 * Verifies if the given TAG exists in the values hash table.
	 *
	 * @param tag
	 * @return boolean
	 */
	public boolean isFieldSet( String tag )
	{

		Vector<String> value = values_ht.get( tag );
		if( value != null )
		{
			return true;
		}

		return false;
	}


	public void removeField( String tag )
	{

		if( tag != null )
		{
			// Remove the tag from the hash table.
			values_ht.remove( tag );
		}
	}


	/**
	 * Moves the values of one tag to another tag.
	 *
	 * @param old_tag tag to be replaced
	 * @param new_tag tag to transform to.
	 */
	public void replaceFieldValue( String old_tag, String new_tag )
	{
		if( old_tag != null && new_tag != null )
		{
			// Retrieve values from old tag.
			Vector<String> vals = values_ht.get( old_tag );

			if( vals != null )
			{
				// Remove old key from table
				values_ht.remove( old_tag );

				// Add new key with values from old key to table.
				values_ht.put( new_tag, vals );
			}
		}
	}


	private String transformHexToBinIfPresent( String str )
	{
		if( str != null )
		{
			return Transform.fromHexToBin( str );
		}
		else
		{
			return null;
		}
	}


	/**
	 * Converts a binary value to hex, or returns null for null.
	 *
	 * @param value
	 * @return
	 */
	private static String transformBinToHexIfPresent( String value )
	{
		if( value != null )
		{
			return Transform.fromBinToHex( value );
		}
		else
		{
			return null;
		}
	}

	/**
	 * Used to log. <b> NOTE: </b><i>toString</i> must not be used to reconstruct
	 * this object using <i>fromString( s )</i>. To reconstruct this object use
	 * <i>fromMsg( byte[] )</i> with the message returned by <i>toMsg()</i>.
	 *
	 * @return A hex display of the data returned by toMsg(), or an empty String.
	 * @see java.lang.Object#toString()
	 * @see #toMsg()
	 */
	@Override
	public String toString()
	{
		try
		{
			byte[] msg = toMsg();
			if( msg != null )
			{
				return Transform.fromBinToHex( Transform.getString( msg ) );
			}
			else
			{
				return "";
			}
		}
		catch( XBelvidor e )
		{
			// A failure while encoding is hidden as an empty string, because this method only
			// serves logging.
			return "";
		}
	}


	/**
	 * toString() method for logging, displays the format, hex length, hex tag and value of each element on its own line.
	 *
	 */
	public String toFormattedString()
	{

		String tlv_string = new String();
		String tag = null;

		Enumeration<String> en = values_ht.keys();
		while( en.hasMoreElements() )
		{
			tag = en.nextElement();

			Vector<String> vals = values_ht.get( tag );

			Enumeration<String> val_enum = vals.elements();
			while( val_enum.hasMoreElements() )
			{
				String value = val_enum.nextElement();
				// A tag without a known format is shown with an empty format column.
				String format = TagICC.getFormat( tag );
				format = (format == null) ? "" : format;
				int length = value.length();

				tlv_string = tlv_string
						+ Pack.resize( "", 6, ' ', false )
						+ START_MARKER + Pack.resize( format, 4, ' ', true ) + Transform.fromBinToHex( getLengthString( length ) ) + END_MARKER + " "
						+ Pack.resize( Transform.fromBinToHex( tag ), 4, ' ', true ) + " " + START_MARKER + TransformOutput( tag, value )
						+ END_MARKER + NEW_LINE;
			}
		}

		return tlv_string;
	}


	/**
	 * Get the length field in character/byte format.
	 *
	 * @param length
	 * @return the length as a String.
	 */
	private String getLengthString( int length )
	{
		String length_string;

		// This is the inverse of getLength. Lengths up to 127 fit in one raw byte; 128 to 255 are
		// written as 0x81 plus one byte; anything larger is written as 0x82 plus the value from
		// Iso8583.MsgType.toString. For example 200 becomes 81 C8 and 300 becomes 82 01 2C.
		if( length > _127_ONE_BYTE_LIMIT )
		{
			if( length > _255_TWO_BYTES )
			{
				length_string = _82_TWO_BYTES_IN_LENGTH_FIELD + Iso8583.MsgType.toString( length );
			}
			else
			{
				// The first two characters of the MsgType text are dropped so that only a single
				// length byte follows the 81 marker.
				length_string = _81_ONE_BYTE_IN_LENGTH_FIELD + Iso8583.MsgType.toString( length ).substring( 2 );
			}

			// The length is built in hex and then converted to binary.
			length_string = Transform.fromHexToBin( length_string );
		}
		else
		{
			// Ok to use plain character because it is only a single byte.
			length_string = (char)length + "";
		}

		return length_string;

	} // end getLengthString


	/**
	 * Convenience method to transform tag value to hex unless the tag is formatted as alphanumeric or is held as a character string.
	 */
	private String TransformOutput( String tag, String value )
	{

		// Tags 9F1E, 9F53 and 8A are held as character strings.
		if( !TagICC._9F1E_IFD_SERIAL_NUMBER.equals( tag ) && !TagICC._9F53_TRANSACTION_CATEGORY_CODE.equals( tag )
				&& !TagICC._8A_AUTHORIZATION_RESPONSE_CODE.equals( tag ) )

		{
			String format = TagICC.getFormat( tag );

			// Tags with a plain text format are printed as they are; everything else is shown in
			// hex.
			if( "ans".equals( format ) || "an".equals( format ) || "a".equals( format ) )
			{
				return value;
			}
			else
			{
				return Transform.fromBinToHex( value );
			}
		}
		else
		{
			return value;
		}

	} // TransformOutput


	// ---------------
	// Constant tables
	// ---------------

	/**
	 * Structured data tags to get EMV XML tags.
	 */
	public static class StructuredDataTag
	{
		public static final String	EMV_APP_EX_DATE					= "EmvApplicationExpiryDate";
		public static final String	EMV_APP_LABEL					= "EmvApplicationLabel";
		public static final String	EMV_APP_PREFERRED_NAME			= "EmvApplicationPreferredName";
		public static final String	EMV_APP_VER_NR					= "EmvApplicationVersionNumber";
		public static final String	EMV_ISSUER_CODE_TABLE_INDEX		= "EmvIssuerCodeTableIndex";
		public static final String	EMV_TRAN_STATUS_INFO			= "EmvTransactionStatusInformation";
		public static final String	EMV_ADD_TERMINAL_CAPABILITIES	= "EmvAdditionalTerminalCapabilities";
		public static final String	EMV_TRANSACTION_TIME			= "EmvTransactionTime";
		public static final String	EMV_APP_PRIORITY_INDICATOR		= "EmvApplicationPriorityIndicator";
		public static final String	EMV_ISSUER_COUNTRY_CODE			= "EmvIssuerCountryCode";

	} // StructuredDataTag


	// ----------------------------------------------------------------------------------
	// Required field/tags to be sent to remote host.
	// ----------------------------------------------------------------------------------
	private static Vector<String>		req_tag_to_remote	= new Vector<String>();
	static
	{
		// Cryptogram (Ac) (N16)
		req_tag_to_remote.addElement( TagICC._9F26_APPLICATION_CRYPTOGRAM );

		// Issuer Application Data (N)
		req_tag_to_remote.addElement( TagICC._9F10_ISSUER_APPLICATION_DATA );

		// Unpredictable Number (b32)
		req_tag_to_remote.addElement( TagICC._9F37_UNPREDICTABLE_NUMBER );

		// Application Transaction Counter (Atc)(b16)
		req_tag_to_remote.addElement( TagICC._9F36_APPLICATION_TRANSACTION_COUNTER );

		// Terminal Verification Results (b40)
		req_tag_to_remote.addElement( TagICC._95_TERMINAL_VERIFICATION_RESULTS );

		// Transaction Date (n6)
		req_tag_to_remote.addElement( TagICC._9A_TRANSACTION_DATE );

		// Transaction Type (n2)
		req_tag_to_remote.addElement( TagICC._9C_TRANSACTION_TYPE );

		// Amount, Authorized (Numeric) (n12)
		req_tag_to_remote.addElement( TagICC._9F02_AMOUNT_AUTHORIZED_NUMERIC );

		// Transaction Currency Code (n3)
		req_tag_to_remote.addElement( TagICC._5F2A_TRANSACTION_CURRENCY_CODE );

		// Application Interchange Profile (b16)
		req_tag_to_remote.addElement( TagICC._82_APPLICATION_INTERCHANGE_PROFILE );

		// Terminal Country Code (n3)
		req_tag_to_remote.addElement( TagICC._9F1A_TERMINAL_COUNTRY_CODE );

	} // end static

	// ----------------------------------------------------------------------------------
	// Required field/tags to be sent to Transaction Manager.
	// ----------------------------------------------------------------------------------
	private static Vector<String>		req_tag_to_tm;
	/**
	 * This is the default list for getMissingRequiredFieldsToTM; each entry has to be mapped in
	 * getTMValue, or it is always reported as missing.
	 */
	static
	{
		req_tag_to_tm = new Vector<String>();

		req_tag_to_tm.addElement( TagICC._9F02_AMOUNT_AUTHORIZED_NUMERIC );
		req_tag_to_tm.addElement( TagICC._82_APPLICATION_INTERCHANGE_PROFILE );
		req_tag_to_tm.addElement( TagICC._9F36_APPLICATION_TRANSACTION_COUNTER );
		req_tag_to_tm.addElement( TagICC._9F26_APPLICATION_CRYPTOGRAM );
		req_tag_to_tm.addElement( TagICC._9F1A_TERMINAL_COUNTRY_CODE );
		req_tag_to_tm.addElement( TagICC._95_TERMINAL_VERIFICATION_RESULTS );
		req_tag_to_tm.addElement( TagICC._5F2A_TRANSACTION_CURRENCY_CODE );
		req_tag_to_tm.addElement( TagICC._9C_TRANSACTION_TYPE );

	} // end static


}// end TlvICC
