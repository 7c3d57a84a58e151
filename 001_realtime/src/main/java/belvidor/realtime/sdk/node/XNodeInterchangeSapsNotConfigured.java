/*
 * Reports that an interchange has no SAPs configured. The interchange name is kept and only put
 * into the message text when getMessage is called.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when an interchange has no SAPs configured.
 */
public class XNodeInterchangeSapsNotConfigured extends XBelvidor
{
	private final String interchange_name;


	public XNodeInterchangeSapsNotConfigured(String interchange_name)
	{
		super();
		this.interchange_name = interchange_name;
	}

	@Override
	public String getMessage()
	{
		return "No SAPs are configured for the interchange '" + interchange_name + "'.";
	}
}
