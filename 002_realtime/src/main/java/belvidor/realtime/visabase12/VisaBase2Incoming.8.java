package belvidor.realtime.visabase12;
import java.io.IOException;
import java.util.Enumeration;
import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.StructuredIccData;
import belvidor.realtime.sdk.message.bitmap.XBitmapBase;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToAddSubfield;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToPutSubfield;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.iccdata.IccData;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;
import belvidor.realtime.visabase12.eventrecorder.events.Base2InvalidIad;
import belvidor.realtime.visabase12.eventrecorder.events.Base2InvalidIssuerScriptResults;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

public class VisaBase2Incoming
{
	private InterchangeContext 	interchange_context;
    private	VisaBase12			online_handle;
	
	private	RetentionData			retention_data 	 	= null;
	private	BaseII					base2				= null;
	
	private Iso8583Post msg = null; 
	
	private Boolean 	do_iad_validation				= null;
	private Boolean		do_issuer_script_results_validation	= null;
	
	private TokenData   token_data = null;	

	
	/**
	 * Merges token requestor id and payment account reference from TCR 4 into the TokenData XML in
	 * structured data, keeping any structured data already in private field 22. The message is
	 * changed only when at least one of the two values is present.
	 */
	private Iso8583Post constructTokenDataSuppFinPromoFromTcr4(Iso8583Post msg_fin_promo, Tcr4SupplementalFinPromotionData tcr4_fin_promo_data, TokenData token_data) throws XBelvidor,IOException,XXmlValidationFailed
	{
		StructuredData struct_data   = new StructuredData();
		String         tokenreq_id  = null;
		String         payacc_ref   = null;
		Boolean	       write_token  = false;

		//
		// Structured Data
		//
	
		if (msg_fin_promo.isPrivFieldSet(22)) 
		{
			struct_data = msg_fin_promo.getStructuredData ();
		}
		
		tokenreq_id  = tcr4_fin_promo_data.getField(Tcr4SupplementalFinPromotionData.Field.TOKEN_REQUESTOR_ID);
		payacc_ref   = tcr4_fin_promo_data.getField(Tcr4SupplementalFinPromotionData.Field.PAYMENT_ACCOUNT_REFERENCE);		
		
		if (tokenreq_id != null)
		{
			token_data.setTokenRequestorID(tokenreq_id);
			write_token = true;			
		}

        if (payacc_ref != null)
        {
           	token_data.setPaymentAccRef(payacc_ref);
           	write_token = true;
        }
		
        // The token_data object is shared with TCR 5 handling, so values set there before or after
        // are serialized together into the same "TokenData" entry.
        if (write_token)
        {
        	// write the Token Data as XML and add it to the structured data
        	AnsOutputStream xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, token_data);
			struct_data.put("TokenData", xml_msg.toString());			
			// Identify TokenData as Sensitive
			struct_data.setSensitive("TokenData", true);

			msg_fin_promo.putStructuredData(struct_data);			
        }
		return msg_fin_promo;		
	}	
	
	
	
	private Iso8583Post constructStructuredDataFinPromoFromTcr4 (Iso8583Post msg_fin_promo, Tcr4SupplementalFinPromotionData tcr4_fin_promo_data) throws XBelvidor
	{
		StructuredData      struct_data          = null;
		String      		msg_reason_code  	= null;	
		
		msg_reason_code = tcr4_fin_promo_data.getField(Tcr4SupplementalFinPromotionData.Field.MESSAGE_REASON_CODE);

		// Message reason code is copied into structured data only for deferred authorization;
		// other codes leave the message untouched.
		if (SmsPrivateUse.MsgReasonCode._5206_DEFERRED_AUTHORIZATION.equals(msg_reason_code))
		{
            if (msg_fin_promo.isPrivFieldSet(22))
            {
	            struct_data = msg_fin_promo.getStructuredData();
            } 
            else
            {
	            struct_data = new StructuredData();
            }

            struct_data.put  ("MessageReasonCode", msg_reason_code);
            msg_fin_promo.putStructuredData   (struct_data);				
        }
		
		return msg_fin_promo;
	}	
	
	private Iso8583Post constructStructuredDataFinFromTcr4 (Iso8583Post msg_fin, Tcr4SupplementalFinData tcr4_fin_data) throws XBelvidor
	{
		StructuredData      struct_data          = null;		
		String				msg_reason_code      = null;			
				
		msg_reason_code = tcr4_fin_data.getField(Tcr4SupplementalFinData.Field.MESSAGE_REASON_CODE);

		if (SmsPrivateUse.MsgReasonCode._5206_DEFERRED_AUTHORIZATION.equals(msg_reason_code))
		{
            // Add the message reason code to the structured data
            if (msg_fin.isPrivFieldSet(22))
            {
	            struct_data = msg_fin.getStructuredData();
            }
            else
            {
	            struct_data = new StructuredData();
            }
            
            struct_data.put  ("MessageReasonCode", msg_reason_code);
            msg_fin.putStructuredData   (struct_data);			
		}	

		return msg_fin;
	}	
	
	/**
	 * The debit product code is written to private field 35; any failure is reported as a TCR 4
	 * read error for the current line.
	 */
	private void tcr4ForTc52ToMsg (Tcr4 tcr4) throws XBelvidor
	{
		try 
		{
			msg.putPrivField(35, tcr4.getField (Tcr4.Field.DEBIT_PRODUCT_CODE));
		} 
		catch (Exception e) 
		{ 
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 4);
			read_error.initCause(e);
			throw read_error;
		}
	}

	private void tcr5ToMsg (Tcr5 tcr5) throws XBelvidor
	{
		try
		{
			retention_data.putField (RetentionData.Field.TRANSACTION_ID,
					                 tcr5.getField (Tcr5.Field.TRANSACTION_ID));
			retention_data.putField (RetentionData.Field.MULTIPLE_CLEARING_SEQ,
					                 tcr5.getField (Tcr5.Field.MULTIPLE_CLEARING_SEQ));			
	
			// Set before the BaseII fields are filled, so it is true even if a later setter fails
			// and the exception is converted to a read error.
			base2_set = true;
	
			base2.setTranId             (tcr5.getField (Tcr5.Field.TRANSACTION_ID));
			base2.setMultiClearingSeqNr (tcr5.getField (Tcr5.Field.MULTIPLE_CLEARING_SEQ));
			base2.setAddDataIndicator   (tcr5.getField (Tcr5.Field.ADD_DATA_INDICATOR));
			base2.setAuthRspCode        (tcr5.getField (Tcr5.Field.AUTH_RESP_CODE));
			base2.setMarketSpecAuth     (tcr5.getField (Tcr5.Field.MARKET_AUTH_DATA));
			
			constructSettlementConversionRateToTranMgr(tcr5);
			
			// Token PAN and spend qualified indicator are only mapped for non-Europe products.
			if (!VisaBase12.is_europe_product)
			{
				StructuredData      struct_data          = new StructuredData(); 
				Boolean	            write_token          = false;
				String				value                = null;
				
				if (msg.isPrivFieldSet(22))
				{
					struct_data = msg.getStructuredData ();
				}
				
				value = tcr5.getField (Tcr5.Field.TOKEN_PAN);
				
				if (value != null)
				{
					token_data.setToken(value);
					write_token = true;			
				}
		
		        if (write_token)
		        {
		        	// write the Token PAN as XML and add it to the structured data
		        	AnsOutputStream xml_msg = new AnsOutputStream(255);
					XmlObjectFactory.toXml(xml_msg, token_data);
					struct_data.put("TokenData", xml_msg.toString());			
					// Identify TokenData as Sensitive
					struct_data.setSensitive("TokenData", true);
		
					msg.putStructuredData(struct_data);			
		        }
				
				String network_id = tcr5.getField (Tcr5.Field.SPEND_QUALIFIED_INDICATOR);				
				// A blank spend qualified indicator is ignored; when present it is added to the
				// same structured data that may already hold the token data.
				if (network_id != null && network_id.trim().length() != 0)
				{
					struct_data.put("SPEND_QUALIFIED_INDICATOR", network_id);
					msg.putStructuredData(struct_data);
				}				

			}
		}
		catch  (Exception e) 
		{ 
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 5);
			read_error.initCause(e);
			throw read_error;
		}

	}

	private void tcr7ToMsg (Tcr7 tcr7, String auth_resp_code) throws XBelvidor
	{
		try
		{
			IccRequest icc_request       = new IccRequest();
			String     amount_authorized = msg.getField(4);
			// Amount authorized is left-padded with '0' to 12 characters to fill the fixed-length
			// ICC amount.
			icc_request.setAmountAuthorized(Pack.resize(amount_authorized, 12, '0', false));
			String     tran_curr_code    = msg.getField(49);
			icc_request.setTransactionCurrencyCode(tran_curr_code);

			if(auth_resp_code != null && !auth_resp_code.trim().equals("")) 
			{	
				icc_request.setAuthorizationResponseCode(auth_resp_code);
			}	    	

			msg.putField(23, tcr7.getField(Tcr7.Field.CARD_SEQUENCE_NUMBER));
			icc_request.setTransactionDate(tcr7.getField (Tcr7.Field.TERMINAL_TRANSACTION_DATE));

			if (tcr7.isFieldSet(Tcr7.Field.TERMINAL_CAPABILITY_PROFILE) 
					&& !tcr7.getField (Tcr7.Field.TERMINAL_CAPABILITY_PROFILE).trim().equals(""))
			{
				icc_request.setTerminalCapabilities(tcr7.getField (Tcr7.Field.TERMINAL_CAPABILITY_PROFILE));
			}

			icc_request.setTerminalCountryCode          (tcr7.getField (Tcr7.Field.TERMINAL_COUNTRY_CODE));
			icc_request.setUnpredictableNumber          (tcr7.getField (Tcr7.Field.UNPREDICTABLE_NUMBER));
			icc_request.setApplicationTransactionCounter(tcr7.getField (Tcr7.Field.APPLICATION_TRANSACTION_COUNTER));
			icc_request.setApplicationInterchangeProfile(tcr7.getField (Tcr7.Field.APPLICATION_INTERCHANGE_PROFILE));
			icc_request.setCryptogram                   (tcr7.getField (Tcr7.Field.CRYPTOGRAM));

			String iad = new String();
			String lli = "06";
			String dki = tcr7.getField (Tcr7.Field.DERIVATION_KEY_INDEX);
			String cvn = tcr7.getField (Tcr7.Field.CRYPTOGRAM_VERSION);
			String cvr = tcr7.getField (Tcr7.Field.CARD_VERIFICATION_RESULTS); 

			// The IAD is built as the length indicator "06" followed by derivation key index,
			// cryptogram version and card verification results; if all three parts are empty the
			// result is just "06" and is not stored.
			iad = lli + dki + cvn + cvr;

			// When validation is enabled, an empty or all-zero part or a non-hex IAD records an
			// event, marks the PAN entry mode as "02" and returns without attaching any ICC data,
			// so the message carries on as a non-chip transaction.
			if (doIadValidation () && 
					(dki.trim().equals("") || 
							cvn.trim ().equals ("") || cvn.equals(_2_ZEROES) ||
							cvr.trim ().equals ("") || cvr.equals(_8_ZEROES) ||					 
							!Validator.isValidHex (iad))) 
			{
				recordEvent (new Base2InvalidIad (new String [] { msg.getPrivField(2) }));

				PosEntryMode current_pos_entry_mode = msg.getPosEntryMode();

				if (current_pos_entry_mode != null)
				{
					current_pos_entry_mode.putPanEntryMode("02");
					msg.putPosEntryMode(current_pos_entry_mode);				
				}

				// Returning here skips the structured ICC data entirely; field 23 and the POS
				// entry mode change have already been written to the message.
				return;
			}

			if (!iad.trim().equals("06"))
			{
				icc_request.setIssuerApplicationData (iad);
			}

			icc_request.setTerminalVerificationResult   (tcr7.getField (Tcr7.Field.TERMINAL_VERIFICATION_RESULTS));

			String base2_issuer_script_results = tcr7.getField (Tcr7.Field.ISSUER_SCRIPT_1_RESULTS);
			// move the last two characters to the front
			String issuer_script_results = base2_issuer_script_results.substring(8,10) + base2_issuer_script_results.substring(0,8); 

			// issuer_script_results can never be null here, because it is built by concatenation;
			// the loop only stores the value when some character is neither a space nor '0', so a
			// field of blanks or zeroes leaves the ICC request without script results.
			if (issuer_script_results != null)
			{
				for (int i = 0; i < issuer_script_results.length(); i++)
				{
					if (issuer_script_results.charAt(i) != ' ' && issuer_script_results.charAt(i) != '0')
					{
						icc_request.setIssuerScriptResults(issuer_script_results);
						break;
					}
				}
			}

			// Hex validation runs only when script results were stored above, so blank or all-zero
			// script fields are never reported.
			if (icc_request.getIssuerScriptResults() != null &&
					doIssuerScriptResultsValidation () && 
					!Validator.isValidHex (issuer_script_results)) 
			{
				recordEvent (new Base2InvalidIssuerScriptResults (new String [] { msg.getPrivField(2) }));

				PosEntryMode current_pos_entry_mode = msg.getPosEntryMode();

				if (current_pos_entry_mode != null)
				{
					current_pos_entry_mode.putPanEntryMode("02");
					msg.putPosEntryMode(current_pos_entry_mode);				
				}

				return;
			}

			icc_request.setTransactionType  (tcr7.getField (Tcr7.Field.TRANSACTION_TYPE));
			
			if (tcr7.isFieldSet(Tcr7.Field.FORM_FACTOR_INDICATOR))
			{
				String form_factor_ind  = tcr7.getField (Tcr7.Field.FORM_FACTOR_INDICATOR);
				if (!form_factor_ind.trim().equals("")) icc_request.setFormFactorIndicator(form_factor_ind);
			}

			IccData icc_data = new IccData();
			icc_data.setIccRequest (icc_request);

			StructuredIccData struct_icc_data = new StructuredIccData(icc_data);
			msg.putStructuredIccData (struct_icc_data);
		}
		catch (XStreamBase xsb) {
			throw xsb;
		}
		catch (XBitmapBase xbb) {
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp) {
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa) {
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc) {
			throw xfc;
		}
		catch (Exception e) 
		{ 
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 7);
			read_error.initCause(e);
			throw read_error;
		}
	}
	
	/**
	 * Returns null when the PAN or amount is missing, since every key needs both.
	 */
	private String retrievePersistentIncomingFileData (	String pan,
            											String amount,             
														String card_acceptor_terminal_id, 
														String card_acceptor_id_code,
														String merchant_category_code, 
														String acquiring_inst_id_code,
														String auth_id,
														String purchase_date,
														String station_id) 
	{
		if (pan == null || amount == null)
		{
			return null;
		}
		
		String data = null;
		
		// Matching tries the most specific key first and stops at the first hit; each lookup
		// removes the stored record, so a record can match only one incoming transaction. An auth
		// id of all zeroes or all spaces counts as absent.
		if (VisaBase12.doDatelessMinMatching() && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
		{
			// The transaction's own station id is tried first, then every known station id, each
			// left-padded with '0' to 6 hex digits and converted to binary before building the
			// key.
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyMinDateless (pan, auth_id, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyMinDateless (pan, auth_id, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}			
		}
		else if (VisaBase12.doMinBase2Matching () && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
		{
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyMin (pan, purchase_date, auth_id, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyMin (pan, purchase_date, auth_id, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}
        }
		
		if (VisaBase12.doAuthIdBase2Matching () && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
        {
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyAuthId (pan, amount, merchant_category_code, acquiring_inst_id_code, auth_id, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyAuthId (pan, amount, merchant_category_code, acquiring_inst_id_code, auth_id, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}
		}
		
		// The merchant category code key is preferred; terminal and card acceptor ids are only
		// used when it is null, and with neither available the lookup gives up without trying the
		// legacy keys.
		if (merchant_category_code != null)
		{		
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKey (pan, amount, merchant_category_code, acquiring_inst_id_code, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKey (pan, amount, merchant_category_code, acquiring_inst_id_code, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}
		}
		else if (card_acceptor_terminal_id != null && card_acceptor_id_code != null)
		{          		
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKey (pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, acquiring_inst_id_code, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKey (pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, acquiring_inst_id_code, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}
		}
		else
		{                                   		
			return null;  //not enough satisfactory data to match
        }   	
	
                
		// Legacy keys, which carry no station id, are tried only after every station-based key has
		// failed.
		if (data == null)
		{
			data = retrievePersistentIncomingFileDataLegacy (pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, merchant_category_code, 
  					                                         acquiring_inst_id_code, auth_id, purchase_date);		
		}		
					
		return data;
		
	}

	/**
	 * Same order of keys as the station-based lookup, but using the legacy key builders and store.
	 */
	private String retrievePersistentIncomingFileDataLegacy ( String pan,
															  String amount,             
															  String card_acceptor_terminal_id, 
															  String card_acceptor_id_code,
															  String merchant_category_code, 
															  String acquiring_inst_id_code,
															  String auth_id,
															  String purchase_date) 
	{		
		if (pan == null || amount == null)
		{
			return null;
		}	
		
		String data = null;
		// Without braces only the removal depends on the condition; the null check below always
		// runs, and returns early whenever an earlier lookup found data.
		if (VisaBase12.doMinBase2Matching () && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
            data = online_handle.removePersistentIncomingFileDataLegacy (VisaBase12.buildDBKeyMinLegacy (pan, purchase_date, auth_id));
            if (data != null) return data;
		
        if (VisaBase12.doAuthIdBase2Matching () && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
        	data = online_handle.removePersistentIncomingFileDataLegacy (VisaBase12.buildDBKeyAuthIdLegacy  (pan, amount, merchant_category_code, acquiring_inst_id_code, auth_id));
            if (data != null) return data;
		
		if (merchant_category_code != null)
			data = online_handle.removePersistentIncomingFileDataLegacy (VisaBase12.buildDBKeyLegacy (pan, amount, merchant_category_code, acquiring_inst_id_code));
		else if (card_acceptor_terminal_id != null && card_acceptor_id_code != null)
			data = online_handle.removePersistentIncomingFileDataLegacy (VisaBase12.buildDBKeyLegacy (pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, acquiring_inst_id_code));
		else
			return null;  //not enough satisfactory data to match
	
		return data;
	}
	
	private boolean doIssuerScriptResultsValidation ()
	{
		// The system property is read once and cached; later changes to it are ignored for the
		// life of this object.
		if (do_issuer_script_results_validation == null)
		{
			do_issuer_script_results_validation = new Boolean (Boolean.getBoolean ("belvidor.visabase2.do_issuer_script_results_validation"));
		}

		return do_issuer_script_results_validation.booleanValue ();
	}
	
	private boolean doIadValidation ()
	{
		// Cached on first use like the script results flag; an unset property means no IAD
		// validation.
		if (do_iad_validation == null)
		{
			do_iad_validation = new Boolean (Boolean.getBoolean ("belvidor.visabase2.do_iad_validation"));
		}

		return do_iad_validation.booleanValue ();
	}
	protected void recordEvent (Throwable throwable)
	{
		recordEvent (EventRecorder.constructEventRecord  ( throwable ));
	}	
	
	private static final String _2_ZEROES = Pack.resize("", 2, '0', true);
	private static final String _6_ZEROES = Pack.resize("", 6, '0', true);
	private static final String _8_ZEROES = Pack.resize("", 8, '0', true);
	private static final String _6_SPACES = Pack.resize("", 6, ' ', true);
	
	int		line_number	= 0;
	boolean base2_set      = false;
	
	
}
