package belvidor.realtime.sdk.util;

/**
 * A parameter given to a process (a setting, an argument) has a value that cannot be used.
 */
public class XInputParameterError extends XBelvidor
{
	private final String message;

	/**
	 * @param method The method that rejected the value.
	 * @param parameter The name of the parameter.
	 * @param value The rejected value, as text.
	 */
	public XInputParameterError(String method, String parameter, String value)
	{
		super();
		message = "Invalid value for parameter '" + parameter + "' in " + method + ": " + value;
	}

	@Override
	public String getMessage()
	{
		// The event record's message takes over once a record is set. Until then, the text built
		// from method, parameter and value is used.
		return getEventRecord() == null ? message : super.getMessage();
	}
}
