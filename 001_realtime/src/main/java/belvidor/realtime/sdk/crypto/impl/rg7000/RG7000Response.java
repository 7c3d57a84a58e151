package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A response of the RG7000 (Thales) HSM: the message header, the response code, the error code
 * and, when the command succeeded, the fields of the response, read by the layout of the response
 * code. A layout is a list of field specifications:
 * <ul>
 * <li>K:name - an encrypted key, its length told by its key scheme tag ({@link KeyScheme})</li>
 * <li>K?:name - an encrypted key that is only present when more than a check value follows</li>
 * <li>F:n:name - a field of n characters</li>
 * <li>R:name - the rest of the message up to the end message delimiter</li>
 * <li>D:name - a DER encoded value (its length taken from its DER length)</li>
 * <li>I:name - a data block: an optional IV, the length of the data as 4 hex digits, the data</li>
 * </ul>
 */
public class RG7000Response extends RG7000Msg
{
	/**
	 * Keyed by response code; a code without a layout keeps only the header, the codes and the
	 * trailer.
	 */
	private static final Hashtable<String, String[]> LAYOUTS = new Hashtable<String, String[]>();

	static
	{
		layout("A1", "K:KEY_UNDER_LMK", "K?:KEY_UNDER_ZMK", "R:KEY_CHECK_VALUE");
		layout("A7", "K:KEY_UNDER_LMK", "R:KEY_CHECK_VALUE");
		layout("A9", "K:KEY_UNDER_ZMK", "R:KEY_CHECK_VALUE");
		layout("AF", "K:STORED_KEY_UNDER_THE_CURRENT_KEY", "R:KEY_CHECK_VALUE");
		layout("AH", "K:TAK");
		layout("BJ", "K:BDK", "R:KEY_CHECK_VALUE");
		layout("BL", "R:OFFSET");
		layout("BV", "R:KEY_CHECK_VALUE");
		layout("BX", "K:KEY", "R:KEY_CHECK_VALUE");
		layout("CB", "F:2:PIN_LENGTH", "F:16:DESTINATION_PIN_BLOCK", "F:2:DESTINATION_PIN_BLOCK_FORMAT");
		layout("CD", "F:2:PIN_LENGTH", "F:16:DESTINATION_PIN_BLOCK", "F:2:DESTINATION_PIN_BLOCK_FORMAT");
		layout("CJ", "F:2:PIN_LENGTH", "F:16:ENCRYPTED_PIN", "F:2:DESTINATION_PIN_BLOCK_FORMAT");
		layout("G1", "F:2:PIN_LENGTH", "F:16:ENCRYPTED_PIN", "F:2:DESTINATION_PIN_BLOCK_FORMAT");
		layout("CT", "K:KEY");
		layout("CX", "F:3:CVV");
		layout("DF", "F:12:OFFSET");
		layout("DH", "F:4:PVV");
		layout("DX", "K:BDK", "R:KEY_CHECK_VALUE");
		layout("DZ", "K:BDK", "R:KEY_CHECK_VALUE");
		layout("EF", "R:PIN");
		layout("EJ", "D:PUBLIC_KEY", "R:PRIVATE_KEY_DATA");
		layout("FB", "K:ZPK", "R:KEY_CHECK_VALUE");
		layout("FD", "K:TMK_TPK_PVK", "R:KEY_CHECK_VALUE");
		layout("FJ", "K:ZAK_FOR_TRANSMISSION", "K:ZAK_FOR_STORAGE", "R:CHECK_VALUE");
		layout("FL", "K:ZAK", "R:CHECK_VALUE");
		layout("GX", "R:MAB");
		layout("HB", "K:TAK_UNDER_TMK", "K:TAK_UNDER_LMK");
		layout("HD", "K:NEW_KEY_UNDER_THE_CURRENT_KEY", "K:NEW_KEY_UNDER_LMK", "R:KEY_CHECK_VALUE");
		layout("IB", "K:ZPK_UNDER_ZMK", "K:ZPK_UNDER_LMK", "R:CHECK_VALUE");
		layout("JB", "R:PIN");
		layout("JD", "R:PIN");
		layout("JF", "R:PIN");
		layout("JH", "R:PIN_BLOCK");
		layout("JT", "R:ARPC");
		layout("KR", "R:ARPC");
		layout("KX", "R:ARPC");
		layout("JV", "R:EMV_MAC");
		layout("KV", "R:EMV_MAC");
		layout("KZ", "R:EMV_MAC");
		layout("L1", "R:HMAC_KEY_UNDER_LMK");
		layout("LR", "F:4:HMAC_LENGTH", "R:HMAC");
		layout("LV", "R:HMAC_KEY_UNDER_LMK");
		layout("LX", "R:HMAC_KEY_UNDER_ZMK");
		layout("LZ", "R:HMAC_KEY_UNDER_LMK");
		layout("M1", "I:ENCRYPTED_MESSAGE");
		layout("M3", "I:DECRYPTED_MESSAGE");
		layout("M7", "R:MAC");
		layout("MB", "R:MAC");
		layout("MJ", "K:TAK", "R:KEY_CHECK_VALUE");
		layout("MR", "R:MAB");
		layout("MT", "R:MAB");
		layout("NH", "R:CLEAR_PIN");
	}

