package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The transaction that was asked for is not in the database.
 */
class XTmTranNotFound extends XBelvidor
{
	private final String description;

	XTmTranNotFound (long tran_nr)
	{
		this.description = "Transaction " + tran_nr + " not found";
	}

	/**
	 * For lookups by source node key rather than by transaction number; only the message text
	 * differs.
	 */
	XTmTranNotFound (String source_node_name, String source_node_key)
	{
		this.description = "Transaction with key " + source_node_key + " of source node " + source_node_name + " not found";
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
