package belvidor.realtime.sdk.util;

/**
 * A method was given a parameter of a type it does not accept.
 */
public class XInvalidParameterType extends XSoftwareFailure
{
	public XInvalidParameterType(String method, String parameter, Class given, Class expected)
	{
		// given may be null for a null argument; expected must not be null.
		super("Parameter '" + parameter + "' of " + method + " is a " + (given == null ? "null" : given.getName())
			+ ", expected " + expected.getName());
	}
}
