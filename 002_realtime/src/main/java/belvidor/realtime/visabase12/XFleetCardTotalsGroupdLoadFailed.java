/*
 * Exception carrying a LoadingFleetCardTotalGroupsFailed event; the caught exception travels as an
 * ExceptionContext rather than as detail strings.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.LoadingFleetCardTotalGroupsFailed;

public class XFleetCardTotalsGroupdLoadFailed extends XVisabase12
{

    public XFleetCardTotalsGroupdLoadFailed(InterchangeContext interchange_context, Exception e)
    {
        super(interchange_context);
        // The cause is wrapped in a one-element context array handed to the event.
        AEventRecord event_record = new LoadingFleetCardTotalGroupsFailed( new AContext[]{ new ExceptionContext(e) } );
        super.setEventRecord(event_record);
    }
}
