package belvidor.realtime.sdk.crypto.impl.mcm;

/**
 * A TSM410 response held as it is on the wire.
 */
public class SimpleEdpMcmResponse extends SimpleEdpMcmMsg
{
	/** Whether the header's ERROR is 0 and the result code (the byte after the message code) is 0. */
	public boolean isSuccessfulResponse()
	{
		int header = EdpHeaderFormat.getMaxPackedLength();
		// The result code sits after the header, the 2 length bytes and the message code.
		return msg.length > header + 3 && msg[4] == 0 && msg[5] == 0 && msg[header + 3] == 0;
	}
}
