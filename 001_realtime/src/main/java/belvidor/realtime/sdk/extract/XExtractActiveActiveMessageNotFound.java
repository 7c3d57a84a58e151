/*
 * Exception for an active-active message that cannot be found; each constructor attaches an
 * ActiveLinkMessageNotFound event record whose arguments are the message number and queue ID, as
 * strings.
 */
package belvidor.realtime.sdk.extract;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkMessageNotFound;
import belvidor.realtime.sdk.util.XBelvidor;

public class XExtractActiveActiveMessageNotFound extends XBelvidor
{
    static final int UNKNOWN_MSG_NR = -1;
    
    protected XExtractActiveActiveMessageNotFound()
    {
        // With no details given, the event still gets built, with -1 recorded for both the message
        // number and the queue ID.
        this (UNKNOWN_MSG_NR, -1);
    }
    protected XExtractActiveActiveMessageNotFound(long active_active_msg_nr, int queue_id)
    {
        AEventRecord event_record = new ActiveLinkMessageNotFound(
                new Object[] {String.valueOf(active_active_msg_nr), String.valueOf(queue_id)});
        
        super.setEventRecord (event_record);
    }
}
