package belvidor.realtime.sdk.util.win32;

/**
 * A Windows service of the given name does not exist.
 */
public class Win32ServiceNotFound extends Exception
{
	/**
	 * The service name is only placed in the message; no field keeps it.
	 */
	public Win32ServiceNotFound(String service_name)
	{
		super("The service '" + service_name + "' does not exist");
	}
}
