/*
 * Stores a name and value unresolved. Each getter expands property references at read time, and a
 * refid is never followed.
 */
package belvidor.realtime.sdk.installfw.typedefs;

/**
 * A name-value pair, nested in other data types.
 */
public class Property extends ADataType
{
	private String name = null;
	private String value = null;

	public String getName()
	{
		return replaceProperties(name);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return replaceProperties(value);
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
