package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the transaction manager port of a node is not configured.
 */
public class XNodePortNotPresent extends XBelvidor
{
	private final String node_name;


	/**
	 * Only the node's name is kept, and the message quotes it.
	 */
	public XNodePortNotPresent(String node_name)
	{
		super();
		this.node_name = node_name;
	}

	@Override
	public String getMessage()
	{
		return "No port is configured for the node '" + node_name + "'.";
	}
}
