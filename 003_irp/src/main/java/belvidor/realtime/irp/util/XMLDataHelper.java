package belvidor.realtime.irp.util;

import java.util.List;

import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.irp.xml.airlineitinerarydata.AirlineItineraryData;
import belvidor.realtime.irp.xml.brazilmaestrodata.BrazilMaestroData;
import belvidor.realtime.irp.xml.brazilmemberdefineddata.BrazilMemberDefinedData;
import belvidor.realtime.irp.xml.brazilpostdatedtransaction.BrazilPostDatedTransaction;
import belvidor.realtime.irp.xml.braziltimepayment.BrazilTimePayment;
import belvidor.realtime.irp.xml.debtrepayment.DebtRepayment;
import belvidor.realtime.irp.xml.debtrepaysensitive.DebtRepaySensitive;
import belvidor.realtime.irp.xml.debtrepaysensitive.DebtRepaySensitiveData;
import belvidor.realtime.irp.xml.ecomsecuritydata.EComSecurityData;
import belvidor.realtime.irp.xml.moneysenddata.MoneySendData;
import belvidor.realtime.irp.xml.moneysenddata.MoneyTransferReceiverData;
import belvidor.realtime.irp.xml.moneysenddata.MoneyTransferSenderData;
import belvidor.realtime.irp.xml.moneysenddata.TranSpecificData;
import belvidor.realtime.irp.xml.moneysendsensitive.MoneySendSensitive;
import belvidor.realtime.irp.xml.moneysendsensitive.MoneySendSensitiveData;
import belvidor.realtime.irp.xml.tokensensitive.TokenSensitive;
import belvidor.realtime.irp.xml.tokensensitive.TokenSensitiveData;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

/**
 * Static helpers that move payment extension objects in and out of StructuredData as XML strings.
 * Values held under the sensitive keys are split off into separate entries flagged as sensitive,
 * and the getters merge them back in.
 */
public class XMLDataHelper
{

	/**
	 * Timeout passed to the card token cache. A token stays eligible for re-emission in
	 * setTokenData only while its cache entry lasts.
	 */
	private static final int	HASHTABLE_TIMEOUT	= 300000;

