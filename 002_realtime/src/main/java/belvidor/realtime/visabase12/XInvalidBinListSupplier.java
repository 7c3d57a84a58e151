/*
 * Exception carrying an InvalidBinListSupplier event whose single detail string is the error text.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.eventrecorder.events.InvalidBinListSupplier;

public class XInvalidBinListSupplier extends XBelvidor
{
    XInvalidBinListSupplier(ApplicationContext app_context, String error)
    {
        AEventRecord event_record = new InvalidBinListSupplier(new String[]{ error });
        // The given application context is added only if the record has none of its own.
        if (event_record.getContext(ApplicationContext.class) == null)
        {
            event_record.addContext(app_context);
        }
        super.setEventRecord(event_record);
    }


    /**
     * Builds the same event without adding any application context.
     */
    XInvalidBinListSupplier(String error)
    {
        AEventRecord event_record = new InvalidBinListSupplier(new String[]{ error });
        super.setEventRecord(event_record);
    }
}
