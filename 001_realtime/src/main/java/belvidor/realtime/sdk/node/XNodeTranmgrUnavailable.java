package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a message is for the transaction manager, but the transaction manager is not
 * connected on the node's SAP (source or sink node).
 */
public class XNodeTranmgrUnavailable extends XBelvidor
{
	private final String node_name;
	private final boolean source_node;

	/**
	 * @param node_name The node.
	 * @param source_node true for the source node SAP, false for the sink node SAP.
	 * @param msg The message that could not be sent.
	 */
	public XNodeTranmgrUnavailable(String node_name, boolean source_node, Object msg)
	{
		super();
		this.node_name = node_name;
		this.source_node = source_node;
	}

	/**
	 * The message names the SAP by source_node, 'source' when true and 'sink' when false, then the
	 * node.
	 */
	@Override
	public String getMessage()
	{
		return "The transaction manager is not connected to the " + (source_node ? "source" : "sink") + " node SAP of '" + node_name + "'.";
	}
}
