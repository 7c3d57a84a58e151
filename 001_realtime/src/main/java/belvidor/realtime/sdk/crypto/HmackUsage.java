package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * What an HMAC key may be used for.
 */
public class HmackUsage extends EnumType {

	public static final HmackUsage GENERATE = new HmackUsage("GENERATE");
	public static final HmackUsage VERIFY = new HmackUsage("VERIFY");
	/**
	 * Allowing both uses is its own value, not a combination of the two above. A check for one use
	 * must also accept this one.
	 */
	public static final HmackUsage GENERATE_AND_VERIFY = new HmackUsage("GENERATE_AND_VERIFY");

	protected HmackUsage(String value) {
		super(value);
	}

	/** Returns the element with the value, or null if there is none. */
	public static HmackUsage getFromValue(String value) {
		return (HmackUsage) getFromValue(HmackUsage.class, value);
	}
}
