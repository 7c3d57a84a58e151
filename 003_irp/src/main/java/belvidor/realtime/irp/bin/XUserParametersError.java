package belvidor.realtime.irp.bin;

import belvidor.realtime.irp.eventrecorder.events.ParamError;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This class extends {@link XBelvidor} for use in the case of exceptional
 * conditions regarding the user parameters.
 */
public class XUserParametersError extends XBelvidor {
	/**
	 * Subclasses with their own event type use this form.
	 */
	protected XUserParametersError(AEventRecord event) {
		this.setEventRecord(event);
	}
	
	protected XUserParametersError(String reasonMsg) {
		// Wraps the text in a ParamError event so all user parameter failures share one event
		// type.
		this(new ParamError(new Object[] { reasonMsg }));
	}
}
