package belvidor.realtime.sdk.message;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A message that can be packed to and parsed from bytes.
 */
public interface IMessage
{
	/**
	 * Parses the message from <code>msg</code>; returns the offset just past the data read.
	 */
	public int fromMsg(byte[] msg) throws XBelvidor;

	/**
	 * Packs the message.
	 */
	public byte[] toMsg() throws XBelvidor;
}
