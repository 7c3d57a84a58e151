package belvidor.realtime.irp.bin;

import belvidor.realtime.irp.eventrecorder.events.IncorrectNumberOfParameters;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;

//--------------------------------------------------------------------------------------------------
/**
 * This is the exception that can be thrown if an incorrect number of parameters is sent to the Visa
 * bin loader from the command line.
 */
public class XIncorrectNumberOfParameters extends XBelvidor {
	// ----------------------------------------------------------------------------------------------
	/**
	 * Create the exception from the number of received parameters, array of parameters and number of
	 * expected parameters.
	 */
	XIncorrectNumberOfParameters(ApplicationContext app_context,
			int nr_params_received, int nr_params_expected, String params) {
		// create instance of an event record
		AEventRecord event_record = new IncorrectNumberOfParameters(
				new String[] { Integer.toString(nr_params_received),
						Integer.toString(nr_params_expected), params });

		// if the application context arg is not present then add it to the
		// event record
		if (event_record.getContext(ApplicationContext.class) == null) {
			// Only added when the event has no application context of its own; a null app_context
			// would be passed as is.
			event_record.addContext(app_context);
		}

		super.setEventRecord(event_record);
	}
	// ----------------------------------------------------------------------------------------------
	XIncorrectNumberOfParameters(int nr_params_received,
			int nr_params_expected, String params) {
		// create instance of an event record
		AEventRecord event_record = new IncorrectNumberOfParameters(
				new String[] { Integer.toString(nr_params_received),
						Integer.toString(nr_params_expected), params });

		super.setEventRecord(event_record);
	}
	// ----------------------------------------------------------------------------------------------

}
