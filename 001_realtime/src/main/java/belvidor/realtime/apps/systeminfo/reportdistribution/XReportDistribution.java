package belvidor.realtime.apps.systeminfo.reportdistribution;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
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
        AEventRecord event_record = new SoftwareFailureDescription(new String[] { message });
        if (cause != null)
        {
            event_record.addContext(new ExceptionContext(cause));
            initCause(cause);
        }
        setEventRecord(event_record);
    }
}
