/*
 * Signals that a node has no currency configured; the message names the node.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The node has no currency configured.
 */
class XTmNodeCurrencyNull extends XBelvidor
{
	private final String description;

	XTmNodeCurrencyNull (String node_name)
	{
		// Built once here, so getMessage returns this same text each time.
		this.description = "Node " + node_name + " has no currency configured";
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
