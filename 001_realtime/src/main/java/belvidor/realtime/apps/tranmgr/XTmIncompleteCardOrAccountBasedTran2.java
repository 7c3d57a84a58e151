/*
 * Declines, with response code 30, an account-based request that lacks fields it needs, naming the
 * message type, the node and the fields.
 */
package belvidor.realtime.apps.tranmgr;

/**
 * An account-based request lacks fields it needs.
 */
class XTmIncompleteCardOrAccountBasedTran2 extends XTmDeclineTran
{
	XTmIncompleteCardOrAccountBasedTran2 (Node node, TranmgrMsg msg, String required_fields, Tran tran)
	{
		super.init (tran, "30");
		super.setEventRecord (createDeclineEvent (tran, "Message " + msg.getMessageType () + " from node " + node.getNodeName () + " lacks the fields " + required_fields));
	}
}
