package belvidor.realtime.sdk.crypto.impl.mcm;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToConstruct;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A message of the MCM (and TSM) HSM: a 2-byte length of the rest of the message, the message code
 * as one binary byte (the callers give it as 3 decimal digits, "015"), in a response the result
 * code byte (0 is success), then the fields of the message in the order of its layout. The fields
 * are held by name as text: key cryptograms, check values and PIN blocks as hex digits (packed into
 * half as many bytes), counts and codes as decimal numbers (packed into binary bytes) and message
 * data as it is.
 */
public abstract class McmMsg implements IHsmMessage
{
	/** The name of the field that holds the message code. */
	public static final String MESSAGE_CODE = "Message Code";

	/** The name of the field that holds the result code of a response. */
	public static final String RESULT_CODE = "Result code";

	/** A field of a layout: the kind ('H' hex, 'N' number, 'V' data whose length the field before gives) and its length in bytes. */
	static final class FieldDef
	{
		final String name;
		final char kind;
		/**
		 * Bytes on the wire; 0 for a 'V' field, whose length is taken from the 'N' field just
		 * before it.
		 */
		final int length;

		FieldDef(String name, char kind, int length)
		{
			this.name = name;
			this.kind = kind;
			this.length = length;
		}
	}

	/** The layouts of the request and response bodies by message code. */
	private static final Hashtable<String, FieldDef[]> LAYOUTS = new Hashtable<String, FieldDef[]>();

	/**
	 * Short builders so the layouts below read as tables; an 'H' field of length 8 takes 16 hex
	 * digits.
	 */
	private static FieldDef H(String name, int length) { return new FieldDef(name, 'H', length); }
	private static FieldDef N(String name, int length) { return new FieldDef(name, 'N', length); }
	private static FieldDef V(String name) { return new FieldDef(name, 'V', 0); }

	/**
	 * The tail shared by the PIN translation requests, appended after their key fields.
	 */
	private static final FieldDef[] PIN_FIELDS = {
		N("Src PIN block format", 1), N("Dst PIN block format", 1),
		H("Src additional data", 8), H("Dst additional data", 8), H("Pin block", 8) };

	/**
	 * Joins the parts in the given order into one layout; a later call with the same code replaces
	 * the earlier one.
	 */
	private static void layout(String code, FieldDef[]... parts)
	{
		java.util.List<FieldDef> fields = new java.util.ArrayList<FieldDef>();
		for (FieldDef[] part : parts)
		{
			fields.addAll(java.util.Arrays.asList(part));
		}
		LAYOUTS.put(code, fields.toArray(new FieldDef[0]));
	}

