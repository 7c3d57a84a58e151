/*
 * Exception carrying a CardManagementHoldResponseCodeError event, without detail strings, on top
 * of XVisabase12.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.CardManagementHoldResponseCodeError;

public class XCardManagementHoldResponseCodeError extends XVisabase12
{
    XCardManagementHoldResponseCodeError(InterchangeContext interchange_context)
    {
        // Java requires the super call first, so the context is handed over before the record is
        // set.
        super(interchange_context);
        AEventRecord event_record = new CardManagementHoldResponseCodeError();
        super.setEventRecord(event_record);
    }
}
