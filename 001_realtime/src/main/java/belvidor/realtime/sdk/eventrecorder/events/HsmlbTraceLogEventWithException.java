/*
 * Defines an Error and MessageProcessing record for the "HSM Load Balancer" support interface. It
 * has the same constructor chain as HsmlbTraceLogEvent but a different ID, a two-entry
 * parameter-source list and Error in place of Informational. Each shorter constructor fills its
 * gaps with null before reaching the one constructor that calls the base class.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class HsmlbTraceLogEventWithException extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    private static final Object[] PARAM_SOURCES = {
        0, 1,};
    public static final int EVENT_ID = -1073740311;
    /**
     * Its literal mirrors EVENT_ID rather than reading the field, so the two can drift apart if
     * only one is edited.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(-1073740311);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "HSM Load Balancer";

    public HsmlbTraceLogEventWithException() {
        this(null, null, null);
    }

    public HsmlbTraceLogEventWithException(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        // A new two-element category array is built for each construction.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public HsmlbTraceLogEventWithException(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    /**
     * A detail array passed here travels to the base class with a null context and null data.
     */
    public HsmlbTraceLogEventWithException(final Object[] detail) {
        this(null, detail, null);
    }

    public HsmlbTraceLogEventWithException(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    public HsmlbTraceLogEventWithException(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    /**
     * Selected when a caller has context and raw bytes but no detail; detail becomes null.
     */
    public HsmlbTraceLogEventWithException(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public HsmlbTraceLogEventWithException(final byte[] data) {
        this(null, null, data);
    }

}
