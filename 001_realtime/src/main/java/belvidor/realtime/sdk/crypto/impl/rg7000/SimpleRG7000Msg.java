package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * An RG7000 message held as it is on the wire, as the HSM load balancer passes it on: only the
 * command code (after the message header) is read from it.
 */
public abstract class SimpleRG7000Msg implements IHsmMessage
{
	/** The offset of the command code: the length of the message header. */
	public static final int CMD_OFFSET = RG7000Msg.getMsgHeaderLength();

	private byte[] msg = new byte[0];
	private byte[] echo_data = null;

	public byte[] toMsg()
	{
		// Returns the array it holds, the one passed to fromMsg.
		return msg;
	}

	public int fromMsg(byte[] msg)
	{
		// Null is held as an empty array, so getCommand and toString never see null.
		this.msg = msg == null ? new byte[0] : msg;
		return this.msg.length;
	}

	/** Returns the command (or response) code, or "??" if the message is too short to have one. */
	public String getCommand()
	{
		// Shorter than the header plus two characters gives "??".
		if (msg.length < CMD_OFFSET + 2)
		{
			return "??";
		}
		return Transform.getString(msg).substring(CMD_OFFSET, CMD_OFFSET + 2);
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
		return Transform.getString(msg);
	}
}
