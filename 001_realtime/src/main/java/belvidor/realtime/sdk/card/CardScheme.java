package belvidor.realtime.sdk.card;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.ATrack1;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Wraps one card product, and optionally the BIN candidate that selected it, and reads track
 * fields and profile settings through it. The cards configuration is static, so every instance
 * shares whichever configuration was set last.
 */
public class CardScheme {
	private static Object cards_cfg_mutex = new Object();
	private static CardsConfiguration cards_cfg;

	private CardProduct card_rec;
	private BinCandidate bin_rec;

	private Hashtable accounts = new Hashtable();

	private static final byte CheckValidPeriod_NO = 0;
	private static final byte CheckValidPeriod_USING_TRACK2 = 1;
	private static final byte CheckValidPeriod_USING_PROFILE = 2;

	/**
	 * The shared configuration is replaced on every construction, so building a scheme also
	 * changes what getCardsConfiguration returns for all existing instances.
	 */
	CardScheme(final CardsConfiguration cards_cfg, final BinCandidate bin_rec) {
		// --------------------------------------------------------------------
		synchronized (cards_cfg_mutex) {
			CardScheme.cards_cfg = cards_cfg;
		}
		// --------------------------------------------------------------------

		this.bin_rec = bin_rec;
		// The card product comes from the BIN candidate, so bin_rec must be non-null here.
		card_rec = bin_rec.getCardProduct();

		buildAttachedAccounts();
	}

	/**
	 * Built by product name, with no BIN candidate; bin_rec stays null, and the BIN getters other
	 * than findBinListSupplierNetworkPriority then throw NullPointerException.
	 */
	public CardScheme(final CardsConfiguration cards_cfg,
			final String card_product_name) throws XCardNotFound {
		// --------------------------------------------------------------------
		synchronized (cards_cfg_mutex) {
			CardScheme.cards_cfg = cards_cfg;
		}
		// --------------------------------------------------------------------

		card_rec = cards_cfg.getCardProduct(card_product_name);
		// An unknown product name fails construction instead of producing a scheme with no
		// product.
		if (card_rec == null) {
			throw new belvidor.realtime.sdk.card.XCardNotFound();
		}

		buildAttachedAccounts();
	}

	/**
	 * The card acceptor authorization ID response of the card profile.
	 * 
	 * @return the card acceptor authorization ID response
	 */
	public String getAcceptorAuthIdRsp() {
		return card_rec.getCardProfile().getCardAcceptorAuthIdRsp();
	}

	/**
	 * Get account parameters
	 * 
	 * @param account_type_code
	 *            the account type to fetch
	 * @return the requested account types parameters
	 */
	public AccountParameters getAccountParameters(String account_type_code) {
		// Returns null instead of throwing when there is no product or no account list.
		if ((card_rec == null) || (card_rec.getAttachedAccounts() == null)) {
			return null;
		}

		// ----------------------------------------------------------------------------------
		AccountProfile account_prof = null;
		AttachedAccount account_match = card_rec
				.getAttachedAccount(account_type_code);
		if (account_match != null) {
			try {
				account_prof = account_match.getAccountProfile();
				return new AccountParameters(account_match, this);
			} catch (belvidor.realtime.sdk.card.XCardAccountNotFound e) {
				return null;
			}
		} else if (account_type_code.equals("00")
				&& card_rec.getAttachedAccountsCount() == 1) {
			Enumeration elem = card_rec.getAttachedAccounts();
			account_match = (AttachedAccount) elem.nextElement();
			account_prof = account_match.getAccountProfile();
			try {
				return new AccountParameters(account_match, this);
			} catch (belvidor.realtime.sdk.card.XCardAccountNotFound e) {
				return null;
			}
		} else {
			return null;
		}
		// ----------------------------------------------------------------------------------

	}

	/**
	 * Get the attached account type names for this bin/padb.
	 * 
	 * @return an enumeration of attached account type names
	 */
	public Enumeration getAccountTypes() {
		return accounts.keys();
	}

	/**
	 * True if the issuer to send authorization requests to is connected
	 * 
	 * @return true if the issuer to send authorization requests to is connected
	 */
	public boolean isIssuerConnected() {
		return bin_rec.isIssuerConnected();
	}

	/**
	 * The name of the card product.
	 * 
	 * @return the name of the card product
	 */
	public String getCardProductName() {
		return card_rec.getCardProductName();
	}

