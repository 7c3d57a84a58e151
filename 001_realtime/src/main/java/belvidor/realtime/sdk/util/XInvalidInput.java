package belvidor.realtime.sdk.util;

/**
 * Input (a value, a file, a setting) that the code cannot accept.
 */
public class XInvalidInput extends XSoftwareFailure
{
	public XInvalidInput(String message)
	{
		super(message);
	}

	public XInvalidInput(String message, Throwable cause)
	{
		// Keeps the cause, such as the parse exception, in the stack trace.
		super(message, cause);
	}
}
