package belvidor.realtime.apps.systeminfo;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the SystemInfo configuration cannot be loaded.
 * The event record carries the message, and the cause's exception context where there is one.
 */
public class XSystemInfoConfigInit extends XBelvidor
{
    public XSystemInfoConfigInit(String message)
    {
        this(message, null);
    }

    public XSystemInfoConfigInit(String message, Throwable cause)
    {
        // With no cause, the contexts are null rather than an empty array.
        super(new SoftwareFailureDescription(
            (cause == null) ? null : new AContext[] { new ExceptionContext(cause) },
            new Object[] { message }, null));
        if (cause != null)
        {
            // initCause may be called only once; skipping it for null leaves the cause unset
            // rather than fixing it as null.
            initCause(cause);
        }
    }
}
