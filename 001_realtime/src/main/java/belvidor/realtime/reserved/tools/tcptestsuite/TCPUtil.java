/*
 * Test helpers that read port numbers and server sockets out of IPC endpoint objects. The local
 * port and the server socket are taken from private fields through reflection, chosen by the
 * endpoint's runtime type. Any reflection failure is logged at level 3 and yields a default of 0
 * or null. The remote port is instead parsed from the endpoint's remote address string.
 */
package belvidor.realtime.reserved.tools.tcptestsuite;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SocketChannel;

import org.apache.mina.core.session.IoSession;

import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.IServerEndpoint;
import belvidor.realtime.sdk.ipc.ServerSap;
import belvidor.realtime.sdk.ipc.TcpAsyncRawEndpoint;
import belvidor.realtime.sdk.ipc.TcpMinaRawClientEndpoint;
import belvidor.realtime.sdk.ipc.TcpNioRawEndpoint;
import belvidor.realtime.sdk.ipc.TcpRawServerSap;

public class TCPUtil {

	/* -- Variables -- */

	public static int count = 0;

	/* -- Public methods -- */

	/**
	 * Get the local port that an endpoint is listening on.
	 */
	public static int getLocalPort(IEndpoint endpoint) {
		// Stays 0 when no branch matches or the reflection throws.
		int port = 0;
		try {
			if (endpoint instanceof TcpNioRawEndpoint) {
				// The field is looked up on the direct superclass of the runtime class, so an
				// endpoint subclassed one more level fails here and is logged in the catch.
				Field socket_channel_field = endpoint.getClass().getSuperclass().getDeclaredField("socket_channel");
				socket_channel_field.setAccessible(true);
				SocketChannel socket_channel = (SocketChannel) socket_channel_field.get(endpoint);
				port = socket_channel.socket().getLocalPort();
			} else if (endpoint instanceof TcpAsyncRawEndpoint) {
				Field socket_field = endpoint.getClass().getSuperclass().getDeclaredField("socket");
				socket_field.setAccessible(true);
				Socket socket = (Socket) socket_field.get(endpoint);
				port = socket.getLocalPort();
			} else if (endpoint instanceof IClientEndpoint) {
				if (endpoint instanceof TcpMinaRawClientEndpoint) {
					Field io_session_field = endpoint.getClass().getSuperclass().getDeclaredField("io_session");
					io_session_field.setAccessible(true);
					IoSession io_session = (IoSession) io_session_field.get(endpoint);
					port = ((InetSocketAddress) io_session.getLocalAddress()).getPort();
				} else {
					// Client endpoints other than the MINA one are assumed to hold a plain Socket
					// field named socket.
					Field socket_field = endpoint.getClass().getSuperclass().getDeclaredField("socket");
					socket_field.setAccessible(true);
					Socket socket = (Socket) socket_field.get(endpoint);
					port = socket.getLocalPort();
				}
			} else if (endpoint instanceof IServerEndpoint) {
				Field socket_field = endpoint.getClass().getSuperclass().getDeclaredField("socket");
				socket_field.setAccessible(true);
				Socket socket = (Socket) socket_field.get(endpoint);
				port = socket.getLocalPort();
			}
		} catch (Exception e) {
			// nothing we can do
			TestLog.logln(3, e.toString());
		}
		return port;
	}

	/**
	 * Get the remote port that an endpoint is listening on
	 */
	public static int getRemotePort(IEndpoint endpoint) {
		String remote_address = endpoint.getRemoteAddress();
		// Takes the text after the first comma, so "host,5000" gives 5000. With no comma, indexOf
		// returns -1 and the whole string is parsed, which throws NumberFormatException unless it
		// is all digits.
		return Integer.parseInt(remote_address.substring(remote_address.indexOf(',') + 1));
	}

	/**
	 * Get a ServerSap's ServerSocket
	 */
	public static ServerSocket getServerSocket(ServerSap server_sap) {
		ServerSocket socket = null;
		if (server_sap instanceof TcpRawServerSap) {
			try {
				// Unlike getLocalPort, the field is looked up on the sap's own class, not its
				// superclass.
				Field socket_field = server_sap.getClass().getDeclaredField("socket");
				socket_field.setAccessible(true);
				socket = (ServerSocket) socket_field.get(server_sap);
			} catch (Exception e) {
				// Nothing we can do.
				e.printStackTrace();
				TestLog.logln(3, e.toString());
			}
		}
		// Null for any non-TCP raw sap or when reflection fails.
		return socket;
	}
}
