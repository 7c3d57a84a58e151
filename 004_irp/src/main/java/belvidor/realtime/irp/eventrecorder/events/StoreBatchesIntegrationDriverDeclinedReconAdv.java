/*
 * Describes the recorded warning for a declined reconciliation advice, in the Warning and Declined
 * categories. Its parameter sources start with ExceptionContext.class and then list the integers 0
 * to 2, mixing a context type with plain numbers. Read as a signed int, 0x80004e59 is -2147483648
 * + 20057 = -2147463591. Every constructor ends in the three-argument one, the only call to
 * AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Declined;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * A reconciliation advice was declined (detail: unique reference, status, message).
 * <p>
 * EventId <tt>-2147463591</tt> (<tt>0x80004e59</tt>), STORE_BATCHES_INTEGRATION_DRIVER_DECLINED_RECON_ADV in the IRP event ids.
 */
public class StoreBatchesIntegrationDriverDeclinedReconAdv extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {ExceptionContext.class, 0, 1, 2};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463591;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null, as is CLOSES_SUPPORT_IDS; both are read only in the three-argument constructor.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesIntegrationDriverDeclinedReconAdv() {
		this(null, null, null);
	}

	/**
	 * Each call makes its own Warning-then-Declined category array from the two getInstance
	 * results.
	 */
	public StoreBatchesIntegrationDriverDeclinedReconAdv(AContext[] context, Object[] detail, byte[] data) {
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

	public StoreBatchesIntegrationDriverDeclinedReconAdv(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesIntegrationDriverDeclinedReconAdv(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesIntegrationDriverDeclinedReconAdv(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	/**
	 * An AContext[] argument resolves to this overload rather than the Object[] one, as the more
	 * specific array type.
	 */
	public StoreBatchesIntegrationDriverDeclinedReconAdv(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesIntegrationDriverDeclinedReconAdv(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesIntegrationDriverDeclinedReconAdv(byte[] data) {
		this(null, null, data);
	}
}
