package belvidor.realtime.sdk.purge;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A purge of a database table failed.
 */
public class XPurgeException extends XBelvidor
{
	private String message;

	/**
	 * @param message what failed
	 * @param cause the failure
	 */
	public XPurgeException(String message, Throwable cause)
	{
		this.message = message;
		initCause(cause);
	}

	@Override
	public String getMessage()
	{
		if (getCause() != null)
		{
			// Gives "message: " followed by the cause's toString().
			return message + ": " + getCause();
		}
		return message;
	}

	private static final long serialVersionUID = 1L;
}