	private static void layout(String rsp_code, String... fields)
	{
		LAYOUTS.put(rsp_code, fields);
	}

	public RG7000Response()
	{
	}

	/** A response read by the stream formatter layout. */
	public RG7000Response(int max_len, IStreamFormatter stream)
	{
		super(max_len, stream);
	}

	/** The response code: a stream formatter layout reads it into the response code field. */
	public String getCommand()
	{
		String rsp_code = getField(FieldName.RESPONSE_CODE);
		// Stream layouts fill RESPONSE_CODE; fromMsg puts the code into COMMAND_CODE instead.
		return rsp_code == null ? super.getCommand() : rsp_code;
	}

	public RspCommandCode getRspCommandCode()
	{
		return RspCommandCode.getFromValue(getCommand());
	}

	/** Returns the error code of the response, or null if the response has none. */
	public ErrorCode getErrorCode()
	{
		String error_code = getField(FieldName.ERROR_CODE);
		return error_code == null ? null : ErrorCode.getFromValue(error_code);
	}

	/**
	 * Reads the response. The fields of the layout are read only when the error code is "00"; the
	 * HSM sends no fields with an error.
	 */
	public int fromMsg(byte[] msg) throws XStreamBase
	{
		if (fromStream(msg))
		{
			return msg.length;
		}
		int header_length = getMsgHeaderLength();
		if (msg == null || msg.length < header_length + 4)
		{
			throw new XStreamUnableToExtract(msg, 0, "RG7000 response: header (" + header_length + "), response code (2), error code (2)");
		}
		clear();
		String data = Transform.getString(msg);
		putField(FieldName.MESSAGE_HEADER, data.substring(0, header_length));
		putField(FieldName.COMMAND_CODE, data.substring(header_length, header_length + 2));
		putField(FieldName.ERROR_CODE, data.substring(header_length + 2, header_length + 4));
		// The last delimiter counts. One that falls within the header or codes is taken as no
		// trailer, and the fields run to the end.
		int end = data.lastIndexOf(END_MESSAGE_DELIMITER);
		if (end < header_length + 4)
		{
			end = data.length();
		}
		else
		{
			putField(FieldName.MESSAGE_TRAILER, data.substring(end + 1));
		}
		String[] layout = LAYOUTS.get(getCommand());
		// With an error code, or a code without a layout, no fields are read.
		if (layout == null || !ErrorCode._00_NO_ERRORS.getValue().equals(getField(FieldName.ERROR_CODE)))
		{
			return msg.length;
		}
		int offset = header_length + 4;
		for (String spec : layout)
		{
			String[] parts = spec.split(":");
			FieldName name = fieldName(parts[parts.length - 1]);
			int length;
			switch (parts[0])
			{
				case "K?":
					// With 16 characters or fewer left, only the check value follows and the key
					// is skipped. Otherwise this falls through into "K".
					if (end - offset <= 16)
					{
						continue;
					}
				case "K":
					// An empty rest gives -1, which the check below turns into an exception.
					length = offset < end ? KeyScheme.getKeyLength(msg, offset) : -1;
					break;
				case "F":
					length = Integer.parseInt(parts[1]);
					break;
				case "D":
					length = derLength(msg, offset, end);
					break;
				case "I":
					offset = readDataBlock(msg, offset, end, name);
					continue;
				default:
					length = end - offset;
			}
			// A field running past the delimiter or the end of the message is refused, never cut
			// short.
			if (length < 0 || offset + length > end)
			{
				throw new XStreamUnableToExtract(msg, offset, "RG7000 response " + getCommand() + ": field " + spec);
			}
			putField(name, data.substring(offset, offset + length));
			// A key under a ZMK is also kept under KEY_UNDER_ZMK_A1.
			if (name == FieldName.KEY_UNDER_ZMK)
			{
				putField(FieldName.KEY_UNDER_ZMK_A1, getField(name));
			}
			offset += length;
		}
		return msg.length;
	}

