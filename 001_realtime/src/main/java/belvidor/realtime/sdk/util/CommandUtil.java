package belvidor.realtime.sdk.util;

import java.sql.SQLException;

/**
 * Sends one command to an application's command port and returns its response: CommandUtilBulk
 * for a single command, closed again afterwards.
 */
public class CommandUtil
{
	/**
	 * @return The application's response, or the text of the failure (as CommandUtilBulk gives
	 *         it).
	 */
	public String sendCommand(String task, String command) throws SQLException
	{
		CommandUtilBulk bulk = new CommandUtilBulk();
		try
		{
			return bulk.sendCommand(task, command);
		}
		finally
		{
			// Runs even when sendCommand throws, so each call opens and closes its own
			// CommandUtilBulk.
			bulk.close();
		}
	}
}
