package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A request to the TSM410 HSM: the EDP header, then the MCM request. The echo data is the TOKEN of
 * the header.
 */
public class EdpMcmRequest extends McmRequest
{
	public byte[] toMsg() throws XStreamBase
	{
		// The packed header goes in front of the MCM body.
		return EdpMcmResponse.withHeader(EdpHeaderFormat.pack(fields), super.toMsg());
	}

	public int fromMsg(byte[] msg) throws XStreamBase
	{
		EdpHeaderFormat.unpack(msg, fields);
		// The header fields are copied before the body is read and put back after, so the body's
		// parse cannot drop or replace them.
		java.util.Hashtable<String, String> header = new java.util.Hashtable<String, String>(fields);
		// The MCM body starts right after the 10-byte header.
		int end = super.fromMsg(msg, EdpHeaderFormat.getMaxPackedLength());
		fields.putAll(header);
		return end;
	}

	public byte[] getEchoData()
	{
		String token = getField("TOKEN");
		// The TOKEN hex digits are returned as bytes, or null when no TOKEN is set.
		return token == null ? null : Transform.getData(Transform.fromHexToBin(token));
	}

	public void setEchoData(byte[] echo_data)
	{
		// The echo bytes are stored as hex digits. Packing fails unless they make exactly 4 bytes.
		putField("TOKEN", echo_data == null ? null : Transform.getString(Transform.fromBinDataToHexData(echo_data)));
	}
}
