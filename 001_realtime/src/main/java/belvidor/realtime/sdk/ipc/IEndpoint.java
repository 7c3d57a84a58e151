package belvidor.realtime.sdk.ipc;

/**
 * One connection of a Sap to a remote entity.
 */
public interface IEndpoint
{
	/**
	 * Sends data to the remote entity.
	 */
	public void send(byte[] data) throws XPacketTooLarge;

	/**
	 * Sends text (a command response, for instance) to the remote entity, one byte a character.
	 */
	public default void send(String data) throws XPacketTooLarge
	{
		// ISO-8859-1 turns each character up to U+00FF into one byte of the same value. Characters
		// beyond that cannot be encoded and become '?'.
		send(data.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
	}

	/**
	 * Closes the connection. No DisconnectEvent is sent for a close the application asked for.
	 */
	public void close();

	/**
	 * @return The remote address, "ip,port".
	 */
	public String getRemoteAddress();

	/**
	 * @return The id of this endpoint, unique in this process.
	 */
	public int getId();
}
