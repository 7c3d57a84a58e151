/*
 * Defines a RealtimeSDK record carrying Warning as its only category and three Integer parameter
 * sources. The seven constructors route through the three-argument form, so the base class always
 * receives this class's ID, interface, category and parameter sources. Context, detail and data
 * come from the caller, with null for any that are left out.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class IpcEndpointNotAdded extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    private static final Object[] PARAM_SOURCES = {
        0, 1, 2,};
    public static final int EVENT_ID = -2147483212;
    /**
     * Takes the same literal as EVENT_ID; if the ID changes, this line must change with it.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(-2147483212);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "RealtimeSDK";

    public IpcEndpointNotAdded() {
        this(null, null, null);
    }

    public IpcEndpointNotAdded(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        // The category array holds the single Warning singleton.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public IpcEndpointNotAdded(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public IpcEndpointNotAdded(final Object[] detail) {
        this(null, detail, null);
    }

    /**
     * The context is null on this path.
     */
    public IpcEndpointNotAdded(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    public IpcEndpointNotAdded(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    public IpcEndpointNotAdded(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public IpcEndpointNotAdded(final byte[] data) {
        this(null, null, data);
    }

}
