package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.ipc.HttpServerSapFactory;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.util.Queue;

/**
 * Makes the Saps of a node from their configuration, and the endpoints of their connections.
 */
public abstract class ASapFactory
{
	/**
	 * @return The factory for the protocol of the given Sap configuration: HTTP Saps are made by
	 *         the HttpServerSapFactory, every other protocol by the TcpRawSapFactory.
	 */
	public static ASapFactory getNodeSapFactory(NodeSapConfiguration sap_config)
	{
		// Both HTTP protocols share one factory. Every other value, including an unknown one,
		// falls through to TCP raw, so this never returns null.
		switch (sap_config.getProtocol())
		{
			case Protocol.HTTP:
			case Protocol.HTTP_BELVIDOR:
				return new HttpServerSapFactory();
			default:
				return new TcpRawSapFactory();
		}
	}

	public abstract Sap createClientSap(NodeSapConfiguration sap_config, Queue q, Object user_ref) throws Exception;

	public abstract Sap createServerSap(NodeSapConfiguration sap_config, Queue q, Object user_ref) throws Exception;

	/**
	 * @return A client endpoint of the given client Sap for the configured connection.
	 */
	public abstract IClientEndpoint getEndpoint(Sap sap, NodeConnectionConfiguration conn_config);

	/**
	 * Lets the configured connection's remote address connect to the given (secure) server Sap.
	 */
	public abstract void allowEndpoint(Sap sap, NodeConnectionConfiguration conn_config);

	/**
	 * @return true if responses to a remote entity go back on the connection its request came in on.
	 */
	public boolean shouldRespondOnRequestRemoteConn()
	{
		// Every factory that does not override this answers false.
		return false;
	}
}
