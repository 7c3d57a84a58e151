/*
 * Declines a reconciliation advice whose on-demand cutover failed. It sets the response code and,
 * when one is given, the extended response code. It records an event with the node, the
 * transaction and any cause.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrOnDemandCutoverError;

/**
 * An on-demand cutover asked for by a reconciliation advice failed; the advice is declined.
 */
class XTmDeclineOnDemandCutover extends XTmDeclineTran
{
	XTmDeclineOnDemandCutover (Tran tran, String rsp_code, String ext_rsp_code, AContext node_context, 
		String sink_node_name, String reason, Exception cause)
	{
		// The three-argument init writes ext_rsp_code to the transaction only when it is not null.
		super.init (tran, rsp_code, ext_rsp_code);
		// The exception context is added only for a non-null cause, giving two or three contexts.
		AEventRecord event_record = new TranmgrOnDemandCutoverError 
			(
				(cause == null) 
					? new AContext[] {node_context, new TransactionContext (tran.db)}
					: new AContext[] {node_context, new TransactionContext (tran.db), new ExceptionContext (cause)},
				new Object[] {sink_node_name, reason}
			);
		super.setEventRecord (event_record);
		if (cause != null)
		{
			// Also chains the cause so stack traces show it.
			initCause (cause);
		}
	}
}