	/**
	 * Get the card product's AssociatedCardType name
	 * 
	 * @return the card product's AssociatedCardType name
	 */
	public String getCardType() {
		return card_rec.getCardType().getCardTypeName();
	}

	/**
	 *
	 * @return the intervention action of the card profile
	 */
	public String getInterveneAction() {
		return card_rec.getCardProfile().getInterventionAction();
	}

	/**
	 * The card issuer authorization ID response of the card profile.
	 * 
	 * @return the card issuer authorization ID response
	 */
	public String getIssuerAuthIdRsp() {
		return card_rec.getCardProfile().getCardIssuerAuthIdRsp();
	}

	/**
	 * returns maximum nr pin digits expected for this card product
	 * 
	 * @return number of digits
	 */
	public int getMaxNrPinDigits() {
		return card_rec.getCardProfile().getMaximumPinLength();
	}

	/**
	 * Returns minimum nr of pin digits expected for this card product
	 * 
	 * @return number of digits
	 */
	public int getMinNrPinDigits() {
		return card_rec.getCardProfile().getMinimumPinLength();
	}

	/**
	 * internal method to extract data field from track 1 discretionary data
	 */
	private String getTrack1DiscretionaryDataField(
			final String discretionary_data, int offset, int len) {
		// An offset of zero or less means the field is not configured, so null is returned before
		// the data is checked. Missing data for a configured field is a software failure.
		if (offset <= 0) {
			return null;
		} else if (discretionary_data == null) {
			throw new XSoftwareFailure(
					"No discretionary data present in track 1");
		}

		// offset is one-relative
		// --------------------------------------------------------------------------------------------------
		offset--;
		int data_len = discretionary_data.length();
		if ((offset < 0) || ((offset + len) > data_len)) {
			throw new XInvalidInput(
					"Could not extract data field from the track 1. This may have occurred"
							+ " if invalid track data was provided (particularly in the discretionary data), or"
							+ " the offsets for the field were incorrectly configured.");
		}
		// --------------------------------------------------------------------------------------------------

		// get field
		String field = discretionary_data.substring(offset, offset + len);
		return field;
	}

	/**
	 * internal method to extract data field from track 2 discretionary data
	 */
	private String getTrack2DiscretionaryDataField(
			final String discretionary_data, int offset, int len) {
		// As on track 1, an offset of zero or less means the field is absent.
		if (offset <= 0) {
			return null;
		} else if (discretionary_data == null) {
			throw new XSoftwareFailure(
					"No discretionary data present in track 2");
		}

		// offset is one-relative and also includes the expiry date and service code
		// -------------------------------------------------------------------------------------------
		offset = (offset - 1) - 4 - 3;
		int data_len = discretionary_data.length();
		// Offsets that fall inside the expiry date or service code go negative, and so fail here
		// like fields that run past the end.
		if ((offset < 0) || ((offset + len) > data_len)) {
			throw new XInvalidInput(
					"Could not extract data field from the track 2. This may have occurred"
							+ " if invalid track data was provided (particularly in the discretionary data), or"
							+ " the offsets for the field were incorrectly configured.");
		}
		// -------------------------------------------------------------------------------------------

		// get field
		String field = discretionary_data.substring(offset, offset + len);
		return field;
	}

	/**
	 * Get the card sequence number from track 2, resized to 3 digits with "0".
	 * 
	 * @param discretionary_data
	 *            the indicated discretionary data
	 * @return the card sequence number or null if not present
	 * @deprecated use {@link #getCardSeqNr(String, ECardTrack)} instead
	 */
	@Deprecated
	public String getCardSeqNr(String discretionary_data) {
		return getCardSeqNr(discretionary_data, ECardTrack.Track2);
	}

	/**
	 * Get the card sequence number - resized to 3 digits with zeroes
	 * 
	 * @param discretionary_data
	 *            the discretionary data
	 * @param track
	 *            ECardTrack.Track1 or ECardTrack.Track2
	 * @return the card sequence number or null if not present / cannot be
	 *         extracted
	 * @deprecated use
	 *             {@link #getCardSeqNr(String, belvidor.realtime.sdk.card.CardScheme.ECardTrack, belvidor.realtime.sdk.card.CardScheme.EContactType)}
	 *             instead
	 */
	@Deprecated
	public String getCardSeqNr(String discretionary_data, ECardTrack track) {
		return getCardSeqNr(discretionary_data, track,
				EContactType.Contact);
	}

