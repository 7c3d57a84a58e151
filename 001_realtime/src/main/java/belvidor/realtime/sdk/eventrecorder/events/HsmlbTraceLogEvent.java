/*
 * Constructs an informational record with the MessageProcessing category for the "HSM Load
 * Balancer" support interface. The static fields fix its identity. The seven constructors differ
 * only in which of context, detail and data they take from the caller, and each passes null for
 * the others through the three-argument form.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class HsmlbTraceLogEvent extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    private static final Object[] PARAM_SOURCES = {
        0, 1, 2,};
    public static final int EVENT_ID = 1073743336;
    /**
     * Derived from a copy of the EVENT_ID literal, so any change to the ID needs editing in both
     * places.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(1073743336);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "HSM Load Balancer";

    public HsmlbTraceLogEvent() {
        this(null, null, null);
    }

    public HsmlbTraceLogEvent(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        // Informational comes first, then MessageProcessing, in a new array for each record.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public HsmlbTraceLogEvent(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public HsmlbTraceLogEvent(final Object[] detail) {
        this(null, detail, null);
    }

    public HsmlbTraceLogEvent(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    public HsmlbTraceLogEvent(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    /**
     * With no detail given, only the context and data reach the base class.
     */
    public HsmlbTraceLogEvent(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public HsmlbTraceLogEvent(final byte[] data) {
        this(null, null, data);
    }

}