	/**
	 * Requests have odd codes and their responses the next even code, each with its own layout.
	 * The table is only filled here, so it is read-only afterwards.
	 */
	static
	{
		FieldDef[] none = {};
		FieldDef[] pin_block = { H("Pin block", 8) };
		// reserve and free a key space
		layout("001", new FieldDef[] { N("CRC 16", 2), N("Key space", 1), N("KEK variant", 1), N("KWA variant", 1),
			N("KWP variant", 1), N("KVP variant", 1), N("Type 4 variant", 1), N("Type 5 variant", 1), N("Type 6 variant", 1),
			N("Type 7 variant", 1), N("Type 8 variant", 1), N("Type 9 variant", 1) });
		layout("002", none);
		layout("135", new FieldDef[] { N("CRC 16", 2), N("Key space", 1) });
		layout("136", none);
		// poll
		layout("055", new FieldDef[] { N("CRC 16", 2) });
		layout("056", none);
		// PIN translations: between single-length keys, from a single-length IPEK, from a BDK, between any keys
		layout("015", new FieldDef[] { N("Src key space", 1), N("Dst key space", 1),
			H("Src key", 8), N("Src key parity", 1), H("Src check value", 4),
			H("Dst key", 8), N("Dst key parity", 1), H("Dst check value", 4) }, PIN_FIELDS);
		layout("016", pin_block);
		layout("049", new FieldDef[] { N("Src key space", 1), N("Dst key space", 1), H("Key serial nr", 8),
			H("IPEK", 8), N("IPEK parity", 1), H("IPEK check value", 4),
			H("Dst key", 8), N("Dst key parity", 1), H("Dst check value", 4) }, PIN_FIELDS);
		layout("050", pin_block);
		layout("075", new FieldDef[] { N("Src key space", 1), N("Dst key space", 1), H("Key serial nr", 8),
			H("BDK", 16), N("BDK parity", 1), H("BDK check value", 4),
			H("Dst key", 8), N("Dst key parity", 1), H("Dst check value", 4) }, PIN_FIELDS);
		layout("076", pin_block);
		layout("121", new FieldDef[] { N("Src key space", 1), N("Dst key space", 1), N("Src encryption", 1),
			H("Src key", 16), N("Src key parity", 1), H("Src check value", 4), H("Key serial nr", 8),
			H("BDK", 16), N("BDK parity", 1), H("BDK check value", 4),
			H("IPEK", 8), N("IPEK parity", 1), H("IPEK check value", 4),
			N("Dst key size", 1), H("Dst key", 16), N("Dst key parity", 1), H("Dst check value", 4) }, PIN_FIELDS);
		layout("122", pin_block);
		// key check digits: a zero block encrypted under the key
		layout("011", new FieldDef[] { N("Key space", 1), N("Key size", 1), H("Key under KSK", 16), N("Key parity", 1),
			H("Check value", 4) });
		layout("012", new FieldDef[] { H("Check digits", 8) });
		// key loads from the key pad
		layout("103", new FieldDef[] { N("Show digits", 1) });
		layout("104", none);
		layout("105", new FieldDef[] { N("Key space", 1), N("Key size", 1), N("Key type", 1), N("Key parity", 1),
			N("Nr components", 1), N("Show digits", 1) });
		layout("106", new FieldDef[] { H("Key under KSK", 16), H("Check value", 4) });
		// authenticate and decrypt a data block with a key derived from a BDK
		layout("193", new FieldDef[] { N("Key type", 1), H("Key under KSK", 16), N("Key parity", 1), H("Check value", 4),
			N("Derivation mode", 1), H("Derivation data", 24), N("Msg length", 2), V("Message") });
		layout("194", new FieldDef[] { N("Unwrapped length", 2), V("Unwrapped message") });
	}

	/**
	 * Field values by name as text; a field is unset when it is absent and is never held as null.
	 */
	protected final Hashtable<String, String> fields = new Hashtable<String, String>();

	/** Whether the message has the result code byte after the message code (a response). */
	protected abstract boolean hasResultCode();

	public void putField(String name, String value)
	{
		// Null unsets the field, since Hashtable takes no null values.
		if (value == null)
		{
			fields.remove(name);
		}
		else
		{
			fields.put(name, value);
		}
	}

	/** Returns the value of a field, or null if it is not set. */
	public String getField(String name)
	{
		return fields.get(name);
	}

	public boolean isFieldSet(String name)
	{
		return fields.containsKey(name);
	}

	/** The message code (3 digits), or "??" if none is set. */
	public String getCommand()
	{
		String code = getField(MESSAGE_CODE);
		return code == null ? "??" : code;
	}

	/** The result code of a response (3 digits, "000" is success), or null if it is not set. */
	public String getResultCode()
	{
		return getField(RESULT_CODE);
	}

	public byte[] getEchoData()
	{
		return null;
	}

	public void setEchoData(byte[] echo_data)
	{
	}