	/**
	 * Get the card sequence number.
	 * 
	 * @param discretionary_data
	 *            The discretionary data
	 * @param track
	 *            ECardTrack.Track1 / ECardTrack.Track2
	 * @param contact_type
	 *            Contact/Contactless
	 * @return the card sequence number or null if not present / cannot be
	 *         extracted
	 */
	public String getCardSeqNr(String discretionary_data, ECardTrack track,
			EContactType contact_type) {
		String seq_nr = null;

		// Any other track value leaves the result null.
		if (track.equals(ECardTrack.Track2)) {
			seq_nr = getTrack2DiscretionaryDataField(discretionary_data,
					getCardSeqNrOffset(track, contact_type), card_rec
							.getCardProfile().getSequenceNumberLength());
		} else if (track.equals(ECardTrack.Track1)) {
			seq_nr = getTrack1DiscretionaryDataField(discretionary_data,
					getCardSeqNrOffset(track, contact_type), card_rec
							.getCardProfile().getSequenceNumberLength());
		}

		if (seq_nr != null) {
			// The field is left-padded with '0' to 3 characters, so a 1-digit sequence number "5"
			// becomes "005".
			seq_nr = Pack.resize(seq_nr, 3, '0', false);
		}

		return seq_nr;
	}

	/**
	 * Get the track 1
	 * 
	 * @return The track 1 or null if not present / cannot be extracted
	 */
	public ATrack1 getTrack1() {
		// Check if Track 1 has been configured, return null if not
		if (card_rec.getCardProfile().getTrack1SequenceNumberOffset() == 0
				&& card_rec.getCardProfile().getTrack1PinCodeOffset() == 0
				&& card_rec.getCardProfile().getTrack1CvvOffset() == 0) {
			return null;
		}
		return card_rec.getCardProfile().getTrack1FormatClassInstance();
	}

	/**
	 * Returns the offset of the sequence number on this bin in the track 2 data
	 * 
	 * @return Track 2 Sequence number offset
	 */
	@Deprecated
	public int getCardSeqNrOffset(String discretionary_data) {
		return card_rec.getCardProfile().getSequenceNumberOffset();
	}

	/**
	 * get the sequence nr length
	 * 
	 * @param discretionary_data
	 *            the indicated discretionary data
	 * @return the length of the sequence nr field
	 */
	public int getCardSeqNrLength(String discretionary_data) {
		return card_rec.getCardProfile().getSequenceNumberLength();
	}

	/**
	 * Extract the card language
	 * 
	 * @param discretionary_data
	 *            the discretionary data
	 * @return the language code or null if not present / cannot be extracted
	 */
	public String getLanguage(String discretionary_data) {
		String language = getTrack2DiscretionaryDataField(
				discretionary_data, card_rec.getCardProfile()
						.getLanguageCodeOffset(), card_rec.getCardProfile()
						.getNbLanguageCode());
		return language;
	}

	/**
	 * @param discretionary_data
	 *            the indicated discretionary data
	 * @return the offset of the language code field
	 */
	public int getLanguageOffset(String discretionary_data) {
		return card_rec.getCardProfile().getLanguageCodeOffset();
	}

	/**
	 * @param discretionary_data
	 *            the indicated discretionary data
	 * @return the length of the language code field
	 */
	public int getLanguageLength(String discretionary_data) {
		return card_rec.getCardProfile().getNbLanguageCode();
	}

	/**
	 * Extract the pin check digits sequence from the track 2 discretionary
	 * data
	 * 
	 * @param discretionary_data
	 *            the discretionary data
	 * @return the pin check digits or null if not present / cannot be extracted
	 * @deprecated use {@link #getPinCode(String, ECardTrack)} instead
	 */
	@Deprecated
	public String getPinCode(String discretionary_data) {
		return getPinCode(discretionary_data, ECardTrack.Track2);
	}

