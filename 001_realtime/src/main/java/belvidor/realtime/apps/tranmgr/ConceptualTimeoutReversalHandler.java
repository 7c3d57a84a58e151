package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * A request that timed out was answered to its source node without the sink node (conceptual
 * timeout). When the sink node's response comes late and approves it, the sink node must get a
 * reversal of what it approved: the reversal advice is queued at its store-and-forward queue.
 */
class ConceptualTimeoutReversalHandler
{
	/** reason code of a reversal for a response received too late */
	static final String MSG_REASON_CODE_LATE_RSP = "4021";

	/**
	 * @param tran the transaction, holding the late response as its message
	 * @return whether a reversal was queued (the queue then stores the transaction)
	 */
	boolean createActualReversal(Tran tran, SinkNode sink_node) throws Exception
	{
		TranmgrMsg late_rsp = tran.msg;
		// Only an approved late response needs a reversal; a missing or declined one has nothing
		// to undo at the sink node.
		if (late_rsp == null || !Iso8583.RspCode.isApprove(late_rsp.getField(39)))
		{
			return false;
		}
		// Nothing is reversed unless late responses are to be reversed and the transaction has
		// already reached a final state.
		if (!tran.shouldReverseLateOnlineResponses() || !Tran.State.isFinalState(tran.db.state))
		{
			return false;
		}
		tran.indicateConceptualTimeoutReversal();
		tran.indicateSinkNodeReversal();
		tran.db.msg_reason_code_rev = MSG_REASON_CODE_LATE_RSP;
		// The transaction now waits for the sink node's response to the reversal advice.
		tran.db.state = Tran.State._004_WF_REV_ADV_RSP;
		// Appended last, after every field of the reversal is set.
		tran.mem.sfwd_queue.append(tran);
		return true;
	}
}
