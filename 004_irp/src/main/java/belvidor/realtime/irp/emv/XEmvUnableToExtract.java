package belvidor.realtime.irp.emv;

import belvidor.realtime.irp.eventrecorder.events.ErrorExtractingTlvField;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

/** This is an exception for failures related to TLV parsing. */
public class XEmvUnableToExtract extends XBelvidor {

    /** Construct a tlv unable to extract exception. */
    public XEmvUnableToExtract(byte[] field_data) {

    }

    /** Construct a tlv unable to extract exception. */
    public XEmvUnableToExtract() {
    }

    /**
     * Constructor for {@link XEmvUnableToExtract}
     * 
     * @param interchange_context
     *            the minimum context you want to provide
     * @param parameters
     *            failure reason at index 0, field at 1, tag at 2
     */
    public XEmvUnableToExtract(InterchangeContext interchange_context, String[] parameters) {
        // Parameters are passed straight to the event in order: failure reason, field, tag.
        AEventRecord event_record = new ErrorExtractingTlvField(new AContext[] { interchange_context }, parameters);

        super.setEventRecord(event_record);
    }

    /**
     * Constructor that always attaches the event record (as 003's TlvICC expects).
     * 
     * @param interchange_context
     * @param failure_reason
     * @param field_nr
     * @param tag
     */
    XEmvUnableToExtract(InterchangeContext interchange_context, String failure_reason, String field_nr, String tag) {
        this(interchange_context, failure_reason, field_nr, tag, true);
    }

    /**
     * 
     * Constructor
     * 
     * @param interchange_context
     * @param failure_reason
     * @param field_nr
     * @param tag
     * @param log_event whether the event record is attached to the exception
     */
    XEmvUnableToExtract(InterchangeContext interchange_context, String failure_reason, String field_nr, String tag, boolean log_event) {
        // The event record is always built but attached only when log_event is true; otherwise the
        // exception carries no event.
        AEventRecord event_record = new ErrorExtractingTlvField(new AContext[] { interchange_context }, new String[] { failure_reason, field_nr, tag });

        if (log_event) {
            super.setEventRecord(event_record);
        }
    }
}