	/**
	 * Extract the pin check digits sequence
	 * 
	 * @param discretionary_data
	 *            the discretionary data
	 * @return the pin check digits or null if not present / cannot be extracted
	 */
	public String getPinCode(String discretionary_data, ECardTrack track) {
		String pin_code = null;

		if (track.equals(ECardTrack.Track2)) {
			pin_code = getTrack2DiscretionaryDataField(discretionary_data,
					card_rec.getCardProfile().getPinCodeOffset(), card_rec
							.getCardProfile().getPinCodeLength());
		} else if (track.equals(ECardTrack.Track1)) {
			pin_code = getTrack1DiscretionaryDataField(discretionary_data,
					card_rec.getCardProfile().getTrack1PinCodeOffset(),
					card_rec.getCardProfile().getPinCodeLength());
		}
		return pin_code;
	}

	/**
	 * Returns the offset of the PIN code on this bin in the track 2 data
	 * 
	 * @param discretionary_data
	 *            not used
	 * @return the offset of the PIN code
	 */
	public int getPinCodeOffset(String discretionary_data) {
		return card_rec.getCardProfile().getPinCodeOffset();
	}

	/**
	 * Returns the length of the PIN code on this bin
	 * 
	 * @param discretionary_data
	 *            not used
	 * @return the length of the PIN code
	 */
	public int getPinCodeLength(String discretionary_data) {
		return card_rec.getCardProfile().getPinCodeLength();
	}

	/**
	 * Get the CVV from the track 2 discretionary data. Note that the cvv
	 * offset is 1 based
	 * 
	 * @param discretionary_data
	 *            the discretionary data
	 * @return the cvv or null if not present / cannot be extracted
	 * @deprecated use {@link #getCvv(String, ECardTrack)} instead
	 */
	@Deprecated
	public String getCvv(String discretionary_data) {
		return getCvv(discretionary_data, ECardTrack.Track2);
	}

	/**
	 * Get the CVV from the discretionary data. Note that the cvv offset is 1
	 * based
	 * 
	 * @param discretionary_data
	 *            the discretionary data
	 * @param track
	 *            ECardTrack.Track1 or ECardTrack.Track2
	 * @return the cvv or null if not present / cannot be extracted
	 */
	public String getCvv(String discretionary_data, ECardTrack track) {
		String cvv = null;

		if (track.equals(ECardTrack.Track2)) {
			// The CVV is always taken as 3 characters; only its offset is configured.
			cvv = getTrack2DiscretionaryDataField(discretionary_data,
					card_rec.getCardProfile().getCvvOffset(), 3);
		} else if (track.equals(ECardTrack.Track1)) {
			cvv = getTrack1DiscretionaryDataField(discretionary_data, card_rec
					.getCardProfile().getTrack1CvvOffset(), 3);
		}
		return cvv;
	}

	/**
	 * return the offset of the CVV field in the track 2 data.
	 * 
	 * @return the offset of the CVV field in the track 2 data.
	 */
	public int getCvvOffset() {
		return card_rec.getCardProfile().getCvvOffset();
	}

	/**
	 * return the offset of the CardSeqNumber field in the track 1 data.
	 * 
	 * @return the offset of the CardSeqNumber field in the track 1 data.
	 */
	public int getTrack1CardSeqNrOffset() {
		return card_rec.getCardProfile().getTrack1SequenceNumberOffset();
	}

	/**
	 * returns the offset of the CardSeqNumber field in the track 1 data from a
	 * contactless transaction
	 * 
	 * @return the offset of the CardSeqNumber field in the track 1 data from a
	 *         contactless transaction
	 */
	public int getTrack1CardSeqNrOffsetContactless() {
		return card_rec.getCardProfile()
				.getTrack1SequenceNumberOffsetContactless();
	}

	/**
	 * return the offset of the CVV field in the track 1 data.
	 * 
	 * @return the offset of the CVV field in the track 1 data.
	 */
	public int getTrack1CVVOffset() {
		return card_rec.getCardProfile().getTrack1CvvOffset();
	}

	/**
	 * return the offset of the PinCode field in the track 1 data.
	 * 
	 * @return the offset of the PinCode field in the track 1 data.
	 */
	public int getTrack1PinCodeOffset() {
		return card_rec.getCardProfile().getTrack1PinCodeOffset();
	}

	/**
	 * Get the slip description for this bin.
	 * 
	 * @return the slip_description for this bin record
	 */
	public String getSlipDescription() {
		return bin_rec.getSlipDescription();
	}

	/**
	 * tests whether this card is active
	 * 
	 * @return true if this card is active; false if not
	 */
	public boolean isActive() {
		return card_rec.getCardProfile().isActive();
	}

