package belvidor.realtime.visabase12;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorNameLocation;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.PosGeographicData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.XBitmapBase;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToAddSubfield;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToPutSubfield;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.AdjustmentComponent;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

/**
 * Turns incoming Base II TCR0 records into Iso8583Post messages in the shared msg field. It also
 * fills the retention data, Base2 and adjustment component for the same record. The flags mark
 * which of those were filled for the current record.
 */
public class VisaBase2Incoming 
{
//	----------------------------------------------------------------------------------------------------
	private InterchangeContext interchange_context;
	private VisaBase12	online_handle; 
	private RetentionData retention_data = null;
	private AdjustmentComponent adj_component = null;	
	private BaseII base2 = null;
	private Iso8583Post msg;  
	private String currency_code = null;
//	----------------------------------------------------------------------------------------------------
	int line_number 	= 0;
	boolean retrieved_persisted_data = false;
	boolean adjustment_component_set = false;
	boolean base2_set = false;
//	----------------------------------------------------------------------------------------------------
	private static final String _6_ZEROES	= Pack.resize (""  , 6, '0', true);
	private static final String _8_ZEROES	= Pack.resize (""  , 8, '0', true);
	private static final String _15_ZEROES	= Pack.resize (""  , 15, '0', true);
//	----------------------------------------------------------------------------------------------------

	private void tcr0ToMsgChargeback (Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
				String tran_code = tcr0.getField(Tcr0.Field.TRANSACTION_CODE);
				// A transaction code that is not numeric throws here and ends up as a read error
				// for this line.
				int tran_code_int = Integer.parseInt(tran_code);
				
				// 6. msg type
				int msg_type = 1568;
				msg.putMsgType (msg_type);

				// 7. 3 field DE03s should have the following
				msg.putField(3, "930000");

				// 8. 3 priv field DE33 should have the following
				if (!reversal)
					msg.putPrivField(33, "4101");
				else
					msg.putPrivField(33, "4102");

				// 9. field DE2: PAN
				msg.putField(2, getPanFromString (tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), tcr0.getField(Tcr0.Field.FILM_LOCATOR)));
				
				// 10. field DE4: Transaction amount
				String source_amount = tcr0.getField(Tcr0.Field.SOURCE_AMOUNT);
				if (isNumeric(source_amount) && source_amount != null)
					constructAmountTransactionToTranmgr(tcr0, msg);
		
