package belvidor.realtime.apps.systeminfo.infocollection.items;

import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;

/**
 * An info page listing the entries of an event log; besides its heading it
 * holds the log's <tt>EventLogEntryIterator</tt>.
 */
public class EventLogInfoPage extends InfoPage
{
    public EventLogInfoPage( String unique_name, Heading heading, EventLogEntryIterator entries )
        throws XInfoCollection
    {
        super( unique_name );
        addHeading( heading );
        // The heading is added before the entries. A refused addition is passed on to the caller
        // as XInfoCollection.
        addChildItem( entries );
    }
}
