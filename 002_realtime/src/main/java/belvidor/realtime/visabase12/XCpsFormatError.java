/*
 * Exception carrying a CpsFormatError event whose details are the file name, the line number as
 * decimal text and the new file name, in that order.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.CpsFormatError;

public class XCpsFormatError extends XVisabase12
{
    XCpsFormatError(InterchangeContext interchange_context, String file_name, int line_nr, String new_file_name)
    {
        super(interchange_context);
        AEventRecord event_record = new CpsFormatError(new String[] { file_name, Integer.toString(line_nr), new_file_name});
        super.setEventRecord(event_record);
    }


    /**
     * Builds the same event but passes null as the interchange context.
     */
    XCpsFormatError(String file_name, int line_nr, String new_file_name)
    {
        super(null);
        AEventRecord event_record = new CpsFormatError(new String[] { file_name, Integer.toString(line_nr), new_file_name});
        super.setEventRecord(event_record);
    }
}
