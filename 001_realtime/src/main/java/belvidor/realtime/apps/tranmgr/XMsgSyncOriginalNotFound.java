package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The original of a synchronized transaction is not found here.
 */
class XMsgSyncOriginalNotFound extends XBelvidor
{
	private final String description;

	XMsgSyncOriginalNotFound (Node node, Tran tran, int link_priority)
	{
		// node and tran must not be null, because the message is built here.
		this.description = "Original of transaction " + tran.db.tran_nr + " from node " + node.getNodeName () + " (link priority " + link_priority + ") not found";
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
