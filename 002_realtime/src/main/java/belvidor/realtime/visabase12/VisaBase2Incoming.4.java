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
 * Builds an Iso8583Post advice from Base II incoming-file TCR records, filling the retention data,
 * adjustment component and Base II component alongside. The msg, retention_data, adj_component and
 * base2 members must be set before any conversion method runs.
 */
public class VisaBase2Incoming
{
	private Iso8583Post msg;
	private InterchangeContext interchange_context;
	private VisaBase12 online_handle;

	// a local retention data record
	private RetentionData retention_data = null;

	// a local custom component record
	private AdjustmentComponent adj_component = null;

	// a local base- II component record
	private BaseII base2 = null;

	private String currency_code = null;

	private String switch_key = null;

	String tcr0_str = null;
	int line_number = 0;
	/**
	 * Set when a persisted record of the original transaction is found. It is a member field, so
	 * it keeps its value between records handled by the same instance.
	 */
	boolean retrieved_persisted_data = false;
	/**
	 * These flags tell later processing that the component now holds data for the current record.
	 */
	boolean adjustment_component_set = false;
	boolean base2_set = false;

	/**
	 * Fixed runs of zeros (6, 8 and 15 characters) used to fill fields that the incoming file does
	 * not supply.
	 */
	private static final String _6_ZEROES = Pack.resize("", 6, '0', true);
	private static final String _8_ZEROES = Pack.resize("", 8, '0', true);
	private static final String _15_ZEROES = Pack.resize("", 15, '0', true);

	// construct an msg from a TCR 0 structure
	private void tcr0ToMsg(Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
			// MESSAGE TYPE: 0x422 for a reversal, else 0x220
			String tran_code = tcr0.getField(Tcr0.Field.TRANSACTION_CODE);
			// Throws NumberFormatException on a non-numeric code. The generic catch below turns
			// that into XErrorReadingTCRFromIncomingFile.
			int tran_code_int = Integer.parseInt(tran_code);
			int msg_type;
			// Decimal form of the hex message type. 1058 is 0x422 and 544 is 0x220.
			if (reversal)
				msg_type = 1058;
			else
				msg_type = 544;
			msg.putMsgType(msg_type);

			// PROCESSING CODE
			String tran_type = null; // Position 1-2
			// Codes not listed here leave tran_type null.
			if (tran_code_int == 5 || tran_code_int == 15)
				tran_type = "00"; // Purchase
			else if (tran_code_int == 6 || tran_code_int == 16)
				tran_type = "20"; // Refund
			else if (tran_code_int == 7 || tran_code_int == 17)
				tran_type = "01"; // Cash Disbursement
			else if (tran_code_int == 25 || tran_code_int == 27 || tran_code_int == 35 || tran_code_int == 37)
				tran_type = "22"; // Payment Transaction
			else if (tran_code_int == 26 || tran_code_int == 36)
				tran_type = "02"; // Reversal of payment
			// Only the transaction type varies. The account types are always "00".
			ProcessingCode processing_code = new ProcessingCode(tran_type, // Position
																			// 1-2
					"00", // Position 3-4
					"00"); // Position 5-6
			msg.putProcessingCode(processing_code);

			// PRIMARY ACCOUNT NUMBER
			msg.putField(2, getPanFromString(tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), tcr0
					.getField(Tcr0.Field.FILM_LOCATOR)));

			// RETENTION DATA: FLOOR LIMIT IND
			retention_data.putField(RetentionData.Field.FLOOR_LIMIT_IND, tcr0.getField(Tcr0.Field.FLOOR_LIMIT_IND));

			// RETENTION DATA: CRB EXCEPTION
			retention_data.putField(RetentionData.Field.CRB_EXCEPTION, tcr0.getField(Tcr0.Field.CRB_EXCEPTION));

			// RETENTION DATA: PCAS IND
			retention_data.putField(RetentionData.Field.PCAS_IND, tcr0.getField(Tcr0.Field.PCAS_IND));

			// ACQUIRER INSTITUTION ID CODE
			msg.putField(32, tcr0.getField(Tcr0.Field.BIN));

