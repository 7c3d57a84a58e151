/*
 * Wraps an initialization failure of the APM integration driver as an XBelvidor that carries an
 * APMIntegrationDriverIntializationError event. The event holds an application context named by
 * App.getName(), an interchange context and the message as its only argument. The underlying cause
 * is attached afterwards with initCause, since the super constructor here receives only the event.
 */
package belvidor.realtime.irp.nid.apmnid;

import belvidor.realtime.irp.eventrecorder.events.APMIntegrationDriverIntializationError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

public class XAPMInitializationException extends XBelvidor {

    private static final long serialVersionUID = 1L;

    public XAPMInitializationException(String msg, Throwable cause, String interchange) {
        super(new APMIntegrationDriverIntializationError(new AContext[] { new ApplicationContext(App.getName()), new InterchangeContext(interchange) }, new Object[] { msg }));
        initCause(cause);
    }
}
