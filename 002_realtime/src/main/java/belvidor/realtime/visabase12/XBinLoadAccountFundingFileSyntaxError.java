/*
 * Exception carrying a BinLoadAccountFundingFileSyntaxError event that has no detail strings.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.eventrecorder.events.BinLoadAccountFundingFileSyntaxError;

public class XBinLoadAccountFundingFileSyntaxError extends XBelvidor
{
    public XBinLoadAccountFundingFileSyntaxError()
    {
        AEventRecord event_record = new BinLoadAccountFundingFileSyntaxError();
        // The application context is attached only when the new record lacks one; it is read from
        // the static application_context of VisaBase12BinParser at the moment the exception is
        // built.
        if (event_record.getContext(ApplicationContext.class) == null)
        {
            event_record.addContext(VisaBase12BinParser.application_context);
        }
        super.setEventRecord(event_record);
    }
}
