/*
 * Creates event records that share their categories (Informational, MessageProcessing), support
 * interface and three-entry parameter-source list with CryptoMessageFromHsm, but carry their own
 * EVENT_ID. All the shorter constructors chain through the three-argument one, which substitutes
 * nothing and forwards nulls as given.
 */
package belvidor.realtime.sdk.eventrecorder.events;

public class CryptoMessageToHsm extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    private static final Object[] PARAM_SOURCES = {
        0, 1, 2,};
    public static final int EVENT_ID = 1073741972;
    /**
     * Repeats the EVENT_ID literal instead of referring to the field, so the two literals must
     * change together.
     */
    public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(1073741972);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "RealtimeSDK";

    public CryptoMessageToHsm() {
        this(null, null, null);
    }

    public CryptoMessageToHsm(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail, final byte[] data) {
        // The category array is allocated per instance, while the category objects come from each
        // category's getInstance.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public CryptoMessageToHsm(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final Object[] detail) {
        this(context, detail, null);
    }

    public CryptoMessageToHsm(final Object[] detail) {
        this(null, detail, null);
    }

    public CryptoMessageToHsm(final Object[] detail, final byte[] data) {
        this(null, detail, data);
    }

    /**
     * Because AContext[] is a subtype of Object[], an AContext[] argument lands here even when the
     * caller meant it as detail.
     */
    public CryptoMessageToHsm(final belvidor.realtime.sdk.eventrecorder.AContext[] context) {
        this(context, null, null);
    }

    public CryptoMessageToHsm(final belvidor.realtime.sdk.eventrecorder.AContext[] context, final byte[] data) {
        this(context, null, data);
    }

    /**
     * Only the data reaches the base class; context and detail go as null.
     */
    public CryptoMessageToHsm(final byte[] data) {
        this(null, null, data);
    }

}
