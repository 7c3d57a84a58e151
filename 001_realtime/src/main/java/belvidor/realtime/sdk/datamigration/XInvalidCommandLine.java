package belvidor.realtime.sdk.datamigration;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The command line of a data migration utility is invalid.
 */
public class XInvalidCommandLine extends XBelvidor
{
	private String message;

	/**
	 * @param message what is wrong with the command line, and the usage
	 */
	public XInvalidCommandLine(String message)
	{
		this.message = message;
	}

	/**
	 * @param message what is wrong with the command line
	 * @param usage the usage of the command line
	 */
	public XInvalidCommandLine(String message, String usage)
	{
		// The usage goes on its own line after the message.
		this.message = message + "\n" + usage;
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	@Override
	public String toString()
	{
		// Gives the prefix and the message but not the class name, which Throwable's default would
		// show.
		return "Invalid command line: " + message;
	}

	private static final long serialVersionUID = 1L;
}