	/**
	 * validate expiry date against an authorization date
	 * 
	 * @param expiry_date
	 *            YYMM of the expiry date
	 * @param transaction_date
	 *            transaction date to use, starting with MM
	 * @return true if expired; false if not
	 */
	public boolean isExpired(String expiry_date, String transaction_date) {

		// --------------------------------------------------
		if ((!card_rec.getCardProfile().shouldCheckExpiryDateOfflineStandin())
				&& (!card_rec.getCardProfile().shouldCheckExpiryDateOnline()))
		{ 
			return false;
		}
		// --------------------------------------------------

		// Just cater for false positive ("this card expired" when we don't know
		// it did / does not exist in DB)
		// --------------------------------------------------
		if (expiry_date == null) {
			return false;
		}
		// --------------------------------------------------

		// A NULL ExpiryDate from the positive list should never expire
		// --------------------------------------------------------------------------------------------------
		if ((card_rec.getCardProfile().getNullExpiryDate() != null)
				&& card_rec.getCardProfile().getNullExpiryDate().equals(
						expiry_date)) {
			return false;
		}
		// --------------------------------------------------------------------------------------------------

		// parse dates
		// ------------------------------------------------------------------------------------
		String tran_mm_str = transaction_date.substring(0, 2);
		int tran_mm = Integer.parseInt(tran_mm_str);
		String tran_yy_str = DateTime.getYY(tran_mm_str);
		int tran_yy = Integer.parseInt(tran_yy_str);
		int expiry_mm = Integer.parseInt(expiry_date.substring(2, 4));
		int expiry_yy = Integer.parseInt(expiry_date.substring(0, 2));
		// ------------------------------------------------------------------------------------

		// handle the century change
		// ----------------------------------------------------------------------------------------------------------
		if (tran_yy == expiry_yy) {
			if (tran_mm > expiry_mm) {
				return true;
			}
		} else if (((tran_yy - expiry_yy) + 100) % 100 < 50) {
			return true;
		}
		// ----------------------------------------------------------------------------------------------------------

		// all o.k
		return false;
	}

	/**
	 * @return true if this card range is belongs to a foreign card; false if
	 *         not
	 */
	public boolean isForeign() {
		return card_rec.isForeign();
	}

	/**
	 * query method
	 * 
	 * @return true if PAN verification is required
	 */
	public boolean isPANVerificationRequired() {
		return card_rec.getCardProfile().isPanVerificationRequired();
	}

	/**
	 * checks to see that pan is valid
	 * 
	 * @param pan
	 *            the card number to be verified
	 * @return true if pan is valid; false if not
	 */
	public boolean isPanValid(String pan) {
		// verify PAN if deemed necessary
		if (!isPANVerificationRequired()) {
			return true;
		}

		// check pan up
		int nb = pan.length();
		if (nb < 2) {
			return false;
		}

		for (int i = 0; i < nb; i++) {
			if (pan.charAt(i) < '0' || pan.charAt(i) > '9') {
				return false;
			}
		}

		// calculate and test check digit
		int cd = (pan.charAt(nb - 1)) - '0', y;
		boolean even = false;
		int sum = 0;
		// Walks from the rightmost digit before the check digit. That digit and every second one
		// after it are doubled. 2*y % 10 + y/5 gives the digit sum of 2y, so y = 7 gives 14 % 10 +
		// 1 = 5.
		for (int i = nb - 2; i != -1; i--) {
			y = (pan.charAt(i)) - '0';
			if (even) {
				sum = sum + y;
			} else {
				sum = sum + (2 * y % 10 + (y / 5));
			}
			even = !even;
		}

		// The check digit must bring the total to a multiple of 10. For example, a sum of 23 needs
		// check digit 7.
		if ((sum % 10) == 0) {
			return (cd == 0);
		} else {
			return (cd == (10 - sum % 10));
		}
	}

