package belvidor.realtime.sdk.env.customclasses;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a custom class or its configuration cannot be read or used.
 */
public class XCustomClassRetrievalError extends XBelvidor
{
	private final String name;
	private final String description;

	/**
	 * name holds a category, or the parameter XML text when parsing failed.
	 */
	public XCustomClassRetrievalError(String name, String description)
	{
		super();
		this.name = name;
		this.description = description;
	}

	@Override
	public String getMessage()
	{
		return "The custom class '" + this.name + "' could not be retrieved: " + this.description;
	}
}
