package belvidor.realtime.irp.util;

import java.util.List;

import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.irp.xml.additionalamountdata.AdditionalAmountData;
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
import belvidor.realtime.irp.xml.realtimeaccountupdater.RealtimeAccountUpdater;
import belvidor.realtime.irp.xml.tokensensitive.TokenSensitive;
import belvidor.realtime.irp.xml.tokensensitive.TokenSensitiveData;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

/**
 * Converts XML objects to and from structured data fields. Sensitive parts
 * are kept under separate keys that are marked as sensitive. Card tokens read
 * from a message are remembered for a limited time in a hash table.
 */
public class XMLDataHelper {
	/**
	 * Lifetime of entries in card_token_hash, in milliseconds: 5 * 60 * 1000 = 300000, so a token
	 * stays known for five minutes after it was last read.
	 */
	private static final int HASHTABLE_TIMEOUT = 5 * 60 * 1000; // 5 minutes

	/**
	 * This method sets tokendata information to fromx_tm message<br>
	 * <b>Note:-</b> All token sensitive information is placed in structured
	 * data<br>
	 * For example<br>
	 * 
	 * <pre>
	 * &lt;TokenData&gt;
	 *     &lt;Token&gt;bd1af782428587497479a780b8f817e663de0d7fc09469d109d8ab40aa06b76857d76e6F&lt;/Token&gt;
	 *     &lt;ExpiryDate&gt;1112&lt;/ExpiryDate&gt;
	 *     &lt;PANHashID&gt;14bcae444ea288284e6d5c9e801121d78256c65146dbcfc2a03aca28138a4fac&lt;/PANHashID&gt;
	 *     &lt;TokenRequestorId&gt;01234567890&lt;/TokenRequestorId&gt;
	 * &lt;/TokenData&gt;
	 * &lt;TokenSensitive&gt;
	 *      &lt;TokenSensitiveData&gt;
	 *          &lt;TagID&gt;AccountRange&lt;/TagID&gt;
	 *          &lt;TagVal&gt;445473&lt;/TagVal&gt;
	 *      &lt;/TokenSensitiveData&gt;
	 *      &lt;TokenSensitiveData&gt;
	 *          &lt;TagID&gt;LastFourDigits&lt;/TagID&gt;
	 *          &lt;TagVal&gt;1234&lt;/TagVal&gt;
	 *      &lt;/TokenSensitiveData&gt;
	 *      &lt;TokenSensitiveData&gt;
	 *          &lt;TagID&gt;PAN&lt;/TagID&gt;
	 *          &lt;TagVal&gt;5555444455554444&lt;/TagVal&gt;
	 *      &lt;/TokenSensitiveData&gt;
	 * &lt;/TokenSensitive&gt;
	 * &lt;CardToken&gt;bd1af782428587497479a780b8f817e663de0d7fc09469d109d8ab40aa06b76857d76e6F&lt;/CardToken&gt;
	 * </pre>
	 * 
	 * @param struct_data
	 *            StructuredData from ISO message.
	 * @param token_data
	 *            TokenData to insert as XML in structured data map.
	 * @throws Exception
	 */
	public static void setTokenData(StructuredData struct_data, TokenData token_data) throws Exception {
		// A null token_data leaves struct_data untouched. Otherwise the caller's object is
		// changed: its AccountRange, LastFourDigits and PAN end up null.
		if (token_data != null) {
			TokenSensitive sensitive_data = new TokenSensitive();
			// This becomes true only if at least one sensitive field was moved. Without it,
			// TOKEN_SENSITIVE would be written as an empty list.
			boolean is_set = false;
			if (token_data.getAccountRange() != null) {
				TokenSensitiveData subtag = new TokenSensitiveData();
				subtag.setTagId(SubTags.ACCOUNT_RANGE);
				subtag.setTagValue(token_data.getAccountRange());
				sensitive_data.getTokenSensitiveData().add(subtag);
				// The field must be cleared before token_data is serialized below, or the value
				// would also appear in the non-sensitive TOKEN_DATA entry.
				token_data.setAccountRange(null);
				is_set = true;
			}

			if (token_data.getLastFourDigits() != null) {
				TokenSensitiveData subtag = new TokenSensitiveData();
				subtag.setTagId(SubTags.LAST_4_DIGITS);
				subtag.setTagValue(token_data.getLastFourDigits());
				sensitive_data.getTokenSensitiveData().add(subtag);
				// Cleared for the same reason as AccountRange: keep it out of the TOKEN_DATA XML.
				token_data.setLastFourDigits(null);

				is_set = true;
			}

			if (token_data.getPAN() != null) {
				TokenSensitiveData subtag = new TokenSensitiveData();
				subtag.setTagId(SubTags.PAN);
				subtag.setTagValue(token_data.getPAN());
				sensitive_data.getTokenSensitiveData().add(subtag);
				// The PAN is cleared here so that only the sensitive-marked entry carries it.
				token_data.setPAN(null);

				is_set = true;
			}

			// CARD_TOKEN is written only for a token that constructTokenData read from a message
			// within the last HASHTABLE_TIMEOUT. Any other token still travels inside the
			// TOKEN_DATA XML, but it gets no separate CARD_TOKEN entry.
			if (token_data.getToken() != null && card_token_hash.contains(token_data.getToken())) {
				struct_data.put(StructuredDataKeys.CARD_TOKEN, token_data.getToken());
			}

			// Serialization runs after the sensitive fields are cleared, so the order of these
			// blocks matters.
			AnsOutputStream xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, token_data);
			if (xml_msg != null) {
				struct_data.put(StructuredDataKeys.TOKEN_DATA, xml_msg.toString());
			}

			xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, sensitive_data);
			// Only this key is flagged sensitive. TOKEN_DATA is put without the flag, which is why
			// the sensitive fields were removed from it first.
			if (is_set && xml_msg != null) {
				struct_data.put(StructuredDataKeys.TOKEN_SENSITIVE, xml_msg.toString());
				struct_data.setSensitive(StructuredDataKeys.TOKEN_SENSITIVE, true);
			}
		}
	}

	/**
	 * This method gets token data sent by server/tm in structured data
	 * <br>
	 * 
	 * <h3>Sample xml returned by this method</h3>
	 * 
	 * <pre>
	 * &lt;TokenData&gt;
	 *    &lt;Token&gt;bd1af782428587497479a780b8f817e663de0d7fc09469d109d8ab40aa06b76857d76e6F&lt;/Token&gt;
	 *    &lt;ExpiryDate&gt;1112&lt;/ExpiryDate&gt;
	 *    &lt;PANHashID&gt;14bcae444ea288284e6d5c9e801121d78256c65146dbcfc2a03aca28138a4fac&lt;/PANHashID&gt;
	 *    &lt;TokenRequestorId&gt;01234567890&lt;/TokenRequestorId&gt;
	 * &lt;/TokenData&gt;
	 * &lt;TokenSensitive&gt;
	 *     &lt;TokenSensitiveData&gt;
	 *         &lt;TagID&gt;AccountRange&lt;/TagID&gt;
	 *         &lt;TagVal&gt;445473&lt;/TagVal&gt;
	 *     &lt;/TokenSensitiveData&gt;
	 *     &lt;TokenSensitiveData&gt;
	 *         &lt;TagID&gt;LastFourDigits&lt;/TagID&gt;
	 *         &lt;TagVal&gt;1234&lt;/TagVal&gt;
	 *     &lt;/TokenSensitiveData&gt;
	 *     &lt;TokenSensitiveData&gt;
	 *         &lt;TagID&gt;PAN&lt;/TagID&gt;
	 *         &lt;TagVal&gt;5555444455554444&lt;/TagVal&gt;
	 *     &lt;/TokenSensitiveData&gt;
	 * &lt;/TokenSensitive&gt;
	 * &lt;CardToken&gt;bd1af782428587497479a780b8f817e663de0d7fc09469d109d8ab40aa06b76857d76e6F&lt;/CardToken&gt;
	 * </pre>
	 * 
	 * @param msg_from_tm
	 *            Iso8583Post message containing info for SDK client.
	 * @return TokenData object containing token data
	 * @throws Exception
	 */
	public static TokenData getTokenData(Iso8583Post msg_from_tm) throws Exception {
		// A message whose structured data is absent yields null rather than an empty TokenData.
		return constructTokenData(msg_from_tm.getStructuredData());

	}

	/**
	 * This method gets token data sent by server/tm in structured data
	 * <p>
	 * The format is similar to the one returned by
	 * {@link XMLDataHelper#getTokenData(Iso8583Post)}
	 * </p>
	 * 
	 * @param struct_data
	 *            {@link StructuredData} object from ISO message
	 * @return TokenData object containing token data
	 * @throws Exception
	 * @see XMLDataHelper#getTokenData(Iso8583Post)
	 * @deprecated Use {@link XMLDataHelper#getTokenData(Iso8583Post)}
	 */
	@Deprecated
	public static TokenData getTokenData(StructuredData struct_data) throws Exception {
		return constructTokenData(struct_data);
	}

	/**
	 * Rebuilds TokenData from up to three keys. The TOKEN_DATA XML is the base, sensitive subtags
	 * are laid over it, and CARD_TOKEN sets the token last. The result is null only when none of
	 * the three keys is present.
	 */
	private static TokenData constructTokenData(StructuredData struct_data) throws Exception {
		TokenData token_data = null;
		if (struct_data != null) {
			TokenSensitive sensitive_data = null;
			String xml_string = struct_data.get(StructuredDataKeys.TOKEN_DATA);
			if (xml_string != null) {
				token_data = (TokenData) XmlObjectFactory.fromXml(TokenData.class, xml_string);
			}

			xml_string = struct_data.get(StructuredDataKeys.TOKEN_SENSITIVE);
			if (xml_string != null) {
				sensitive_data = (TokenSensitive) XmlObjectFactory.fromXml(TokenSensitive.class, xml_string);
				// With only a sensitive entry present, an empty TokenData is created so that the
				// subtags have somewhere to go.
				if (token_data == null) {
					token_data = new TokenData();
				}
			}

			if (sensitive_data != null) {
				List<TokenSensitiveData> list = sensitive_data.getTokenSensitiveData();

				// Subtags are applied in list order, so if a tag appears twice the later value
				// wins. Tags other than the three token subtags are ignored.
				for (int i = 0; i < list.size(); i++) {
					TokenSensitiveData element = list.get(i);
					if (SubTags.ACCOUNT_RANGE.equals(element.getTagId())) {
						token_data.setAccountRange(element.getTagValue());
					}

					if (SubTags.LAST_4_DIGITS.equals(element.getTagId())) {
						token_data.setLastFourDigits(element.getTagValue());
					}

					if (SubTags.PAN.equals(element.getTagId())) {
						token_data.setPAN(element.getTagValue());
					}
				}
			}

			// CARD_TOKEN overrides any Token read from the TOKEN_DATA XML.
			String card_token = struct_data.get(StructuredDataKeys.CARD_TOKEN);
			if (card_token != null) {
				if (token_data == null) {
					token_data = new TokenData();
				}
				token_data.setToken(card_token);
				// Recording the token here is what allows setTokenData to echo it back under
				// CARD_TOKEN. Each read puts the token again, with the same five-minute lifetime.
				card_token_hash.put(card_token, card_token);
			}
		}
		return token_data;
	}

	/**
	 * Set additional moneysend sensitive data in structured data fields
	 * 
	 * @param struct_data
	 *            structured data in which either to modify or add new
	 *            MoneySendSensitive information
	 * @param tag
	 *            {@link XMLDataHelper.SubTags#ACCOUNT_SENDER} or
	 *            {@link XMLDataHelper.SubTags#ACCOUNT_RECIEVER} must be passed
	 * @param value
	 *            value for the tag
	 * @throws Exception
	 *             if there was am error in generating xml string for
	 *             MoneySendSensitive object
	 */
	public static void setMoneySendSensitiveTag(StructuredData struct_data, String tag, String value) throws Exception {
		// With no map passed, a new one is built locally so that the XML can still be produced.
		if (struct_data == null) {
			struct_data = new StructuredData();
		}

		MoneySendSensitive sensitive_data = new MoneySendSensitive();
		// Existing subtags are kept and the new one is appended. Adding a tag that is already
		// present keeps both entries; on read, constructMoneySendData applies them in order, so
		// the last one wins.
		if (struct_data.get(StructuredDataKeys.MONEY_SEND_SENSITIVE) != null) {
			sensitive_data = (MoneySendSensitive)
					XmlObjectFactory.fromXml(MoneySendSensitive.class, struct_data.get(StructuredDataKeys.MONEY_SEND_SENSITIVE));
		}

		MoneySendSensitiveData subtag = new MoneySendSensitiveData();
		subtag.setTagId(tag);
		subtag.setTagValue(value);
		sensitive_data.getMoneySendSensitiveData().add(subtag);

		// 8000 is only the initial capacity handed to AnsOutputStream for the MoneySend XML.
		AnsOutputStream xml_msg = new AnsOutputStream(8000);
		XmlObjectFactory.toXml(xml_msg, sensitive_data);

		struct_data.put(StructuredDataKeys.MONEY_SEND_SENSITIVE, xml_msg.toString());
		// The whole MONEY_SEND_SENSITIVE entry is flagged sensitive every time it is rewritten,
		// because put replaces the earlier value.
		struct_data.setSensitive(StructuredDataKeys.MONEY_SEND_SENSITIVE, true);
	}

	/**
	 * This method sets MoneySend data in the structured data map to be sent as
	 * part of IRP MCRequest or IRP Request message
	 * <br>
	 * Example of Money Send Sensitive Data
	 * 
	 * <pre>
	 * &lt;MoneySendSensitiveData&gt;
	 * 	&lt;TagID&gt;AccountNumberSender&lt;/TagID&gt;
	 * 	&lt;TagVal&gt;4054150124000145&lt;/TagVal&gt;
	 * &lt;/MoneySendSensitiveData&gt;
	 * &lt;MoneySendSensitiveData&gt;
	 * 	&lt;TagID&gt;AccountNumberReceiver&lt;/TagID&gt;
	 * 	&lt;TagVal&gt;4054150124000145&lt;/TagVal&gt;
	 * &lt;/MoneySendSensitiveData&gt;
	 * </pre>
	 * 
	 * Example of Money Send Reference Data
	 * 
	 * <pre>
	 * &lt;MoneySendData&gt;
	 * 	&lt;TranSpecificData&gt;
	 * 		&lt;MoneyTransferSenderData&gt;
	 * 			&lt;UserID&gt;12345&lt;/UserID&gt;
	 * 			&lt;IdentificationType&gt;1&lt;/IdentificationType&gt;
	 * 			&lt;IdentificationNumber&gt;123&lt;/IdentificationNumber&gt;
	 * 			&lt;SenderBirthDate&gt;2015-10-10&lt;/SenderBirthDate&gt;
	 * 			&lt;SenderStreet&gt;13&lt;/SenderStreet&gt;
	 * 			&lt;SenderCountryCode&gt;US&lt;/SenderCountryCode&gt;
	 * 		&lt;/MoneyTransferSenderData&gt;
	 * 		&lt;MoneyTransferReceiverData&gt;
	 * 			&lt;FirstName&gt;A&lt;/FirstName&gt;
	 * 			&lt;MiddleName&gt;B&lt;/MiddleName&gt;
	 * 			&lt;LastName&gt;C&lt;/LastName&gt;
	 * 			&lt;RecipientBirthDate&gt;2012-11-11&lt;/RecipientBirthDate&gt;
	 * 			&lt;RecipientNationality&gt;Canada&lt;/RecipientNationality&gt;
	 * 			&lt;RecipientCountryOfBirth&gt;India&lt;/RecipientCountryOfBirth&gt;
	 * 			&lt;RecipientOccupation&gt;It&lt;/RecipientOccupation&gt;
	 * 			&lt;RecipientAddress&gt;abc&lt;/RecipientAddress&gt;
	 * 			&lt;RecipientStreet&gt;123&lt;/RecipientStreet&gt;
	 * 			&lt;RecipientCity&gt;123&lt;/RecipientCity&gt;
	 * 			&lt;RecipientCounty&gt;432&lt;/RecipientCounty&gt;
	 * 			&lt;RecipientCountryCode&gt;123&lt;/RecipientCountryCode&gt;
	 * 		&lt;/MoneyTransferReceiverData&gt;
	 * 	&lt;/TranSpecificData&gt;
	 * 	&lt;SenderPrincipalAmount&gt;1234&lt;/SenderPrincipalAmount&gt;
	 * 	&lt;SenderPrincipalAmountCurrencyCode&gt;123&lt;/SenderPrincipalAmountCurrencyCode&gt;
	 * 	&lt;SenderPrincipalAmountCurrencyExponent&gt;12&lt;/SenderPrincipalAmountCurrencyExponent&gt;
	 * &lt;/MoneySendData&gt;
	 * </pre>
	 * 
	 * @param struct_data
	 *            {@link StructuredData} object from ISO message
	 * @param ms_data
	 *            {@link MoneySendData} generated from structured data
	 * @throws Exception
	 */
	public static void setMoneySendData(StructuredData struct_data, MoneySendData ms_data) throws Exception {

		// A null ms_data leaves struct_data untouched. Otherwise account numbers are moved out of
		// the caller's sender and receiver objects, and name and phone fields may be filled in.
		if (ms_data != null) {
			MoneySendSensitive sensitive_data = new MoneySendSensitive();
			TranSpecificData ts_data = ms_data.getTranSpecificData();
			// ts_data is used without a null check, so ms_data must already carry
			// TranSpecificData.
			MoneyTransferSenderData sender_data = ts_data.getMoneyTransferSenderData();
			MoneyTransferReceiverData receiver_data = ts_data.getMoneyTransferReceiverData();

			// This becomes true only if an account number was moved. Without it, no
			// MONEY_SEND_SENSITIVE entry is written.
			boolean is_set = false;
			String space = " ";

			if (sender_data != null) {
				// AccNr and AccountNumber are both stored under ACCOUNT_SENDER. On read, both go
				// into AccountNumber in list order, so when both were set the AccountNumber value,
				// added second, ends up winning.
				if (sender_data.getAccNr() != null) {
					MoneySendSensitiveData subtag = new MoneySendSensitiveData();
					subtag.setTagId(SubTags.ACCOUNT_SENDER);
					subtag.setTagValue(sender_data.getAccNr());
					sensitive_data.getMoneySendSensitiveData().add(subtag);
					// The field is cleared so the number stays out of the MONEY_SEND_DATA XML,
					// which is not flagged sensitive.
					sender_data.setAccNr(null);
					is_set = true;
				}

				if (sender_data.getAccountNumber() != null) {
					MoneySendSensitiveData subtag = new MoneySendSensitiveData();
					subtag.setTagId(SubTags.ACCOUNT_SENDER);
					subtag.setTagValue(sender_data.getAccountNumber());
					sensitive_data.getMoneySendSensitiveData().add(subtag);
					sender_data.setAccountNumber(null);
					is_set = true;
				}

				// To handle name/first name/last name/middle names
				// First = resize(Name,35)
				// Name = First
				if (sender_data.getFirstName() == null && sender_data.getName() != null
						&& sender_data.getName().length() > 0) {
					// FirstName is filled from Name only when FirstName is absent and Name is
					// non-empty. Names longer than 35 characters are resized to 35 with
					// Pack.resize: a 40-character name becomes a 35-character FirstName, while a
					// 20-character name is copied unchanged.
					if ((sender_data.getName().length()) > 35) {
						sender_data.setFirstName(Pack.resize(sender_data.getName(), 35, ' ', true));
					} else {
						sender_data.setFirstName(sender_data.getName());
					}
				}

				// This runs after the FirstName step, so at most one direction copies. Name is
				// filled only when it is absent and FirstName is non-empty, and it is never
				// truncated.
				if (sender_data.getName() == null && sender_data.getFirstName() != null
						&& sender_data.getFirstName().length() > 0) {
					sender_data.setName(sender_data.getFirstName());
				}

				// construct structured sender name
				if (sender_data.getStructuredSenderName() == null) {
					StringBuilder structured_name = new StringBuilder();
					// Case 1 : first, middle, last
					if (sender_data.getFirstName() != null && sender_data.getMiddleName() != null
							&& sender_data.getLastName() != null) {
						// if total of first + middle + last < 80 chars
						if ((sender_data.getFirstName() + space + sender_data.getMiddleName() + space
								+ sender_data.getLastName()).length() < 80) {
							structured_name.append(sender_data.getFirstName());
							structured_name.append(space);
							structured_name.append(sender_data.getMiddleName());
							structured_name.append(space);
							structured_name.append(sender_data.getLastName());
						} else if ((sender_data.getFirstName() + space + sender_data.getLastName()).length() < 80) {
							// if total of first + last < 80 chars
							structured_name.append(sender_data.getFirstName());
							structured_name.append(space);
							structured_name.append(sender_data.getLastName());
						}
					}
					// Case 2 : if middle name is not present
					else if (sender_data.getFirstName() != null && sender_data.getLastName() != null) {
						if ((sender_data.getFirstName() + space + sender_data.getLastName()).length() < 80) {
							structured_name.append(sender_data.getFirstName());
							structured_name.append(space);
							structured_name.append(sender_data.getLastName());
						} else if (sender_data.getName() != null) {
							structured_name.append(sender_data.getName());
						}
					}
					// Case 3 : otherwise fall back to name if present
					else if (sender_data.getName() != null) {
						structured_name.append(sender_data.getName());
					}

					// An empty builder leaves StructuredSenderName null rather than setting an
					// empty string.
					if (structured_name.length() > 0) {
						sender_data.setStructuredSenderName(structured_name.toString());
					}
				}

				// Phone numbers
				// Telephone = mobilephonenumber
				if (sender_data.getTelephone() == null && sender_data.getMobilePhoneNumber() != null
						&& sender_data.getMobilePhoneNumber().length() > 0) {
					sender_data.setTelephone(sender_data.getMobilePhoneNumber());
				}

				// mobilephonenumber = telephone
				if (sender_data.getMobilePhoneNumber() == null && sender_data.getTelephone() != null
						&& sender_data.getTelephone().length() > 0) {
					sender_data.setMobilePhoneNumber(sender_data.getTelephone());
				}

				// Sets the same object back into TranSpecificData before serialization.
				ms_data.getTranSpecificData().setMoneyTransferSenderData(sender_data);
			}

			// Receiver handling mirrors the sender handling, except that only AccountNumber is
			// moved; there is no AccNr.
			if (receiver_data != null) {
				if (receiver_data.getAccountNumber() != null) {
					MoneySendSensitiveData subtag = new MoneySendSensitiveData();
					subtag.setTagId(SubTags.ACCOUNT_RECIEVER);
					subtag.setTagValue(receiver_data.getAccountNumber());
					sensitive_data.getMoneySendSensitiveData().add(subtag);
					// The number is cleared so it stays only in the sensitive entry.
					receiver_data.setAccountNumber(null);
					is_set = true;
				}

				// To handle name/first name/last name/middle names
				// First = resize(Name,35)
				// Name = First
				if (receiver_data.getFirstName() == null && receiver_data.getName() != null
						&& receiver_data.getName().length() > 0) {
					// The same 35-character resize as for the sender: a 50-character Name becomes
					// a 35-character FirstName.
					if ((receiver_data.getName().length()) > 35) {
						receiver_data.setFirstName(Pack.resize(receiver_data.getName(), 35, ' ', true));
					} else {
						receiver_data.setFirstName(receiver_data.getName());
					}
				}

				if (receiver_data.getName() == null && receiver_data.getFirstName() != null
						&& receiver_data.getFirstName().length() > 0) {
					receiver_data.setName(receiver_data.getFirstName());
				}

				// construct structured receiver name
				if (receiver_data.getStructuredReceiverName() == null) {
					StringBuilder structured_name = new StringBuilder();
					// Case 1 : first, middle, last
					if (receiver_data.getFirstName() != null && receiver_data.getMiddleName() != null
							&& receiver_data.getLastName() != null) {
						// if total of first + middle + last < 80 chars
						if ((receiver_data.getFirstName() + space + receiver_data.getMiddleName() + space
								+ receiver_data.getLastName()).length() < 80) {
							structured_name.append(receiver_data.getFirstName());
							structured_name.append(space);
							structured_name.append(receiver_data.getMiddleName());
							structured_name.append(space);
							structured_name.append(receiver_data.getLastName());
						} else if ((receiver_data.getFirstName() + space + receiver_data.getLastName()).length() < 80) {
							// if total of first + last < 80 chars
							structured_name.append(receiver_data.getFirstName());
							structured_name.append(space);
							structured_name.append(receiver_data.getLastName());
						}
					}
					// Case 2 : if middle name is not present
					else if (receiver_data.getFirstName() != null && receiver_data.getLastName() != null) {
						if ((receiver_data.getFirstName() + space + receiver_data.getLastName()).length() < 80) {
							structured_name.append(receiver_data.getFirstName());
							structured_name.append(space);
							structured_name.append(receiver_data.getLastName());
						} else if (receiver_data.getName() != null) {
							structured_name.append(receiver_data.getName());
						}
					}
					// Case 3 : otherwise fall back to name if present
					else if (receiver_data.getName() != null) {
						structured_name.append(receiver_data.getName());
					}

					// An empty builder leaves StructuredReceiverName null.
					if (structured_name.length() > 0) {
						receiver_data.setStructuredReceiverName(structured_name.toString());
					}
				}

				// Phone numbers
				// Telephone = mobilephonenumber
				if (receiver_data.getTelephone() == null && receiver_data.getMobilePhoneNumber() != null
						&& receiver_data.getMobilePhoneNumber().length() > 0) {
					receiver_data.setTelephone(receiver_data.getMobilePhoneNumber());
				}

				// mobilephonenumber = telephone
				if (receiver_data.getMobilePhoneNumber() == null && receiver_data.getTelephone() != null
						&& receiver_data.getTelephone().length() > 0) {
					receiver_data.setMobilePhoneNumber(receiver_data.getTelephone());
				}

				ms_data.getTranSpecificData().setMoneyTransferReceiverData(receiver_data);
			}

			// set moneysendreferencedata in structured data
			AnsOutputStream xml_msg = new AnsOutputStream(8000);
			// MONEY_SEND_DATA is written even when no sender or receiver data was present. It is
			// built only after the account numbers have been removed.
			XmlObjectFactory.toXml(xml_msg, ms_data);
			if (xml_msg != null) {
				struct_data.put(StructuredDataKeys.MONEY_SEND_DATA, xml_msg.toString());
			}

			xml_msg = new AnsOutputStream(8000);
			XmlObjectFactory.toXml(xml_msg, sensitive_data);
			// The sensitive entry is written and flagged only if an account number was moved.
			// Otherwise any earlier MONEY_SEND_SENSITIVE value in the map is left as it was.
			if (is_set && xml_msg != null) {
				struct_data.put(StructuredDataKeys.MONEY_SEND_SENSITIVE, xml_msg.toString());
				struct_data.setSensitive(StructuredDataKeys.MONEY_SEND_SENSITIVE, true);
			}
		}

	}

	/**
	 * This method gets MoneySend data sent by server/tm in structured data
	 * 
	 * <p>
	 * The format is similar to the one returned by
	 * {@link XMLDataHelper#setMoneySendData(StructuredData, MoneySendData)}
	 * </p>
	 * 
	 * @param struct_data
	 *            {@link StructuredData} object from ISO message
	 * @return MoneySendData object if present, null otherwise
	 * @throws Exception
	 *             if there was an error in generating MoneySendData object from
	 *             XML
	 * @deprecated Use {@link XMLDataHelper#getMoneySendData(Iso8583Post)}
	 */
	@Deprecated
	public static MoneySendData getMoneySendData(StructuredData struct_data) throws Exception {
		// This delegates to the same logic as the Iso8583Post overload.
		return constructMoneySendData(struct_data);
	}

	/**
	 * This method gets MoneySend data sent by server/tm in structured data
	 * 
	 * <p>
	 * The format is similar to the one returned by
	 * {@link XMLDataHelper#setMoneySendData(StructuredData, MoneySendData)}
	 * </p>
	 * 
	 * @param msg_from_tm
	 *            Iso8583Post message containing MoneySend details
	 * @return MoneySendData object if present, null otherwise
	 * @throws Exception
	 *             if there was an error in generating MoneySendData object from
	 *             XML
	 */
	public static MoneySendData getMoneySendData(Iso8583Post msg_from_tm) throws Exception {
		return constructMoneySendData(msg_from_tm.getStructuredData());

	}

	/**
	 * Merges MONEY_SEND_DATA with sensitive account numbers. It returns null only when both keys
	 * are absent; with sensitive data alone, a new MoneySendData is created.
	 */
	private static MoneySendData constructMoneySendData(StructuredData struct_data) throws Exception {
		MoneySendData ms_data = null;
		if (struct_data != null) {
			MoneySendSensitive sensitive_data = null;
			String xml_string = struct_data.get(StructuredDataKeys.MONEY_SEND_DATA);
			if (xml_string != null) {
				ms_data = (MoneySendData) XmlObjectFactory.fromXml(MoneySendData.class, xml_string);
			}

			xml_string = struct_data.get(StructuredDataKeys.MONEY_SEND_SENSITIVE);
			if (xml_string != null) {
				sensitive_data = (MoneySendSensitive) XmlObjectFactory.fromXml(MoneySendSensitive.class, xml_string);
			}

			if (sensitive_data != null) {
				if (ms_data == null) {
					ms_data = new MoneySendData();
				}

				List<MoneySendSensitiveData> list = sensitive_data.getMoneySendSensitiveData();
				TranSpecificData ts_data = ms_data.getTranSpecificData();

				// Sensitive values are restored into AccountNumber only, never into AccNr, and
				// later duplicates of a tag overwrite earlier ones. Unknown tags are ignored.
				for (int i = 0; i < list.size(); i++) {
					MoneySendSensitiveData element = list.get(i);
					if (SubTags.ACCOUNT_SENDER.equals(element.getTagId())) {
						// The sender and receiver objects come from ts_data, so the reference XML
						// must have produced them for these setters to run.
						MoneyTransferSenderData sender_data = ts_data.getMoneyTransferSenderData();
						sender_data.setAccountNumber(element.getTagValue());
						ts_data.setMoneyTransferSenderData(sender_data);
					}

					if (SubTags.ACCOUNT_RECIEVER.equals(element.getTagId())) {
						MoneyTransferReceiverData receiver_data = ts_data.getMoneyTransferReceiverData();
						receiver_data.setAccountNumber(element.getTagValue());
						ts_data.setMoneyTransferReceiverData(receiver_data);
					}
				}

				// The same TranSpecificData instance is set back after its sender and receiver
				// objects have been updated.
				ms_data.setTranSpecificData(ts_data);

			}

		}

		return ms_data;
	}

	/**
	 * This method gets DebtRepayment data sent by server/tm in structured data
	 * 
	 * @param tm_msg
	 *            Iso8583Post message containing Debt Repayment details
	 * @return {@link DebtRepayment} object if present, null otherwise
	 * @see XMLDataHelper#setDebtRepayment(StructuredData, DebtRepayment)
	 * @throws Exception
	 *             if there was an error in generating DebtRepayment object from
	 *             XML
	 */
	public static DebtRepayment getDebtRepayment(Iso8583Post tm_msg) throws Exception {
		// A null tm_msg is not checked for and fails here.
		StructuredData structured_data = tm_msg.getStructuredData();
		DebtRepayment debt_repayment = null;
		if (structured_data != null) {
			String xml_string = structured_data.get(StructuredDataKeys.DEBT_REPAYMENT);
			if (xml_string != null) {
				debt_repayment = (DebtRepayment) XmlObjectFactory.fromXml(DebtRepayment.class, xml_string);
			}

			xml_string = structured_data.get(StructuredDataKeys.DEBT_REPAYMENT_SENSITIVE);
			if (xml_string != null) {
				DebtRepaySensitive sensitive_data = (DebtRepaySensitive) XmlObjectFactory
						.fromXml(DebtRepaySensitive.class, xml_string);
				List<DebtRepaySensitiveData> list = sensitive_data.getDebtRepaySensitiveData();
				for (int i = 0; i < list.size(); i++) {
					DebtRepaySensitiveData element = list.get(i);
					// Only Recipient_Account_Number is read from the sensitive list. If it
					// repeats, the last non-blank value wins.
					if (SubTags.RECIPIENT_ACCOUNT_NUMBER.equals(element.getTagId())) {
						String acc_nr = element.getTagValue();
						// Blank or whitespace-only numbers are ignored. If one of those is the
						// only data present, the method returns null.
						if (acc_nr != null && acc_nr.trim().length() > 0) {
							if (debt_repayment == null) {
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
	 * This method adds a DebtRepayment to the structured data map to be sent as
	 * part of IRP MCRequest or IRP Request message
	 * <br>
	 * Example of Debt Repayment Sensitive Data
	 * 
	 * <pre>
	 * &lt;DebRepaySensitiveData&gt;
	 * 	&lt;TagID&gt;Recipient_Account_Number&lt;/TagID&gt;
	 * 	&lt;TagVal&gt;400412346456152&lt;/TagVal&gt;
	 * &lt;/DebRepaySensitiveData&gt;
	 * </pre>
	 * 
	 * Example of Debt Repayment Data
	 * 
	 * <pre>
	 * &lt;DebtRepayment&gt;
	 * 	&lt;Recipient_Account_Type&gt;0&lt;/Recipient_Account_Type&gt;
	 * 	&lt;Recipient_ID_Type&gt;1&lt;/Recipient_ID_Type&gt;
	 * 	&lt;Recipient_Account_Creation_Date&gt;20120512&lt;/Recipient_Account_Creation_Date&gt;
	 * 	&lt;Recipient_Account_Creation_Time&gt;091010&lt;/Recipient_Account_Creation_Time&gt;
	 * &lt;/DebtRepayment&gt;
	 * </pre>
	 * 
	 * Recipient account number will be set in the structured data map as a
	 * sensitive information under the key
	 * {@link XMLDataHelper.StructuredDataKeys#DEBT_REPAYMENT_SENSITIVE} and
	 * remaining information will be in the structured data map under the key
	 * {@link XMLDataHelper.StructuredDataKeys#DEBT_REPAYMENT}
	 * 
	 * @param structured_data
	 *            {@link StructuredData} object from ISO message
	 * @param debt_repayment
	 *            {@link DebtRepayment} object generated from structured data
	 * @throws Exception
	 *             if there was an error in generating Debt Repayment XML
	 */
	public static void setDebtRepayment(StructuredData structured_data, DebtRepayment debt_repayment) throws Exception {
		// Nothing is written when debt_repayment is null or IRPXmlUtils reports it empty.
		if (debt_repayment != null) {
			if (!IRPXmlUtils.isDebtRepaymentEmpty(debt_repayment)) {
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				String acc_nr = debt_repayment.getRecipientAccountNumber();
				// A whitespace-only account number is not moved out, so it stays inside the
				// DEBT_REPAYMENT XML.
				if (acc_nr != null && acc_nr.trim().length() > 0) {
					DebtRepaySensitive sensitive_data = new DebtRepaySensitive();
					DebtRepaySensitiveData subtag = new DebtRepaySensitiveData();
					subtag.setTagId(SubTags.RECIPIENT_ACCOUNT_NUMBER);
					subtag.setTagValue(acc_nr);
					sensitive_data.getDebtRepaySensitiveData().add(subtag);
					// The number is cleared before the main object is serialized so that it
					// appears only under DEBT_REPAYMENT_SENSITIVE. This changes the caller's
					// object.
					debt_repayment.setRecipientAccountNumber(null);


					XmlObjectFactory.toXml(xml_msg, sensitive_data);
					if (xml_msg != null) {
						structured_data.put(StructuredDataKeys.DEBT_REPAYMENT_SENSITIVE, xml_msg.toString());
						structured_data.setSensitive(StructuredDataKeys.DEBT_REPAYMENT_SENSITIVE, true);
					}
				}

				// A fresh stream is used so the main XML does not follow the sensitive XML in the
				// same buffer.
				xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, debt_repayment);
				if (xml_msg != null) {
					structured_data.put(StructuredDataKeys.DEBT_REPAYMENT, xml_msg.toString());
				}
			}
		}
	}


	/**
	 * Gets additional amount data sent by server/tm in structured data.
	 * 
	 * @param tm_msg
	 *            Iso8583Post message containing additional amount data
	 * @return {@link AdditionalAmountData} object
	 * @throws Exception
	 *             if there was an error in generating additional amount data
	 *             from XML parameter
	 */
	public static AdditionalAmountData getAdditionalAmountData(Iso8583Post tm_msg) throws Exception {
		// A null tm_msg is not checked for and fails here.
		StructuredData structured_data = tm_msg.getStructuredData();

		AdditionalAmountData additional_amount_data = null;
		if (structured_data != null) {
			String xml_string = structured_data.get(StructuredDataKeys.ADDITIONAL_AMOUNT_DATA);
			if (xml_string != null) {
				additional_amount_data = (AdditionalAmountData) XmlObjectFactory.fromXml(AdditionalAmountData.class,
						xml_string);
			}
		}
		return additional_amount_data;
	}

	/**
	 * Sets additional amount data in structured data map to be sent as
	 * part of IRP MCRequest or IRP Request message
	 * 
	 * @param structured_data
	 *            {@link StructuredData} object to be sent to server/TM
	 * @param add_amount_data
	 *            {@link AdditionalAmountData} object to set
	 * @throws Exception
	 *             if there was an error in generating Additional amount data
	 *             XML
	 */
	public static void setAdditionalAmountData(StructuredData structured_data, AdditionalAmountData add_amount_data)
			throws Exception {
		if (add_amount_data != null) {
			// An object that IRPXmlUtils reports as empty is not written, so a later get returns
			// null rather than an empty object.
			if (!IRPXmlUtils.isAdditionalAmountDataEmpty(add_amount_data)) {
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, add_amount_data);
				if (xml_msg != null) {
					structured_data.put(StructuredDataKeys.ADDITIONAL_AMOUNT_DATA, xml_msg.toString());
				}
			}
		}

	}

	/**
	 * Retrieves E-commerce security data from the StructuredData field and
	 * converts it to {@link EComSecurity} object
	 * 
	 * @param tm_msg
	 * @return EComSecurity object
	 * @throws Exception
	 */
	public static EComSecurity geteComSecurityData(Iso8583Post tm_msg) throws Exception {
		StructuredData structured_data = tm_msg.getStructuredData();

		// This stays null when the key is absent; an EComSecurity object is built only from XML
		// that is present.
		EComSecurity security = null;
		if (structured_data != null) {
			String xml_string = structured_data.get(StructuredDataKeys.ECOM_SECURITY_DATA);
			// This default instance is replaced whenever XML is present and is never used
			// otherwise.
			EComSecurityData data = new EComSecurityData();
			if (xml_string != null) {
				data = (EComSecurityData)
						XmlObjectFactory.fromXml(EComSecurityData.class, xml_string);
				security = new EComSecurity(data);
			}
		}

		return security;
	}

	/**
	 * Sets EComSecurity details in structured data map to be sent as
	 * part of IRP MCRequest or IRP Request message
	 * 
	 * @param structured_data
	 *            {@link StructuredData} object
	 * @param security
	 *            {@link EComSecurity} object to generated from security data
	 *            provided from EncryptedSecurityData field
	 * @see EComSecurity
	 * @throws Exception
	 *             if there was an error in generating ECom security data XML
	 */
	public static void seteComSecurityData(StructuredData structured_data, EComSecurity security) throws Exception {
		// toXml is called twice, once to test for null and once to serialize, so it should give
		// the same result both times.
		if (security != null && security.toXml() != null) {
			AnsOutputStream xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, security.toXml());
			if (xml_msg != null) {
				structured_data.put(StructuredDataKeys.ECOM_SECURITY_DATA, xml_msg.toString());
			}
		}
	}

	/**
	 * Retrieves AirlineItinerary data from StructuredData using the key
	 * {@link XMLDataHelper.StructuredDataKeys#AIRLINE_ITINERARY_DATA}
	 * , converts it to {@link AirlineItineraryData} object and returns it
	 * 
	 * <p>
	 * This method can be used to retrieve Airline Itinerary data in IRP
	 * Request/MCReply messages
	 * </p>
	 * 
	 * @param tm_msg
	 *            {@link Iso8583Post} object containing Airline Itinerary data
	 * @return {@link AirlineItineraryData} object
	 * @exception Exception
	 *                if there was an error in generating airline itinerary data
	 *                XML
	 */
	public static AirlineItineraryData getAirlineItineraryData(Iso8583Post tm_msg) throws Exception {
		StructuredData structured_data = tm_msg.getStructuredData();
		AirlineItineraryData airline_itinerary_data = null;

		// Returns null when there is no structured data or no entry under this key.
		if (structured_data != null) {
			String xml_string = structured_data.get(StructuredDataKeys.AIRLINE_ITINERARY_DATA);
			if (xml_string != null) {
				airline_itinerary_data = (AirlineItineraryData) XmlObjectFactory.fromXml(AirlineItineraryData.class,
						xml_string);
			}
		}
		return airline_itinerary_data;
	}

	/**
	 * Sets airline itinerary data in the structured data map to be sent as part
	 * of IRP MCRequest or IRP Request message response using key
	 * {@link XMLDataHelper.StructuredDataKeys#AIRLINE_ITINERARY_DATA}
	 * Example of Airline Itinerary Data
	 * 
	 * <pre>
	 * &lt;AirlineItineraryData&gt;
	 *		&lt;Airline_Itinerary&gt;
	 *			&lt;PassengerFirstMiddleInitial&gt;m&lt;/PassengerFirstMiddleInitial&gt;
	 *			&lt;PassengerTitle&gt;MR&lt;/PassengerTitle&gt;
	 *			&lt;AgentCode&gt;987954&lt;/AgentCode&gt;
	 *			&lt;PNR&gt;545696&lt;/PNR&gt;
	 *			&lt;ConjunctionTicketIndicator&gt;100&lt;/ConjunctionTicketIndicator&gt;
	 *			&lt;ChooseYourSeatStatusFlag&gt;555&lt;/ChooseYourSeatStatusFlag&gt;
	 *			&lt;DepartureTaxAmount&gt;0111&lt;/DepartureTaxAmount&gt;
	 *			&lt;ExchangedTicketNumber&gt;004&lt;/ExchangedTicketNumber&gt;
	 *			&lt;DocID_TicketNumber&gt;004&lt;/DocID_TicketNumber&gt;
	 *			&lt;TransactionCode&gt;987&lt;/TransactionCode&gt;
	 *			&lt;TicketChargeAmount&gt;666&lt;/TicketChargeAmount&gt;
	 *			&lt;CheckDigit&gt;8&lt;/CheckDigit&gt;
	 *			&lt;NumberInParty&gt;100&lt;/NumberInParty&gt;
	 *			&lt;TravelAgencyName&gt;H&lt;/TravelAgencyName&gt;
	 *			&lt;Reference&gt;12345678911234567890123456789

	 *12345678911234567890123456789&lt;/Reference&gt;
	 *			&lt;ReferenceIndicator&gt;1&lt;/ReferenceIndicator&gt;
	 *		&lt;/Airline_Itinerary&gt;
	 * &lt;/AirlineItineraryData&gt;
	 * </pre>
	 * 
	 * 
	 * @param structured_data
	 *            {@link StructuredData} to add additional nodes
	 * @param airline_itinerary_data
	 *            {@link AirlineItineraryData} object representing Airline
	 *            Itinerary data XML that needs to be set in structured data map
	 * @exception Exception
	 *                if there was an error in generating airline itinerary data
	 *                XML
	 */
	public static void setAirlineItineraryData(StructuredData structured_data, AirlineItineraryData airline_itinerary_data)
			throws Exception {
		if (airline_itinerary_data != null) {
			// Empty itinerary data is skipped, so no entry is written for it.
			if (!IRPXmlUtils.isAirlineItineraryDataEmpty(airline_itinerary_data)) {
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, airline_itinerary_data);
				if (xml_msg != null) {
					structured_data.put(StructuredDataKeys.AIRLINE_ITINERARY_DATA, xml_msg.toString());
				}
			}
		}
	}

	/**
	 * Retrieves Brazil Maestro data from StructuredData using the key
	 * {@link XMLDataHelper.StructuredDataKeys#BRAZIL_MAESTRO_DATA}
	 * , converts it to {@link BrazilMaestroData} object and returns it
	 * 
	 * 
	 *Example of Brazil Maestro Data
	 * <pre>
	 *&lt;BrazilMaestroData&gt;
	 *    &lt;BrazilMaestroTicketNumber&gt;12345678901234567890123456789
	 *12345678901234567890123456789&lt;/BrazilMaestroTicketNumber&gt;
	 *    &lt;BrazilMaestroPassengerName&gt;PQRSTUVWXZYABCDEFGHIJKLMNOPQRSTUVWXZYABCDEFGHIJKLMNOPQRSTUVWXZYABCDEFGHIJKLMNOPQRSTUVWXZYABCD
	 *EFGHIJKLMNOPQRSTUVWXZYABCDEFGHIJKLMNOPQRSTUVWXZYABCDEFGHIJKLMNOPQRSTUVWXZYABCD&lt;/BrazilMaestroPassengerName&gt;
	 *    &lt;BrazilMaestroTicketIssueDate&gt;10102014&lt;/BrazilMaestroTicketIssueDate&gt;
	 *    &lt;BrazilMaestroTransportType&gt;1&lt;/BrazilMaestroTransportType&gt;
	 *    &lt;BrazilMaestroTicketType&gt;1&lt;/BrazilMaestroTicketType&gt;
	 *&lt;/BrazilMaestroData&gt;
	 *</pre>
	 * 
	 * <p>
	 * This method can be used to retrieve Brazil Maestro data in IRP
	 * Request/MCReply messages
	 * </p>
	 * 
	 * @param tm_msg
	 *            {@link Iso8583Post} object containing Brazil Maestro data
	 * @return {@link BrazilMaestroData} object
	 * @exception Exception
	 *                if there was an error in generating Brazil maestro data XML
	 */
	public static BrazilMaestroData getBrazilMaestroData(Iso8583Post tm_msg) throws Exception {
		StructuredData structured_data = tm_msg.getStructuredData();
		BrazilMaestroData brazil_maestro_data = null;
		// Returns null when the key is absent.
		if (structured_data != null) {
			String xml_string = structured_data.get(StructuredDataKeys.BRAZIL_MAESTRO_DATA);
			if (xml_string != null) {
				brazil_maestro_data = (BrazilMaestroData) XmlObjectFactory.fromXml(BrazilMaestroData.class, xml_string);
			}
		}
		return brazil_maestro_data;
	}

	/**
	 * Sets Brazil Maestro data in the structured data map to be sent as part of
	 * IRP MCRequest or IRP Request message response using key
	 * {@link XMLDataHelper.StructuredDataKeys#BRAZIL_MAESTRO_DATA}
	 * 
	 * <p>
	 * This method can be used to set Brazil Maestro data in IRP Request/MCReply
	 * response messages
	 * </p>
	 * 
	 * @param structured_data
	 *            {@link StructuredData} to add additional nodes
	 * @param brazil_maestro_data
	 *            {@link BrazilMaestroData} object representing Brazil Maestro
	 *            XML
	 * @exception Exception
	 *                if there was an error in generating Brazil maestro data XML
	 */
	public static void setBrazilMaestroData(StructuredData structured_data, BrazilMaestroData brazil_maestro_data)
			throws Exception {
		if (brazil_maestro_data != null) {
			// Empty Brazil Maestro data is not written.
			if (!IRPXmlUtils.isBrazilMaestroDataEmpty(brazil_maestro_data)) {
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, brazil_maestro_data);
				if (xml_msg != null) {
					structured_data.put(StructuredDataKeys.BRAZIL_MAESTRO_DATA, xml_msg.toString());
				}
			}
		}
	}

	/**
	 * Retrieves BrazilPostDatedTransaction from StructuredData using the key
	 * {@link XMLDataHelper.StructuredDataKeys#BRAZIL_POST_DATED_TRANSACTION}
	 * , converts it to {@link BrazilPostDatedTransaction} object and returns it
	 * 
	 * <p>
	 * This method can be used to retrieve Brazil Post dated data in IRP
	 * Request/MCReply messages
	 * </p>
	 * 
	 * Example of BrazilPostDatedTransaction Data
	 * <pre>
	 * {@code
	 * <BrazilPostDatedTransaction>
	 *      <BrazilPostDatedData>
	 *          <BrazilMembeDefinedData>
	 *              <RecurringPayment>1234567&lt;/RecurringPayment&gt;
	 *          </BrazilMembeDefinedData>
	 *          <BrazilTimePayment>
	 *              <TranCode>123&lt;/TranCode&gt;
	 *              <AuthReason>12<AuthReason>
	 *          </BrazilTimePayment>
	 *          <AdditionalPOSData></AdditionalPOSData>
	 *      </BrazilPostDatedData
	 * 	<BMIndicator></BMIndicator>
	 * 	<MerchantAnticipation>1< MerchantAnticipation>
	 * 	<MessageOwner>codinosuafifuhlfli< MessageOwner>
	 * </BrazilPostDatedTransaction>
	 * }
	 * </pre>
	 * 
	 * @param tm_msg
	 *            {@link Iso8583Post} object containing BrazilPostDatedTransaction data
	 * @return {@link BrazilPostDatedTransaction} object
	 * @exception Exception
	 *                if there was an error in generating BrazilPostDatedTransaction XML
	 */
	public static BrazilPostDatedTransaction getBrazilPostDatedTransaction(Iso8583Post tm_msg)
			throws Exception {
		StructuredData structured_data = tm_msg.getStructuredData();
		BrazilPostDatedTransaction brazil_post_dated_transaction = null;
		// Returns null when the key is absent.
		if (structured_data != null) {
			String xml_string = structured_data
					.get(StructuredDataKeys.BRAZIL_POST_DATED_TRANSACTION);
			if (xml_string != null) {
				brazil_post_dated_transaction = (BrazilPostDatedTransaction)
						XmlObjectFactory.fromXml(BrazilPostDatedTransaction.class, xml_string);
			}
		}
		return brazil_post_dated_transaction;
	}

	/**
	 * Sets BrazilPostDatedTransaction in the structured data map to be sent as part of
	 * IRP MCRequest or IRP Request message response using key
	 * {@link XMLDataHelper.StructuredDataKeys#BRAZIL_POST_DATED_TRANSACTION}
	 * 
	 * <p>
	 * This method can be used to set Brazil Post dated data in IRP Request/MCReply
	 * response messages
	 * </p>
	 * 
	 * @param structured_data
	 *            {@link StructuredData} to add additional nodes
	 * @param brazil_post_dated_transaction
	 *            {@link BrazilPostDatedTransaction} object representing BrazilPostDatedTransaction Data
	 *            XML
	 * @exception Exception
	 *                if there was an error in generating BrazilPostDatedTransaction XML
	 */
	public static void setBrazilPostDatedTransaction(StructuredData structured_data,
			BrazilPostDatedTransaction brazil_post_dated_transaction) throws Exception {
		if (brazil_post_dated_transaction != null) {
			// Empty post-dated data is not written.
			if (!IRPXmlUtils.isBrazilPostDatedTransactionEmpty(brazil_post_dated_transaction)) {
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, brazil_post_dated_transaction);
				if (xml_msg != null) {
					structured_data.put(StructuredDataKeys.BRAZIL_POST_DATED_TRANSACTION, xml_msg
							.toString());
				}
			}
		}
	}

	/**
	 * Retrieves BrazilMemberDefinedData from StructuredData using the key
	 * {@link XMLDataHelper.StructuredDataKeys#BRAZIL_MEMBER_DEFINED_DATA}
	 * , converts it to {@link BrazilMemberDefinedData} object and returns it
	 * 
	 * <p>
	 * This method can be used to retrieve Brazil member defined data in IRP
	 * Request/MCReply messages
	 * </p>
	 * 
	 * Example of BrazilMemberDefinedData Data
	 * <pre>
	 * {@code
	 * <BrazilMemberDefinedData>
	 *      <RecurringPayment>1234567&lt;/RecurringPayment&gt;
	 * </BrazilMemberDefinedData>
	 *  }
	 * </pre>
	 * 
	 * @param tm_msg
	 *            {@link Iso8583Post} object containing Brazil member defined data
	 * @return {@link BrazilMemberDefinedData} object
	 * @exception Exception
	 *                if there was an error in generating BrazilMemberDefinedData XML
	 */
	public static BrazilMemberDefinedData getBrazilMemberDefinedData(Iso8583Post tm_msg)
			throws Exception {
		StructuredData structured_data = tm_msg.getStructuredData();
		BrazilMemberDefinedData brazil_member_defined_data = null;
		// Returns null when the key is absent.
		if (structured_data != null) {
			String xml_string = structured_data.get(StructuredDataKeys.BRAZIL_MEMBER_DEFINED_DATA);
			if (xml_string != null) {
				brazil_member_defined_data = (BrazilMemberDefinedData) XmlObjectFactory.fromXml(
						BrazilMemberDefinedData.class, xml_string);
			}
		}
		return brazil_member_defined_data;
	}

	/**
	 * Sets BrazilMemberDefinedData in the structured data map to be sent as part of
	 * IRP MCRequest or IRP Request message response using key
	 * {@link XMLDataHelper.StructuredDataKeys#BRAZIL_MEMBER_DEFINED_DATA}
	 * 
	 * <p>
	 * This method can be used to set Brazil member defined data in IRP Request/MCReply
	 * response messages
	 * </p>
	 * 
	 * @param structured_data
	 *            {@link StructuredData} to add additional nodes
	 * @param brazil_member_defined_data
	 *            {@link BrazilMemberDefinedData} object representing BrazilMemberDefinedData Data
	 *            XML
	 * @exception Exception
	 *                if there was an error in generating BrazilMemberDefinedData XML
	 */
	public static void setBrazilMemberDefinedData(StructuredData structured_data,
			BrazilMemberDefinedData brazil_member_defined_data) throws Exception {
		if (brazil_member_defined_data != null) {
			// Empty member-defined data is not written.
			if (!IRPXmlUtils.isBrazilMemberDefinedDataEmpty(brazil_member_defined_data)) {
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, brazil_member_defined_data);
				if (xml_msg != null) {
					structured_data.put(StructuredDataKeys.BRAZIL_MEMBER_DEFINED_DATA, xml_msg
							.toString());
				}
			}
		}
	}

	/**
	 * Retrieves BrazilTimePayment from StructuredData using the key
	 * {@link XMLDataHelper.StructuredDataKeys#BRAZIL_TIME_PAYMENT}
	 * , converts it to {@link BrazilTimePayment} object and returns it
	 * 
	 * <p>
	 * This method can be used to retrieve Brazil time payment data in IRP
	 * Request/MCReply messages
	 * </p>
	 * 
	 * Example of BrazilTimePayment Data
	 * <pre>
	 * {@code
	 * <BrazilTimePayment>
	 *      <TranCode>123&lt;/TranCode&gt;
	 *      <AuthReason>12<AuthReason>
	 * </BrazilTimePayment>
	 *  }
	 * </pre>
	 * 
	 * @param tm_msg
	 *            {@link Iso8583Post} object containing Brazil time payment data
	 * @return {@link BrazilTimePayment} object
	 * @exception Exception
	 *                if there was an error in generating BrazilTimePayment XML
	 */
	public static BrazilTimePayment getBrazilTimePayment(Iso8583Post tm_msg) throws Exception {
		StructuredData structured_data = tm_msg.getStructuredData();
		BrazilTimePayment brazil_time_payment = null;
		// Returns null when the key is absent.
		if (structured_data != null) {
			String xml_string = structured_data.get(StructuredDataKeys.BRAZIL_TIME_PAYMENT);
			if (xml_string != null) {
				brazil_time_payment = (BrazilTimePayment) XmlObjectFactory.fromXml(
						BrazilTimePayment.class, xml_string);
			}
		}
		return brazil_time_payment;
	}

	/**
	 * Sets BrazilTimePayment in the structured data map to be sent as part of
	 * IRP MCRequest or IRP Request message response using key
	 * {@link XMLDataHelper.StructuredDataKeys#BRAZIL_TIME_PAYMENT}
	 * 
	 * <p>
	 * This method can be used to set Brazil time payment data in IRP Request/MCReply
	 * response messages
	 * </p>
	 * 
	 * @param structured_data
	 *            {@link StructuredData} to add additional nodes
	 * @param brazil_time_payment
	 *            {@link BrazilTimePayment} object representing BrazilTimePayment Data XML
	 * @exception Exception
	 *                if there was an error in generating BrazilTimePayment XML
	 */
	public static void setBrazilTimePayment(StructuredData structured_data,
			BrazilTimePayment brazil_time_payment) throws Exception {

		if (brazil_time_payment != null) {
			// Empty time-payment data is not written.
			if (!IRPXmlUtils.isBrazilTimePaymentEmpty(brazil_time_payment)) {
				AnsOutputStream xml_msg = new AnsOutputStream(255);
				XmlObjectFactory.toXml(xml_msg, brazil_time_payment);
				if (xml_msg != null) {
					structured_data.put(StructuredDataKeys.BRAZIL_TIME_PAYMENT, xml_msg.toString());
				}
			}
		}
	}
	
	

	/**
	 * This request gets real time account upater data in structured data
	 * <br>
	 * 
	 * <h3>Sample xml returned by this method</h3>
	 * 
	 * <pre>
	 * {@code 
	 * <RealtimeAccountUpdaterData/>
	 * <RecordIdentifier>17290195330000002</RecordIdentifier>
	 * <CardExpireDate>0121<CardExpireDate>
	 * }
	 * 
	 * </pre>
	 * 
	 * @param msg_from_tm
	 *            Iso8583Post message
	 * @return RealtimeAccountUpdater object containing real time account
	 *         updater data
	 * @throws Exception
	 */
	public static RealtimeAccountUpdater getRealtimeAccountUpdaterData(Iso8583Post msg_from_tm)
			throws Exception {
		return constructRealtimeAccountUpdater(msg_from_tm.getStructuredData());
	}

	/**
	 * Returns null when there is no structured data or no entry under REALTIME_ACCOUNT_UPDATER.
	 */
	private static RealtimeAccountUpdater constructRealtimeAccountUpdater(
			StructuredData struct_data) throws Exception {
		RealtimeAccountUpdater realtime_account_updater = null;
		if (struct_data != null) {
			String xml_string = struct_data.get(StructuredDataKeys.REALTIME_ACCOUNT_UPDATER);
			if (xml_string != null) {
				realtime_account_updater = (RealtimeAccountUpdater) XmlObjectFactory.fromXml(
						RealtimeAccountUpdater.class, xml_string);
			}
		}
		return realtime_account_updater;
	}


	/**
	 * Sets RealtimeAccountUpdater in the structured data map to be sent as part
	 * of IRP MCRequest or IRP Request message response using key
	 * {@link XMLDataHelper.StructuredDataKeys#REALTIME_ACCOUNT_UPDATER}
	 * 
	 * Example of Real Time Account Updater
	 * <pre>
	 * {@code
	 * <RealtimeAccountUpdaterData/>
	 * <RecordIdentifier>17290195330000000</RecordIdentifier>
	 * <CardExpireDate>0121<CardExpireDate>
	 * <IssuingCountry>840</IssuingCountry>
	 * <AccountOpenDate>20180113<AccountOpenDate>
	 * }
	 * </pre>
	 * 
	 * @param structured_data
	 *            {@link StructuredData} to add additional nodes
	 * @param realtime_account_updater
	 *            {@link RealtimeAccountUpdater} object containing Real Time
	 *            Account Updater Data
	 * @exception Exception
	 *                if there was an error in generating RealtimeAccountUpdater
	 *                XML
	 */
	public static void setRealtimeAccountUpdater(StructuredData structured_data,
			RealtimeAccountUpdater realtime_account_updater) throws Exception {
		if (realtime_account_updater != null) {
			// Unlike the other plain keys, the whole account-updater XML is flagged sensitive,
			// because it is not split into separate parts.
			if (!IRPXmlUtils.isRealtimeAccountUpdaterEmpty(realtime_account_updater)) {
				// A larger initial capacity (1000) is given here than the 255 used for the other
				// single-object keys.
				AnsOutputStream xml_msg = new AnsOutputStream(1000);
				XmlObjectFactory.toXml(xml_msg, realtime_account_updater);
				if (xml_msg != null) {
					structured_data.put(StructuredDataKeys.REALTIME_ACCOUNT_UPDATER, xml_msg.toString());
					structured_data.setSensitive(StructuredDataKeys.REALTIME_ACCOUNT_UPDATER, true);
				}
			}
		}
	}

	// card tokens read from incoming messages; only these are written back by setTokenData
	private static TimedHashtable card_token_hash = new TimedHashtable(HASHTABLE_TIMEOUT);

	/**
	 * These strings are the keys in the structured data map. Readers and writers must use the same
	 * spelling, or a value put by one side is not found by the other.
	 */
	public static class StructuredDataKeys {
		/**
		 * Card token key for storing in StructuredData
		 */
		public static final String CARD_TOKEN = "CardToken";
		/**
		 * Debt repayment key name
		 */
		public static final String DEBT_REPAYMENT = "DebtRepayment";
		/**
		 * Debt repay sensitive key name
		 */
		public static final String DEBT_REPAYMENT_SENSITIVE = "DebtRepaymentSensitive";
		/**
		 * Key name to get/set ECom Security related data
		 */
		public static final String ECOM_SECURITY_DATA = "eComSecurityData";
		/**
		 * Key name to get/set Money send data
		 */
		public static final String MONEY_SEND_DATA = "MoneySendReferenceData";
		/**
		 * Key name to get/set Money send sensitive data
		 */
		public static final String MONEY_SEND_SENSITIVE = "MoneySendSensitive";
		/**
		 * Key name to store sensitive part of Token data like PAN
		 */
		public static final String TOKEN_SENSITIVE = "TokenSensitive";
		/**
		 * Key name to set data required for tokenization
		 */
		public static final String TOKEN_DATA = "TokenData";

		
		/**
		 * Key name to get/set Airline Itinerary data
		 */
		public static final String AIRLINE_ITINERARY_DATA = "AirlineItineraryData";
		/**
		 * Key name to get/set Brazil Maestro data
		 */
		public static final String BRAZIL_MAESTRO_DATA = "BrazilMaestroData";
		/**
		 * Key name to get/set Brazil  Post dated data
		 */
		public static final String  BRAZIL_POST_DATED_TRANSACTION= "BrazilPostDatedTransaction";
		/**
		 * Key name to get/set Brazil Member defined data
		 */
		public static final String BRAZIL_MEMBER_DEFINED_DATA = "BrazilMemberDefinedData";
		/**
		 * Key name to get/set Brazil time payment data
		 */
		public static final String BRAZIL_TIME_PAYMENT = "BrazilTimePayment";
		/**
		 * Key name to get/set UCAF_DATA
		 */
		public static final String UCAF_DATA = "UCAF_DATA";
		/**
		 * Key name to get/set 3D_SECURE_DATA
		 */
		public static final String SECURE_3D_DATA = "3D_SECURE_DATA";
		/**
		 * Key name to get/set CAVVRESULT
		 */
		public static final String CAVVRESULT = "CAVVRESULT";
		/**
		 * Key name to get/set the original POS entry mode
		 */
		public static final String ORIGINAL_POS_ENTRY_MODE = "OriginalPosEntryMode";
		
		
		/**
		 * Key name to get/set DIGITAL_WALLET
		 */
		public static final String DIGITAL_WALLET = "DIGITAL_WALLET";
		
		/**
		 * Key name to get/set PPOL_IDENTIFIER
		 */
		public static final String PPOL_IDENTIFIER = "PPOL_IDENTIFIER";
		
		
		/**
	     * Key name to get/set MP_WALLET
	     */
	    public static final String MP_WALLET = "MP_WALLET";
		
		/**
		 * Key name to get/set BANKNET_DATA
		 */
		public static final String BANKNET_DATA = "BanknetData";	

		/**
		 * Key name to get/set ORIGTRANTYPE
		 */
		public static final String ORIGTRANTYPE = "OrigTranType";
		
		/**
		 * Key name to get/set ORIGMSGTYPE
		 */
		public static final String ORIGMSGTYPE = "OrigMsgType";
		
		/**
		 * Key name to get/set WALLET_PROVIDER_DATA
		 */
		public static final String WALLET_PROVIDER_DATA = "WalletProviderData";
		
		/**
		 * Key name to get/set DEVICE_DATA
		 */
		public static final String DEVICE_DATA = "DeviceData";
		
		/**
		 * Key name to get/set MDES_TOKEN_TO_PAN
		 */
		public static final String MDES_TOKEN_TO_PAN = "MdesTokenToPan";	
		
		/**
		 * Additional amount data.
		 */
		public static final String ADDITIONAL_AMOUNT_DATA = "AdditionalAmountData";
		
		/**
		 * Key name to get the source message type
		 */
		public static final String SRC_MSG_TYPE = "SRC_MSG_TYPE";	
		
		
		/*
		 * Real Time Account Updater
		 */
		public static final String REALTIME_ACCOUNT_UPDATER = "RealtimeAccountUpdater";

	}

	/**
	 * Sub tags for some keys in StructuredData
	 */
	public static class SubTags {
		/**
		 * Key for PAN
		 */
		public static final String PAN = "PAN";
		/**
		 * Key for expiry
		 */
		public static final String ExpiryDate = "ExpiryDate";
		/**
		 * Key for account range
		 */
		public static final String ACCOUNT_RANGE = "AccountRange";
		/**
		 * Key for last four digits
		 */
		public static final String LAST_4_DIGITS = "LastFourDigits";

		/**
		 * Key for sender account
		 */
		public static final String ACCOUNT_SENDER = "AccountNumberSender";

		/**
		 * Key for receiver account
		 */
		public static final String ACCOUNT_RECIEVER = "AccountNumberReceiver";

		/**
		 * Key for recipient account number
		 */
		public static final String RECIPIENT_ACCOUNT_NUMBER = "Recipient_Account_Number";

		/**
		 * This constant is not used in this class.
		 */
		public static final String DIGITAL_ACCOUNT_REFERENCE_NUMBER="DigitalAccountReferenceNumber";
	}
}
