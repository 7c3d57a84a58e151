package belvidor.realtime.sdk.load;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A bulk load of a file into a database table failed.
 */
public class XBulkLoadFailure extends XBelvidor
{
	private String message;

	/**
	 * @param message what failed
	 * @param cause the failure
	 */
	public XBulkLoadFailure(String message, Throwable cause)
	{
		// getMessage returns this field, whatever the superclass holds; the cause is attached
		// separately.
		this.message = message;
		initCause(cause);
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
