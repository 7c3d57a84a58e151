/*
 * Exception for an active/active message that could not be sent to the remote server. It builds a
 * NodeActiveActiveMessageSendFailed event record from the message description, type, number and
 * server details, attaches the cause as an exception context when one is given, and sets the
 * record on the XBelvidor superclass.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeActiveActiveMessageSendFailed;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * 
 * An active/active message could not be sent to the remote.
 */
class XNodeActiveActiveMessageSendFailed extends XBelvidor {
    public XNodeActiveActiveMessageSendFailed(String aa_msg_desc, String aa_msg_type, String aa_msg_nr,
            String server_details, Exception exception) {
        AEventRecord event_record = new NodeActiveActiveMessageSendFailed(new Object[] { aa_msg_desc, aa_msg_type,
                aa_msg_nr, server_details }
        );

        // With a null cause the event record carries no exception context.
        if (exception != null) {
            event_record.addContext(new ExceptionContext(exception));
        }

        super.setEventRecord(event_record);
    }
}
