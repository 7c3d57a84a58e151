/*
 * Builds the XBelvidor exception thrown when driver setup fails, such as wrong node placement or a
 * failed Certificate Manager connection or key lookup, with a
 * PanHashingIntegrationDriverInitializationError event record carrying application context,
 * interchange context and the message.
 */
package belvidor.realtime.irp.nid.panhashnid;

import belvidor.realtime.irp.eventrecorder.events.PanHashingIntegrationDriverInitializationError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Error raised when the PAN hashing driver cannot be initialised, carrying application and
 * interchange context.
 */
public class XPanHashingIntegrationDriverInitializationError extends XBelvidor {
	public XPanHashingIntegrationDriverInitializationError(String message, String interchange) {
		this(message, null, interchange);
	}

	public XPanHashingIntegrationDriverInitializationError(String message, Throwable cause, String interchange) {
		// An InterchangeContext is added even when interchange is null, unlike the driver's
		// recordEvent, which skips it then.
		super(new  PanHashingIntegrationDriverInitializationError(
				new AContext[] {
					new ApplicationContext(App.getName()),
					new InterchangeContext(interchange)
				}, 
				new Object[] {
					message
				}));
		
		// The cause is attached after super; from the two-argument constructor it is null.
		initCause(cause);
	}
}