	/**
	 * Sets token data in the structured data.
	 * 
	 * @param struct_data
	 *            the structured data object
	 * @param token_data
	 *            the TokenData to set
	 * @throws Exception
	 */
	public static void setTokenData(StructuredData struct_data, TokenData token_data) throws Exception
	{
		// A null token_data leaves struct_data untouched. Note that the PAN, account range and
		// last four digits are cleared on the caller's object.
		if (token_data != null)
		{
			TokenSensitive sensitive_data = new TokenSensitive();

			boolean is_set = false;

			// Each sensitive value is copied into its own subtag and then nulled on token_data.
			// The nulling has to happen before the toXml call below, or the value would also
			// appear in the non-sensitive TOKEN_DATA entry.
			if (token_data.getAccountRange() != null)
			{
				TokenSensitiveData subtag = new TokenSensitiveData();
				subtag.setTagId(SubTags.ACCOUNT_RANGE);
				subtag.setTagValue(token_data.getAccountRange());

				sensitive_data.getTokenSensitiveData().add(subtag);
				token_data.setAccountRange(null);
				is_set = true;
			}
			if (token_data.getLastFourDigits() != null)
			{
				TokenSensitiveData subtag = new TokenSensitiveData();
				subtag.setTagId(SubTags.LAST_4_DIGITS);
				subtag.setTagValue(token_data.getLastFourDigits());

				sensitive_data.getTokenSensitiveData().add(subtag);
				token_data.setLastFourDigits(null);
				is_set = true;
			}
			if (token_data.getPAN() != null)
			{
				TokenSensitiveData subtag = new TokenSensitiveData();
				subtag.setTagId(SubTags.PAN);
				subtag.setTagValue(token_data.getPAN());

				sensitive_data.getTokenSensitiveData().add(subtag);
				token_data.setPAN(null);
				is_set = true;
			}
			// The token itself is never moved to the sensitive entry, so it stays in TOKEN_DATA.
			// It is also written under CARD_TOKEN only if constructTokenData has cached it and the
			// entry has not expired.
			if (token_data.getToken() != null)
			{
				if (card_token_hash.contains(token_data.getToken()))
				{
					struct_data.put(StructuredDataKeys.CARD_TOKEN, token_data.getToken());
				}
			}

			// TOKEN_DATA is always overwritten, even when every field was moved out.
			AnsOutputStream xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, token_data);
			if (xml_msg != null)
			{
				struct_data.put(StructuredDataKeys.TOKEN_DATA, xml_msg.toString());
			}
			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, sensitive_data);
			// The sensitive entry is written only when at least one value was moved. Otherwise any
			// TOKEN_SENSITIVE value already in struct_data is left as it was.
			if (is_set)
			{
				if (xml_msg != null)
				{
					struct_data.put(StructuredDataKeys.TOKEN_SENSITIVE, xml_msg.toString());
					// Marking the key sensitive is what separates it from TOKEN_DATA. Keep this
					// call next to the put.
					struct_data.setSensitive(StructuredDataKeys.TOKEN_SENSITIVE, true);
				}
			}
		}
	}

	/**
	 * Retrieves token data from the structured data.
	 * 
	 * @deprecated rather use {@link #getTokenData(Iso8583Post)}.
	 * @param struct_data
	 *            the structured data object
	 * @return returns Token data from the {@code struct_data}.
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public static TokenData getTokenData(StructuredData struct_data) throws Exception
	{
		// Same result as the Iso8583Post overload. Both delegate to constructTokenData.
		return constructTokenData(struct_data);
	}

	/**
	 * Get token data from MessageInFromTM {@code msg_from_tm}.
	 * 
	 * @param msg_from_tm
	 *            {@linkplain Iso8583Post}
	 * @return returns token Data
	 * @throws Exception
	 */
	public static TokenData getTokenData(Iso8583Post msg_from_tm) throws Exception
	{

		// msg_from_tm must be non-null. A null structured data yields null.
		return constructTokenData(msg_from_tm.getStructuredData());
	}

	// sets non sensitive/sensitive data in TokenData.
	private static TokenData constructTokenData(StructuredData struct_data) throws Exception
	{
		TokenData token_data = null;

		if (struct_data != null)
		{
			TokenSensitive sensitive_data = null;

			String xml_string = struct_data.get(StructuredDataKeys.TOKEN_DATA);

			if (xml_string != null)
			{
				token_data = (TokenData) XmlObjectFactory.fromXml(TokenData.class, xml_string);
			}

			xml_string = struct_data.get(StructuredDataKeys.TOKEN_SENSITIVE);
			if (xml_string != null)
			{
				sensitive_data = (TokenSensitive) XmlObjectFactory.fromXml(TokenSensitive.class, xml_string);
			}
			if (sensitive_data != null)
			{
				if (token_data == null)
				{
					token_data = new TokenData();
				}

				TokenSensitiveData element;
				List<TokenSensitiveData> list = sensitive_data.getTokenSensitiveData();
				// Subtags are applied in list order. If a tag id repeats, the last occurrence
				// wins, and unknown tag ids are ignored.
				for (int i = 0; i < list.size(); i++)
				{
					element = list.get(i);
					if (SubTags.ACCOUNT_RANGE.equals(element.getTagId()))
					{
						token_data.setAccountRange(element.getTagValue());
					}
					if (SubTags.LAST_4_DIGITS.equals(element.getTagId()))
					{
						token_data.setLastFourDigits(element.getTagValue());
					}
					if (SubTags.PAN.equals(element.getTagId()))
					{
						token_data.setPAN(element.getTagValue());
					}
				}
			}

			// CARD_TOKEN overrides any token parsed from TOKEN_DATA. It creates a TokenData when
			// neither other key was present.
			String card_token = struct_data.get(StructuredDataKeys.CARD_TOKEN);
			if (card_token != null)
			{
				if (token_data == null)
				{
					token_data = new TokenData();
				}
				token_data.setToken(card_token);

				// Always cache the card token.
				card_token_hash.put(card_token, card_token);
			}

		}
		return token_data;

	}

	/**
	 * Sets Money Send data in structured data.
	 * 
	 * @param struct_data
	 *            {@link StructuredData} This is the structured data object.
	 * @param ms_data
	 *            is a {@linkplain MoneySendData} object that we to set.
	 * @throws java.lang.Exception
	 * @returns nothing, just appends money send data to given structured data.
	 */
	public static void setMoneySendData(StructuredData struct_data, MoneySendData ms_data) throws Exception
	{

		if (ms_data != null)
		{
			MoneySendSensitive sensitive_data = new MoneySendSensitive();
			TranSpecificData ts_data = ms_data.getTranSpecificData();
			MoneyTransferSenderData sender_data = ts_data.getMoneyTransferSenderData();
			MoneyTransferReceiverData receiver_data = ts_data.getMoneyTransferReceiverData();

			boolean is_set = false;

			if (sender_data != null)
			{
				// Both AccNr and AccountNumber are stored under the same ACCOUNT_SENDER tag. On
				// reading, either one comes back as AccountNumber, and if both were present, the
				// later subtag wins.
				if (sender_data.getAccNr() != null)
				{
					MoneySendSensitiveData subtag = new MoneySendSensitiveData();
					subtag.setTagId(SubTags.ACCOUNT_SENDER);
					subtag.setTagValue(sender_data.getAccNr());
					sensitive_data.getMoneySendSensitiveData().add(subtag);
					sender_data.setAccNr(null);
					is_set = true;
				}

				if (sender_data.getAccountNumber() != null)
				{
					MoneySendSensitiveData subtag = new MoneySendSensitiveData();
					subtag.setTagId(SubTags.ACCOUNT_SENDER);
					subtag.setTagValue(sender_data.getAccountNumber());
					sensitive_data.getMoneySendSensitiveData().add(subtag);
					sender_data.setAccountNumber(null);
					is_set = true;
				}
			}
			if (receiver_data != null)
			{
				if (receiver_data.getAccountNumber() != null)
				{
					MoneySendSensitiveData subtag = new MoneySendSensitiveData();
					subtag.setTagId(SubTags.ACCOUNT_RECIEVER);
					subtag.setTagValue(receiver_data.getAccountNumber());
					sensitive_data.getMoneySendSensitiveData().add(subtag);
					receiver_data.setAccountNumber(null);
					is_set = true;
				}
			}

			// Serialized after the account numbers are nulled, so MONEY_SEND_DATA holds only the
			// non-sensitive fields.
			AnsOutputStream xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, ms_data);
			if (xml_msg != null)
			{
				struct_data.put(StructuredDataKeys.MONEY_SEND_DATA, xml_msg.toString());
			}
			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, sensitive_data);
			// As with tokens, an existing MONEY_SEND_SENSITIVE entry is kept when nothing
			// sensitive was found.
			if (is_set)
			{
				if (xml_msg != null)
				{
					struct_data.put(StructuredDataKeys.MONEY_SEND_SENSITIVE, xml_msg.toString());
					struct_data.setSensitive(StructuredDataKeys.MONEY_SEND_SENSITIVE, true);
				}
			}
		}
	}

	/**
	 * Retrieves MoneySend data from the structured data.
	 * 
	 * @deprecated rather use {@link #getMoneySendData(Iso8583Post)}.
	 * @param struct_data
	 *            {@linkplain StructuredData} This is the structured data object.
	 * @return {@linkplain MoneySendData} object from structured data.
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public static MoneySendData getMoneySendData(StructuredData struct_data) throws Exception
	{
		// Same result as the Iso8583Post overload.
		return constructMoneySendData(struct_data);
	}

	/**
	 * Gets the {@linkplain MoneySendData} from MessageInFromTM.
	 * 
	 * @param msg_from_tm
	 *            {@linkplain Iso8583Post}
	 * @return returns {@linkplain MoneySendData}
	 * @throws Exception
	 */
	public static MoneySendData getMoneySendData(Iso8583Post msg_from_tm) throws Exception
	{

		// msg_from_tm must be non-null.
		return constructMoneySendData(msg_from_tm.getStructuredData());
	}

	// Gets MoneySend data from structured data.
	private static MoneySendData constructMoneySendData(StructuredData struct_data) throws Exception
	{
		MoneySendData ms_data = null;

		if (struct_data != null)
		{
			MoneySendSensitive sensitive_data = null;

			String xml_string = struct_data.get(StructuredDataKeys.MONEY_SEND_DATA);
			if (xml_string != null)
			{
				ms_data = (MoneySendData) XmlObjectFactory.fromXml(MoneySendData.class, xml_string);
			}
			xml_string = struct_data.get(StructuredDataKeys.MONEY_SEND_SENSITIVE);
			if (xml_string != null)
			{
				sensitive_data = (MoneySendSensitive) XmlObjectFactory.fromXml(MoneySendSensitive.class, xml_string);
			}
			if (sensitive_data != null)
			{
				if (ms_data == null)
				{
					ms_data = new MoneySendData();
				}

				MoneySendSensitiveData element;
				List<MoneySendSensitiveData> list = sensitive_data.getMoneySendSensitiveData();
				TranSpecificData ts_data = ms_data.getTranSpecificData();
				for (int i = 0; i < list.size(); i++)
				{

					element = list.get(i);
					if (SubTags.ACCOUNT_SENDER.equals(element.getTagId()))
					{
						MoneyTransferSenderData sender_data = ts_data.getMoneyTransferSenderData();
						sender_data.setAccountNumber(element.getTagValue());
						ts_data.setMoneyTransferSenderData(sender_data);
					}

					if (SubTags.ACCOUNT_RECIEVER.equals(element.getTagId()))
					{
						MoneyTransferReceiverData receiver_data = ts_data.getMoneyTransferReceiverData();
						receiver_data.setAccountNumber(element.getTagValue());
						ts_data.setMoneyTransferReceiverData(receiver_data);
					}

				}
				// Re-sets the TranSpecificData after the subtags have been applied to it.
				ms_data.setTranSpecificData(ts_data);
			}
		}
		return ms_data;
	}

	/**
	 * Get DebtRepayment data from given message in, including the
	 * {@linkplain DebtRepayment#getRecipientAccountNumber()} stored as sensitive
	 * data.
	 * 
	 * @param tm_msg
	 *            {@linkplain Iso8583Post}
	 * @return returns {@linkplain DebtRepayment} from parsing
	 * @throws Exception
	 */
	public static DebtRepayment getDebtRepayment(Iso8583Post tm_msg) throws Exception
	{
		// tm_msg must be non-null. The result is null when neither debt repayment key is present,
		// or when the only sensitive value is blank.
		StructuredData structured_data = tm_msg.getStructuredData();
		DebtRepayment debt_repayment = null;
		if (structured_data != null)
		{
			String xml_string = structured_data.get(StructuredDataKeys.DEBT_REPAYMENT);
			if (xml_string != null)
			{
				debt_repayment = (DebtRepayment) XmlObjectFactory.fromXml(DebtRepayment.class, xml_string);
			}

			xml_string = structured_data.get(StructuredDataKeys.DEBT_REPAYMENT_SENSITIVE);
			if (xml_string != null)
			{
				DebtRepaySensitive sensitive_data = (DebtRepaySensitive) XmlObjectFactory.fromXml(
					DebtRepaySensitive.class, xml_string);
				DebtRepaySensitiveData element;
				List<DebtRepaySensitiveData> list = sensitive_data.getDebtRepaySensitiveData();
				for (int i = 0; i < list.size(); i++)
				{
					element = list.get(i);
					if (SubTags.RECIPIENT_ACCOUNT_NUMBER.equals(element.getTagId()))
					{
						String acc_nr = element.getTagValue();
						// A null account number, or one made only of whitespace such as "  ", is
						// skipped and does not create a DebtRepayment.
						if ((acc_nr != null) && (acc_nr.trim().length() > 0))
						{
							if (debt_repayment == null)
							{
								debt_repayment = new DebtRepayment();
							}
							debt_repayment.setRecipientAccountNumber(acc_nr);

						}
					}
				}
			}
		}
		return debt_repayment;
	}

	/**
	 * Set DebtRepayment data object as a parameter in the structured data
	 * dictionary that can be send as part of {@linkplain Iso8583Post} message.
	 * 
	 * Note: if the recipient account number is specified, it is added as a
	 * separate sensitive parameter to the structured data dictionary.
	 * 
	 * @param structured_data
	 *            the object in which debt repayment data needs to be set.
	 * @param debt_repayment
	 *            the {@linkplain DebtRepayment} object
	 * @throws Exception
	 */
	public static void setDebtRepayment(StructuredData structured_data, DebtRepayment debt_repayment) throws Exception
	{
		AnsOutputStream xml_msg;
		// Objects that IRPXmlUtils reports as empty are not written at all, so existing keys
		// remain untouched.
		if ((debt_repayment != null) && (IRPXmlUtils.isDebtRepaymentEmpty(debt_repayment) == false))
		{
			xml_msg = new AnsOutputStream(255);
			String acc_nr = debt_repayment.getRecipientAccountNumber();
			// A blank account number is not moved. It stays on debt_repayment and is serialized
			// into DEBT_REPAYMENT as is.
			if ((acc_nr != null) && (acc_nr.trim().length() > 0))
			{
				DebtRepaySensitive sensitive_data = new DebtRepaySensitive();
				DebtRepaySensitiveData subtag = new DebtRepaySensitiveData();
				subtag.setTagId(SubTags.RECIPIENT_ACCOUNT_NUMBER);
				subtag.setTagValue(acc_nr);
				sensitive_data.getDebtRepaySensitiveData().add(subtag);
				// Cleared before DEBT_REPAYMENT is serialized below, so the number appears only in
				// the sensitive entry. This also mutates the caller's object.
				debt_repayment.setRecipientAccountNumber(null);
				XmlObjectFactory.toXml(xml_msg, sensitive_data);
				if (xml_msg != null)
				{
					structured_data.put(StructuredDataKeys.DEBT_REPAYMENT_SENSITIVE, xml_msg.toString());
					structured_data.setSensitive(StructuredDataKeys.DEBT_REPAYMENT_SENSITIVE, true);
				}
			}

			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, debt_repayment);
			if (xml_msg != null)
			{
				structured_data.put(StructuredDataKeys.DEBT_REPAYMENT, xml_msg.toString());
			}
		}
	}

	/**
	 * Get {@linkplain EComSecurity} object from given Iso8583Post message.
	 * 
	 * @param tm_msg
	 *            the {@linkplain Iso8583Post}
	 * @return returns EComSecurity object from parsing
	 *         {@linkplain StructuredDataKeys#ECOM_SECURITY_DATA}
	 * @throws Exception
	 */
	public static EComSecurity geteComSecurityData(Iso8583Post tm_msg) throws Exception
	{
		// tm_msg must be non-null. Returns null unless ECOM_SECURITY_DATA is present; in that case
		// the parsed data is wrapped in a new EComSecurity.
		StructuredData structured_data = tm_msg.getStructuredData();
		EComSecurity security = null;
		EComSecurityData data;
		if (structured_data != null)
		{
			String xml_string = structured_data.get(StructuredDataKeys.ECOM_SECURITY_DATA);
			data = new EComSecurityData();
			if (xml_string != null)
			{
				data = (EComSecurityData) XmlObjectFactory.fromXml(EComSecurityData.class, xml_string);
				security = new EComSecurity(data);
			}
		}
		return security;
	}

	/**
	 * Set EcomSecurity data. This will set
	 * {@linkplain StructuredDataKeys#ECOM_SECURITY_DATA} XML element in structured
	 * data
	 * 
	 * @param structured_data
	 *            structured data where EComSecuirty data will be set.
	 * @param security
	 *            the {@linkplain EComSecurity} object
	 * @throws Exception
	 */
	public static void seteComSecurityData(StructuredData structured_data, EComSecurity security) throws Exception
	{
		AnsOutputStream xml_msg;
		// A null result from toXml means nothing is written. toXml is called again below, so it
		// should return equivalent content on both calls.
		if ((security != null) && (security.toXml() != null))
		{
			{
				xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, security.toXml());
				if (xml_msg != null)
				{
					structured_data.put(StructuredDataKeys.ECOM_SECURITY_DATA, xml_msg.toString());
				}
			}
		}
	}

	/**
	 * Gets the Airline itinerary data from {@linkplain Iso8583Post} message.
	 * 
	 * @param tm_msg
	 *            the {@linkplain Iso8583Post}
	 * @return {@linkplain AirlineItineraryData} object containing the itinerary
	 *         details.
	 * @throws Exception
	 */
	public static AirlineItineraryData getAirlineItineraryData(Iso8583Post tm_msg) throws Exception
	{
		// Returns null when structured data or AIRLINE_ITINERARY_DATA is absent. The same pattern
		// holds for the Brazil getters below.
		StructuredData structured_data = tm_msg.getStructuredData();
		AirlineItineraryData airline_itinerary_data = null;
		if (structured_data != null)
		{
			String xml_string = structured_data.get(StructuredDataKeys.AIRLINE_ITINERARY_DATA);
			if (xml_string != null)
			{
				airline_itinerary_data = (AirlineItineraryData) XmlObjectFactory.fromXml(
					AirlineItineraryData.class, xml_string);
			}
		}
		return airline_itinerary_data;
	}

	/**
	 * Set airline itinerary data in structured data as
	 * {@linkplain StructuredDataKeys#AIRLINE_ITINERARY_DATA} XML element in
	 * structured data.
	 * 
	 * @param structured_data
	 *            containing airline itinerary details as {@code xml_msg}
	 * @param airline_itinerary_data
	 * @throws Exception
	 */
	public static void setAirlineItineraryData(StructuredData structured_data,
			AirlineItineraryData airline_itinerary_data) throws Exception
	{
		AnsOutputStream xml_msg;
		// Empty itinerary data, as judged by IRPXmlUtils, leaves any existing entry in place
		// rather than clearing it.
		if ((airline_itinerary_data != null) && (IRPXmlUtils.isAirlineItineraryDataEmpty(airline_itinerary_data) == false))
		{
			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, airline_itinerary_data);
			if (xml_msg != null)
			{
				structured_data.put(StructuredDataKeys.AIRLINE_ITINERARY_DATA, xml_msg.toString());
			}
		}
	}

	/**
	 * Get {@linkplain BrazilMaestroData} from {@linkplain Iso8583Post}.
	 * 
	 * @param tm_msg
	 *            the {@linkplain Iso8583Post}
	 * @return {@linkplain BrazilMaestroData} containing the data from
	 *         {@linkplain StructuredDataKeys#BRAZIL_MAESTRO_DATA}
	 * @throws Exception
	 */
	public static BrazilMaestroData getBrazilMaestroData(Iso8583Post tm_msg) throws Exception
	{
		StructuredData structured_data = tm_msg.getStructuredData();
		BrazilMaestroData brazil_maestro_data = null;
		if (structured_data != null)
		{
			String xml_string = structured_data.get(StructuredDataKeys.BRAZIL_MAESTRO_DATA);
			if (xml_string != null)
			{
				brazil_maestro_data = (BrazilMaestroData) XmlObjectFactory.fromXml(BrazilMaestroData.class, xml_string);
			}
		}
		return brazil_maestro_data;
	}

	/**
	 * Set {@linkplain StructuredDataKeys#BRAZIL_MAESTRO_DATA}
	 * 
	 * @param structured_data
	 *            the structured data object to set the brazil maestro data.
	 * @param brazil_maestro_data
	 *            {@linkplain BrazilMaestroData}
	 * @throws Exception
	 */
	public static void setBrazilMaestroData(StructuredData structured_data, BrazilMaestroData brazil_maestro_data)
			throws Exception
	{
		AnsOutputStream xml_msg;
		// Empty Brazil Maestro data is skipped, leaving any previous value under the key.
		if ((brazil_maestro_data != null) && (!IRPXmlUtils.isBrazilMaestroDataEmpty(brazil_maestro_data)))
		{
			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, brazil_maestro_data);
			if (xml_msg != null)
			{
				structured_data.put(StructuredDataKeys.BRAZIL_MAESTRO_DATA, xml_msg.toString());
			}
		}
	}

	/**
	 * Gets the {@linkplain BrazilPostDatedTransaction} data from
	 * {@linkplain Iso8583Post}
	 * 
	 * @param tm_msg
	 *            the Iso8583Post
	 * @return the {@linkplain BrazilPostDatedTransaction} object containing the data
	 *         of {@linkplain StructuredDataKeys#BRAZIL_POST_DATED_TRANSACTION}.
	 * @throws Exception
	 */

	public static BrazilPostDatedTransaction getBrazilPostDatedTransaction(Iso8583Post tm_msg) throws Exception
	{
		StructuredData structured_data = tm_msg.getStructuredData();
		BrazilPostDatedTransaction brazil_post_dated_transaction = null;
		if (structured_data != null)
		{
			String xml_string = structured_data.get(StructuredDataKeys.BRAZIL_POST_DATED_TRANSACTION);
			if (xml_string != null)
			{
				brazil_post_dated_transaction = (BrazilPostDatedTransaction) XmlObjectFactory.fromXml(
					BrazilPostDatedTransaction.class, xml_string);
			}
		}

		return brazil_post_dated_transaction;
	}

	/**
	 * Set {@linkplain StructuredDataKeys#BRAZIL_POST_DATED_TRANSACTION} .
	 * 
	 * @param structured_data
	 *            {@linkplain StructuredData} object
	 * @param brazil_post_dated_transaction
	 *            the {@linkplain BrazilPostDatedTransaction} as SubTag to
	 *            BRAZIL_POST_DATED_TRANSACTION in Structured data.
	 * @throws Exception
	 */
	public static void setBrazilPostDatedTransaction(StructuredData structured_data,
			BrazilPostDatedTransaction brazil_post_dated_transaction) throws Exception
	{
		AnsOutputStream xml_msg;
		// Empty post-dated transaction data is skipped, leaving any previous value under the key.
		if ((brazil_post_dated_transaction != null)
				&& (!IRPXmlUtils.isBrazilPostDatedTransactionEmpty(brazil_post_dated_transaction)))
		{
			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, brazil_post_dated_transaction);
			if (xml_msg != null)
			{
				structured_data.put(StructuredDataKeys.BRAZIL_POST_DATED_TRANSACTION, xml_msg.toString());
			}
		}
	}

	/**
	 * Gets the {@linkplain BrazilMemberDefinedData} data from
	 * {@linkplain Iso8583Post}
	 * 
	 * @param tm_msg
	 *            the Iso8583Post
	 * @return the {@linkplain BrazilMemberDefinedData} object containing the data
	 *         of {@linkplain StructuredDataKeys#BRAZIL_MEMBER_DEFINED_DATA}.
	 * @throws Exception
	 */

	public static BrazilMemberDefinedData getBrazilMemberDefinedData(Iso8583Post tm_msg) throws Exception
	{
		StructuredData structured_data = tm_msg.getStructuredData();
		BrazilMemberDefinedData brazil_member_defined_data = null;
		if (structured_data != null)
		{
			String xml_string = structured_data.get(StructuredDataKeys.BRAZIL_MEMBER_DEFINED_DATA);
			if (xml_string != null)
			{
				brazil_member_defined_data = (BrazilMemberDefinedData) XmlObjectFactory.fromXml(
					BrazilMemberDefinedData.class, xml_string);
			}
		}

		return brazil_member_defined_data;
	}

	/**
	 * Set {@linkplain StructuredDataKeys#BRAZIL_MEMBER_DEFINED_DATA} .
	 * 
	 * @param structured_data
	 *            {@linkplain StructuredData} object
	 * @param brazil_member_defined_data
	 *            the {@linkplain BrazilMemberDefinedData} as SubTag to
	 *            BRAZIL_MEMBER_DEFINED_DATA in Structured data.
	 * @throws Exception
	 */
	public static void setBrazilMemberDefinedData(StructuredData structured_data,
			BrazilMemberDefinedData brazil_member_defined_data) throws Exception
	{
		AnsOutputStream xml_msg;
		// Empty member defined data is skipped, leaving any previous value under the key.
		if ((brazil_member_defined_data != null)
				&& (!IRPXmlUtils.isBrazilMemberDefinedDataEmpty(brazil_member_defined_data)))
		{
			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, brazil_member_defined_data);
			if (xml_msg != null)
			{
				structured_data.put(StructuredDataKeys.BRAZIL_MEMBER_DEFINED_DATA, xml_msg.toString());
			}
		}
	}

	/**
	 * Gets the {@linkplain BrazilTimePayment} data from {@linkplain Iso8583Post}
	 * 
	 * @param tm_msg
	 *            the Iso8583Post
	 * @return the {@linkplain BrazilTimePayment} object containing the data of
	 *         {@linkplain StructuredDataKeys#BRAZIL_TIME_PAYMENT}.
	 * @throws Exception
	 */

	public static BrazilTimePayment getBrazilTimePayment(Iso8583Post tm_msg) throws Exception
	{
		StructuredData structured_data = tm_msg.getStructuredData();
		BrazilTimePayment brazil_time_payment = null;
		if (structured_data != null)
		{
			String xml_string = structured_data.get(StructuredDataKeys.BRAZIL_TIME_PAYMENT);
			if (xml_string != null)
			{
				brazil_time_payment = (BrazilTimePayment) XmlObjectFactory.fromXml(BrazilTimePayment.class, xml_string);
			}
		}

		return brazil_time_payment;
	}

	/**
	 * Set {@linkplain StructuredDataKeys#BRAZIL_TIME_PAYMENT} .
	 * 
	 * @param structured_data
	 *            {@linkplain StructuredData} object
	 * @param brazil_time_payment
	 *            the {@linkplain BrazilTimePayment} as SubTag to
	 *            BRAZIL_TIME_PAYMENT in Structured data.
	 * @throws Exception
	 */
	public static void setBrazilTimePayment(StructuredData structured_data, BrazilTimePayment brazil_time_payment)
			throws Exception
	{
		AnsOutputStream xml_msg;
		// Empty time payment data is skipped, leaving any previous value under the key.
		if ((brazil_time_payment != null) && (!IRPXmlUtils.isBrazilTimePaymentEmpty(brazil_time_payment)))
		{
			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, brazil_time_payment);
			if (xml_msg != null)
			{
				structured_data.put(StructuredDataKeys.BRAZIL_TIME_PAYMENT, xml_msg.toString());
			}
		}
	}

	/**
	 * Constants used by {@link XMLDataHelper} for {@link StructuredData} keys.
	 * 
	 */
	public static class StructuredDataKeys
	{
		/**
		 * These strings are the stored structured data keys. Changing one stops messages written
		 * with the old value from being read back.
		 */
		public static final String	CARD_TOKEN							= "CardToken";
		public static final String	DEBT_REPAYMENT						= "DebtRepayment";
		public static final String	DEBT_REPAYMENT_SENSITIVE			= "DebtRepaymentSensitive";
		public static final String	ECOM_SECURITY_DATA					= "eComSecurityData";
		public static final String	MONEY_SEND_DATA						= "MoneySendReferenceData";
		public static final String	MONEY_SEND_SENSITIVE				= "MoneySendSensitive";
		public static final String	TOKEN_SENSITIVE						= "TokenSensitive";
		public static final String	TOKEN_DATA							= "TokenData";
		public static final String	AIRLINE_ITINERARY_DATA				= "AirlineItineraryData";
		public static final String	BRAZIL_MAESTRO_DATA					= "BrazilMaestroData";
		public static final String	BRAZIL_POST_DATED_TRANSACTION		= "BrazilPostDatedTransaction";
		public static final String	BRAZIL_MEMBER_DEFINED_DATA			= "BrazilMemberDefinedData";
		public static final String	BRAZIL_TIME_PAYMENT					= "BrazilTimePayment";

	}

	/**
	 * Constants used by {@link XMLDataHelper} for accessing sub tags.
	 * 
	 */
	public static class SubTags
	{
		/**
		 * Tag ids written into the sensitive subtag lists. Readers compare them with equals, so
		 * the case and spelling must match what the writers used.
		 */
		public static final String	PAN							= "PAN";
		public static final String	ACCOUNT_RANGE				= "AccountRange";
		public static final String	LAST_4_DIGITS				= "LastFourDigits";
		/**
		 * The same id is used for both sender account fields in setMoneySendData.
		 */
		public static final String	ACCOUNT_SENDER				= "AccountNumberSender";
		public static final String	ACCOUNT_RECIEVER			= "AccountNumberReceiver";
		public static final String	RECIPIENT_ACCOUNT_NUMBER	= "Recipient_Account_Number";
	}

	// Caches card tokens seen in incoming structured data.
	private static TimedHashtable	card_token_hash	= new TimedHashtable(HASHTABLE_TIMEOUT);
}
