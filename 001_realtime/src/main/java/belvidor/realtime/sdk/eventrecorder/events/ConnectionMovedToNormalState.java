/*
 * Defines one fixed kind of event record by handing its constants to the base record class. Every
 * constructor funnels into the three-argument form, which passes this class's EVENT_ID, support
 * interface name, SUPPORT_ID and categories, together with the caller's context, detail and data.
 * Any argument a caller leaves out reaches the base class as null.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class ConnectionMovedToNormalState extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    /**
     * A single static array, so the same object goes to every instance this class builds, and
     * changing its contents would change it for all of them.
     */
    private static final Object[] PARAM_SOURCES = {
        0,};
    public static final int EVENT_ID = 1073742422;
    /**
     * Computed from a repeated literal rather than from EVENT_ID, so both literals must be kept
     * equal when either one changes.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(1073742422);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "RealtimeSDK";

    public ConnectionMovedToNormalState() {
        this(null, null, null);
    }

    public ConnectionMovedToNormalState(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        // A fresh category array is built for each instance, holding the Informational and
        // OperationalIssue singletons in that order.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public ConnectionMovedToNormalState(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public ConnectionMovedToNormalState(final Object[] detail) {
        this(null, detail, null);
    }

    public ConnectionMovedToNormalState(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    /**
     * An AContext[] argument binds here and not to the Object[] detail form, because an AContext[]
     * is also an Object[] and this overload is the more specific one.
     */
    public ConnectionMovedToNormalState(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    public ConnectionMovedToNormalState(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public ConnectionMovedToNormalState(final byte[] data) {
        this(null, null, data);
    }

}
