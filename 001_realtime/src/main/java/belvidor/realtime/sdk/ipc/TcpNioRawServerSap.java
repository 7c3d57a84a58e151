/*
 * Behaves as TcpRawServerSap with the same arguments, except that one constructor flag is fixed.
 */
package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.Queue;

/**
 * A raw TCP server Sap that uses asynchronous (non-blocking) sockets.
 */
public class TcpNioRawServerSap extends TcpRawServerSap
{
	public TcpNioRawServerSap(String description, Queue event_q, Object user_ref, boolean secure, int max_nr_endpoints,
		Class[] filter_classes, String ip_address, int local_port_nr, boolean enable_keep_alives)
	{
		// The true after local_port_nr is that fixed flag.
		super(description, event_q, user_ref, secure, max_nr_endpoints, filter_classes, ip_address, local_port_nr, true, enable_keep_alives);
	}
}
