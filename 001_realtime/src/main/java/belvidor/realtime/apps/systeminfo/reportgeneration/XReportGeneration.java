package belvidor.realtime.apps.systeminfo.reportgeneration;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.ReportGenerationFailed;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a SystemInfo report cannot be generated.
 * The event record carries the message, and the cause's exception context where there is one.
 */
public class XReportGeneration extends XBelvidor
{
    public XReportGeneration(String message)
    {
        this(message, null);
    }

    public XReportGeneration(String message, Throwable cause)
    {
        AEventRecord event_record = new ReportGenerationFailed(new String[] { message });
        if (cause != null)
        {
            event_record.addContext(new ExceptionContext(cause));
            initCause(cause);
        }
        setEventRecord(event_record);
    }
}
