/*
 * Base failure for APM processing. Each instance carries an APMIntegrationDriverError event built
 * from the application name, the interchange and the message as its single argument, then chains
 * the underlying cause through initCause. The mapping, decryption and validation exceptions reuse
 * this constructor unchanged.
 */
package belvidor.realtime.irp.nid.apmnid;

import belvidor.realtime.irp.eventrecorder.events.APMIntegrationDriverError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

public class XAPMProcessingException extends XBelvidor {

    private static final long serialVersionUID = 1L;

    public XAPMProcessingException(String msg, Throwable cause, String interchange) {
        super(new APMIntegrationDriverError(new AContext[] { new ApplicationContext(App.getName()), new InterchangeContext(interchange) }, new Object[] { msg }));
        initCause(cause);
    }
}
