package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.Queue;

/**
 * The server Sap of a node on which the transaction manager connects (Belvidor simple TCP
 * protocol, on every local address).
 */
public class TcpServerSapNode extends TcpServerSap
{
	public TcpServerSapNode(String description, Queue event_q, Object user_ref, boolean secure, int max_nr_endpoints,
		int local_port_nr)
	{
		// A null address listens on every local address; the Belvidor framing comes from
		// TcpServerSap.
		super(description, event_q, user_ref, secure, max_nr_endpoints, null, local_port_nr);
	}
}
