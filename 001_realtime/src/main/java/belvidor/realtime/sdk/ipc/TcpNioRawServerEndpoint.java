package belvidor.realtime.sdk.ipc;

import java.nio.channels.SocketChannel;

/**
 * A connection accepted by a TcpRawServerSap through its Nio selector.
 */
class TcpNioRawServerEndpoint extends TcpNioRawEndpoint implements IServerEndpoint
{
	TcpNioRawServerEndpoint(Sap sap, Class[] filter_classes, SocketChannel socket_channel, Nio nio)
	{
		super(sap, filter_classes, socket_channel, nio);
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
