package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * An Atalla message held as it is on the wire ("&lt;cmd#...#^context#&gt;"), as the HSM load
 * balancer passes it on.
 */
public abstract class SimpleAtallaMsg implements IHsmMessage
{
	private byte[] msg = new byte[0];
	private byte[] echo_data = null;

	public byte[] toMsg()
	{
		return msg;
	}

	public int fromMsg(byte[] msg)
	{
		// Null is stored as an empty array, so toMsg and toString never see null.
		this.msg = msg == null ? new byte[0] : msg;
		return this.msg.length;
	}

	/** The command: the text between the start of message '<' and the first '#'. */
	public String getCommand()
	{
		String data = toString();
		int end = data.indexOf('#');
		// end > 1 requires at least one command character. "<#...", or text not starting with '<',
		// gives "??".
		return data.startsWith("<") && end > 1 ? data.substring(1, end) : "??";
	}

	/** The context tag (the text between the last '^' and the '#' after it), or null if there is none. */
	public byte[] extractContextTag()
	{
		String data = toString();
		int start = data.lastIndexOf('^');
		if (start < 0)
		{
			return null;
		}
		// The tag ends at the first '#' after the last '^', or at '>' when none follows. For
		// example, "<1A#x#^ab#>" gives "ab".
		int end = data.indexOf('#', start);
		if (end < 0)
		{
			end = data.indexOf('>', start);
		}
		return end < 0 ? null : Transform.getData(data.substring(start + 1, end));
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
