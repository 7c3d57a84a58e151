package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Types of the generic (non DES/AES) keys.
 */
public class GenericKeyType extends EnumType {

	/**
	 * This is the only generic key type, so getFromValue returns null for any value other than
	 * "HMACK".
	 */
	public static final GenericKeyType HMACK = new GenericKeyType("HMACK");

	protected GenericKeyType(String value) {
		super(value);
	}

	/** Returns the element with the value, or null if there is none. */
	public static GenericKeyType getFromValue(String value) {
		return (GenericKeyType) getFromValue(GenericKeyType.class, value);
	}
}
