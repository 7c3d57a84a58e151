package belvidor.realtime.sdk.ipc;

import java.nio.channels.SocketChannel;

/**
 * A connection accepted through a Nio selector: its channel, in blocking mode, is read by the
 * endpoint's own thread like any other socket.
 */
public class TcpNioRawEndpoint extends TcpRawEndpoint
{
	TcpNioRawEndpoint(Sap sap, Class[] filter_classes, SocketChannel socket_channel, Nio nio)
	{
		super(sap, filter_classes);
		// The channel is already in blocking mode (Nio sets it), so plain stream reads on its
		// socket work.
		setSocket(socket_channel.socket());
	}
}
