package belvidor.realtime.sdk.util;

/**
 * A command line argument is missing or has a value that cannot be used.
 */
public class XInvalidCommandlineArg extends XBelvidor
{
	private final String message;

	public XInvalidCommandlineArg(String message)
	{
		super();
		this.message = message;
	}

	/**
	 * @param argument The name of the argument.
	 * @param reason Why its value was rejected.
	 */
	public XInvalidCommandlineArg(String argument, String reason)
	{
		// Example: argument port, reason not a number gives "Invalid command line argument 'port':
		// not a number".
		this("Invalid command line argument '" + argument + "': " + reason);
	}

	@Override
	public String getMessage()
	{
		return getEventRecord() == null ? message : super.getMessage();
	}
}
