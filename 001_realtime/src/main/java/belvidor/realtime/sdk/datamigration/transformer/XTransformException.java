package belvidor.realtime.sdk.datamigration.transformer;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A value could not be transformed.
 */
public class XTransformException extends XBelvidor
{
	/**
	 * @param cause the failure
	 */
	public XTransformException(Throwable cause)
	{
		initCause(cause);
	}

	@Override
	public String getMessage()
	{
		// The cause's toString ends the message, so the underlying encryption or parse error is
		// visible.
		return "Value could not be transformed: " + getCause();
	}

	private static final long serialVersionUID = 1L;
}
