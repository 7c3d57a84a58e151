/*
 * Describes a Warning and OperationalIssue record for RealtimeSDK whose first parameter source is
 * a context class, not an Integer. As in the other event records, six convenience constructors
 * delegate to the full one and substitute null for every missing argument. Only the full
 * constructor reaches the base class with this class's ID, interface, categories and parameter
 * sources.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class IpcNetworkCommunicationsLockSslStaleFilter extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    /**
     * The SapContext class object comes first, followed by Integers 0 and 1; this order is kept in
     * the one array that all instances share.
     */
    private static final Object[] PARAM_SOURCES = {
        belvidor.realtime.sdk.eventrecorder.contexts.SapContext.class, 0, 1,};
    public static final int EVENT_ID = -2147483210;
    /**
     * Uses a duplicated literal rather than EVENT_ID, so the two values must be edited together.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(-2147483210);
    private static final int[] CLOSES = null;
    /**
     * Null, like CLOSES, and passed through to the base class unchanged.
     */
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "RealtimeSDK";

    public IpcNetworkCommunicationsLockSslStaleFilter() {
        this(null, null, null);
    }

    public IpcNetworkCommunicationsLockSslStaleFilter(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        // A new category array is made for each instance, with Warning before OperationalIssue.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public IpcNetworkCommunicationsLockSslStaleFilter(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public IpcNetworkCommunicationsLockSslStaleFilter(final Object[] detail) {
        this(null, detail, null);
    }

    public IpcNetworkCommunicationsLockSslStaleFilter(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    public IpcNetworkCommunicationsLockSslStaleFilter(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    /**
     * Context and data are forwarded here with detail set to null.
     */
    public IpcNetworkCommunicationsLockSslStaleFilter(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public IpcNetworkCommunicationsLockSslStaleFilter(final byte[] data) {
        this(null, null, data);
    }

}
