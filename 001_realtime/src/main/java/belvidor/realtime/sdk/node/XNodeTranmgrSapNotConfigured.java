package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a message is for the transaction manager, but the node has no SAP (source or sink
 * node) configured for it.
 */
public class XNodeTranmgrSapNotConfigured extends XBelvidor
{
	private final String node_name;
	private final boolean source_node;

	/**
	 * @param node_name The node.
	 * @param source_node true for the source node SAP, false for the sink node SAP.
	 * @param msg The message that could not be sent.
	 */
	public XNodeTranmgrSapNotConfigured(String node_name, boolean source_node, Object msg)
	{
		super();
		this.node_name = node_name;
		this.source_node = source_node;
	}

	/**
	 * source_node picks the word 'source' or 'sink' in the message. Only the node name and that
	 * choice are kept.
	 */
	@Override
	public String getMessage()
	{
		return "The node '" + node_name + "' has no " + (source_node ? "source" : "sink") + " node SAP for the message to the transaction manager.";
	}
}
