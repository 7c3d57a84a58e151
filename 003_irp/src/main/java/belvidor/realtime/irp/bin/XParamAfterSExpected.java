package belvidor.realtime.irp.bin;

import belvidor.realtime.irp.eventrecorder.events.ParamAfterSExpected;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;

//--------------------------------------------------------------------------------------------------
/**
 * This is the exception to be thrown if the -s parameter is used without the corrsponding value.
 */
public class XParamAfterSExpected extends XBelvidor {
	// --------------------------------------------------------------------------------------------------
	/**
	 * Create the exception from the application context.
	 */
	XParamAfterSExpected(ApplicationContext app_context) {
		// create instance of an event record
		AEventRecord event_record = new ParamAfterSExpected();

		// if the application context arg is not present then add it to the
		// event record
		if (event_record.getContext(ApplicationContext.class) == null) {
			// The context is added only if the event record does not already carry one.
			event_record.addContext(app_context);
		}

		super.setEventRecord(event_record);
	}
	// --------------------------------------------------------------------------------------------------

}
