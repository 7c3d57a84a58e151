package belvidor.realtime.sdk.util.convert;

import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * Amounts and counts as the digits of message fields: whole numbers in minor units, zero padded
 * on the left.
 */
public class AmountFormat
{
	private AmountFormat() {}

	/**
	 * @return <I>value</I> zero padded on the left to <I>length</I> digits (longer when it needs
	 *         more; a minus sign leads).
	 */
	public static String toString(long value, int length)
	{
		// The magnitude is padded and the sign is put in front, so -42 at length 5 gives -00042,
		// six chars.
		String digits = Long.toString(Math.abs(value));
		digits = Pack.resize(digits, Math.max(length, digits.length()), '0', false);
		return value < 0 ? "-" + digits : digits;
	}

	/**
	 * @return The whole part of <I>value</I> (the fraction is cut, so add 0.5 to round), zero
	 *         padded on the left to <I>length</I> digits.
	 */
	public static String toString(double value, int length)
	{
		// The cast cuts toward zero: 12.9 gives 12, and -12.9 gives -12.
		return toString((long)value, length);
	}

	/**
	 * @return The amount that the digits give (leading zeros and blanks allowed).
	 * @throws XInvalidInput When the text is no whole number.
	 */
	public static long toLong(String digits)
	{
		try
		{
			// trim() allows surrounding blanks, and parseLong also takes a leading '+' or '-'.
			return Long.parseLong(digits.trim());
		}
		catch (NumberFormatException e)
		{
			throw new XInvalidInput("Not an amount: '" + digits + "'", e);
		}
	}
}
