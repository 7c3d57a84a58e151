package belvidor.realtime.sdk.util.convert;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * Conversions between representations of data. Binary data is carried either as a byte[] or as a
 * String holding one char (0 to 255) per byte; hex as upper case digit pairs; EBCDIC by code page
 * 037 (the code page of the interchanges).
 */
public class Transform
{
	/**
	 * How the chars of a String are encoded as bytes.
	 */
	public enum Encoding
	{
		/** One byte per char, the char's low eight bits. */
		ASCII_8_BIT,
		/** UTF-8. */
		UTF_8
	}

	/**
	 * Representations of data that represent() converts between.
	 */
	public enum Representation
	{
		/** One char per byte. */
		BINARY,
		/** Two hex digits per byte. */
		HEX
	}

	/**
	 * Output is always upper case; hexDigit also accepts lower case digits on input.
	 */
	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
	private static final String BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

	/** EBCDIC (code page 037) to ASCII (ISO-8859-1), indexed by EBCDIC byte. */
	private static final char[] EBCDIC_TO_ASCII = new char[256];
	/** ASCII (ISO-8859-1) to EBCDIC (code page 037), indexed by ASCII char. */
	private static final char[] ASCII_TO_EBCDIC = new char[256];

	static
	{
		byte[] all = new byte[256];
		for (int i = 0; i < 256; i++)
		{
			all[i] = (byte)i;
		}
		// Every byte value is decoded through the Cp037 charset. Class loading fails when the
		// runtime has no such charset.
		String ascii = new String(all, java.nio.charset.Charset.forName("Cp037"));
		for (int i = 0; i < 256; i++)
		{
			char c = ascii.charAt(i);
			EBCDIC_TO_ASCII[i] = c;
			// Builds the inverse of the decode table. Entries that no decoded char reaches stay 0.
			ASCII_TO_EBCDIC[c & 0xFF] = (char)i;
		}
	}

	private Transform() {}

	/**
	 * @return The bytes as a String of one char per byte.
	 */
	public static String getString(byte[] data)
	{
		// ISO-8859-1 maps each byte to the char of the same value, so this and getData(String)
		// undo each other for chars 0 to 255.
		return data == null ? null : new String(data, StandardCharsets.ISO_8859_1);
	}

