/*
 * Describes the recorded warning for a message declined for lack of batch information, in the
 * Warning and Declined categories. Its parameter sources begin with ExceptionContext.class, then 0
 * to 3, five entries in all. 0x80004e61 as a signed int is -2147483648 + 20065 = -2147463583. The
 * seven shorter constructors each pass null for what they omit and delegate to the three-argument
 * one, the only caller of AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Declined;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * A message was declined because its batch information is insufficient (detail: unique reference, status, message, message type).
 * <p>
 * EventId <tt>-2147463583</tt> (<tt>0x80004e61</tt>), STORE_BATCHES_MESSAGE_DECLINED_INSUFFICIENT_BATCH_INFORMATION in the IRP event ids.
 */
public class StoreBatchesMessageDeclinedInsufficientBatchInformation extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {ExceptionContext.class, 0, 1, 2, 3};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463583;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null together with CLOSES_SUPPORT_IDS; both are forwarded by the three-argument constructor
	 * and nowhere else.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesMessageDeclinedInsufficientBatchInformation() {
		this(null, null, null);
	}

	/**
	 * Builds a new Warning-then-Declined array on each call and forwards the caller's arrays as
	 * given.
	 */
	public StoreBatchesMessageDeclinedInsufficientBatchInformation(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Warning.getInstance(), Declined.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	public StoreBatchesMessageDeclinedInsufficientBatchInformation(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesMessageDeclinedInsufficientBatchInformation(Object[] detail) {
		this(null, detail, null);
	}
	/**
	 * A literal null first argument with a byte[] second resolves to the (AContext[], byte[])
	 * overload, not this one, yet both produce this(null, null, data).
	 */
	public StoreBatchesMessageDeclinedInsufficientBatchInformation(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesMessageDeclinedInsufficientBatchInformation(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesMessageDeclinedInsufficientBatchInformation(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesMessageDeclinedInsufficientBatchInformation(byte[] data) {
		this(null, null, data);
	}
}
