package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The IP settings of the node are not valid.
 */
class XTmNodeInvalidIPConfig extends XBelvidor
{
	private final String description;

	XTmNodeInvalidIPConfig (Node node)
	{
		// Only the node name is kept; the invalid setting itself is not named.
		this.description = "Node " + node.getNodeName () + " has invalid IP settings";
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
