/*
 * Declares the record raised under the "HSM Load Balancer" support interface with three
 * categories: Error, ConfigurationError and LegacyEventLogEvent. Every constructor passes through
 * the three-argument constructor, so the base class always receives the same ID, interface and
 * PARAM_SOURCES, whatever combination of context, detail and data the caller supplies. A missing
 * piece arrives as null.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class HsmInitializationFailure extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    /**
     * Six Integer entries, 0 through 5, which makes this the longest parameter-source list among
     * these records. The one array is shared by all instances.
     */
    private static final Object[] PARAM_SOURCES = {
        0, 1, 2, 3, 4, 5,};
    public static final int EVENT_ID = -1073740314;
    /**
     * Must carry the same literal as EVENT_ID, since it is not computed from the field.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(-1073740314);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "HSM Load Balancer";

    public HsmInitializationFailure() {
        this(null, null, null);
    }

    public HsmInitializationFailure(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        // This is the only one of these records built with three categories; the array keeps them
        // in the order Error, ConfigurationError, LegacyEventLogEvent.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLogEvent.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public HsmInitializationFailure(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    /**
     * Null context and null data are forwarded alongside this detail.
     */
    public HsmInitializationFailure(final Object[] detail) {
        this(null, detail, null);
    }

    public HsmInitializationFailure(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    public HsmInitializationFailure(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    public HsmInitializationFailure(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public HsmInitializationFailure(final byte[] data) {
        this(null, null, data);
    }

}
