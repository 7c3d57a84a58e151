package belvidor.realtime.apps.tranmgr;

/**
 * The node reconciles per acquirer but the transaction carries no acquirer id.
 */
class XTmReconGranularityNoAcquirerId extends XTmDeclineTran
{
	XTmReconGranularityNoAcquirerId (Tran tran, String node_name)
	{
		// Response code 30; the message names the node whose setting demands the acquirer id.
		super.init (tran, "30");
		super.setEventRecord (createDeclineEvent (tran, "Node " + node_name + " reconciles per acquirer, but the transaction has no acquiring institution id"));
	}
}
