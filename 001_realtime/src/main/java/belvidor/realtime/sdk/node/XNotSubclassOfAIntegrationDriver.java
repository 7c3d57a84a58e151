package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when an integration driver class is not an AIntegrationDriver.
 */
public class XNotSubclassOfAIntegrationDriver extends XBelvidor
{
	private final String class_name;


	public XNotSubclassOfAIntegrationDriver(String class_name)
	{
		super();
		this.class_name = class_name;
	}

	@Override
	public String getMessage()
	{
		// The base class name is taken from the class itself, so the message still names it
		// correctly if it moves.
		return "The class '" + class_name + "' is not a subclass of " + AIntegrationDriver.class.getName() + ".";
	}
}
