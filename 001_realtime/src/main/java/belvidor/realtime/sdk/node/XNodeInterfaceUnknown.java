package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the interface (driver) of a node is not configured.
 */
public class XNodeInterfaceUnknown extends XBelvidor
{

	/**
	 * No detail is kept, so the message does not name the node.
	 */
	public XNodeInterfaceUnknown()
	{
		super();
	}

	@Override
	public String getMessage()
	{
		return "The interface of the node is unknown.";
	}
}
