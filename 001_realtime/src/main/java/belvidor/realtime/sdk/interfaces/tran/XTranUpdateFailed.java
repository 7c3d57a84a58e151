/*
 * Checked failure for a transaction update that could not be applied. It builds a
 * TranCannotBeUpdated event from the transaction number and message, and attaches any cause as
 * exception context.
 */
package belvidor.realtime.sdk.interfaces.tran;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranCannotBeUpdated;
import belvidor.realtime.sdk.util.XBelvidor;

@SuppressWarnings("serial")
public class XTranUpdateFailed extends XBelvidor {
	XTranUpdateFailed(long tran_nr, String msg) { 
		this(tran_nr, msg, null);
	}

	XTranUpdateFailed(long tran_nr, Exception e) { 
		this(tran_nr, null, e);
	}

	XTranUpdateFailed(long tran_nr, String msg, Exception e) {
		AEventRecord event = new TranCannotBeUpdated(new String[]{Long.toString(tran_nr), msg});
		// The message may be null when only a cause is given.
		if (e != null) {
			event.addContext(new ExceptionContext(e));
		}
		setEventRecord(event);
	}
}
