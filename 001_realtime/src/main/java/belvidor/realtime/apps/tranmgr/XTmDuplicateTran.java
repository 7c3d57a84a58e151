package belvidor.realtime.apps.tranmgr;

/**
 * The transaction has the key of one that exists already.
 */
class XTmDuplicateTran extends XTmDeclineTran
{
	XTmDuplicateTran (Tran tran)
	{
		super.init (tran, "94");
		// The message names the source node key that already exists.
		super.setEventRecord (createDeclineEvent (tran, "Duplicate transaction (source node key " + tran.db.source_node_key + ")"));
	}
}
