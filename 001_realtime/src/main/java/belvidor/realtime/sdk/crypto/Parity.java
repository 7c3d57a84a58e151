/*
 * Defines the fixed key parity options, each with a name, a numeric database value stored as a
 * string, and a description; getFromValue resolves a value to one of them.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Represents a key parity option.
 */
public class Parity extends EnumType
{
	/** Invalid. */
	public static final Parity INVALID =
			new Parity(
					"INVALID",
					String.valueOf(
							-1),
					"Invalid");

	/** None. */
	public static final Parity NONE =
			new Parity(
					"NONE",
					String.valueOf(
							2),
					"None");

	/** Odd. */
	public static final Parity ODD =
			new Parity(
					"ODD",
					String.valueOf(
							0),
					"Odd");

	/** Even. */
	public static final Parity EVEN =
			new Parity(
					"EVEN",
					String.valueOf(
							1),
					"Even");

	//	 Method of an Enum class.
	protected Parity(
			String value,
			String db_value,
			String desc)
	{
		// Numeric codes run from -1 for INVALID to 2 for NONE, with ODD as 0 and EVEN as 1.
		super(
				value,
				db_value,
				desc);
	}

	// Method of an Enum class.
	public static Parity getFromValue(
			String value)
	{
		Parity element =
				(Parity)getFromIntegerValueWithFallback(
						Parity.class,
						value);
		// An unmatched value yields INVALID rather than null, so callers never receive null.
		if (element == null)
		{
			return INVALID;
		}
		return element;
	}
}
