package belvidor.realtime.sdk.ipc;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Address helpers of the IPC layer.
 */
public class Inet
{
	/**
	 * Static helpers only; no instances.
	 */
	private Inet()
	{
	}

	/**
	 * @return The textual IP address of the host name or address, null for null.
	 * @throws UnknownHostException if the name cannot be resolved.
	 */
	public static String getIp(String host) throws UnknownHostException
	{
		if (host == null)
			return null;
		// A literal address is parsed without a lookup; only a name goes to the resolver.
		return getIp(InetAddress.getByName(host));
	}

	/**
	 * @return The textual IP address, null for null.
	 */
	public static String getIp(InetAddress address)
	{
		return address == null ? null : address.getHostAddress();
	}

	/**
	 * @return The name of this host, "localhost" if it cannot be found.
	 */
	public static String getLocalHostName()
	{
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			// Gives a usable name even when the host's own name does not resolve.
			return "localhost";
		}
	}
}
