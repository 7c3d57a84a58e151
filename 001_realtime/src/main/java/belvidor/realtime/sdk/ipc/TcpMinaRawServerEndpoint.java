package belvidor.realtime.sdk.ipc;

/**
 * A connection accepted through the MINA acceptor of a TcpRawServerSap. The Sap's IO handler
 * hands it its session and passes it the session's events.
 */
class TcpMinaRawServerEndpoint extends TcpMinaRawEndpoint implements IServerEndpoint
{
	/**
	 * @param sap The Sap that accepted the connection.
	 * @param filter_classes The filters of the Sap.
	 * @param local_ip The address the Sap listens on, or null.
	 * @param local_port The port the Sap listens on.
	 * @param enable_keep_alives Whether TCP keep alives are on.
	 */
	TcpMinaRawServerEndpoint(Sap sap, Class[] filter_classes, String local_ip, int local_port, boolean enable_keep_alives)
	{
		// The session, and with it the connection, is handed over later by the Sap's IO handler.
		super(sap, filter_classes, enable_keep_alives);
	}
}
