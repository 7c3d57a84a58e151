package belvidor.realtime.sdk.util;

/**
 * A method was called with a parameter value it does not accept.
 */
public class XInvalidParameter extends XSoftwareFailure
{
	public XInvalidParameter(String message)
	{
		super(message);
	}

	/**
	 * @param method The method that rejected the value.
	 * @param parameter The name of the parameter.
	 * @param value The rejected value, as text.
	 */
	public XInvalidParameter(String method, String parameter, String value)
	{
		// Example text: "Invalid value for parameter 'size' of resize: -1". The four-argument form
		// builds the same text.
		super("Invalid value for parameter '" + parameter + "' of " + method + ": " + value);
	}

	public XInvalidParameter(String method, String parameter, String value, Throwable cause)
	{
		super("Invalid value for parameter '" + parameter + "' of " + method + ": " + value, cause);
	}
}
