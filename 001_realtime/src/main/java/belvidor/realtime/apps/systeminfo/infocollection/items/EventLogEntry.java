package belvidor.realtime.apps.systeminfo.infocollection.items;

import belvidor.realtime.sdk.util.win32.EventLog;

/**
 * A property holding one record of a Windows event log: named after the
 * event's source and id, valued with its description.
 */
public class EventLogEntry extends Property
{
    private EventLog.EventRecord    event_record    = null;

    public EventLogEntry( EventLog.EventRecord event_record )
    {
        // The name is "<source> - <id>", for example "Service - 1000". The record must not be
        // null.
        super( event_record.getEventSource() + " - " + event_record.getEventIdString(),
                event_record.getEventDescription() );
        this.event_record = event_record;
    }

    public EventLog.EventRecord getEventRecord()
    {
        return this.event_record;
    }
}
