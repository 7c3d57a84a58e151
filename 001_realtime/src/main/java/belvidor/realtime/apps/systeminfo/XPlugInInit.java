package belvidor.realtime.apps.systeminfo;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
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
        AEventRecord event_record = new SoftwareFailureDescription(new String[] { message });
        if (cause != null)
        {
            event_record.addContext(new ExceptionContext(cause));
            initCause(cause);
        }
        setEventRecord(event_record);
    }
}
