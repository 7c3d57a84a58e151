package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Key scheme tags of the RG7000 (Thales) HSM: the character in front of an encrypted key that
 * tells how it is encrypted, and so how long it is.
 */
public class KeyScheme extends EnumType
{
	public static final KeyScheme ANSI_SINGLE = new KeyScheme("Z");
	public static final KeyScheme ANSI_DOUBLE = new KeyScheme("X");
	public static final KeyScheme ANSI_TRIPLE = new KeyScheme("Y");
	public static final KeyScheme VARIANT_DOUBLE = new KeyScheme("U");
	public static final KeyScheme VARIANT_TRIPLE = new KeyScheme("T");
	public static final KeyScheme THALES_KEY_BLOCK = new KeyScheme("S");
	public static final KeyScheme TR_31_KEY_BLOCK = new KeyScheme("R");

	protected KeyScheme(String value)
	{
		super(value);
	}

	public static KeyScheme getFromValue(String value)
	{
		return (KeyScheme) getFromValue(KeyScheme.class, value);
	}

	/**
	 * Returns the length of the encrypted key that starts at offset, the scheme tag included:
	 * 1+32 for 'U'/'X', 1+48 for 'T'/'Y', 1 + the block length of a key block ('S', 'R'), and 16 hex
	 * digits for an untagged single length key. Returns -1 if a key block length is not numeric.
	 */
	public static int getKeyLength(byte[] msg, int offset)
	{
		// There is no bounds check here, so offset must lie inside msg.
		char tag = (char) msg[offset];
		switch (tag)
		{
			case 'U':
			case 'X':
				return 33;
			case 'T':
			case 'Y':
				return 49;
			case 'S':
			case 'R':
				// The tag, one more character and the 4 length digits must all be present, which
				// is 6 bytes from offset. For example, the digits "0096" give 97.
				if (msg.length < offset + 6)
				{
					return -1;
				}
				try
				{
					return 1 + Integer.parseInt(new String(msg, offset + 2, 4, java.nio.charset.StandardCharsets.ISO_8859_1));
				}
				catch (NumberFormatException e)
				{
					return -1;
				}
			case 'Z':
				return 17;
			// Any other first byte is taken as the first of the 16 hex digits of a single length
			// key.
			default:
				return 16;
		}
	}
}
