package belvidor.realtime.apps.systeminfo.reportdistribution;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a SystemInfo report cannot be distributed.
 * The event record carries the message, and the cause's exception context where there is one.
 */
public class XReportDistribution extends XBelvidor
{
    public XReportDistribution(String message)
    {
        this(message, null);
    }

    public XReportDistribution(String message, Throwable cause)
    {
        // The contexts must be built inside the super call. Without a cause, no context array is
        // passed.
        super(new SoftwareFailureDescription(
            (cause == null) ? null : new AContext[] { new ExceptionContext(cause) },
            new Object[] { message }, null));
        if (cause != null)
        {
            // Sets the cause after construction, so getCause returns it and stack traces show it.
            initCause(cause);
        }
    }
}
