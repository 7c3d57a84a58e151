/*
 * An initialization failure is built as an XBelvidor carrying a
 * StoreBatchesIntegrationDriverInitializationError event with the application context and the
 * message. StoreBatchesDriverEventLogger.recordEvent(Throwable) takes an XBelvidor's own record
 * rather than wrapping it.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import belvidor.realtime.irp.eventrecorder.events.StoreBatchesIntegrationDriverInitializationError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Driver exception for cases when the driver initialization fails.
 */
public class XStoreBatchesIntegrationDriverInitializationError extends XBelvidor {

	public XStoreBatchesIntegrationDriverInitializationError(String message) {
		this(message, null);
	}

	public XStoreBatchesIntegrationDriverInitializationError(String message, Throwable cause) {
		super(new StoreBatchesIntegrationDriverInitializationError(new AContext[] { new ApplicationContext(App.getName()) }, new Object[] { message }));
		// The one-argument constructor passes null here, which leaves the exception with no cause.
		initCause(cause);
	}
}
