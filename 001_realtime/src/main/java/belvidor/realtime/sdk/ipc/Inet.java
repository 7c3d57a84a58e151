package belvidor.realtime.sdk.ipc;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Address helpers of the IPC layer.
 */
public class Inet
{
	private Inet()
	{
	}

	/**
	 * @return The textual IP address of the host name or address; the given text itself if it
	 *         cannot be resolved, null for null.
	 */
	public static String getIp(String host)
	{
		if (host == null)
			return null;
		try
		{
			return getIp(InetAddress.getByName(host));
		}
		catch (UnknownHostException e)
		{
			return host;
		}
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
			return "localhost";
		}
	}
}
