package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A response of the TSM410 HSM: the EDP header, then the MCM response. It succeeded when the
 * header's ERROR is 0 and the result code is "000".
 */
public class EdpMcmResponse extends McmResponse
{
	static byte[] withHeader(byte[] header, byte[] msg)
	{
		// The header comes first, then the body, with no separator.
		byte[] data = new byte[header.length + msg.length];
		System.arraycopy(header, 0, data, 0, header.length);
		System.arraycopy(msg, 0, data, header.length, msg.length);
		return data;
	}

	public byte[] toMsg() throws XStreamBase
	{
		return withHeader(EdpHeaderFormat.pack(fields), super.toMsg());
	}

	public int fromMsg(byte[] msg) throws XStreamBase
	{
		EdpHeaderFormat.unpack(msg, fields);
		// The header values are saved and restored around the body parse, as in EdpMcmRequest.
		java.util.Hashtable<String, String> header = new java.util.Hashtable<String, String>(fields);
		int end = super.fromMsg(msg, EdpHeaderFormat.getMaxPackedLength());
		fields.putAll(header);
		return end;
	}

	public boolean isSuccessfulResponse()
	{
		// Both must hold: ERROR is "0000" (2 bytes as hex), and the MCM result check passes.
		return "0000".equals(getField("ERROR")) && super.isSuccessfulResponse();
	}

	public byte[] getEchoData()
	{
		String token = getField("TOKEN");
		return token == null ? null : Transform.getData(Transform.fromHexToBin(token));
	}
}
