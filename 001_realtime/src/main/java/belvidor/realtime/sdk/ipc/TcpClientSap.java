package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.Queue;

/**
 * A TCP client Sap speaking the Belvidor simple TCP protocol: every message is framed with its
 * length (EndpointFilterHeaderStreamBelvidor).
 */
public class TcpClientSap extends TcpRawClientSap
{
	public TcpClientSap(String description, Queue event_q, Object user_ref)
	{
		// The length header is the only filter, so each send and each DataEvent is one whole
		// message.
		super(description, event_q, user_ref, new Class[] { EndpointFilterHeaderStreamBelvidor.class });
	}
}
