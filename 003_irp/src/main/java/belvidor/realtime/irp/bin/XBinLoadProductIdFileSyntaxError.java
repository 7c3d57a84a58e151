package belvidor.realtime.irp.bin;

import belvidor.realtime.irp.eventrecorder.events.BinLoadProductIdFileSyntaxError;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;

//--------------------------------------------------------------------------------------------------
/**
 * This is the exception to be thrown if a syntax error occurs in the configured product ID file.
 */
public class XBinLoadProductIdFileSyntaxError extends XBelvidor {
	// --------------------------------------------------------------------------------------------------
	public XBinLoadProductIdFileSyntaxError() {
		// create instance of an event record
		AEventRecord event_record = new BinLoadProductIdFileSyntaxError();

		// if the application context arg is not present then add it to the
		// event record
		if (event_record.getContext(ApplicationContext.class) == null) {
			// Relies on VisaBinParser.application_context being set before this exception is
			// created; otherwise no usable context is added.
			event_record.addContext(VisaBinParser.application_context);
		}

		// Carries only the event record.
		super.setEventRecord(event_record);
	}
	// --------------------------------------------------------------------------------------------------
	
}
