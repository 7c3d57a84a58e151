package belvidor.realtime.apps.systeminfo.infocollection;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.InfoCollectionFailed;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when SystemInfo information cannot be collected.
 * The event record carries the message, and the cause's exception context where there is one.
 */
public class XInfoCollection extends XBelvidor
{
    public XInfoCollection(String message)
    {
        this(message, null);
    }

    public XInfoCollection(String message, Throwable cause)
    {
        // This records an InfoCollectionFailed event rather than a SoftwareFailureDescription;
        // with no cause the contexts are null.
        super(new InfoCollectionFailed(
            (cause == null) ? null : new AContext[] { new ExceptionContext(cause) },
            new Object[] { message }, null));
        if (cause != null)
        {
            // initCause may be called only once, so it is skipped for a null cause.
            initCause(cause);
        }
    }
}
