package belvidor.realtime.sdk.crypto.impl.mcm;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToConstruct;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The EDP header in front of each message of the TSM410 HSM: MAGIC_VERSION (2 bytes), TARGET (1),
 * FLAGS (1), ERROR (2, 0 in a successful response) and TOKEN (4, echoed back in the response). The
 * fields are held as hex digits.
 */
public class EdpHeaderFormat
{
	private static final String[] NAMES = { "MAGIC_VERSION", "TARGET", "FLAGS", "ERROR", "TOKEN" };
	/**
	 * The lengths are in bytes, and each field is held as twice as many hex digits. TOKEN follows
	 * 2+1+1+2 = 6 bytes.
	 */
	private static final int[] LENGTHS = { 2, 1, 1, 2, 4 };

	/** The offset of the TOKEN field in the header. */
	static final int TOKEN_OFFSET = 6;

	public static int getMaxPackedLength()
	{
		// This is 2+1+1+2+4 bytes, and it must change with LENGTHS.
		return 10;
	}

	/** Packs the header fields into the first bytes of the message. */
	static byte[] pack(Hashtable<String, String> fields) throws XStreamBase
	{
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < NAMES.length; i++)
		{
			String value = fields.get(NAMES[i]);
			// Every field must be present with exactly its hex width, for example TOKEN as 8
			// digits. Nothing is padded.
			if (value == null || value.length() != LENGTHS[i] * 2)
			{
				throw new XStreamUnableToConstruct("EDP header: field " + NAMES[i] + " is not " + LENGTHS[i] * 2 + " hex digits");
			}
			hex.append(value);
		}
		return Transform.getData(Transform.fromHexToBin(hex.toString()));
	}

	/** Reads the header fields from the first bytes of the message. */
	static void unpack(byte[] msg, Hashtable<String, String> fields) throws XStreamBase
	{
		// A message shorter than the 10-byte header is rejected before any field is read.
		if (msg == null || msg.length < getMaxPackedLength())
		{
			throw new XStreamUnableToExtract(msg, 0, "EDP header");
		}
		int offset = 0;
		for (int i = 0; i < NAMES.length; i++)
		{
			// ISO-8859-1 maps each byte to one char, so the bytes reach the hex conversion
			// unchanged.
			fields.put(NAMES[i], Transform.fromBinToHex(new String(msg, offset, LENGTHS[i], java.nio.charset.StandardCharsets.ISO_8859_1)));
			offset += LENGTHS[i];
		}
	}
}
