package belvidor.realtime.sdk.util.win32;

/**
 * A key or value of the Windows registry could not be opened, read or written (always so on other
 * platforms, which have no registry).
 */
public class RegistryException extends Exception
{
	public RegistryException(String message)
	{
		super(message);
	}

	/**
	 * Keeps the cause, for example the failure to start reg.exe or an interruption.
	 */
	public RegistryException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
