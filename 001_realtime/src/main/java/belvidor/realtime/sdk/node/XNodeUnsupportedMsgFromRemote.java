package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the driver does not handle a message from the remote entity.
 */
public class XNodeUnsupportedMsgFromRemote extends XBelvidor
{
	private final String node_name;


	/**
	 * Only the node's name is kept; the refused message is not part of the text.
	 */
	public XNodeUnsupportedMsgFromRemote(String node_name)
	{
		super();
		this.node_name = node_name;
	}

	@Override
	public String getMessage()
	{
		return "The node '" + node_name + "' does not support the message from the remote entity.";
	}
}
