/*
 * Exception carrying a BinLoadFailed event whose single detail string is the error text.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.eventrecorder.events.BinLoadFailed;

public class XBinLoadFailed extends XBelvidor
{
    /**
     * The given application context is added only if the record has none of its own.
     */
    XBinLoadFailed(ApplicationContext app_context, String error)
    {
        AEventRecord event_record = new BinLoadFailed(new String[]{ error });
        if (event_record.getContext(ApplicationContext.class) == null)
        {
            event_record.addContext(app_context);
        }
        super.setEventRecord(event_record);
    }


    /**
     * Builds the same event without adding any application context.
     */
    XBinLoadFailed(String error)
    {
        AEventRecord event_record = new BinLoadFailed(new String[]{ error });
        super.setEventRecord(event_record);
    }
}