	/**
	 * @return The bytes decoded by <I>encoding</I>.
	 */
	public static String getString(byte[] data, Encoding encoding)
	{
		if (data == null)
		{
			return null;
		}
		// Any encoding but UTF_8, null included, decodes as ISO-8859-1.
		return new String(data, encoding == Encoding.UTF_8 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
	}

	/**
	 * @return The String's chars as bytes, one byte per char (the char's low eight bits).
	 */
	public static byte[] getData(String data)
	{
		if (data == null)
		{
			return null;
		}
		byte[] result = new byte[data.length()];
		for (int i = 0; i < result.length; i++)
		{
			// The cast keeps the low eight bits, so char 0x141 gives byte 0x41.
			result[i] = (byte)data.charAt(i);
		}
		return result;
	}

	/**
	 * @return Two upper case hex digits for each char (byte) of <I>bin</I>.
	 */
	public static String fromBinToHex(String bin)
	{
		return bin == null ? null : getString(fromBinDataToHexData(getData(bin)));
	}

	/**
	 * @return One char (byte) for each pair of hex digits of <I>hex</I>.
	 * @throws XInvalidInput When <I>hex</I> has an odd length or a char that is no hex digit.
	 */
	public static String fromHexToBin(String hex)
	{
		return hex == null ? null : getString(fromHexStringToHexData(hex));
	}

	/**
	 * @return The ASCII hex digits (two a byte) of the binary data.
	 */
	public static byte[] fromBinDataToHexData(byte[] bin)
	{
		if (bin == null)
		{
			return null;
		}
		byte[] result = new byte[bin.length * 2];
		for (int i = 0; i < bin.length; i++)
		{
			// The shift extends the sign of negative bytes, and & 0x0F drops it: byte 0xA7 gives
			// "A7".
			result[2 * i] = (byte)HEX_DIGITS[(bin[i] >> 4) & 0x0F];
			result[2 * i + 1] = (byte)HEX_DIGITS[bin[i] & 0x0F];
		}
		return result;
	}

	/**
	 * @return The binary data of the ASCII hex digits.
	 * @throws XInvalidInput When the digits have an odd length or a byte that is no hex digit.
	 */
	public static byte[] fromHexDataToBinData(byte[] hex)
	{
		return hex == null ? null : fromHexStringToHexData(getString(hex));
	}

	/**
	 * @return The bytes that the hex digits of <I>hex</I> give.
	 * @throws XInvalidInput When <I>hex</I> has an odd length or a char that is no hex digit.
	 */
	public static byte[] fromHexStringToHexData(String hex)
	{
		if (hex == null)
		{
			return null;
		}
		// Checked before the loop, so odd input fails before anything is decoded.
		if (hex.length() % 2 != 0)
		{
			throw new XInvalidInput("Hex data has an odd number of digits: " + hex.length());
		}
		byte[] result = new byte[hex.length() / 2];
		for (int i = 0; i < result.length; i++)
		{
			// "4F" gives 0x4F, the first digit being the high nibble.
			result[i] = (byte)((hexDigit(hex, 2 * i) << 4) | hexDigit(hex, 2 * i + 1));
		}
		return result;
	}

	private static int hexDigit(String hex, int index)
	{
		int value = Character.digit(hex.charAt(index), 16);
		if (value < 0)
		{
			throw new XInvalidInput("Not a hex digit at position " + index + ": '" + hex.charAt(index) + "'");
		}
		return value;
	}

	/**
	 * @return The hex digits of the exclusive or of two hex strings of the same length.
	 * @throws XInvalidInput When the lengths differ or a char is no hex digit.
	 */
	public static String xorHexStrings(String hex_1, String hex_2)
	{
		if (hex_1.length() != hex_2.length())
		{
			throw new XInvalidInput("Hex strings to xor differ in length: " + hex_1.length() + " and " + hex_2.length());
		}
		StringBuilder s = new StringBuilder(hex_1.length());
		for (int i = 0; i < hex_1.length(); i++)
		{
			// The result is upper case whatever the input case: "a" xor "0" gives "A".
			s.append(HEX_DIGITS[hexDigit(hex_1, i) ^ hexDigit(hex_2, i)]);
		}
		return s.toString();
	}

	/**
	 * @return The EBCDIC (code page 037) form of the ASCII chars of <I>ascii</I>, one char a byte.
	 */
	public static String fromAsciiToEbcdic(String ascii)
	{
		return translate(ascii, ASCII_TO_EBCDIC);
	}

	/**
	 * @return The ASCII form of the EBCDIC (code page 037) bytes of <I>ebcdic</I>, one char a byte.
	 */
	public static String fromEbcdicToAscii(String ebcdic)
	{
		return translate(ebcdic, EBCDIC_TO_ASCII);
	}

	/**
	 * @return The EBCDIC (code page 037) bytes of the ASCII bytes.
	 */
	public static byte[] fromAsciiDataToEbcdicData(byte[] ascii)
	{
		return ascii == null ? null : getData(fromAsciiToEbcdic(getString(ascii)));
	}

	private static String translate(String data, char[] table)
	{
		if (data == null)
		{
			return null;
		}
		char[] result = new char[data.length()];
		for (int i = 0; i < result.length; i++)
		{
			// & 0xFF means a char above 255 is translated by its low eight bits.
			result[i] = table[data.charAt(i) & 0xFF];
		}
		return new String(result);
	}

	/**
	 * @return <I>data</I>, given in representation <I>from</I>, in representation <I>to</I>.
	 */
	public static String represent(String data, Representation from, Representation to)
	{
		// When from equals to, data is returned as it is, without checking its digits.
		if (data == null || from == to)
		{
			return data;
		}
		return from == Representation.BINARY ? fromBinToHex(data) : fromHexToBin(data);
	}

	/**
	 * @return The data in base 32 (RFC 4648 alphabet, no padding).
	 */
	public static String fromHexDataToBase32String(byte[] data)
	{
		if (data == null)
		{
			return null;
		}
		// Capacity is 8n/5 rounded up: 2 bytes, 16 bits, 4 chars.
		StringBuilder s = new StringBuilder((data.length * 8 + 4) / 5);
		int buffer = 0;
		int bits = 0;
		for (byte b : data)
		{
			// The int overflows after a few bytes, but bits stays below 13 and only the low bits
			// are read, so the lost high bits have already been emitted.
			buffer = (buffer << 8) | (b & 0xFF);
			bits += 8;
			while (bits >= 5)
			{
				s.append(BASE32_ALPHABET.charAt((buffer >> (bits - 5)) & 0x1F));
				bits -= 5;
			}
		}
		if (bits > 0)
		{
			// The leftover bits are filled with zeros on the right: byte 0xFF gives "74".
			s.append(BASE32_ALPHABET.charAt((buffer << (5 - bits)) & 0x1F));
		}
		return s.toString();
	}

	/**
	 * @return The data that the base 32 text (RFC 4648 alphabet, padding optional) gives.
	 * @throws XInvalidInput When a char is not in the base 32 alphabet.
	 */
	public static byte[] fromBase32StringToHexData(String base32)
	{
		if (base32 == null)
		{
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(base32.length() * 5 / 8);
		int buffer = 0;
		int bits = 0;
		for (int i = 0; i < base32.length(); i++)
		{
			// Lower case letters are read as upper case.
			char c = Character.toUpperCase(base32.charAt(i));
			if (c == '=')
			{
				// The first '=' ends the input; anything after it is ignored.
				break;
			}
			int value = BASE32_ALPHABET.indexOf(c);
			if (value < 0)
			{
				throw new XInvalidInput("Not a base 32 digit at position " + i + ": '" + base32.charAt(i) + "'");
			}
			buffer = (buffer << 5) | value;
			bits += 5;
			if (bits >= 8)
			{
				// Leftover bits fewer than 8 at the end are dropped, so "74" gives the single byte
				// 0xFF.
				out.write((buffer >> (bits - 8)) & 0xFF);
				bits -= 8;
			}
		}
		return out.toByteArray();
	}
}
