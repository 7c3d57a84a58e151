package belvidor.realtime.irp.bin;

import belvidor.realtime.irp.eventrecorder.events.InvalidBinListSupplier;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;

//--------------------------------------------------------------------------------------------------
/**
 * This is the exception to be thrown if a bin list supplier specified as a superceding bin list
 * suppliers does not exist in the database.
 */
public class XInvalidBinListSupplier extends XBelvidor {
	// --------------------------------------------------------------------------------------------------
	/**
	 * Create the exception from the invalid bin list supplier string and application context.
	 */
	XInvalidBinListSupplier(ApplicationContext app_context, String error) {
		// create instance of an event record
		AEventRecord event_record = new InvalidBinListSupplier(
				new String[] { error });

		// if the application context arg is not present then add it to the
		// event record
		if (event_record.getContext(ApplicationContext.class) == null) {
			// Callers may pass null, as the superceding supplier check does, in which case no real
			// context is attached.
			event_record.addContext(app_context);
		}

		super.setEventRecord(event_record);
	}
	// --------------------------------------------------------------------------------------------------
	XInvalidBinListSupplier(String error) {
		// create instance of an event record
		AEventRecord event_record = new InvalidBinListSupplier(
				new String[] { error });

		super.setEventRecord(event_record);
	}
	// --------------------------------------------------------------------------------------------------

}
