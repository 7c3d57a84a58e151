package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeclineVasAdviceTimeout;

/**
 * The advice linked to the transaction timed out at the value added services node.
 */
class XTmDeclineVasAdviceTimeout extends XTmDeclineTran
{
	XTmDeclineVasAdviceTimeout (Tran tran, String rsp_code, String reason)
	{
		super.init (tran, rsp_code);
		// Uses its own event type rather than the generic decline event, and passes the response
		// code in the detail too.
		super.setEventRecord (new TranmgrDeclineVasAdviceTimeout 
			(
				new AContext[] {new TransactionContext (tran.db)},
				new Object[] {rsp_code, reason}
			));
	}
}
