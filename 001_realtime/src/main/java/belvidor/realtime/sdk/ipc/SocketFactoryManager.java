package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Installs, once per process, the socket implementation factory of the asynchronous sockets (on
 * Windows, where the native library serves them).
 */
class SocketFactoryManager
{
	private static boolean installed = false;

	private SocketFactoryManager()
	{
	}

	static synchronized void setBelvidorSocketFactory()
	{
		// The JDK accepts a socket impl factory only once per JVM; a second setSocketImplFactory
		// throws SocketException, hence the flag.
		if (installed)
			return;
		try
		{
			AsyncSocketImplFactory factory = new AsyncSocketImplFactory();
			Socket.setSocketImplFactory(factory);
			ServerSocket.setSocketFactory(factory);
			// Set only after both factories are in place.
			installed = true;
		}
		catch (IOException e)
		{
			throw new XSoftwareFailure("The asynchronous socket factory could not be installed.", e);
		}
	}
}
