package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.ErrorReadingTCRFromIncomingFile;

/**
 * The details are the line number followed by the TCR number, both as decimal text, for example
 * {"57", "2"}.
 */
public class XErrorReadingTCRFromIncomingFile extends XVisabase12
{
    public XErrorReadingTCRFromIncomingFile(InterchangeContext interchange_context, int line_number, int TCR_num)
    {
        super(interchange_context);

        AEventRecord event_record = new ErrorReadingTCRFromIncomingFile(
                            new String[] { Integer.toString(line_number), Integer.toString(TCR_num)});

        super.setEventRecord(event_record);
    }
}
