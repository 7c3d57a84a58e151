/*
 * Builds the length indicators that come before a field's data in a packed message, each as a
 * shared or new ILengthFormatter. A formatter's fromMsg reads the indicator at an offset, stores
 * the length in the caller's Int and returns the offset just past the indicator. Its toMsg writes
 * a length at an offset and returns the next free offset. The decimal kinds share parseDigits and
 * writeDigits, and every encoding or range failure is thrown as XFormatFailure. checkLength is a
 * separate bound check; reading an indicator never applies max_length.
 */
package belvidor.realtime.sdk.message;

import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Factories for the common length indicators: none, fixed, decimal variable (ASCII or EBCDIC
 * digits), one-byte binary variable and self-describing extended variable lengths.
 */
public class LengthFormatter
{
	/**
	 * Stateless, so one instance serves every caller.
	 */
	private static final ILengthFormatter NONE = new None();

	/**
	 * No length indicator; the field formatter knows its own extent (e.g. a bitmap).
	 */
	public static ILengthFormatter getNone()
	{
		return NONE;
	}

	/**
	 * A fixed length of <code>length</code> characters, with no indicator in the message.
	 */
	public static ILengthFormatter getFixed(int length)
	{
		return new Fixed(length);
	}

	/**
	 * A variable length given by <code>digits</code> ASCII decimal digits, at most <code>max_length</code>.
	 */
	public static ILengthFormatter getVar(int digits, int max_length)
	{
		return new Var(digits, max_length, false);
	}

	/**
	 * A variable length given by <code>digits</code> EBCDIC decimal digits, at most <code>max_length</code>.
	 */
	public static ILengthFormatter getVarEbcdic(int digits, int max_length)
	{
		return new Var(digits, max_length, true);
	}

	/**
	 * A variable length given by one binary byte, at most <code>max_length</code>.
	 */
	public static ILengthFormatter getVarBinary(int max_length)
	{
		return new VarBinary(max_length);
	}

	/**
	 * An extended variable length: one ASCII digit telling how many length digits follow (at most
	 * <code>digits</code>), then the length in ASCII decimal digits, at most <code>max_length</code>.
	 */
	public static ILengthFormatter getVarExt(int digits, int max_length)
	{
		return new VarExt(digits, max_length);
	}

	static int parseDigits(byte[] in_msg, int offset, int digits, boolean ebcdic) throws XFormatFailure
	{
		// Bounds are checked up front, so a short buffer gives XFormatFailure rather than an
		// ArrayIndexOutOfBoundsException.
		if (offset < 0 || offset + digits > in_msg.length)
		{
			throw new XFormatFailure("Length indicator runs past the end of the data");
		}
		int value = 0;
		for (int i = 0; i < digits; i++)
		{
			int b = in_msg[offset + i] & 0xFF;
			// EBCDIC digits are 0xF0 to 0xF9. For example, bytes F1 F2 read as 12, and ASCII "012"
			// also reads as 12; any other byte gives a digit outside 0..9 and is rejected.
			int digit = ebcdic ? b - 0xF0 : b - '0';
			if (digit < 0 || digit > 9)
			{
				throw new XFormatFailure("Length indicator is not numeric");
			}
			value = value * 10 + digit;
		}
		return value;
	}

	static void writeDigits(int value, byte[] out_msg_buf, int offset, int digits, boolean ebcdic) throws XFormatFailure
	{
		String str = Integer.toString(value);
		// Fit is checked before padding, so Pack.resize only ever widens. For example, 7 in 3
		// digits becomes "007", while 123 in 2 digits throws.
		if (value < 0 || str.length() > digits)
		{
			throw new XFormatFailure("Length " + value + " does not fit " + digits + " digits");
		}
		str = Pack.resize(str, digits, '0', false);
		for (int i = 0; i < digits; i++)
		{
			int digit = str.charAt(i) - '0';
			out_msg_buf[offset + i] = (byte) (ebcdic ? 0xF0 + digit : '0' + digit);
		}
	}

	private static final class None implements ILengthFormatter
	{
		public int fromMsg(byte[] in_msg, int offset, Int length)
		{
			// -1 tells the caller that no length was read and the field formatter must find its
			// own extent; no bytes are consumed.
			length.data = -1;
			return offset;
		}

		public int toMsg(int length, byte[] out_msg_buf, int offset)
		{
			return offset;
		}

		public boolean checkLength(int length)
		{
			return true;
		}

		public int getFormatLength()
		{
			return 0;
		}

		public String describePacking()
		{
			return "None";
		}

		public String describeFormat()
		{
			return "None";
		}

		public String describeLen()
		{
			return "";
		}
	}

	private static final class Fixed implements ILengthFormatter
	{
		private final int length;

		Fixed(int length)
		{
			this.length = length;
		}

		public int fromMsg(byte[] in_msg, int offset, Int length)
		{
			length.data = this.length;
			return offset;
		}

