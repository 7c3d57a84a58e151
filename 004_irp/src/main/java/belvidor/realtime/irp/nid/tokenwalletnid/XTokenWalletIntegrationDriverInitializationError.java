/*
 * Exception for a token wallet driver that fails to initialize. Both constructors end in the
 * three-argument one, which hands a TokenWalletIntegrationDriverInitializationError event to the
 * superclass constructor. The event carries the application and interchange contexts, with the
 * message as its single argument.
 */
package belvidor.realtime.irp.nid.tokenwalletnid;

import belvidor.realtime.irp.eventrecorder.events.TokenWalletIntegrationDriverInitializationError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

public class XTokenWalletIntegrationDriverInitializationError extends XBelvidor {
    public XTokenWalletIntegrationDriverInitializationError(String message, String interchange) {
        // The cast selects the Throwable overload, so the cause is passed explicitly as null.
        this(message, (Throwable) null, interchange);
    }

    public XTokenWalletIntegrationDriverInitializationError(String message, Throwable cause, String interchange) {
        super(new TokenWalletIntegrationDriverInitializationError(
                new AContext[] { new ApplicationContext(App.getName()), new InterchangeContext(interchange) },
                new Object[] { message }));
        // The cause is set after construction because the superclass call takes only the event.
        // Under Throwable rules, any later initCause call on this object throws
        // IllegalStateException, even when the cause given here was null.
        this.initCause(cause);
    }
}
