/*
 * Reports a terminal application that has no SAPs configured; the name passed to the constructor
 * is shown in the message as the terminal application's name.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a terminal application has no SAPs configured.
 */
public class XNodePosEntitySapsNotConfigured extends XBelvidor
{
	private final String interchange_name;


	public XNodePosEntitySapsNotConfigured(String interchange_name)
	{
		super();
		this.interchange_name = interchange_name;
	}

	@Override
	public String getMessage()
	{
		return "No SAPs are configured for the terminal application '" + interchange_name + "'.";
	}
}
