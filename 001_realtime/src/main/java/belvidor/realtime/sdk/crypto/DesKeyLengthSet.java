package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Fixed set of named constants describing which DES key lengths are acceptable; instances are
 * compared by identity, so only the static members below are meant to exist.
 */
public class DesKeyLengthSet extends EnumType {

	public static final DesKeyLengthSet INVALID = new DesKeyLengthSet("INVALID");
	public static final DesKeyLengthSet NONE = new DesKeyLengthSet("None");
	public static final DesKeyLengthSet ONLY_SINGLE = new DesKeyLengthSet("Only SINGLE");
	public static final DesKeyLengthSet ONLY_DOUBLE = new DesKeyLengthSet("Only DOUBLE");
	public static final DesKeyLengthSet ONLY_TRIPLE = new DesKeyLengthSet("Only TRIPLE");
	public static final DesKeyLengthSet SINGLE_OR_DOUBLE = new DesKeyLengthSet("SINGLE or DOUBLE");
	public static final DesKeyLengthSet SINGLE_OR_TRIPLE = new DesKeyLengthSet("SINGLE or TRIPLE");
	public static final DesKeyLengthSet DOUBLE_OR_TRIPLE = new DesKeyLengthSet("DOUBLE or TRIPLE");
	public static final DesKeyLengthSet SINGLE_OR_DOUBLE_OR_TRIPLE = new DesKeyLengthSet("SINGLE or DOUBLE or TRIPLE");

	// --------------------------------------------------------------------
	// P R I V A T E
	// --------------------------------------------------------------------

	private DesKeyLengthSet() {
		// Passes a null description; this constructor is private and no constant here uses it.
		super(null);
	}

	protected DesKeyLengthSet(String description) {
		super(description);
	}

	/**
	 * Looks up the DesKeyLengthSet with the given value, or INVALID if there
	 * is none.
	 */
	public static DesKeyLengthSet getFromValue(String value) {
		// A null result means no constant carries this value, and callers get INVALID instead of
		// null.
		DesKeyLengthSet element = (DesKeyLengthSet) getFromValue(DesKeyLengthSet.class, value);
		if (element == null) {
			return INVALID;
		} else {
			return element;
		}
	}

	// --------------------------------------------------------------------
	// M E T H O D S
	// --------------------------------------------------------------------

	/**
	 * Returns a DesKeyLengthSet object based on the inputted cryptogram.
	 * 
	 * E.g. If the inputted cryptogram is 16 characters long, then the
	 * DesKeyLength is SINGLE and therefore the DesKeyLengthSet is ONLY_SINGLE.
	 * 
	 * @param cryptogram
	 *            is the inputted cryptogram.
	 * @return one of the following (based on the inputted cryptograms length):
	 *         ONLY_SINGLE, ONLY_DOUBLE, ONLY_TRIPLE. NONE is returned for a
	 *         null cryptogram and INVALID for any other length.
	 */
	public static DesKeyLengthSet getFromCryptogram(String cryptogram) {
		
		if (cryptogram == null)
			return NONE;

		// Lengths count hex characters, two per byte: 16 characters is one 8-byte DES key, 32 is
		// double length, 48 is triple length.
		switch (cryptogram.length()) {
		case 16:
			return ONLY_SINGLE;

		case 32:
			return ONLY_DOUBLE;

		case 48:
			return ONLY_TRIPLE;

		// Any other length, including an empty string, maps to INVALID rather than NONE; NONE is
		// kept for a null cryptogram only.
		default:
			return INVALID ;
		}

	}

	/**
	 * Returns a DesKeyLengthSet based on the inputted DesKeyLength, e.g.
	 * DesKeyLength.SINGLE would return DesKeyLengthSet.ONLY_SINGLE.
	 * 
	 * @param key_length
	 *            is the DesKeyLength to consider.
	 * @return the corresponding DesKeyLengthSet. If the inputted key_length is
	 *         illegal, then DesKeyLengthSet.INVALID is returned.
	 */
	public static DesKeyLengthSet getFromKeyLength(DesKeyLength key_length) {
		// Compares by value rather than by reference, so equal DesKeyLength instances match; a
		// null key_length throws NullPointerException here.
		if (key_length.getValue().equals(DesKeyLength.SINGLE.getValue())) {
			return ONLY_SINGLE;
		} else if (key_length.getValue().equals(DesKeyLength.DOUBLE.getValue())) {
			return ONLY_DOUBLE;
		} else if (key_length.getValue().equals(DesKeyLength.TRIPLE.getValue())) {
			return ONLY_TRIPLE;
		} else {
			return INVALID;
		}
	}

}