	/**
	 * Validate the expiry date as a legitimate date.
	 * 
	 * @param expiry_date
	 *            the expiry date
	 * @return true if the expiry date is valid; false if invalid
	 */
	public boolean isExpiryDateValid(String expiry_date) {
		// --------------------------------------------------------------------------------------------------
		if ((!card_rec.getCardProfile().shouldCheckExpiryDateOfflineStandin())
				&& (!card_rec.getCardProfile().shouldCheckExpiryDateOnline()))
		{ 
			return true;
		}
		// --------------------------------------------------------------------------------------------------

		// Just cater for false positive ("this card expired" when we don't know
		// it did or does not exist in DB)
		// --------------------------------------------------
		if (expiry_date == null) {
			return true;
		}
		// --------------------------------------------------

		// A NULL ExpiryDate from the positive list should always be valid
		// --------------------------------------------------------------------------------------------------
		if ((card_rec.getCardProfile().getNullExpiryDate() != null)
				&& card_rec.getCardProfile().getNullExpiryDate().equals(
						expiry_date)) {
			return true;
		}
		// --------------------------------------------------------------------------------------------------

		int expiry_date_length = expiry_date.length();
		// Only YYMM in 4 digits is accepted, and the month must be 01 to 12. The year itself is
		// not range-checked.
		if (expiry_date_length != 4) {
			return false;
		}

		if (!(Validator.isValidN(expiry_date))) {
			return false;
		}

		// Check month is in range
		// --------------------------------------------------------------------------------------------------
		String exp_mm_str = expiry_date.substring(2, 4);
		int exp_mm = Integer.parseInt(exp_mm_str);
		if ((exp_mm < 1) || (exp_mm > 12)) {
			return false;
		}
		// --------------------------------------------------------------------------------------------------

		return true;
	}

	/**
	 * indicates whether the card is restricted in the given card set.
	 * 
	 * @param card_set_name
	 *            the name of the card set
	 * @return "true" if the card is restricted; "false" if not
	 */
	public boolean isRestricted(String card_set_name) {
		return card_rec.isRestricted(card_set_name);
	}

	/**
	 * get the cards configuration in use
	 */
	public CardsConfiguration getCardsConfiguration() {
		return cards_cfg;
	}

	/**
	 * sets the cards configuration in use
	 */
	public static void setCardsConfiguration(CardsConfiguration cards_cfg) {
		// --------------------------------------------------------------------
		synchronized (cards_cfg_mutex) {
			CardScheme.cards_cfg = cards_cfg;
		}
		// --------------------------------------------------------------------
	}

	/**
	 * @return the bin "claimed" by this scheme (BinCandidate)
	 */
	public String getBin() {
		return bin_rec.getBin();
	}

	/**
	 * @return the name of the BinListSupplier that provided this scheme
	 *         (BinCandidate)
	 */
	public String getBinListSupplier() {
		return bin_rec.getBinListSupplier().getBinListSupplierName();
	}

	/**
	 * Get the PAN length
	 * 
	 * @return The pan length
	 */
	public int getPanLength() {
		return bin_rec.getPanLength();
	}

	/**
	 * @return true if the Bin supports pinless transactions
	 */
	public boolean binSupportsPinlessTrans() {
		return bin_rec.doesSupportPinlessTran();
	}

	/**
	 * get a list of network programs from the Scheme(BinCandidate)
	 * 
	 * @return a Collection of NetworkProgram
	 */
	public Collection<NetworkProgram> getBinNetworkPrograms() {
		return bin_rec.getNetworkPrograms();
	}

	/**
	 * Retrieve the network priority of the network with {@code network_id}
	 * from the bin list supplier.
	 * 
	 * @param network_id
	 *            The network id of a network.
	 * @return A possible Integer of the network priority of the network with
	 *         {@code network_id}
	 */
	public Integer findBinListSupplierNetworkPriority(String network_id) {
		Integer toReturn = null;
		// This is the only BIN accessor that tolerates a missing BIN candidate or supplier, and it
		// returns null in that case.
		if (bin_rec != null) {
			BinListSupplier bin_list_supplier = bin_rec.getBinListSupplier();
			if (bin_list_supplier != null) {
				toReturn = bin_list_supplier.findNetworkPriority(network_id);
			}
		}
		return toReturn;
	}

	/**
	 * checks if the online expiry date check is turned on for this CP
	 */
	public boolean shouldCheckExpiryDate() {
		return card_rec.getCardProfile().shouldCheckExpiryDateOnline();
	}

	/**
	 * checks if the check Card sequence number is turned on for this CP
	 */
	public boolean isCardSequenceNumberRequired() {
		return card_rec.getCardProfile().isCardSequenceNumberRequired();
	}

	/**
	 * Tells you if you should check for card expiry offline / in stand-in
	 * 
	 * @return true if the expiry date should be checked
	 */
	public boolean shouldCheckCardExpiryDateOfflineStandin() {
		return card_rec.getCardProfile()
				.shouldCheckExpiryDateOfflineStandin();
	}

