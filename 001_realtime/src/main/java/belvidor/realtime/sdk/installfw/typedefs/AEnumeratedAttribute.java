package belvidor.realtime.sdk.installfw.typedefs;

import belvidor.realtime.sdk.installfw.core.InstallException;

/**
 * An attribute whose value must be one of a fixed list.
 */
public abstract class AEnumeratedAttribute
{
	private String value = null;

	/**
	 * @return the allowed values
	 */
	public abstract String[] getValues();

	/**
	 * @param value the value
	 * @throws InstallException if it is not one of the allowed values
	 */
	public void setValue(String value)
	{
		if (getIndex(value) < 0)
		{
			throw new InstallException("\"" + value + "\" is not a valid value; allowed are: "
				+ String.join(", ", getValues()), 1);
		}
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * @param value a value
	 * @return its index in the allowed values, or -1
	 */
	public int getIndex(String value)
	{
		String[] values = getValues();
		for (int i = 0; i < values.length; i++)
		{
			// Exact, case-sensitive match; null is never found, so setValue(null) throws. A value
			// listed twice gives its first index.
			if (values[i].equals(value))
			{
				return i;
			}
		}
		return -1;
	}
}
