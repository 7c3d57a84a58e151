package belvidor.realtime.apps.tranmgr;

/**
 * The request identifies neither a card nor an account.
 */
class XTmIncompleteCardOrAccountBasedTran1 extends XTmDeclineTran
{
	XTmIncompleteCardOrAccountBasedTran1 (Node node, TranmgrMsg msg, Tran tran)
	{
		// Same response code 30 as the account-based request that lacks fields.
		super.init (tran, "30");
		super.setEventRecord (createDeclineEvent (tran, "Message " + msg.getMessageType () + " from node " + node.getNodeName () + " identifies neither a card nor an account"));
	}
}
