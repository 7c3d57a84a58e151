package belvidor.realtime.irp.bin;

import belvidor.realtime.irp.eventrecorder.events.BinLoadAccountFundingFileSyntaxError;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;

//--------------------------------------------------------------------------------------------------
/**
 * This is the exception to be thrown if a syntax error occurs in the configured account funding map
 * file.
 */
public class XBinLoadAccountFundingFileSyntaxError extends XBelvidor {
	// --------------------------------------------------------------------------------------------------
	public XBinLoadAccountFundingFileSyntaxError() {
		// create instance of an event record
		AEventRecord event_record = new BinLoadAccountFundingFileSyntaxError();

		// if the application context arg is not present then add it to the
		// event record
		if (event_record.getContext(ApplicationContext.class) == null) {
			// The parser's static application context is used, so it must be set before this
			// exception is constructed.
			event_record.addContext(VisaBinParser.application_context);
		}

		// The event record is the only payload; no message string is passed to the superclass.
		super.setEventRecord(event_record);
	}
	// --------------------------------------------------------------------------------------------------
	
}
