package belvidor.realtime.sdk.util;

/**
 * A method was called where it does not apply, for example a second initialisation.
 */
public class XMethodInapplicable extends XSoftwareFailure
{
	public XMethodInapplicable(String class_name, String method)
	{
		// Example text: "Cache.init is not applicable here".
		super(class_name + "." + method + " is not applicable here");
	}
}
