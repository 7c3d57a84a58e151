package belvidor.realtime.apps.systeminfo.infocollection;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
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
        AEventRecord event_record = new InfoCollectionFailed(new String[] { message });
        if (cause != null)
        {
            event_record.addContext(new ExceptionContext(cause));
            initCause(cause);
        }
        setEventRecord(event_record);
    }
}
