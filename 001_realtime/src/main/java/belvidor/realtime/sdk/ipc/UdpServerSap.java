package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Hashtable;

import belvidor.realtime.sdk.util.Queue;

/**
 * A UDP server Sap: every datagram received is one message. The first datagram from a remote
 * address makes an endpoint for that address (a ConnectEvent), each datagram is a DataEvent on it,
 * and what the application sends on the endpoint goes back to that address as one datagram.
 */
public class UdpServerSap extends ServerSap
{
	/** The largest payload a UDP datagram can carry. */
	private static final int MAX_DATAGRAM_SIZE = 65507;

	private final boolean do_broadcast;
	private final String ip_address;
	private final int port_nr;
	private DatagramSocket socket;
	/**
	 * A Hashtable, because run adds entries on the Sap's thread while an endpoint's close removes
	 * them from other threads.
	 */
	private final Hashtable<SocketAddress, UdpServerEndpoint> endpoints_by_address = new Hashtable<SocketAddress, UdpServerEndpoint>();

	/**
	 * @param description A description of the Sap.
	 * @param event_q The queue its events go to.
	 * @param user_ref The user reference its events carry.
	 * @param do_broadcast Whether the socket may send to broadcast addresses.
	 * @param max_nr_endpoints The most remote addresses it serves at once.
	 * @param ip_address The local address to listen on, null for every address.
	 * @param local_port_nr The port to listen on.
	 */
	public UdpServerSap(String description, Queue event_q, Object user_ref, boolean do_broadcast, int max_nr_endpoints,
		String ip_address, int local_port_nr)
	{
		super(description, event_q, user_ref, false, max_nr_endpoints);
		this.do_broadcast = do_broadcast;
		this.ip_address = ip_address;
		this.port_nr = local_port_nr;
	}

	/**
	 * Binds the socket, then starts receiving on this Sap's thread.
	 */
	@Override
	public synchronized void start()
	{
		try
		{
			// A null or blank address binds every local address.
			socket = (ip_address == null || ip_address.trim().length() == 0)
				? new DatagramSocket(port_nr)
				: new DatagramSocket(new InetSocketAddress(ip_address.trim(), port_nr));
			socket.setBroadcast(do_broadcast);
		}
		catch (IOException e)
		{
			// A bind failure becomes an error event, and the receiving thread is never started.
			sendErrorEvent(e);
			return;
		}
		super.start();
	}

	/**
	 * @return The local port the socket is bound to, or -1 when it is not bound.
	 */
	public int getLocalPort()
	{
		return (socket == null) ? -1 : socket.getLocalPort();
	}

	@Override
	public void run()
	{
		// One buffer serves every datagram, so each payload is copied out before the next receive
		// overwrites it.
		byte[] buffer = new byte[MAX_DATAGRAM_SIZE];
		// close() closes the socket, which makes receive throw and ends this loop.
		while (!socket.isClosed())
		{
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try
			{
				socket.receive(packet);
			}
			catch (IOException e)
			{
				// An exception after close() is the normal way out and is not reported.
				if (!socket.isClosed())
					sendErrorEvent(e);
				return;
			}
			// Copies exactly this datagram's bytes; an empty datagram gives an empty DataEvent.
			byte[] data = new byte[packet.getLength()];
			System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);

			UdpServerEndpoint endpoint = endpoints_by_address.get(packet.getSocketAddress());
			if (endpoint == null)
			{
				endpoint = new UdpServerEndpoint(packet.getSocketAddress());
				// When the Sap refuses the endpoint, the datagram is dropped and the address is
				// not remembered, so its next datagram asks again.
				if (!addEndpoint(endpoint))
					continue;
				endpoints_by_address.put(endpoint.remote, endpoint);
				// The ConnectEvent comes before the first DataEvent from the address.
				endpoint.sendConnectEvent();
			}
			endpoint.sendDataEvent(data);
		}
	}

	/**
	 * Closes the endpoints and the socket; no further datagrams are received.
	 */
	@Override
	public synchronized void close()
	{
		// Closes the endpoints first, then the socket, which ends run.
		super.close();
		if (socket != null)
			socket.close();
	}

	/**
	 * The remote address that datagrams came from, answered one datagram a send.
	 */
	private class UdpServerEndpoint extends Endpoint implements IServerEndpoint
	{
		private final SocketAddress remote;

		UdpServerEndpoint(SocketAddress remote)
		{
			super(UdpServerSap.this);
			this.remote = remote;
			// The source of a datagram from a DatagramSocket is always an InetSocketAddress.
			InetSocketAddress inet = (InetSocketAddress)remote;
			String address = inet.getAddress().getHostAddress();
			// The first address is "ip,port"; the second is the IP alone.
			setRemoteAddresses(address + "," + inet.getPort(), address);
		}

		public void send(byte[] data) throws XPacketTooLarge
		{
			// A larger send throws instead of being cut. For example, 65507 is 65535 less the
			// 8-byte UDP and 20-byte IPv4 headers.
			if (data.length > MAX_DATAGRAM_SIZE)
				throw new XPacketTooLarge("The datagram of " + data.length + " bytes is larger than " + MAX_DATAGRAM_SIZE + ".");
			try
			{
				socket.send(new DatagramPacket(data, data.length, remote));
			}
			catch (IOException e)
			{
				// A send failure goes to the queue as an error event and is not thrown to the
				// caller.
				sendErrorEvent(e);
			}
		}

		@Override
		public void close()
		{
			// Forgetting the address means its next datagram opens a new endpoint with a new
			// ConnectEvent.
			endpoints_by_address.remove(remote);
			super.close();
		}
	}
}
