package belvidor.realtime.apps.systeminfo.reportgeneration;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.ReportGenerationFailed;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a SystemInfo report cannot be generated.
 * The event record carries the message, and the cause's exception context where there is one.
 */
public class XReportGeneration extends XBelvidor
{
    /**
     * Same as the two-argument form with no cause, so the event carries no exception context.
     */
    public XReportGeneration(String message)
    {
        this(message, null);
    }

    public XReportGeneration(String message, Throwable cause)
    {
        // The contexts must be built inside the super call. Without a cause, no context array is
        // passed.
        super(new ReportGenerationFailed(
            (cause == null) ? null : new AContext[] { new ExceptionContext(cause) },
            new Object[] { message }, null));
        if (cause != null)
        {
            // Sets the cause after construction, so getCause returns it and stack traces show it.
            initCause(cause);
        }
    }
}
