package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Hash algorithms of an HMAC key.
 */
public class HmackHashAlgorithm extends EnumType {

	/**
	 * Values are the hyphenated hash names, not the constant names. getFromValue("SHA-256") finds
	 * SHA_256, but "SHA256" or "SHA_256" return null.
	 */
	public static final HmackHashAlgorithm SHA_1 = new HmackHashAlgorithm("SHA-1");
	public static final HmackHashAlgorithm SHA_224 = new HmackHashAlgorithm("SHA-224");
	public static final HmackHashAlgorithm SHA_256 = new HmackHashAlgorithm("SHA-256");
	public static final HmackHashAlgorithm SHA_384 = new HmackHashAlgorithm("SHA-384");
	public static final HmackHashAlgorithm SHA_512 = new HmackHashAlgorithm("SHA-512");

	protected HmackHashAlgorithm(String value) {
		super(value);
	}

	/** Returns the element with the value, or null if there is none. */
	public static HmackHashAlgorithm getFromValue(String value) {
		return (HmackHashAlgorithm) getFromValue(HmackHashAlgorithm.class, value);
	}
}
