/*
 * Checks field content against ISO 8583 character classes. Each class is a bit flag, and a data
 * type is the OR of the classes it allows. A byte passes if any allowed class accepts it. The same
 * masks back the shared CharValidator instances and the static isValidX helpers; the string
 * helpers convert with Transform.getData and then check bytes. Out-of-range offsets or lengths and
 * null data give false rather than an exception.
 */
package belvidor.realtime.sdk.message;

import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Factories for the content validators of the ISO 8583 data types, and static checks of data
 * against them: a (alphabetic), n (numeric), an, ans (alphanumeric and special), anp (alphanumeric
 * and pad), ns (numeric and special), hex, and none (anything).
 */
public class Validator
{
	/**
	 * Each flag is a distinct bit, so ans is A|N|S|P = 15. P accepts only the space character.
	 */
	private static final int A = 1, N = 2, S = 4, P = 8, H = 16;

	private static final IValidator NONE = new CharValidator("    ", 0);
	private static final IValidator VAL_A = new CharValidator("a   ", A);
	private static final IValidator VAL_N = new CharValidator("n   ", N);
	private static final IValidator VAL_AN = new CharValidator("an  ", A | N);
	private static final IValidator VAL_ANS = new CharValidator("ans ", A | N | S | P);
	private static final IValidator VAL_ANP = new CharValidator("anp ", A | N | P);
	private static final IValidator VAL_NS = new CharValidator("ns  ", N | S | P);
	private static final IValidator VAL_HEX = new CharValidator("hex ", H);

	public static IValidator getNone()
	{
		return NONE;
	}

	public static IValidator getA()
	{
		return VAL_A;
	}

	public static IValidator getN()
	{
		return VAL_N;
	}

	public static IValidator getAn()
	{
		return VAL_AN;
	}

	public static IValidator getAns()
	{
		return VAL_ANS;
	}

	public static IValidator getAnp()
	{
		return VAL_ANP;
	}

	public static IValidator getNs()
	{
		return VAL_NS;
	}

	public static IValidator getHex()
	{
		return VAL_HEX;
	}

	private static boolean isCharOf(int c, int classes)
	{
		// Mask 0 is the NONE validator: any byte passes.
		if (classes == 0) return true;
		boolean alpha = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
		boolean digit = c >= '0' && c <= '9';
		if ((classes & A) != 0 && alpha) return true;
		if ((classes & N) != 0 && digit) return true;
		if ((classes & P) != 0 && c == ' ') return true;
		if ((classes & H) != 0 && (digit || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f'))) return true;
		// special: any other printable character
		if ((classes & S) != 0 && !alpha && !digit && c != ' ' && c >= 0x20 && c != 0x7F) return true;
		return false;
	}

	private static boolean isValid(byte[] data, int offset, int length, int classes)
	{
		// A range of length 0 passes, so empty data is valid for every class.
		if (data == null || offset < 0 || length < 0 || offset + length > data.length) return false;
		for (int i = offset; i < offset + length; i++)
		{
			if (!isCharOf(data[i] & 0xFF, classes)) return false;
		}
		return true;
	}

	private static boolean isValid(String data, int offset, int length, int classes)
	{
		if (data == null) return false;
		// offset and length index the converted bytes, not the string's characters.
		return isValid(Transform.getData(data), offset, length, classes);
	}

	public static boolean isValidN(byte[] data)
	{
		return data != null && isValid(data, 0, data.length, N);
	}

	public static boolean isValidN(byte[] data, int offset, int length)
	{
		return isValid(data, offset, length, N);
	}

	public static boolean isValidN(String data)
	{
		return data != null && isValid(data, 0, data.length(), N);
	}

	public static boolean isValidN(String data, int offset, int length)
	{
		return isValid(data, offset, length, N);
	}

	public static boolean isValidAn(byte[] data)
	{
		return data != null && isValid(data, 0, data.length, A | N);
	}

	public static boolean isValidAn(byte[] data, int offset, int length)
	{
		return isValid(data, offset, length, A | N);
	}

	public static boolean isValidAn(String data)
	{
		return data != null && isValid(data, 0, data.length(), A | N);
	}

	public static boolean isValidAn(String data, int offset, int length)
	{
		return isValid(data, offset, length, A | N);
	}

	public static boolean isValidAns(byte[] data)
	{
		return data != null && isValid(data, 0, data.length, A | N | S | P);
	}

	public static boolean isValidAns(byte[] data, int offset, int length)
	{
		return isValid(data, offset, length, A | N | S | P);
	}

	public static boolean isValidAns(String data)
	{
		return data != null && isValid(data, 0, data.length(), A | N | S | P);
	}

	public static boolean isValidAns(String data, int offset, int length)
	{
		return isValid(data, offset, length, A | N | S | P);
	}

	public static boolean isValidHex(byte[] data)
	{
		return data != null && isValid(data, 0, data.length, H);
	}

	public static boolean isValidHex(String data)
	{
		return data != null && isValid(data, 0, data.length(), H);
	}

	/**
	 * True if the data is all alphabetic or all numeric.
	 */
	public static boolean isValidAOrN(byte[] data, int offset, int length)
	{
		// The range must be wholly alphabetic or wholly numeric. For example, "USD" and "840"
		// pass, but "US1" fails, although it is valid an.
		return isValid(data, offset, length, A) || isValid(data, offset, length, N);
	}

	public static boolean isValidAOrN(String data, int offset, int length)
	{
		return isValid(data, offset, length, A) || isValid(data, offset, length, N);
	}

	private static final class CharValidator implements IValidator
	{
		private final String description;
		private final int classes;

		CharValidator(String description, int classes)
		{
			this.description = description;
			this.classes = classes;
		}

		public String describe()
		{
			return description;
		}

		public boolean isValid(Field field)
		{
			// A null field or null data is invalid; otherwise the whole of field.data is checked.
			return field != null && field.data != null && Validator.isValid(field.data, 0, field.data.length, classes);
		}
	}
}
