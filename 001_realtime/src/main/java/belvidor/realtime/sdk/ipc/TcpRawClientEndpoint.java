package belvidor.realtime.sdk.ipc;

import java.net.InetSocketAddress;
import java.net.Socket;

import belvidor.realtime.sdk.env.SystemProperties;

/**
 * A connection a TcpRawClientSap makes to a remote server. connect() connects on a thread of its
 * own; the outcome reaches the Sap's queue as a ConnectEvent, or as a DisconnectEvent carrying an
 * XSocketFailure.
 */
class TcpRawClientEndpoint extends TcpRawEndpoint implements IClientEndpoint
{
	private final String local_host;
	private final int local_port_nr;
	private final String remote_host;
	private final int remote_port_nr;

	TcpRawClientEndpoint(Sap sap, Class[] filter_classes, String local_host, int local_port_nr, String remote_host,
		int remote_port_nr, boolean enable_keep_alives)
	{
		super(sap, filter_classes, enable_keep_alives);
		this.local_host = local_host;
		this.local_port_nr = local_port_nr;
		this.remote_host = remote_host;
		this.remote_port_nr = remote_port_nr;
		// When the name does not resolve, the name takes the place of the IP, so both addresses
		// are still set.
		String remote_ip = remote_host;
		try
		{
			remote_ip = Inet.getIp(remote_host);
		}
		catch (java.net.UnknownHostException e)
		{
			// the connect reports the unknown host
		}
		// The remote address as given and as resolved, each as "host,port".
		setRemoteAddresses(remote_host + "," + remote_port_nr, remote_ip + "," + remote_port_nr);
	}

	public void connect()
	{
		// One thread per connect keeps the caller from blocking on name lookup and the TCP
		// handshake.
		Thread connector = new Thread("TcpRawClientEndpoint connect thread for SAP " + getSap().getDescription())
		{
			@Override
			public void run()
			{
				String bind_host = local_host;
				if (bind_host == null)
					bind_host = SystemProperties.getTCPClientLocalWildcardAddrOverride();
				Socket socket = new Socket();
				try
				{
					// Binds only when a local address or port is asked for; otherwise the system
					// picks both at connect time.
					if (bind_host != null || local_port_nr > 0)
						socket.bind(new InetSocketAddress(bind_host == null ? null : Inet.getIp(bind_host), Math.max(0, local_port_nr)));
					// No timeout is given, so this waits as long as the system's TCP connect does.
					socket.connect(new InetSocketAddress(remote_host, remote_port_nr));
				}
				catch (Throwable e)
				{
					// Any failure, including a bind host that does not resolve, closes the socket
					// and ends as a DisconnectEvent carrying XSocketFailure.
					try
					{
						socket.close();
					}
					catch (Throwable ignored)
					{
						// the connect failure is what is reported
					}
					closeInitiatedByEndpoint(new XSocketFailure(getSap(), e, bind_host, local_port_nr, remote_host, remote_port_nr));
					return;
				}
				// The ConnectEvent goes out before start(), so it comes before every DataEvent.
				if (setSocket(socket))
				{
					sendConnectEvent();
					TcpRawClientEndpoint.this.start();
				}
				else
				{
					closeInitiatedByEndpoint();
				}
			}
		};
		// A daemon thread, so a hanging connect does not keep the JVM alive.
		connector.setDaemon(true);
		connector.start();
	}
}
