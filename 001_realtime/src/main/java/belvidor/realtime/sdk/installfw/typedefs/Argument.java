package belvidor.realtime.sdk.installfw.typedefs;

/**
 * An argument, nested in other components (e.g. the argument types of a method).
 */
public class Argument extends ADataType
{
	private String value = null;

	public String getValue()
	{
		// Properties are replaced when the value is read, not when it is set.
		return replaceProperties(value);
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
