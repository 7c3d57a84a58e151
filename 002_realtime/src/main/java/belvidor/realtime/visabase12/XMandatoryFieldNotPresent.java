/*
 * Exception carrying a MandatoryFieldNotPresent event, built from a description (optionally with
 * the raw message bytes) or from explicit contexts and detail strings.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.MandatoryFieldNotPresent;

public class XMandatoryFieldNotPresent extends XVisabase12
{
    XMandatoryFieldNotPresent(InterchangeContext interchange_context, String description)
    {
        super(interchange_context);
        
        AEventRecord event_record = new MandatoryFieldNotPresent(new String[]{ description });
        super.setEventRecord(event_record);
    }
    

    /**
     * Like the first constructor, but also hands the message bytes to the event.
     */
    XMandatoryFieldNotPresent(InterchangeContext interchange_context, String description, byte[] message)
    {
        super(interchange_context);
        
        AEventRecord event_record = new MandatoryFieldNotPresent(new String[]{ description }, message);
        super.setEventRecord(event_record);
    }


    /**
     * Passes null as the interchange context, so any context the event needs must come in through
     * the contexts array.
     */
    XMandatoryFieldNotPresent(AContext[] contexts, String[] detail_strings, byte[] message)
    {
        super(null);
        AEventRecord event_record = new MandatoryFieldNotPresent(contexts, detail_strings, message);
        super.setEventRecord(event_record);
    }
}
