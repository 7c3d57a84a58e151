package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * The kinds of hardware security module the crypto library talks to. The value is the one stored in the database.
 */
public class HsmType extends EnumType {

	/**
	 * The values are written to the database (see PkiHardwareKeyPairContents.insert). Changing one
	 * leaves stored rows that getFromValue no longer matches.
	 */
	public static final HsmType RACAL = new HsmType("RACAL");
	public static final HsmType ATALLA = new HsmType("ATALLA");
	public static final HsmType MCM = new HsmType("MCM");
	public static final HsmType TSM = new HsmType("TSM");
	public static final HsmType TSM310 = new HsmType("TSM310");
	public static final HsmType TSM410 = new HsmType("TSM410");

	protected HsmType(String value) {
		super(value);
	}

	/** Returns the element with the value, or null if there is none. */
	public static HsmType getFromValue(String value) {
		return (HsmType) getFromValue(HsmType.class, value);
	}
}
