/*
 * Wraps the cause of a failed data migration and derives the message from that cause each time it
 * is asked for.
 */
package belvidor.realtime.sdk.datamigration;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A data migration failed.
 */
public class XDataMigrationException extends XBelvidor
{
	/**
	 * @param cause the failure
	 */
	public XDataMigrationException(Throwable cause)
	{
		initCause(cause);
	}

	@Override
	public String getMessage()
	{
		// A null cause shows as "null" in the text.
		return "Data migration failed: " + getCause();
	}

	private static final long serialVersionUID = 1L;
}
