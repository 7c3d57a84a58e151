/*
 * Exception carrying a ParamAfterSExpected event that has no detail strings.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.eventrecorder.events.ParamAfterSExpected;

public class XParamAfterSExpected extends XBelvidor
{
    XParamAfterSExpected(ApplicationContext app_context)
    {
        AEventRecord event_record = new ParamAfterSExpected();
        // The given application context is added only if the record has none of its own.
        if (event_record.getContext(ApplicationContext.class) == null)
        {
            event_record.addContext(app_context);
        }
        super.setEventRecord(event_record);
    }


    /**
     * Builds the same event without adding any context.
     */
    XParamAfterSExpected()
    {
        AEventRecord event_record = new ParamAfterSExpected();
        super.setEventRecord(event_record);
    }
}
