package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.Convert;

/**
 * A reversal of a request that the source node completes with a completion, not a reversal.
 */
class XTmReversalInvalidCompletionExpected extends XTmDeclineTran
{
	XTmReversalInvalidCompletionExpected (Tran tran, int original_message_type, String source_node, 
		int completion_indicator, TranmgrMsg msg)
	{
		super.init (tran, "12");
		// The original's message type is printed through Convert as a message type, not as the raw
		// int.
		super.setEventRecord (createDeclineEvent (tran, "Source node " + source_node + " (completion indicator " 
			+ completion_indicator + ") must complete a " + Convert.fromIntToMsgType (original_message_type) 
			+ " with a completion, not reverse it"));
	}
}
