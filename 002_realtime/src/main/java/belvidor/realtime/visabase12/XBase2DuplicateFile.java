/*
 * Exception carrying a Base2DuplicateFile event record built from the given detail strings.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.eventrecorder.events.Base2DuplicateFile;

public class XBase2DuplicateFile extends XBelvidor
{
    /**
     * Package-private, so only code in this package can raise it.
     */
    XBase2DuplicateFile(String[] detail_strings)
    {
        AEventRecord event_record = new Base2DuplicateFile(detail_strings);
        super.setEventRecord(event_record);
    }
}
