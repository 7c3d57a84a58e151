package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.Queue;

/**
 * A TCP server Sap speaking the Belvidor simple TCP protocol: every message is framed with its
 * length (EndpointFilterHeaderStreamBelvidor).
 */
public class TcpServerSap extends TcpRawServerSap
{
	/**
	 * @param description A description of the Sap.
	 * @param event_q The queue its events go to.
	 * @param user_ref The user reference its events carry.
	 * @param secure Whether only the remote addresses allowed through allowEndpoint may connect.
	 * @param max_nr_endpoints The most connections it accepts at once.
	 * @param ip_address The local address to listen on, null for every address.
	 * @param local_port_nr The port to listen on.
	 */
	public TcpServerSap(String description, Queue event_q, Object user_ref, boolean secure, int max_nr_endpoints,
		String ip_address, int local_port_nr)
	{
		// Every connection gets the length header filter, so each DataEvent holds one whole
		// message and each send goes out framed.
		super(description, event_q, user_ref, secure, max_nr_endpoints,
			new Class[] { EndpointFilterHeaderStreamBelvidor.class }, ip_address, local_port_nr);
	}
}
