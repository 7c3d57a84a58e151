/*
 * Reports that the PAN could not be protected for storage. The transaction and the exception are
 * attached as event contexts.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The PAN of the transaction could not be referenced, encrypted or masked for storage.
 */
class XTmPanEncryptionError extends XBelvidor
{
	XTmPanEncryptionError (Tran tran, Exception cause)
	{
		super (new SoftwareFailureDescription 
			(
				new AContext[] {new TransactionContext (tran.db), new ExceptionContext (cause)},
				new Object[] {"The PAN could not be protected for storage"}
			));
		// Also chains the cause, so stack traces show it besides the event's exception context.
		initCause (cause);
	}
}
