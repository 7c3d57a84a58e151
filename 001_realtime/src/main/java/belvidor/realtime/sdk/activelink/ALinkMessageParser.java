package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Builds the messages of the active link protocol and tells which entity a message is about.
 */
public abstract class ALinkMessageParser
{
	/**
	 * @return The entity (terminal, batch ...) the message is about.
	 */
	public abstract String determineEntityId(ActiveActiveMessage msg) throws XBelvidor;

	/**
	 * @return A new, empty message.
	 */
	public abstract ActiveActiveMessage newMsg() throws XBelvidor;

	/**
	 * @return The message in the data received.
	 */
	public abstract ActiveActiveMessage newMsg(byte[] data) throws XBelvidor;
}