			// SETTLEMENT DATE
			msg.putField(15, tcr0.getField(Tcr0.Field.DATE));

			// RETENTION DATA: ACQUIRER BUSS ID
			retention_data.putField(RetentionData.Field.ACQUIRER_BUSS_ID, tcr0
					.getField(Tcr0.Field.ACQUIRER_BUSS_ID));

			// PURCHASE DATE
			msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0.Field.PURCHASE_DATE)));

			// DESTINATION AMOUNT
			String destination_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
			if (isNumeric(destination_amount) && (destination_amount != null))
			{
				msg.putField(5, destination_amount);
			}

			// DESTINATION CURRENCY CODE
			currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
			if (isNumeric(currency_code) && (currency_code != null))
			{
				msg.putField(5, destination_amount);
				msg.putField(50, currency_code);
			}

			// amount fields for the transaction manager
			constructAmountTransactionToTranmgr(tcr0, msg);

			// SOURCE CURRENCY CODE
			msg.putField(49, tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));

			// MERCHANT TYPE or MERCHANT CATEGORY CODE
			msg.putField(18, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE));

			// POS GEOGRAPHIC DATA
			String postal_service_code = tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE);
			// The zip code is trimmed, then padded or cut with '0' to exactly 9 characters, the
			// length later joined to the country for the Base II POS geo data.
			postal_service_code = Pack.resize(postal_service_code.trim(), 9, '0', false);
			// Throws if the field is shorter than 2 characters. The first two characters are the
			// alpha country code, which is converted to a numeric code below.
			String merchant_country_code = tcr0.getField(Tcr0.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
			String country = null;
			if (merchant_country_code != null)
				country = getNumericCountryCode(merchant_country_code);
			PosGeographicData pos_geographic_data = new PosGeographicData(null, // ignore
																				// in
																				// incoming
																				// message
					null, // ignore in incoming message
					postal_service_code, // MERCHANT_ZIP_CODE
					country); // MERCHANT_COUNTRY_CODE
			msg.putPosGeographicData(pos_geographic_data);

			// RETENTION DATA: REQ PAYMENT SERVICE
			retention_data.putField(RetentionData.Field.REQ_PAYMENT_SERVICE, tcr0
					.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));

			// RETENTION DATA: USAGE CODE
			retention_data.putField(RetentionData.Field.USAGE_CODE, tcr0.getField(Tcr0.Field.USAGE_CODE));

			// RETENTION DATA: AUTH CHARACTERISTICS
			retention_data.putField(RetentionData.Field.AUTH_CHARACTERISTICS, tcr0
					.getField(Tcr0.Field.AUTH_CHARACTERISTICS));

			// AUTHORISATION IDENTIFICATION RESPONSE
			msg.putField(38, tcr0.getField(Tcr0.Field.AUTH_CODE));

			// RETENTION DATA: INTL FEE IND
			retention_data.putField(RetentionData.Field.INTL_FEE_IND, tcr0.getField(Tcr0.Field.INTL_FEE_IND));

			// CONVERSION DATE
			String date = tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE);
			// The central processing date is converted here, but field 16 is overwritten further
			// down with the MMDD form.
			date = getYDDD(date);
			msg.putField(16, date);

			// RETENTION DATA: REIMBURSEMENT ATTR
			retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0
					.getField(Tcr0.Field.REIMBURSEMENT_ATTR));

			// look up the persisted incoming file data of the original
			// transaction
			String persisted_data_string = retrievePersistentIncomingFileData(tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER),
					msg.getField(4), null, null, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE), tcr0
							.getField(Tcr0.Field.BIN), tcr0.getField(Tcr0.Field.AUTH_CODE), tcr0
							.getField(Tcr0.Field.PURCHASE_DATE), online_handle.station_id);

			String terminal_type = null;
			PersistentIncomingFileData persisted_data = null;
			// When no persisted record exists, terminal_type stays null and the persisted service
			// restriction code and switch key steps are skipped.
			if (persisted_data_string != null)
			{
				persisted_data = new PersistentIncomingFileData();
				persisted_data.fromMsg(persisted_data_string);
				terminal_type = persisted_data.getField(PersistentIncomingFileData.Field.TERMINAL_TYPE);

				retrieved_persisted_data = true;
			}

			// POS DATA CODE
			String pos_entry_mode_str = tcr0.getField(Tcr0.Field.POS_ENTRY_MODE);
			String cardholder_id_method = tcr0.getField(Tcr0.Field.CARDHOLDER_ID_METHOD);
			PosDataCode pos_data_code = createPosDataCode(pos_entry_mode_str, cardholder_id_method, terminal_type);
			msg.putPosDataCode(pos_data_code);

			// POS ENTRY MODE
			String pan_entry_mode = null;
			// Only the blank check trims the value. The mapped codes must match exactly, and any
			// other value is passed through unchanged.
			if (pos_entry_mode_str.trim().equals(""))
				pan_entry_mode = "00";
			else if (pos_entry_mode_str.equals("06"))
				pan_entry_mode = "02";
			else if (pos_entry_mode_str.equals("96"))
				pan_entry_mode = "01";
			else if (pos_entry_mode_str.equals("10"))
				pan_entry_mode = "82";
			else
				pan_entry_mode = pos_entry_mode_str;
			PosEntryMode pos_entry_mode = new PosEntryMode(pan_entry_mode, // Position
																			// 1
					"0"); // Position 2
			msg.putPosEntryMode(pos_entry_mode);

			// TRANSMISSION DATE AND TIME
			DateTime transmission_date = new DateTime(0);
			msg.putField(7, transmission_date.get("MMddHHmmss"));

			// FIELD 9: CONVERSION RATE RECONCILIATION
			msg.putField(9, _8_ZEROES);

			// SYSTEM TRACE AUDIT NUMBER
			String film_locator = tcr0.getField(Tcr0.Field.FILM_LOCATOR);
			// The film locator is sized to the 6 digits of the system trace audit number.
			film_locator = Pack.resize(film_locator, 6, '0', false);
			msg.putField(11, film_locator);

			// TIME, LOCAL TRANSACTION
			msg.putField(12, _6_ZEROES);

			// SETTLEMENT DATE
			msg.putField(15, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.DATE)));

			// conversion date
			msg.putField(16, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE)));

			// MESSAGE REASON CODE
			if (tran_code_int == 5 || tran_code_int == 6 || tran_code_int == 7) // purchases/cash
																				// disb
																				// refunds
			{
				String reason_code = tcr0.getField(Tcr0.Field.REASON_CODE);
				if (reason_code.equals("00"))
					msg.putField(25, "00");
				else
					msg.putField(25, "13");
			}
			else if (tran_code_int == 15 || tran_code_int == 16 || tran_code_int == 17)
				msg.putField(25, "17");
			else if (tran_code_int == 25 || tran_code_int == 26 || tran_code_int == 27 || tran_code_int == 35
					|| tran_code_int == 36 || tran_code_int == 37)
				msg.putField(25, "00");

			// RETRIEVAL REFERENCE NUMBER
			msg.putField(37, tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR).substring(3));

			// SERVICERESTRICTION CODE
			String service_restriction_code = null;
			if (retrieved_persisted_data == true)
				service_restriction_code = persisted_data
						.getField(PersistentIncomingFileData.Field.SERVICE_RESTRICTION_CODE);
			msg.putField(40, service_restriction_code);

			// CARD ACCEPTOR TRANSMISSION NAME / LOCATION
			String merchant_name = tcr0.getField(Tcr0.Field.MERCHANT_NAME);
			String merchant_city = tcr0.getField(Tcr0.Field.MERCHANT_CITY);
			// Throws if the state code field is shorter than 2 characters.
			String merchant_state_code = tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE).substring(0, 2);
			CardAcceptorNameLocation ca_name_location = new CardAcceptorNameLocation(merchant_name, merchant_city,
					merchant_state_code, merchant_country_code);
			msg.putCardAcceptorNameLocation(ca_name_location);

			// TERMINAL ID
			msg.putField(41, _8_ZEROES);

			// CARD ACCEPTOR IDENTIFICATION CODE
			msg.putField(42, _15_ZEROES);

			// FIELD 56
			if (reversal) // 0400
				msg.putField(56, "1000");
			else
				// 0200
				msg.putField(56, "4001");

			// PRIVATE DATA
			// FIELD 2: SWITCH KEY
			String str_line_number = String.valueOf(line_number % 100000);
			str_line_number = Pack.resize(str_line_number, 5, '0', false);
			// The switch key is the tran code, BIN, date, film locator, line number and central
			// processing date. tcr9ToMsg relies on the tran code being its first two characters.
			msg.putPrivField(2, tran_code + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE)
					+ tcr0.getField(Tcr0.Field.FILM_LOCATOR) + str_line_number
					+ tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));

			// STRUCTURED DATA: QR IDENTIFIER
			constructStructuredDataQRIdentifier(msg, tcr0);

			if (persisted_data != null)
			{
				String original_switch_key = persisted_data.getField(PersistentIncomingFileData.Field.SWITCH_KEY);

				// need to create the structured data string now
				if (online_handle.switch_incremental_auths.containsKey(original_switch_key) == true)
				{
					// need to retrieve the last switch key
					Iso8583Base1 base1 = new Iso8583Base1();
					original_switch_key = InterchangeHelper.getLastMatchingIncremental(original_switch_key, base1,
							online_handle.switch_incremental_auths, false);

					// STRUCTURED DATA: INCREMENTAL AUTHORISATIONS
					String structured_data = InterchangeHelper.constructStructuredDataIncrementalToTranmgr(msg);
					msg.putStructuredData(structured_data);
				}

				// PRIVATE DATA
				// FIELD 11: SWITCH KEY: Store VISANET original switch key here
				msg.putPrivField(11, original_switch_key);

				// PRIVATE DATA
				// FIELD 26: SOURCE NODE
				// Store VISANET Prev Source Node here, when applicable
				if (persisted_data.isFieldSet(PersistentIncomingFileData.Field.SOURCE_NODE) == true)
				{
					msg.putPrivField(26, persisted_data
							.getField(PersistentIncomingFileData.Field.SOURCE_NODE));
				}
			}

			// BASE II COMPONENT
			base2_set = true;
			// The 9-character zip code followed by the numeric country code.
			base2.setPOSGeoData(postal_service_code + country);
			base2.setReqPaymentService(tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));
			base2.setIntFeeInd(tcr0.getField(Tcr0.Field.INTL_FEE_IND));
			base2.setReimbursementAttr(tcr0.getField(Tcr0.Field.REIMBURSEMENT_ATTR));

			// ADJUSTMENT COMPONENT
			adjustment_component_set = true;
			// The acquirer reference number is built from format code, BIN, date, film locator and
			// check digit, in that order.
			adj_component.setAcquirerRefNr(tcr0.getField(Tcr0.Field.FORMAT_CODE)
					+ tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE)
					+ tcr0.getField(Tcr0.Field.FILM_LOCATOR) + tcr0.getField(Tcr0.Field.CHECK_DIGIT));
			adj_component.setAuthIdRsp(tcr0.getField(Tcr0.Field.AUTH_CODE));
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
			// Any other failure, such as a bad number or a short substring, is reported against
			// the current file line.
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(
					interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

	// construct a stripped-down 0620 chargeback msg from a TCR 0 structure
	private void tcr0ToMsg0620(Tcr0 tcr0) throws Exception
	{
		try
		{
			// MESSAGE TYPE: 0x620
			msg.putMsgType(1568);

			// Private field 40 is cleared only on a runtime framework of version 5.3 or later.
			if (InterchangeHelper.isRtfw5_3orGreater() == true)
				msg.clearPrivField(40);

			// FIELD 16
			msg.clearField(16);

			// FIELD 20
			msg.clearField(20);

			// FIELD 38
			msg.clearField(38);

			// FIELD 40
			msg.clearField(40);

			// FIELD 67
			msg.clearField(67);

			// PRIVATE DATA
			// FIELD 8
			msg.clearPrivField(8);

			// PRIVATE DATA
			// FIELD 11
			msg.clearPrivField(11);

			// PRIVATE DATA
			// FIELD 26
			msg.clearPrivField(26);

			// PRIVATE DATA
			// FIELD 33
			msg.putPrivField(33, "4103");

			// FIELD 56
			String reason_code = tcr0.getField(Tcr0.Field.REASON_CODE);
			// The reason code is padded with '0' to the 4 characters of field 56. For example,
			// "30" becomes 4 characters with two added zeros.
			msg.putField(56, Pack.resize(reason_code, 4, '0', false));

			// PROCESSING CODE
			ProcessingCode processing_code = msg.getProcessingCode();
			// Only positions 1-2 change. The account types from the original processing code are
			// kept.
			processing_code.putTranType("93"); // Position 1 - 2
			msg.putProcessingCode(processing_code);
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
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}

	// construct a stripped-down 0620 fast funds chargeback msg from a TCR 0
	// structure
	private void tcr0ToMsg0620FastFunds(Tcr0 tcr0) throws Exception
	{
		try
		{
			// FIELD 16
			msg.clearField(16);

			// FIELD 20
			msg.clearField(20);

			// FIELD 67
			msg.clearField(67);

			// PRIVATE DATA
			// FIELD 8
			msg.clearPrivField(8);

			// PRIVATE DATA
			// FIELD 26
			msg.clearPrivField(26);

			// MESSAGE TYPE
			msg.putMsgType(1568);

			// PROCESSING CODE
			ProcessingCode processing_code = msg.getProcessingCode();
			processing_code.putTranType("91"); // Position 1 - 2
			msg.putProcessingCode(processing_code);
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}

	// construct an msg from a TCR 9 structure
	private void tcr9ToMsg(Tcr9ForReturn tcr9) throws Exception
	{
		try
		{
			// MESSAGE TYPE: 0x620
			msg.putMsgType(1568);

			// PRIVATE DATA - SUB-ADVICE CODE (33)
			msg.putPrivField(33, "4109"); // Return

			// PROCESSING CODE
			ProcessingCode processing_code = msg.getProcessingCode();
			processing_code.putTranType("93");
			msg.putProcessingCode(processing_code);

			// PRIVATE DATA: SWITCH KEY (2)
			// the tran code at the start of the switch key is replaced by
			// that of the return
			String switch_key = msg.getPrivField(2);
			String tc_return = tcr9.getField(Tcr9ForReturn.Field.TRANSACTION_CODE);
			// This needs private field 2 to be set with at least 2 characters. For example,
			// "05..." with return code "06" becomes "06...".
			switch_key = tc_return + switch_key.substring(2);
			msg.putPrivField(2, switch_key);

			// REJECT CODES
			String return_code = tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_1)
					+ " " + tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_2) + " "
					+ tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_3) + " "
					+ tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_4) + " "
					+ tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_5) + " ";
			switch_key = tc_return + switch_key;

			// The five reason codes are joined with spaces, then stripped and padded with spaces
			// to a multiple of 4 characters. For example, a length of 6 is padded to 8.
			return_code = Pack.strip(return_code, ' ', true, 4);
			int length = return_code.length();
			if (length % 4 != 0)
				return_code = Pack.resize(return_code, length + (4 - (length % 4)), ' ', true);

			int tc = Integer.parseInt(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE));
			// This needs tcr0_str to hold the TCR 0 line, at least 147 characters long. The single
			// character at index 146 takes part in the representment check, and a representment
			// adds the suffix "2" to the matching code.
			if (is0620Representment(tc, tcr0_str.substring(146, 147)))
				adj_component.setMatching(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE) + "2");
			else
				adj_component.setMatching(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE));

			adj_component.setRejectCodes(return_code);
			adjustment_component_set = true;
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
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}

}
