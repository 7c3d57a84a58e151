/*
 * Builds a Warning and OperationalIssue record under "SystemInfo" whose parameter sources mix an
 * Integer with a context class. Its constructors follow the same chain as the other records: the
 * shorter forms pass null for what they lack, and the three-argument form hands everything to the
 * base class. The class constants are fixed and shared.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class InfoCollectionPluginNotInstalled extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    /**
     * Mixes an Integer with the ExceptionContext class object, which is why the array is typed
     * Object[]; this one array is shared by every instance.
     */
    private static final Object[] PARAM_SOURCES = {
        0, belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class,};
    public static final int EVENT_ID = -2147475229;
    /**
     * Must match EVENT_ID by hand, because the literal is repeated rather than taken from the
     * field.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(-2147475229);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "SystemInfo";

    public InfoCollectionPluginNotInstalled() {
        this(null, null, null);
    }

    public InfoCollectionPluginNotInstalled(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        // Uses the same Warning and OperationalIssue pair as
        // InfoCollectionExecutionOrderUnmetDependencies, in a new array for each record.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public InfoCollectionPluginNotInstalled(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public InfoCollectionPluginNotInstalled(final Object[] detail) {
        this(null, detail, null);
    }

    public InfoCollectionPluginNotInstalled(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    /**
     * An AContext[] argument binds to this overload rather than to the Object[] detail form,
     * because it is the more specific match.
     */
    public InfoCollectionPluginNotInstalled(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    public InfoCollectionPluginNotInstalled(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public InfoCollectionPluginNotInstalled(final byte[] data) {
        this(null, null, data);
    }

}
