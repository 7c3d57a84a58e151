package belvidor.realtime.sdk.ipc;

import java.net.InetAddress;
import java.util.HashMap;

import belvidor.realtime.sdk.env.PropertiesManager;

/**
 * Accepts, as the local address TCP clients bind to when none is configured, an empty value or
 * an address of this host; any other value is logged and dropped.
 */
class ClientLocalWildcardAddrOverridePropertyValidator extends PropertiesManager.APropertyValidator
{
	@Override
	public String validateValue(String property, String value, HashMap<String, String> associated_properties)
	{
		// Empty or blank means no override and is kept as given.
		if (value == null || value.trim().length() == 0)
			return value;
		try
		{
			// A host name is resolved too, so any name of a local or loopback address is accepted.
			InetAddress address = InetAddress.getByName(value.trim());
			if (address.isAnyLocalAddress() || address.isLoopbackAddress() || java.net.NetworkInterface.getByInetAddress(address) != null)
				return value;
		}
		catch (Exception e)
		{
			// not an address of this host
		}
		// Unresolvable and non-local values both end here; returning null drops the setting.
		logImproperPropertyValue(property, value, null);
		return null;
	}
}
