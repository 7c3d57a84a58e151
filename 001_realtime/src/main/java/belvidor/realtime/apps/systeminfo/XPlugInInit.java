package belvidor.realtime.apps.systeminfo;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a SystemInfo plug-in cannot be loaded or initialised.
 * The event record carries the message, and the cause's exception context where there is one.
 */
public class XPlugInInit extends XBelvidor
{
    public XPlugInInit(String message)
    {
        this(message, null);
    }

    public XPlugInInit(String message, Throwable cause)
    {
        // With no cause, the contexts are null rather than an empty array.
        super(new SoftwareFailureDescription(
            (cause == null) ? null : new AContext[] { new ExceptionContext(cause) },
            new Object[] { message }, null));
        if (cause != null)
        {
            // initCause may be called only once; skipping it for a null cause leaves the cause
            // unset instead of fixing it as null.
            initCause(cause);
        }
    }
}
