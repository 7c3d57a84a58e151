package belvidor.realtime.sdk.util.convert;

import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * Base 64 (RFC 4648 alphabet, padded) of binary data.
 */
public class Base64
{
	private static final int LINE_LENGTH = 64;

	private Base64() {}

	public static String byteArrayToBase64(byte[] data)
	{
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	/**
	 * @param lines Whether to break the text into lines of 64 chars, each ended by a newline (as
	 *        in PEM files).
	 */
	public static String byteArrayToBase64(byte[] data, boolean lines)
	{
		String text = byteArrayToBase64(data);
		if (!lines)
		{
			return text;
		}
		// The capacity is the text plus one newline per line.
		StringBuilder s = new StringBuilder(text.length() + text.length() / LINE_LENGTH + 1);
		for (int i = 0; i < text.length(); i += LINE_LENGTH)
		{
			// The last line may be shorter, and it also ends with '\n'. Empty data gives an empty
			// string with no newline.
			s.append(text, i, Math.min(text.length(), i + LINE_LENGTH)).append('\n');
		}
		return s.toString();
	}

	/**
	 * @return The data the base 64 text gives; line breaks and other white space are ignored.
	 * @throws XInvalidInput When the text is no base 64.
	 */
	public static byte[] base64ToByteArray(String text)
	{
		try
		{
			// The basic decoder rejects line breaks, so all white space is removed first.
			return java.util.Base64.getDecoder().decode(text.replaceAll("\\s", ""));
		}
		catch (IllegalArgumentException e)
		{
			throw new XInvalidInput("Not base 64 data", e);
		}
	}
}