				// 11. field DE49: Currency code, transaction
					currency_code = tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE);
				if (isNumeric(currency_code) && currency_code != null)
					msg.putField(49, currency_code); 
				
				// 12. field DE5: Settlement amount
				String settle_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
				if (settle_amount!=null && isNumeric(settle_amount))
					constructAmountSettlementTransactionToTranmgr(tcr0, msg);
			
				// 13. field DE50: Currency code, settlement
				String settle_amount_currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
				if (settle_amount_currency_code!=null && isNumeric(settle_amount_currency_code))
					msg.putField(50, settle_amount_currency_code);
				
				// 14. field DE7: Transmission date and time
				DateTime transmission_date = new DateTime();
				msg.putField (7, transmission_date.get("MMddHHmmss"));
						
				// 15. field DE 11: Trace ID
				String film_locator = Pack.resize (tcr0.getField(Tcr0.Field.FILM_LOCATOR), 6, '0', false);
				msg.putField (11, film_locator);

				// 16. field DE12: Time local
				msg.putField (12, _6_ZEROES);
				
				// 17. field DE13: Date local
				msg.putField (13, getNonZeroDateInMMdd(tcr0.getField(Tcr0.Field.PURCHASE_DATE)));
		
				// 18. field DE18: Merchant category code
				msg.putField (18, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE)); 
		
				// 19. field DE25: Point of service condition code
				if (!reversal)
					msg.putField (25, "17");
				else
					msg.putField (25, "00");
						
				// 20. field DE32: Acquiring institution ID
				msg.putField (32, tcr0.getField(Tcr0.Field.BIN));
				
				// 21. field DE37: RRN
				msg.putField (37, tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR).substring(3));
		
				// 22. field DE41: ID of Acceptor
				msg.putField (41, _8_ZEROES);

			    // 23. field DE42: Card Acceptor ID Code
				msg.putField (42, _15_ZEROES);
	
				// 24. field DE43: Card Acceptor Name Location
				String merchant_name		= tcr0.getField(Tcr0.Field.MERCHANT_NAME);
				String merchant_city		= tcr0.getField(Tcr0.Field.MERCHANT_CITY);
				// substring(0, 2) throws on a state or country code shorter than two characters.
				// The whole record is then reported as a read error.
				String merchant_state_code  = tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE).substring(0, 2);
				String merchant_country_code = tcr0.getField(Tcr0.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
				CardAcceptorNameLocation ca_name_location = new CardAcceptorNameLocation (merchant_name, merchant_city, 
						merchant_state_code, merchant_country_code);
				msg.putCardAcceptorNameLocation(ca_name_location);
				
				// 25. field DE56: Original Data Elements
				msg.putField (56, Pack.resize (tcr0.getField(Tcr0.Field.REASON_CODE), 4, '0', false));

				// 26. field DE22/DE17: POS Data Code
				String pos_entry_mode_str = tcr0.getField(Tcr0.Field.POS_ENTRY_MODE);
				String cardholder_id_method = tcr0.getField(Tcr0.Field.CARDHOLDER_ID_METHOD);
	            PosDataCode pos_data_code = createPosDataCode (pos_entry_mode_str, cardholder_id_method, null);
				msg.putPosDataCode(pos_data_code);

				// 27. field DE40: Service Restriction Code
				String service_restriction_code = null;
				msg.putField (40, service_restriction_code);
	
				// 28. field DE22/DE17: POS Entry Mode	
				String pan_entry_mode;
				// Maps the file's POS entry mode: blank becomes "00", "06" becomes "02", "96"
				// becomes "01", and any other value passes through unchanged. A null entry mode
				// throws on trim().
				if (pos_entry_mode_str.trim().equals(""))
					pan_entry_mode = "00";
				else if (pos_entry_mode_str.equals("06"))
					pan_entry_mode = "02";
				else if (pos_entry_mode_str.equals("96"))
					pan_entry_mode = "01";
				else 
					pan_entry_mode = pos_entry_mode_str;
				PosEntryMode pos_entry_mode = new PosEntryMode (pan_entry_mode, "0");
				msg.putPosEntryMode(pos_entry_mode);			

				// 29. field DE59: POS Geographic Data		
				String postal_service_code = Pack.resize(tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
				
				String country = null;
				if (merchant_country_code != null)
				{
					country = getNumericCountryCode (merchant_country_code);
				}
				PosGeographicData pos_geographic_data = new PosGeographicData (
						null, null, postal_service_code, country);  
				msg.putPosGeographicData (pos_geographic_data);
	
			    // 30. field DE14: Acquirer Business ID
				msg.putPrivField (14, tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));
		
				// 31. adjustment component: transaction type of the processing code
				String tran_type = null;
				// Only transaction codes 15, 16, 17, 35, 36 and 37 have a mapped transaction type.
				// The result is followed by "0000" to form the six-character processing code.
				if (tran_code_int == 15 || tran_code_int == 35)
				{
					tran_type = "00";
				}
				else if (tran_code_int == 16)
				{
					tran_type = "20";
				}
				else if (tran_code_int == 17 || tran_code_int == 37)
				{
					tran_type = "01";
				}
				else if (tran_code_int == 36)
				{
					tran_type = "22";
				}
				adjustment_component_set = true; 
				adj_component.setProcessingCode(tran_type + "00" + "00");
				adj_component.setRetrievalDocumentCode (tcr0.getField(Tcr0.Field.REASON_CODE));
				// The acquirer reference number joins format code, BIN, date, film locator and
				// check digit in that order.
				adj_component.setAcquirerRefNr (tcr0.getField(Tcr0.Field.FORMAT_CODE) + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR) + tcr0.getField(Tcr0.Field.CHECK_DIGIT));
				adj_component.setOriginatorInstitutionId(tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));
	
				// 32. priv field DE2: TC01 message data
				String str_line_number = Pack.resize(String.valueOf(line_number % 100000), 5, '0', false);
				// Private DE2 joins transaction code, BIN, date, film locator, the 5-digit line
				// number and central processing date, in that order.
				msg.putPrivField(2, tran_code + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE) 
						+ tcr0.getField(Tcr0.Field.FILM_LOCATOR) + str_line_number + tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));	
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch (Exception e)
		{
			// Any other failure, such as a parse error, a too-short substring or a null field, is
			// wrapped with the current line number so the bad record in the file can be found. The
			// original exception is kept as the cause.
			XErrorReadingTCRFromIncomingFile read_error = 
				new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

//	----------------------------------------------------------------------------------------------------
//	private methods
//	----------------------------------------------------------------------------------------------------

	private Iso8583Post constructAmountTransactionToTranmgr (Tcr0 tcr0, Iso8583Post msg) throws Exception
	{
		// When the currency code resolves, the amount is adjusted to that currency. Otherwise the
		// raw file amount is copied as it is. DE5 is handled the same way below.
		String currency_code = getCurrencyCode(tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
		if (currency_code != null)
		{
			String amount_transaction	= tcr0.getField(Tcr0.Field.SOURCE_AMOUNT);
			msg.putField (4, adjustToTargetCurrency(amount_transaction, currency_code));
		} else {
			msg.putField (4, tcr0.getField(Tcr0.Field.SOURCE_AMOUNT));
		}
		return msg;
	}

	private Iso8583Post constructAmountSettlementTransactionToTranmgr (Tcr0 tcr0, Iso8583Post msg) throws Exception
	{
		String currency_code = getCurrencyCode(tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE));
		if (currency_code != null)
		{
			String amount_transaction	= tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
			msg.putField (5, adjustToTargetCurrency(amount_transaction, currency_code));
		} else {
			msg.putField (5, tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT));
		}
		return msg;
	}
	

	private Iso8583Post constructAmountSettlementTransactionToTranmgr (Tcr0ForFees tcr0, Iso8583Post msg) throws Exception
	{
		String currency_code = getCurrencyCode(tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE));
		if (currency_code != null)
		{
			String amount_transaction	= tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
			msg.putField (5, adjustToTargetCurrency(amount_transaction, currency_code));
		} else {
			msg.putField (5, tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT));
		}
		return msg;
	}
	