		public int toMsg(int length, byte[] out_msg_buf, int offset) throws XFormatFailure
		{
			// Nothing is written for a fixed length, so a data length that differs from the
			// declared one is rejected here rather than corrupting the layout.
			if (length != this.length)
			{
				throw new XFormatFailure("Fixed field of length " + this.length + " given " + length + " characters");
			}
			return offset;
		}

		public boolean checkLength(int length)
		{
			return length == this.length;
		}

		public int getFormatLength()
		{
			return 0;
		}

		public String describePacking()
		{
			return "None";
		}

		public String describeFormat()
		{
			return "Fixed";
		}

		public String describeLen()
		{
			return Integer.toString(length);
		}
	}

	private static final class Var implements ILengthFormatter
	{
		private final int digits;
		private final int max_length;
		private final boolean ebcdic;

		Var(int digits, int max_length, boolean ebcdic)
		{
			this.digits = digits;
			this.max_length = max_length;
			this.ebcdic = ebcdic;
		}

		public int fromMsg(byte[] in_msg, int offset, Int length) throws XFormatFailure
		{
			// No check against max_length is made on read; callers use checkLength for that.
			length.data = parseDigits(in_msg, offset, digits, ebcdic);
			return offset + digits;
		}

		public int toMsg(int length, byte[] out_msg_buf, int offset) throws XFormatFailure
		{
			writeDigits(length, out_msg_buf, offset, digits, ebcdic);
			return offset + digits;
		}

		public boolean checkLength(int length)
		{
			return length <= max_length;
		}

		public int getFormatLength()
		{
			return digits;
		}

		public String describePacking()
		{
			return ebcdic ? "Ebcdic" : "Ascii";
		}

		public String describeFormat()
		{
			// One 'L' per digit: with 2 digits this gives "LLVAR", with 3 digits "LLLVAR".
			return Pack.resize("", digits, 'L', true) + "VAR";
		}

		public String describeLen()
		{
			return ".." + max_length;
		}
	}

	private static final class VarBinary implements ILengthFormatter
	{
		private final int max_length;

		VarBinary(int max_length)
		{
			this.max_length = max_length;
		}

		public int fromMsg(byte[] in_msg, int offset, Int length) throws XFormatFailure
		{
			if (offset < 0 || offset >= in_msg.length)
			{
				throw new XFormatFailure("Length indicator runs past the end of the data");
			}
			// Masking makes the byte unsigned, so 0xC8 reads as 200, not -56.
			length.data = in_msg[offset] & 0xFF;
			return offset + 1;
		}

		public int toMsg(int length, byte[] out_msg_buf, int offset) throws XFormatFailure
		{
			// One byte can only hold 0..255, whatever max_length allows.
			if (length < 0 || length > 255)
			{
				throw new XFormatFailure("Length " + length + " does not fit one byte");
			}
			out_msg_buf[offset] = (byte) length;
			return offset + 1;
		}

		public boolean checkLength(int length)
		{
			return length <= max_length;
		}

		public int getFormatLength()
		{
			return 1;
		}

		public String describePacking()
		{
			return "Binary";
		}

		public String describeFormat()
		{
			return "LVAR";
		}

		public String describeLen()
		{
			return ".." + max_length;
		}
	}

	private static final class VarExt implements ILengthFormatter
	{
		private final int digits;
		private final int max_length;

		VarExt(int digits, int max_length)
		{
			this.digits = digits;
			this.max_length = max_length;
		}

		public int fromMsg(byte[] in_msg, int offset, Int length) throws XFormatFailure
		{
			int len_digits = parseDigits(in_msg, offset, 1, false);
			// A count of 0 is rejected, as is one wider than the configured digits.
			if (len_digits < 1 || len_digits > digits)
			{
				throw new XFormatFailure("Extended length indicator of " + len_digits + " digits");
			}
			length.data = parseDigits(in_msg, offset + 1, len_digits, false);
			// The indicator is the count digit plus the length digits. For example, "3123" gives
			// length 123 and advances 4 bytes.
			return offset + 1 + len_digits;
		}

		public int toMsg(int length, byte[] out_msg_buf, int offset) throws XFormatFailure
		{
			// A negative length passes this count check, but writeDigits then rejects it.
			int len_digits = Integer.toString(length).length();
			if (len_digits > digits)
			{
				throw new XFormatFailure("Length " + length + " does not fit " + digits + " digits");
			}
			writeDigits(len_digits, out_msg_buf, offset, 1, false);
			writeDigits(length, out_msg_buf, offset + 1, len_digits, false);
			return offset + 1 + len_digits;
		}

		public boolean checkLength(int length)
		{
			return length <= max_length;
		}

		/**
		 * The longest the indicator can be.
		 */
		public int getFormatLength()
		{
			// The real indicator can be shorter. For example, length 9 takes 2 bytes even when
			// digits is 3.
			return 1 + digits;
		}

		public String describePacking()
		{
			return "Ascii";
		}

		public String describeFormat()
		{
			return "VAREXT";
		}

		public String describeLen()
		{
			return ".." + max_length;
		}
	}
}
