package belvidor.realtime.sdk.util.convert;

import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * Sizing, padding, stripping and splitting of fields. Where a method takes a <I>right</I> flag,
 * true works at the right end (pads or cuts after the value, as for alphanumeric fields) and false
 * at the left end (pads or cuts before it, as for numeric fields).
 */
public class Pack
{
	private Pack() {}

	/**
	 * @return <I>s</I> made exactly <I>length</I> chars long: padded with <I>pad</I>, or cut, at
	 *         the right end when <I>right</I> is true, at the left end otherwise. A null <I>s</I>
	 *         is taken as empty.
	 * @throws XInvalidParameter When <I>length</I> is negative.
	 */
	public static String resize(String s, int length, char pad, boolean right)
	{
		if (length < 0)
		{
			throw new XInvalidParameter("Pack.resize", "length", String.valueOf(length));
		}
		if (s == null)
		{
			s = "";
		}
		int n = s.length();
		if (n == length)
		{
			return s;
		}
		if (n > length)
		{
			// Cutting keeps the first chars when right is true and the last chars otherwise, so
			// "12345" sized to 3 gives "123" or "345".
			return right ? s.substring(0, length) : s.substring(n - length);
		}
		StringBuilder b = new StringBuilder(length);
		if (right)
		{
			b.append(s);
		}
		// Appends length - n pad chars, so "7" sized to 3 with '0' and right false gives "007".
		for (int i = n; i < length; i++)
		{
			b.append(pad);
		}
		if (!right)
		{
			b.append(s);
		}
		return b.toString();
	}

	/**
	 * @return <I>data</I> made exactly <I>length</I> bytes long, as resize() does for Strings.
	 */
	public static byte[] resizeData(byte[] data, int length, byte pad, boolean right)
	{
		if (length < 0)
		{
			throw new XInvalidParameter("Pack.resizeData", "length", String.valueOf(length));
		}
		if (data == null)
		{
			data = new byte[0];
		}
		// A new array is returned even when data already has the right length; the caller never
		// gets data itself back.
		byte[] result = new byte[length];
		int n = data.length;
		if (n >= length)
		{
			System.arraycopy(data, right ? 0 : n - length, result, 0, length);
			return result;
		}
		// The whole array is filled first, and the copy then overwrites the data's part, so pad
		// ends up only in the gap.
		java.util.Arrays.fill(result, pad);
		System.arraycopy(data, 0, result, right ? 0 : length - n, n);
		return result;
	}

	/**
	 * @return <I>s</I> without the <I>c</I> chars at its right end (<I>right</I> true) or left
	 *         end, but keeping at least <I>min_length</I> chars.
	 */
	public static String strip(String s, char c, boolean right, int min_length)
	{
		if (s == null)
		{
			return null;
		}
		int begin = 0;
		int end = s.length();
		if (right)
		{
			// Stops at min_length, so "000" stripped of '0' with min_length 1 gives "0". A
			// min_length above the length leaves s whole.
			while (end > min_length && s.charAt(end - 1) == c)
			{
				end--;
			}
		}
		else
		{
			// end - begin is the number of chars still kept.
			while (end - begin > min_length && s.charAt(begin) == c)
			{
				begin++;
			}
		}
		return s.substring(begin, end);
	}

	/**
	 * @return The <I>length</I> bytes of <I>data</I> from <I>offset</I>.
	 * @throws XInvalidParameter When the range lies outside the data.
	 */
	public static byte[] getData(byte[] data, int offset, int length)
	{
		// A zero length at offset data.length is allowed and gives an empty array.
		if (offset < 0 || length < 0 || offset + length > data.length)
		{
			throw new XInvalidParameter("Pack.getData", "offset/length",
				offset + "/" + length + " outside data of " + data.length + " bytes");
		}
		byte[] result = new byte[length];
		System.arraycopy(data, offset, result, 0, length);
		return result;
	}

	/**
	 * @return The parts of <I>s</I> between the <I>separator</I> chars, empty parts included
	 *         ("a,,b," gives "a", "", "b", ""); null for a null <I>s</I>.
	 */
	public static String[] split(String s, char separator)
	{
		if (s == null)
		{
			return null;
		}
		List<String> parts = new ArrayList<String>();
		int begin = 0;
		for (int i = 0; i < s.length(); i++)
		{
			if (s.charAt(i) == separator)
			{
				parts.add(s.substring(begin, i));
				begin = i + 1;
			}
		}
		// The last part is added after the loop, so a string without separators gives one part and
		// "" gives one empty part.
		parts.add(s.substring(begin));
		return parts.toArray(new String[parts.size()]);
	}

	/**
	 * Splits a parameter string at white space; a part in double quotes is one parameter (without
	 * the quotes) even when it holds white space.
	 *
	 * @return The parameters, none for a null or blank string.
	 */
	public static String[] splitParams(String s)
	{
		List<String> params = new ArrayList<String>();
		if (s == null)
		{
			return new String[0];
		}
		StringBuilder current = null;
		boolean quoted = false;
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// A quote toggles quoting and opens a parameter even when nothing follows, so "" gives
			// one empty parameter; a"b c"d gives "ab cd".
			if (c == '"')
			{
				quoted = !quoted;
				if (current == null)
				{
					current = new StringBuilder();
				}
			}
			else if (!quoted && Character.isWhitespace(c))
			{
				// Unquoted white space only closes a parameter, so runs of it give no empty
				// parameters.
				if (current != null)
				{
					params.add(current.toString());
					current = null;
				}
			}
			else
			{
				if (current == null)
				{
					current = new StringBuilder();
				}
				current.append(c);
			}
		}
		// An unclosed quote keeps the rest of the string, white space included, in the last
		// parameter.
		if (current != null)
		{
			params.add(current.toString());
		}
		return params.toArray(new String[params.size()]);
	}
}
