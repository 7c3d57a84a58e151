package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown (or reported as a Sap error or disconnect) when a socket of a Sap could not be bound,
 * accepted on or connected.
 */
public class XSocketFailure extends XBelvidor
{
	private final String description;

	/**
	 * @param sap The Sap the socket belongs to.
	 * @param cause The failure.
	 * @param local_host The local address, or null.
	 * @param local_port The local port, or -1.
	 * @param remote_host The remote address, or null for a server socket.
	 * @param remote_port The remote port, or -1.
	 */
	public XSocketFailure(Sap sap, Throwable cause, String local_host, int local_port, String remote_host, int remote_port)
	{
		super();
		// A null Sap, local host or cause is written as "null" rather than raising an exception.
		StringBuilder sb = new StringBuilder("Socket failure on SAP '").append(sap == null ? null : sap.getDescription())
			.append("' (local ").append(local_host).append(',').append(local_port);
		// The remote part is left out when remote_host is null, for example: Socket failure on SAP
		// 'feed' (local host1,4000): java.net.BindException: ...
		if (remote_host != null)
			sb.append(", remote ").append(remote_host).append(',').append(remote_port);
		// The cause is appended through its toString, so the message holds the cause's class name
		// and its message.
		sb.append("): ").append(cause);
		this.description = sb.toString();
		initCause(cause);
	}

	@Override
	public String getMessage()
	{
		return description;
	}
}
