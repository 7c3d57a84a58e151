/*
 * Reports that a field of the transaction could not be encrypted or decrypted. The transaction and
 * the exception go in as contexts.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A field of the transaction could not be encrypted or decrypted.
 */
class XTmTranDataCryptographicError extends XBelvidor
{
	XTmTranDataCryptographicError (Tran tran, String field_name, String field_id, Exception cause)
	{
		super (new SoftwareFailureDescription 
			(
				new AContext[] {new TransactionContext (tran.db), new ExceptionContext (cause)},
				new Object[] {"The " + field_name + " (" + field_id + ") could not be encrypted or decrypted"}
			));
		// Also chains the cause, so stack traces show it besides the exception context.
		initCause (cause);
	}
}
