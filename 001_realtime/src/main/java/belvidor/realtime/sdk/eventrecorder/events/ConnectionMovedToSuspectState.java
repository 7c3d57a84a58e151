/*
 * Describes one fixed event record for the RealtimeSDK support interface, with Warning and
 * OperationalIssue as its categories. Each convenience constructor fills the arguments it lacks
 * with null and delegates to the three-argument constructor, which alone calls the base class. The
 * constant fields are shared by every instance.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class ConnectionMovedToSuspectState extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    private static final Object[] PARAM_SOURCES = {
        0, 1,};
    public static final int EVENT_ID = -2147483051;
    /**
     * Derived from its own copy of the EVENT_ID literal, so editing one literal without the other
     * lets the two IDs disagree.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(-2147483051);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "RealtimeSDK";

    /**
     * Produces a record whose context, detail and data all reach the base class as null.
     */
    public ConnectionMovedToSuspectState() {
        this(null, null, null);
    }

    public ConnectionMovedToSuspectState(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public ConnectionMovedToSuspectState(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public ConnectionMovedToSuspectState(final Object[] detail) {
        this(null, detail, null);
    }

    public ConnectionMovedToSuspectState(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    public ConnectionMovedToSuspectState(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    public ConnectionMovedToSuspectState(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    /**
     * A literal call such as new ConnectionMovedToSuspectState(null) does not compile, because
     * this overload and the AContext[] one are equally specific for a bare null.
     */
    public ConnectionMovedToSuspectState(final byte[] data) {
        this(null, null, data);
    }

}
