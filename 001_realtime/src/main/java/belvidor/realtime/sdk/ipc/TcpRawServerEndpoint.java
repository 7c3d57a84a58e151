package belvidor.realtime.sdk.ipc;

import java.net.Socket;

/**
 * A connection accepted by a TcpRawServerSap, read by its own thread.
 */
class TcpRawServerEndpoint extends TcpRawEndpoint implements IServerEndpoint
{
	TcpRawServerEndpoint(Sap sap, Class[] filter_classes, Socket socket, boolean enable_keep_alives)
	{
		super(sap, filter_classes, enable_keep_alives);
		setSocket(socket);
	}

	/**
	 * Reports the connection to the Sap's queue, then starts reading.
	 */
	@Override
	protected void start()
	{
		// The ConnectEvent goes first, so the application sees the connection before any DataEvent
		// from it.
		sendConnectEvent();
		super.start();
	}
}
