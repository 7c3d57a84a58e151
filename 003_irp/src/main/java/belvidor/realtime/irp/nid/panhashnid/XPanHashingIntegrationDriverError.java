/*
 * Wraps a PAN hashing failure in an XBelvidor exception whose event record is a
 * PanHashingIntegrationDriverError holding application context, interchange context and the
 * message, so the driver's recordEvent can record it through getEventRecord.
 */
package belvidor.realtime.irp.nid.panhashnid;

import belvidor.realtime.irp.eventrecorder.events.PanHashingIntegrationDriverError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Error raised by the PAN hashing driver, carrying application and interchange context.
 */
public class XPanHashingIntegrationDriverError extends XBelvidor {
	public XPanHashingIntegrationDriverError(String message, String interchange) {
		this(message, null, interchange);
	}

	public XPanHashingIntegrationDriverError(String message, Throwable cause, String interchange) {
		super(new PanHashingIntegrationDriverError(
				new AContext[] {
					new ApplicationContext(App.getName()),
					new InterchangeContext(interchange)
				}, 
				new Object[] {
					message
				}));
		
		// The cause is attached after super because that call passes only the event record; from
		// the two-argument constructor it is null.
		initCause(cause);
	}
}
