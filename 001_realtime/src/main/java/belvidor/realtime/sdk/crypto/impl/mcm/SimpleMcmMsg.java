package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * An MCM message held as it is on the wire, as the HSM load balancer passes it on: only the message
 * code (the byte after the 2-byte length) is read from it.
 */
public abstract class SimpleMcmMsg implements IHsmMessage
{
	/**
	 * Empty until fromMsg, so getCommand gives "??" and toMsg gives no bytes.
	 */
	protected byte[] msg = new byte[0];
	private byte[] echo_data = null;

	/** The length of the header in front of the MCM message (none here). */
	protected int getHeaderLength()
	{
		return 0;
	}

	public byte[] toMsg()
	{
		return msg;
	}

	public int fromMsg(byte[] msg)
	{
		// The array is kept as given, and toMsg returns that same array; null is held as empty.
		this.msg = msg == null ? new byte[0] : msg;
		return this.msg.length;
	}

	/** The message code as 3 digits, or "??" if the message is too short to have one. */
	public String getCommand()
	{
		// The code byte follows the header and the 2-byte length.
		int offset = getHeaderLength() + 2;
		return msg.length > offset ? String.format("%03d", msg[offset] & 0xFF) : "??";
	}

	public byte[] getEchoData()
	{
		return echo_data;
	}

	public void setEchoData(byte[] echo_data)
	{
		this.echo_data = echo_data;
	}

	public String toString()
	{
		return Transform.getString(Transform.fromBinDataToHexData(msg));
	}
}
