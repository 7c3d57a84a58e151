package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.Track2;

/**
 * Supplies the inputs of the IBM 3624 PIN method (decimalization table, PIN validation data and
 * account number) for a card. This default scheme takes them from the PAN the usual way; a custom
 * scheme (configured by name) extends this class and overrides what differs.
 */
public class IbmPinScheme {

	/** The decimalization table that maps the hex digits 0-F to 0-9,0-5. */
	public static final String DEFAULT_DECIMALIZATION_TABLE = "0123456789012345";

	public IbmPinScheme() {
	}

	public String getDecimalizationTable(HsmType hsm_type, Track2 track2) {
		return DEFAULT_DECIMALIZATION_TABLE;
	}

	/**
	 * The PIN validation data: the first 11 digits of the account number (see
	 * {@link #getAccountNumber}) followed by 'N', the place where the HSM inserts the last 5 digits
	 * of the account number.
	 */
	public String getValidationData(HsmType hsm_type, Track2 track2) {
		// Taking 11 digits never fails, because getAccountNumber always returns exactly 12. For
		// 4000123456789010 this gives "01234567890N".
		return getAccountNumber(hsm_type, track2).substring(0, 11) + "N";
	}

	/** The 12 rightmost digits of the PAN without its check digit, left padded with zeros. */
	public String getAccountNumber(HsmType hsm_type, Track2 track2) {
		String pan = track2.getPan();
		// Drops the check digit, so an empty PAN throws. 4000123456789010 gives 400012345678901,
		// and its last 12 digits are 012345678901.
		String digits = pan.substring(0, pan.length() - 1);
		if (digits.length() >= 12) {
			return digits.substring(digits.length() - 12);
		}
		StringBuilder sb = new StringBuilder();
		// Short PANs are left padded: 123456789 gives 12345678, then 000012345678.
		for (int i = digits.length(); i < 12; i++) {
			sb.append('0');
		}
		return sb.append(digits).toString();
	}
}
