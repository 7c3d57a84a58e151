package belvidor.realtime.sdk.util;

import java.util.Vector;

import belvidor.realtime.sdk.util.convert.Format;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Assorted conversions of the older API; the work is done by the classes of
 * belvidor.realtime.sdk.util.convert.
 */
public class Convert
{
	private Convert() {}

	/**
	 * @return Whether both are null or they are equal.
	 */
	public static boolean isEqual(Object o1, Object o2)
	{
		return o1 == null ? o2 == null : o1.equals(o2);
	}

	/**
	 * @return The parts of <I>s</I> between the <I>separator</I> chars (see Pack.split).
	 */
	public static Vector<String> split(String s, char separator)
	{
		Vector<String> result = new Vector<String>();
		String[] parts = Pack.split(s, separator);
		// If Pack.split returns null, the result is an empty Vector.
		if (parts != null)
		{
			for (String part : parts)
			{
				result.add(part);
			}
		}
		return result;
	}

	public static String[] splitParams(String s)
	{
		return Pack.splitParams(s);
	}

	public static String resize(String s, int length, char pad, boolean right)
	{
		return Pack.resize(s, length, pad, right);
	}

	public static byte[] toDataPadded(byte[] data, int length, byte pad, boolean right)
	{
		return Pack.resizeData(data, length, pad, right);
	}

	/**
	 * @return The hex digits of the bytes.
	 */
	public static String toStringHex(byte[] data)
	{
		return Transform.getString(Transform.fromBinDataToHexData(data));
	}

	/**
	 * @return The hex digits of the chars (one byte each).
	 */
	public static String toStringHex(String data)
	{
		return Transform.fromBinToHex(data);
	}

	public static String fromBinToHex(String data)
	{
		return Transform.fromBinToHex(data);
	}

	public static byte[] fromHexStringToHexData(String hex)
	{
		return Transform.fromHexStringToHexData(hex);
	}

	/**
	 * @return The chars of the String as bytes, one a char.
	 */
	public static byte[] toData(String s)
	{
		return Transform.getData(s);
	}

	/**
	 * @return The bytes as a String, one char a byte.
	 */
	public static String getString(byte[] data)
	{
		return Transform.getString(data);
	}

	/**
	 * @return The message type as four hex digits (0x200 gives "0200").
	 */
	public static String fromIntToMsgType(int msg_type)
	{
		return Pack.resize(Integer.toHexString(msg_type), 4, '0', false);
	}

	/**
	 * @return <I>value</I> in decimal, padded with zeros on the left to <I>length</I> digits.
	 */
	public static String toString(int value, int length)
	{
		return Pack.resize(Integer.toString(value), length, '0', false);
	}

	/**
	 * @return The amount rounded to a whole number, in decimal, zero padded on the left to
	 *         <I>length</I> digits (a minus sign, if any, leads).
	 */
	public static String fromDoubleToString(double value, int length)
	{
		// Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
		long rounded = Math.round(value);
		// The digits are padded but never cut, since the length is at least the digit count. For
		// example, -7.6 with length 4 rounds to -8 and gives "-0008".
		String digits = Pack.resize(Long.toString(Math.abs(rounded)), Math.max(length, Long.toString(Math.abs(rounded)).length()), '0', false);
		return rounded < 0 ? "-" + digits : digits;
	}

	/**
	 * @return The magnitude of the amount rounded to a whole number, zero padded on the left to
	 *         <I>length</I> digits (no padding for 0).
	 */
	public static String fromDoubleToUnsignedLongString(double value, int length)
	{
		// The sign is dropped before rounding, so -2.5 gives "3" here, while fromDoubleToString
		// gives "-2".
		return fromDoubleToString(Math.abs(value), length);
	}

	/**
	 * @throws NumberFormatException When <I>s</I> is no number.
	 */
	public static double fromStringToDouble(String s)
	{
		// Leading and trailing blanks are allowed, and a null s throws NullPointerException.
		return Double.parseDouble(s.trim());
	}

	public static String toStackBackTrace(Throwable t)
	{
		return Format.toStackBackTrace(t);
	}

	public static String fromDataToStringHexDump(byte[] data, String prefix)
	{
		return Format.toHexDump(data, prefix);
	}
}