	/**
	 * Writes the 2-byte big-endian length, the code byte, the result byte for a response, then
	 * every layout field in order. Every layout field must be set; other fields are ignored.
	 */
	public byte[] toMsg() throws XStreamBase
	{
		String code = getField(MESSAGE_CODE);
		FieldDef[] layout = code == null ? null : LAYOUTS.get(code);
		if (layout == null)
		{
			throw new XStreamUnableToConstruct("MCM message " + code + ": unknown message code");
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The 3 digits go as one binary byte: "121" becomes 0x79.
		body.write(Integer.parseInt(code));
		if (hasResultCode())
		{
			String result = getResultCode();
			// An unset result code is sent as 0.
			body.write(result == null ? 0 : Integer.parseInt(result));
		}
		for (FieldDef def : layout)
		{
			String value = getField(def.name);
			if (value == null)
			{
				throw new XStreamUnableToConstruct("MCM message " + code + ": field '" + def.name + "' is not set");
			}
			byte[] data = pack(code, def, value);
			body.write(data, 0, data.length);
		}
		// The length counts the body only, not its own 2 bytes: a 300-byte body gives 0x01 0x2C.
		byte[] msg = new byte[body.size() + 2];
		msg[0] = (byte)(body.size() >> 8);
		msg[1] = (byte)body.size();
		System.arraycopy(body.toByteArray(), 0, msg, 2, body.size());
		return msg;
	}

	/**
	 * Turns a field's text into its bytes. 'H' needs exactly twice its length in hex digits, 'N' a
	 * decimal number written big-endian, and any other kind is written as it is.
	 */
	private static byte[] pack(String code, FieldDef def, String value) throws XStreamUnableToConstruct
	{
		try
		{
			switch (def.kind)
			{
				case 'H':
					if (value.length() != def.length * 2 || !value.matches("[0-9A-Fa-f]*"))
					{
						throw new XStreamUnableToConstruct("MCM message " + code + ": field '" + def.name + "' is not "
							+ def.length * 2 + " hex digits");
					}
					return Transform.getData(Transform.fromHexToBin(value));
				case 'N':
					// Surrounding spaces are allowed. A negative or oversized number fails like a
					// non-number: 1 byte holds 0 to 255, 2 bytes hold 0 to 65535.
					long number = Long.parseLong(value.trim());
					if (number < 0 || number >= 1L << (8 * def.length))
					{
						throw new NumberFormatException(value);
					}
					byte[] data = new byte[def.length];
					for (int i = def.length - 1; i >= 0; i--, number >>= 8)
					{
						data[i] = (byte)number;
					}
					return data;
				default:
					return Transform.getData(value);
			}
		}
		catch (NumberFormatException e)
		{
			throw new XStreamUnableToConstruct("MCM message " + code + ": field '" + def.name + "' is not a number: " + value);
		}
	}

	public int fromMsg(byte[] msg) throws XStreamBase
	{
		return fromMsg(msg, 0);
	}

	/** Reads the message that starts at the offset (the length field); returns the offset after it. */
	protected int fromMsg(byte[] msg, int offset) throws XStreamBase
	{
		// Cleared first so no field of an earlier message survives a reread, even when this one
		// fails.
		fields.clear();
		int start = offset + 2;
		int header = hasResultCode() ? 2 : 1;
		if (msg == null || msg.length < start + header)
		{
			throw new XStreamUnableToExtract(msg, offset, "MCM message: length and message code");
		}
		// Byte 0x0F reads back as "015", the form the layouts are keyed by.
		String code = String.format("%03d", msg[start] & 0xFF);
		putField(MESSAGE_CODE, code);
		if (hasResultCode())
		{
			putField(RESULT_CODE, String.format("%03d", msg[start + 1] & 0xFF));
		}
		int pos = start + header;
		FieldDef[] layout = LAYOUTS.get(code);
		// a failed response carries no fields; nor does a message of a code without a layout
		if (layout == null || (hasResultCode() && !"000".equals(getResultCode())))
		{
			// The rest of the buffer counts as consumed.
			return msg.length;
		}
		// The last 'N' field read gives the length of a following 'V' field, as "Msg length" does
		// for "Message". When building, the two must agree for the message to read back.
		int var_length = 0;
		for (FieldDef def : layout)
		{
			int length = def.kind == 'V' ? var_length : def.length;
			// A field that runs past the end of the buffer fails instead of being read short.
			if (pos + length > msg.length)
			{
				throw new XStreamUnableToExtract(msg, pos, "MCM message " + code + ": field '" + def.name + "'");
			}
			if (def.kind == 'H')
			{
				putField(def.name, Transform.fromBinToHex(new String(msg, pos, length, java.nio.charset.StandardCharsets.ISO_8859_1)));
			}
			else if (def.kind == 'N')
			{
				long number = 0;
				for (int i = 0; i < length; i++)
				{
					number = (number << 8) | (msg[pos + i] & 0xFF);
				}
				var_length = (int)number;
				putField(def.name, Long.toString(number));
			}
			else
			{
				putField(def.name, new String(msg, pos, length, java.nio.charset.StandardCharsets.ISO_8859_1));
			}
			pos += length;
		}
		return pos;
	}

	public String toString()
	{
		return getClass().getSimpleName() + fields;
	}
}
