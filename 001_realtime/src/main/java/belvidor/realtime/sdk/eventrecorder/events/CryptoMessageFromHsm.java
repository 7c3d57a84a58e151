/*
 * Builds an event record tagged Informational and MessageProcessing under the RealtimeSDK support
 * interface. Seven constructors cover the combinations of context, detail and data, and each
 * delegates to the full constructor, with null in every slot the caller leaves out. Only that full
 * constructor passes the static ID, category and parameter-source values to the base class.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class CryptoMessageFromHsm extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    private static final Object[] PARAM_SOURCES = {
        0, 1, 2,};
    /**
     * Apart from the class name, this literal and the matching SUPPORT_ID literal are the only
     * differences from CryptoMessageToHsm.
     */
    public static final int EVENT_ID = 1073741973;
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(1073741973);
    /**
     * Both are null and are passed straight to the base class, so this class lists no event IDs
     * here.
     */
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "RealtimeSDK";

    public CryptoMessageFromHsm() {
        this(null, null, null);
    }

    public CryptoMessageFromHsm(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public CryptoMessageFromHsm(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public CryptoMessageFromHsm(final Object[] detail) {
        this(null, detail, null);
    }

    /**
     * Passes this detail and data with a null context.
     */
    public CryptoMessageFromHsm(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    public CryptoMessageFromHsm(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    public CryptoMessageFromHsm(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    public CryptoMessageFromHsm(final byte[] data) {
        this(null, null, data);
    }

}
