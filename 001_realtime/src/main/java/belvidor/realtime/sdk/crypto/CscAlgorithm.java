package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Defines the algorithm used to generate CSC-based values.
 */
public class CscAlgorithm extends EnumType
{
	/** Classic CSC. */
	public static final CscAlgorithm CLASSIC_CSC = new CscAlgorithm("CLASSIC_CSC");

	/** Enhanced CSC. */
	public static final CscAlgorithm ENHANCED_CSC = new CscAlgorithm("ENHANCED_CSC");

	/** Alternate Encrypted Verification Value (aEVV). */
	public static final CscAlgorithm AEVV = new CscAlgorithm("AEVV");

	/** Invalid CSC algorithm value. */
	public static final CscAlgorithm INVALID = new CscAlgorithm("INVALID");


	/**
	 * Creates a new CscAlgorithm instance with the given unique value.
	 * @param	theValue	The unique value used to identify a specific CscAlgorithm.
	 */
	protected CscAlgorithm(String theValue)
	{
		super(theValue);
	}

	/**
	 * Returns the possible CscAlgorithm instance associated with the given value.
	 * If no CscAlgorithm instance is associated with the given value, the returned CscAlgorithm
	 * instance will have value INVALID.
	 * @param	theValue	The unique value used to identify a specific CscAlgorithm.
	 * @return	The possible CscAlgorithm instance associated with the given value.
	 */
	public static CscAlgorithm getFromValue(String theValue)
	{
		// The cast is needed because the inherited lookup is keyed by class and returns the base
		// type; a null result means no instance of this class was registered under theValue.
		CscAlgorithm element = (CscAlgorithm)getFromValue(CscAlgorithm.class, theValue);
		if (element == null)
		{
			// Callers never receive null; an unknown or null value maps to the INVALID instance,
			// so compare against INVALID rather than checking for null.
			return INVALID;
		}
		return element;
	}

}
