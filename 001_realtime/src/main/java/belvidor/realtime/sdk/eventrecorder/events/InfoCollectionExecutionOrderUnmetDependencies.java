/*
 * Produces a Warning and OperationalIssue record under the "SystemInfo" support interface, with a
 * single parameter source. Every overload funnels into the three-argument constructor, which is
 * the only place the base class is called with this class's constants. The caller's context,
 * detail and data are forwarded as given, or as null when they are omitted.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class InfoCollectionExecutionOrderUnmetDependencies extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    /**
     * One Integer entry, 0, so this array has a single element and is shared across all instances.
     */
    private static final Object[] PARAM_SOURCES = {
        0,};
    public static final int EVENT_ID = -2147475228;
    /**
     * Computed from its own copy of the EVENT_ID literal; keep the two literals identical.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(-2147475228);
    private static final int[] CLOSES = null;
    /**
     * Null, like CLOSES, and forwarded unchanged to the base class.
     */
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "SystemInfo";

    public InfoCollectionExecutionOrderUnmetDependencies() {
        // All three of context, detail and data reach the base class as null.
        this(null, null, null);
    }

    public InfoCollectionExecutionOrderUnmetDependencies(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public InfoCollectionExecutionOrderUnmetDependencies(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public InfoCollectionExecutionOrderUnmetDependencies(final Object[] detail) {
        this(null, detail, null);
    }

    public InfoCollectionExecutionOrderUnmetDependencies(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    public InfoCollectionExecutionOrderUnmetDependencies(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    /**
     * A bare null passed to this two-argument form does not compile, because the (AContext[],
     * Object[]) overload would also match it.
     */
    public InfoCollectionExecutionOrderUnmetDependencies(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public InfoCollectionExecutionOrderUnmetDependencies(final byte[] data) {
        this(null, null, data);
    }

}
