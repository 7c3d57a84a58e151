package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A request or response message of an HSM.
 */
public interface IHsmMessage {

	/** Returns the message as sent on the wire. */
	byte[] toMsg() throws XBelvidor;

	/** Sets the message from its wire form; returns the number of bytes read. */
	int fromMsg(byte[] msg) throws XBelvidor;

	/** Returns the command code of the message. */
	String getCommand();

	/** Returns the client data that is echoed back in the response (header), or null. */
	byte[] getEchoData();

	/**
	 * Set on a request so that the response carries the same bytes back, letting the two be
	 * matched.
	 */
	void setEchoData(byte[] echo_data);
}
