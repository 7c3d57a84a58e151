/*
 * Describes the recorded warning for a duplicate reconciliation advice, in the Warning and
 * MessageProcessing categories, with the single parameter source 0. The decimal id follows from
 * 0x80004e58 as a signed int: -2147483648 + 20056 = -2147463592. The other seven constructors feed
 * the three-argument one, which alone calls AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * A duplicate reconciliation advice was received (detail: message).
 * <p>
 * EventId <tt>-2147463592</tt> (<tt>0x80004e58</tt>), STORE_BATCHES_INTEGRATION_DRIVER_DUPL_RECON_ADV_MSG in the IRP event ids.
 */
public class StoreBatchesIntegrationDriverDuplReconAdvMsg extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463592;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The "IRP" string, passed as the second superclass argument.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * An empty event: context, detail and data all reach the superclass as null.
	 */
	public StoreBatchesIntegrationDriverDuplReconAdvMsg() {
		this(null, null, null);
	}

	public StoreBatchesIntegrationDriverDuplReconAdvMsg(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Warning.getInstance(), MessageProcessing.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	public StoreBatchesIntegrationDriverDuplReconAdvMsg(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesIntegrationDriverDuplReconAdvMsg(Object[] detail) {
		this(null, detail, null);
	}
	/**
	 * A literal null first argument with a byte[] second resolves to the (AContext[], byte[])
	 * overload, not this one, because AContext[] is more specific than Object[]. Both end in
	 * this(null, null, data), so the result is the same.
	 */
	public StoreBatchesIntegrationDriverDuplReconAdvMsg(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesIntegrationDriverDuplReconAdvMsg(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesIntegrationDriverDuplReconAdvMsg(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesIntegrationDriverDuplReconAdvMsg(byte[] data) {
		this(null, null, data);
	}
}
