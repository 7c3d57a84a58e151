/*
 * Exception carrying a BinLoadProductIdFileSyntaxError event that has no detail strings.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.eventrecorder.events.BinLoadProductIdFileSyntaxError;

public class XBinLoadProductIdFileSyntaxError extends XBelvidor
{
    public XBinLoadProductIdFileSyntaxError()
    {
        AEventRecord event_record = new BinLoadProductIdFileSyntaxError();
        // The context is taken from the static application_context of VisaBase12BinParser, and
        // only when the record has none already.
        if (event_record.getContext(ApplicationContext.class) == null)
        {
            event_record.addContext(VisaBase12BinParser.application_context);
        }
        super.setEventRecord(event_record);
    }
}
