package belvidor.realtime.sdk.crypto;

/**
 * Identifiers of the EMV card schemes.
 */
public class IccEmv3SchemeId {
	/**
	 * Scheme identifiers are single-digit strings, not numbers.
	 */
	public static final String _0_VISA = "0";
	public static final String _1_EUROPAY_MASTERCARD = "1";
	public static final String _2_AMERICAN_EXPRESS = "2";
}