	/** Reads [IV] + 4 hex digit length + data; the IV (16 or 32 hex digits) is there if the rest is longer. */
	private int readDataBlock(byte[] msg, int offset, int end, FieldName name) throws XStreamBase
	{
		// No IV is tried first, then 16 and 32 characters; the first length that ends exactly at
		// end wins.
		for (int iv_length : new int[] { 0, 16, 32 })
		{
			int length_offset = offset + iv_length;
			if (length_offset + 4 > end)
			{
				break;
			}
			try
			{
				int length = Integer.parseInt(new String(msg, length_offset, 4, java.nio.charset.StandardCharsets.ISO_8859_1), 16);
				// "0010" followed by 16 characters of data meets end exactly.
				if (length_offset + 4 + length == end)
				{
					if (iv_length > 0)
					{
						putField(FieldName.IV, Transform.getString(msg).substring(offset, length_offset));
					}
					putField(FieldName.MESSAGE_LENGTH, Transform.getString(msg).substring(length_offset, length_offset + 4));
					putField(name, Transform.getString(msg).substring(length_offset + 4, end));
					return end;
				}
			}
			catch (NumberFormatException e)
			{
				// not a length at this place: try with an IV in front
			}
		}
		throw new XStreamUnableToExtract(msg, offset, "RG7000 response " + getCommand() + ": data block [IV] length(4H) data");
	}

	/** The length of the DER value (tag, length and contents) at offset, or -1. */
	private static int derLength(byte[] msg, int offset, int end)
	{
		if (offset + 2 > end)
		{
			return -1;
		}
		// The second byte is the DER length. The short form 0x30 0x10 gives 18; the long form 0x82
		// 0x01 0x0A gives 2 + 2 + 266 = 270.
		int first = msg[offset + 1] & 0xFF;
		if (first < 0x80)
		{
			return 2 + first;
		}
		int count = first & 0x7F;
		// More than three length bytes, or length bytes beyond end, give -1.
		if (count > 3 || offset + 2 + count > end)
		{
			return -1;
		}
		int length = 0;
		for (int i = 0; i < count; i++)
		{
			length = (length << 8) | (msg[offset + 2 + i] & 0xFF);
		}
		return 2 + count + length;
	}

	private static FieldName fieldName(String constant)
	{
		try
		{
			// Layout names must match public static FieldName constants; any other name throws
			// while reading.
			return (FieldName) FieldName.class.getField(constant).get(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("No field name " + constant, e);
		}
	}
}