//	----------------------------------------------------------------------------------------------------
//	ONLY TC01
//	----------------------------------------------------------------------------------------------------

	public void tcr0ForTc01Msg(Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
			// 1. msg type
			msg.putMsgType (1568);

			// 2. priv field DE33 should have the following:
			msg.putPrivField(33, "4109");
		
			// 3. transaction code
			String tran_code = tcr0.getField(Tcr0.Field.TRANSACTION_CODE);
			int tran_code_int = Integer.parseInt(tran_code);
			String tran_type = null;
			tran_type = "93";
			ProcessingCode processing_code = new ProcessingCode (tran_type, "00", "00");
			msg.putProcessingCode (processing_code);

			// 4. account number
			msg.putField(2, getPanFromString (tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), tcr0.getField(Tcr0.Field.FILM_LOCATOR)));

			// 5. persist field DE60 (part x)
			retention_data.putField(RetentionData.Field.FLOOR_LIMIT_IND, tcr0.getField(Tcr0.Field.FLOOR_LIMIT_IND));
			retention_data.putField(RetentionData.Field.CRB_EXCEPTION, tcr0.getField(Tcr0.Field.CRB_EXCEPTION));
			retention_data.putField(RetentionData.Field.PCAS_IND, tcr0.getField(Tcr0.Field.PCAS_IND));

			// 5. acquiring instition id code
			msg.putField(32, tcr0.getField(Tcr0.Field.BIN));

			// 6. capture date
			msg.putField(15, tcr0.getField(Tcr0.Field.DATE));

			// 6a. persist field DE60 (part x)
			retention_data.putField(RetentionData.Field.ACQUIRER_BUSS_ID, tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));

			// 7. purchase date via getNonZeroDateInMMdd
			msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0.Field.PURCHASE_DATE)));

			// 8. Settlement Amount
			String destination_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
			if (isNumeric(destination_amount) && destination_amount != null) 		
				msg.putField (5, destination_amount);

			// 9. Currency Code Settlement
			currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
			if (isNumeric(currency_code) && currency_code != null) 
			{
				msg.putField (5, destination_amount);
				msg.putField (50, currency_code);
			}

			// 10. Amount transaction
			constructAmountTransactionToTranmgr(tcr0, msg);

			// 11. field 49 - Currency code, transaction
			msg.putField (49, tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
		
			// 12. field DE18: Merchant category code
			msg.putField (18, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE));

			// 13. field DE59: POS Geographic Data
			String postal_service_code = Pack.resize(tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
			String merchant_country_code = tcr0.getField(Tcr0.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
			String country = null;
			if (merchant_country_code != null)
			{
				country = getNumericCountryCode (merchant_country_code);
			}
			PosGeographicData pos_geographic_data = new PosGeographicData (
					null, null, postal_service_code, country);  
			msg.putPosGeographicData (pos_geographic_data);
	
			// 14. persist field DE60 (part x)
			retention_data.putField(RetentionData.Field.REQ_PAYMENT_SERVICE, tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));

			// 15. persits field DE60
			retention_data.putField(RetentionData.Field.USAGE_CODE, tcr0.getField(Tcr0.Field.USAGE_CODE));
			retention_data.putField(RetentionData.Field.AUTH_CHARACTERISTICS, tcr0.getField(Tcr0.Field.AUTH_CHARACTERISTICS));
			
			// 16. field DE38: Approval Code
			msg.putField (38, tcr0.getField(Tcr0.Field.AUTH_CODE));

			// 17. persist field DE60 (part x)
			retention_data.putField(RetentionData.Field.INTL_FEE_IND, tcr0.getField(Tcr0.Field.INTL_FEE_IND));

			// 18. field DE16: Yddd scale capture date
			String date = getYDDD(tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));
			// DE16 is overwritten at step 34 with the MMDD form of the same date.
			msg.putField (16, date);

			// 19. persisting fields under DE60
			retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0.Field.REIMBURSEMENT_ATTR));

			// 20. retrieve persistent record
			String persisted_data_string    = retrievePersistentIncomingFileData (tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), msg.getField(4), null,
					null, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE), tcr0.getField(Tcr0.Field.BIN), tcr0.getField(Tcr0.Field.AUTH_CODE)
					, tcr0.getField(Tcr0.Field.PURCHASE_DATE), online_handle.station_id);
			String terminal_type = null; 
			PersistentIncomingFileData persisted_data = null;
			if (persisted_data_string != null)
			{
				persisted_data = new PersistentIncomingFileData ();
				persisted_data.fromMsg (persisted_data_string);
				terminal_type = persisted_data.getField(PersistentIncomingFileData.Field.TERMINAL_TYPE);
				retrieved_persisted_data = true;
			}

			// 27. field DE60 (part II)
			String pos_entry_mode_str = tcr0.getField(Tcr0.Field.POS_ENTRY_MODE);
			String cardholder_id_method = tcr0.getField(Tcr0.Field.CARDHOLDER_ID_METHOD);
			// terminal_type comes from the persisted record, so the POS data code differs
			// depending on whether one was found.
			PosDataCode pos_data_code = createPosDataCode (pos_entry_mode_str, cardholder_id_method, terminal_type);
			msg.putPosDataCode (pos_data_code);
			
			// 28. field DE22/DE17: POS Entry Mode	
			String pan_entry_mode;
			// Uses the same entry-mode mapping as the chargeback path. Keep the two in step.
			if (pos_entry_mode_str.trim().equals(""))
				pan_entry_mode = "00";
			else if (pos_entry_mode_str.equals("06"))
				pan_entry_mode = "02";
			else if (pos_entry_mode_str.equals("96"))
				pan_entry_mode = "01";
			else 
				pan_entry_mode = pos_entry_mode_str;
			PosEntryMode pos_entry_mode = new PosEntryMode (pan_entry_mode, "0");
			msg.putPosEntryMode(pos_entry_mode);			

			// 29. field DE7: Transmission date and time
			DateTime transmission_date = new DateTime(0);
			msg.putField (7, transmission_date.get("MMddHHmmss"));

			// 30. field DE9: Conversion rate, defaulted to zeroes
			msg.putField(9, _8_ZEROES);
			
			// 31. field 11 - TRACE ID
			String film_locator = Pack.resize (tcr0.getField(Tcr0.Field.FILM_LOCATOR), 6, '0', false);
			msg.putField (11, film_locator);

			// 32. field DE12: Time local
			msg.putField (12, _6_ZEROES);
			
			// 33. field DE15: Date of settlement
			msg.putField (15, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.DATE)));

			// 34. field DE16: MMDD scale capture date
			msg.putField (16, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE)));

			// 35. field DE25: Point of service condition code
			if (tran_code_int == 5 || tran_code_int == 6 || tran_code_int == 7)
			{
				String reason_code = tcr0.getField(Tcr0.Field.REASON_CODE);
				// A null reason code throws here for codes 5 to 7.
				if (reason_code.equals("00"))
					msg.putField (25, "00");
				else 
					msg.putField (25, "13");
			}
			else if (tran_code_int == 15 || tran_code_int == 16 || tran_code_int == 17) 
			{
				msg.putField (25, "17");
			}
			else if (tran_code_int == 25 || tran_code_int == 26 || tran_code_int == 27 || tran_code_int == 35 || tran_code_int == 36 || tran_code_int == 37) 
			{
				msg.putField (25, "00");
			}
		
			// 36. field DE32: Acquiring institution ID
			// THIS WAS SET ABOVE
			
			// 37. field DE37: RRN
			msg.putField (37, tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR).substring(3));
	
			// 38. field DE40: Service Restriction Code
			String service_restriction_code = null;
			// DE40 is only taken from a persisted record. Otherwise it is written as null.
			if (retrieved_persisted_data)
				service_restriction_code = persisted_data.getField(PersistentIncomingFileData.Field.SERVICE_RESTRICTION_CODE);
			msg.putField (40, service_restriction_code);

		    // 39. field DE43: Card Acceptor Name Location
			String merchant_name		= tcr0.getField(Tcr0.Field.MERCHANT_NAME);
			String merchant_city		= tcr0.getField(Tcr0.Field.MERCHANT_CITY);
			String merchant_state_code  = tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE).substring(0, 2);
			// merchant_country_code set in 13-POS Geographic Data above
    		CardAcceptorNameLocation ca_name_location = new CardAcceptorNameLocation (merchant_name, merchant_city, 
					merchant_state_code, merchant_country_code);
			msg.putCardAcceptorNameLocation(ca_name_location);

			// 40. field DE41: ID of Acceptor
			msg.putField (41, _8_ZEROES);

			// 41. field DE42: Card Acceptor ID Code
			msg.putField (42, _15_ZEROES);
		
			// 42. field DE56: Original Data Elements
			if (reversal)
				msg.putField (56, "1000");
			else
				msg.putField (56, "4001");

			// 43. priv field DE2: TC01 message data
			String str_line_number = Pack.resize(String.valueOf(line_number % 100000), 5, '0', false);
			msg.putPrivField(2, tran_code + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE) 
					+ tcr0.getField(Tcr0.Field.FILM_LOCATOR) + str_line_number + tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));

			// 44. update persist data	
			if (persisted_data != null)
			{
				// The stored switch key goes to private DE11. The source node is only copied when
				// the stored record has it.
				msg.putPrivField(11, persisted_data.getField(PersistentIncomingFileData.Field.SWITCH_KEY));
				if (persisted_data.isFieldSet(PersistentIncomingFileData.Field.SOURCE_NODE))
					msg.putPrivField(26, persisted_data.getField(PersistentIncomingFileData.Field.SOURCE_NODE));
			}
			
			/***********************************************************************************************************/
			/* Base2 */
			
			base2_set = true;
			// The POS geographic data is the 9-character postal code followed by the numeric
			// country code.
			base2.setPOSGeoData(postal_service_code + country);
			base2.setReqPaymentService(tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));
			base2.setIntFeeInd (tcr0.getField(Tcr0.Field.INTL_FEE_IND));
			base2.setReimbursementAttr (tcr0.getField(Tcr0.Field.REIMBURSEMENT_ATTR));
			
			/***********************************************************************************************************/
			/* AdjustmentComponent */
			
			adjustment_component_set = true;
			// Same acquirer reference layout as the chargeback path: format code, BIN, date, film
			// locator, check digit.
			adj_component.setAcquirerRefNr (tcr0.getField(Tcr0.Field.FORMAT_CODE) + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR) + tcr0.getField(Tcr0.Field.CHECK_DIGIT));
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch (Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = 
				new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}
	
}
