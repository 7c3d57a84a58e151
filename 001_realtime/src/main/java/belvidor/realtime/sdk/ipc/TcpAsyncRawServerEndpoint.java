package belvidor.realtime.sdk.ipc;

import java.net.Socket;

/**
 * A connection accepted through an AsyncServerSocket; it is read like any other accepted socket.
 */
class TcpAsyncRawServerEndpoint extends TcpRawServerEndpoint
{
	TcpAsyncRawServerEndpoint(Sap sap, Class[] filter_classes, Socket socket, boolean enable_keep_alives)
	{
		// The accepted socket is taken on here; the ConnectEvent and reading come with start().
		super(sap, filter_classes, socket, enable_keep_alives);
	}
}
