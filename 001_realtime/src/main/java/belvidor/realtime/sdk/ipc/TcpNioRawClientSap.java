package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.Queue;

/**
 * A raw TCP client Sap that uses asynchronous (non-blocking) sockets.
 */
public class TcpNioRawClientSap extends TcpRawClientSap
{
	public TcpNioRawClientSap(String description, Queue event_q, Object user_ref, Class[] filter_classes, boolean enable_keep_alives)
	{
		// The true selects the asynchronous socket variant of TcpRawClientSap.
		super(description, event_q, user_ref, filter_classes, true, enable_keep_alives);
	}
}
