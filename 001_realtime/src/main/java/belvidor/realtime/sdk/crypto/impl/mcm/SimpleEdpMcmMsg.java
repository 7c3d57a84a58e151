package belvidor.realtime.sdk.crypto.impl.mcm;

/**
 * A TSM410 message held as it is on the wire: the EDP header, then the MCM message. The echo data is
 * the TOKEN of the header, so a response is matched to its request by it.
 */
public abstract class SimpleEdpMcmMsg extends SimpleMcmMsg
{
	/**
	 * getCommand skips the EDP header by this length before the MCM length bytes.
	 */
	protected int getHeaderLength()
	{
		return EdpHeaderFormat.getMaxPackedLength();
	}

	public byte[] getEchoData()
	{
		// The 4 token bytes are returned as a copy.
		if (msg.length < EdpHeaderFormat.getMaxPackedLength())
		{
			return null;
		}
		byte[] token = new byte[4];
		System.arraycopy(msg, EdpHeaderFormat.TOKEN_OFFSET, token, 0, 4);
		return token;
	}

	public void setEchoData(byte[] echo_data)
	{
		// Ignored unless the token is exactly 4 bytes and the message holds a full header. The
		// array is cloned so the one given to fromMsg is left unchanged.
		if (echo_data != null && echo_data.length == 4 && msg.length >= EdpHeaderFormat.getMaxPackedLength())
		{
			msg = msg.clone();
			System.arraycopy(echo_data, 0, msg, EdpHeaderFormat.TOKEN_OFFSET, 4);
		}
	}
}
