package belvidor.realtime.apps.systeminfo.infocollection.items;

import java.util.List;

import belvidor.realtime.sdk.util.win32.EventLog;

/**
 * Iterates over the records of an event log as <tt>EventLogEntry</tt> items,
 * newest first, without holding them in the item tree. <tt>reset()</tt>
 * starts the iteration again, so several consumers can read the log.
 */
public class EventLogEntryIterator extends AInfoItemIterator
{
    public static final String  NAME        = "EventLogEntryIterator";

    private List<EventLog.EventRecord>  records     = null;
    private int                         position    = 0;

    /**
     * @param records The event records, newest first.
     */
    public EventLogEntryIterator( List<EventLog.EventRecord> records )
    {
        super( NAME );
        this.records = records;
    }

    @Override
    public Class getInfoItemType()
    {
        return EventLogEntry.class;
    }

    @Override
    public boolean hasNext()
    {
        // With null records this throws a NullPointerException.
        return this.position < this.records.size();
    }

    @Override
    public AInfoItem next()
    {
        if ( !hasNext() )
            throw new java.util.NoSuchElementException();
        // Each call builds a new entry that is never added to the tree. It has no parent, so its
        // path is only its name.
        return new EventLogEntry( this.records.get( this.position++ ) );
    }

    public void reset()
    {
        // All consumers share one position, so they must read one after the other, with a reset
        // between them.
        this.position = 0;
    }
}
