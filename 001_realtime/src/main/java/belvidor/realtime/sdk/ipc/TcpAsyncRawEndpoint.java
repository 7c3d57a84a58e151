package belvidor.realtime.sdk.ipc;

import java.net.Socket;

/**
 * Base of the raw TCP endpoints whose connection is an AsyncSocket (see the async socket strategy
 * of TcpRawServerSap); it keeps the socket it was given, so the connection's local and remote
 * ports can be read from it.
 */
public abstract class TcpAsyncRawEndpoint extends TcpRawEndpoint
{
	/**
	 * the wrapped (async) socket
	 */
	private Socket socket = null;

	TcpAsyncRawEndpoint(Sap sap, Class[] filter_classes, boolean enable_keep_alives)
	{
		super(sap, filter_classes, enable_keep_alives);
	}

	@Override
	protected boolean setSocket(Socket socket)
	{
		// Stored before the base class takes the socket, so it is set even when the base refuses
		// it.
		this.socket = socket;
		return super.setSocket(socket);
	}
}