	/**
	 * Tells you if you should check for card expiry online
	 * 
	 * @return true if the expiry date should be checked
	 */
	public boolean shouldCheckCardExpireDateOnline() {
		return card_rec.getCardProfile()
				.shouldCheckExpiryDateOnline();
	}

	/**
	 * tells you if you should check the service restriction code
	 * 
	 * @return true if you should
	 */
	public boolean shouldCheckServiceRestrictionCode() {
		return card_rec.getCardProfile()
				.shouldCheckServiceRestrictionCode();
	}

	/**
	 * gets the totals group for the given account type. If the account type is
	 * not attached, "00" maps to the only attached account, if there is just
	 * one.
	 * 
	 * @param account_type
	 *            the account type
	 * @return the totals group, or null
	 */
	public TotalsGroup getTotalsGroup(String account_type) {
		AttachedAccount account = card_rec.getAttachedAccount(account_type);
		if (account != null) {
			return account.getTotalsGroup();
		} else if (hasOnlyOneAttachedAccount() && account_type.equals("00")) {
			return getDefaultAccountTotalsGroup();
		} else {
			return null;
		}
	}

	/**
	 * This should be the method you use to get the sequence nr offset.
	 * 
	 * @param track
	 *            ECardTrack.Track1 or Track2
	 * @param contact_type
	 *            Contact/Contactless
	 * @return offset of the sequence number on the provided track and contact
	 *         type
	 */
	public int getCardSeqNrOffset(ECardTrack track, EContactType contact_type) {
		// ------------------------------------------------------------------------------------------------------------
		int offset = 0;

		if (track.equals(ECardTrack.Track2)) {
			switch (contact_type) {
			case Contactless:
				offset = card_rec.getCardProfile()
						.getSequenceNumberOffsetContactless();
				if (offset == 0) {
					offset = card_rec.getCardProfile()
							.getSequenceNumberOffset();
				}
				break;
			default:
				offset = card_rec.getCardProfile().getSequenceNumberOffset();
				break;
			}
		}

		if (track.equals(ECardTrack.Track1)) {
			switch (contact_type) {
			case Contactless:
				offset = card_rec.getCardProfile()
						.getTrack1SequenceNumberOffsetContactless();
				if (offset == 0) {
					offset = card_rec.getCardProfile()
							.getTrack1SequenceNumberOffset();
				}
				break;
			default:
				offset = card_rec.getCardProfile()
						.getTrack1SequenceNumberOffset();
				break;
			}
		}
		return offset;
		// ------------------------------------------------------------------------------------------------------------
	}

	boolean hasAttachedAccount(String account_type) {
		return (accounts.containsKey(account_type));
	}

	boolean hasOnlyOneAttachedAccount() {
		return (accounts.size() == 1);
	}

	TotalsGroup getDefaultAccountTotalsGroup() {
		// since there is only one, just get the first one in the list
		Enumeration e = accounts.elements();
		// Callers must first make sure exactly one account exists. With no accounts, nextElement
		// throws instead of returning null.
		AttachedAccount only_account = (AttachedAccount) e.nextElement();
		if (only_account != null) {
			return only_account.getTotalsGroup();
		} else {
			return null;
		}
	}

	/**
	 * Keys the accounts by type name. If two accounts have the same name, the later one replaces
	 * the earlier. A scheme with no product gets no accounts.
	 */
	private void buildAttachedAccounts() {
		if (card_rec == null) {
			return;
		}

		Enumeration e = card_rec.getAttachedAccounts();
		while (e.hasMoreElements()) {
			AttachedAccount account = (AttachedAccount) e.nextElement();
			String account_type = account.getAccountTypeName();
			accounts.put(account_type, account);
		}
	}

	// =================================================================
	// Inner Classes
	// =================================================================
	/**
	 * Specifies which track to use for extraction of information
	 */
	public enum ECardTrack {
		/**
		 * Track 1
		 */
		Track1,
		/**
		 * Track 2
		 */
		Track2
	}

	/**
	 * Specifies whether the card is presented at a contact or contactless
	 * terminal
	 */
	public enum EContactType {
		/**
		 * Contact
		 */
		Contact,
		/**
		 * Contactless
		 */
		Contactless
	}
}
