package belvidor.realtime.sdk.env.customclasses;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a custom class is not configured or its class cannot be loaded.
 */
public class XCustomClassNotFound extends XBelvidor
{
	private final String name;

	public XCustomClassNotFound(String name)
	{
		super();
		this.name = name;
	}

	@Override
	public String getMessage()
	{
		// The name is either a unique name or a class name, depending on which code throws the
		// exception.
		return "The custom class '" + this.name + "' was not found.";
	}
}
