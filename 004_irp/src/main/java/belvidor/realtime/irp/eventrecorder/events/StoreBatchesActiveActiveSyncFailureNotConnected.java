/*
 * Describes the recorded warning for a batch that could not be synchronised because the partner is
 * not connected, under Warning and OperationalIssue, with parameter sources 0, 1 and 2. Its hex id
 * 0x80004e60 has the sign bit set, so the decimal is -2147483648 + 20064 = -2147463584.
 * Constructors differ only in which of context, detail and data they take; the missing ones become
 * null before the three-argument constructor calls AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * A batch could not be synchronised because the active/active partner is not connected (detail: store, batch number, description).
 * <p>
 * EventId <tt>-2147463584</tt> (<tt>0x80004e60</tt>), STORE_BATCHES_ACTIVE_ACTIVE_SYNC_FAILURE_NOT_CONNECTED in the IRP event ids.
 */
public class StoreBatchesActiveActiveSyncFailureNotConnected extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0, 1, 2};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463584;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The interface name handed to AEventRecord beside the ids; it is the same string in every
	 * event class shown.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesActiveActiveSyncFailureNotConnected() {
		this(null, null, null);
	}

	/**
	 * Passes ten values in AEventRecord's constructor order; context, detail and data go in as
	 * given, with no check here.
	 */
	public StoreBatchesActiveActiveSyncFailureNotConnected(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Warning.getInstance(), OperationalIssue.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	public StoreBatchesActiveActiveSyncFailureNotConnected(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesActiveActiveSyncFailureNotConnected(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesActiveActiveSyncFailureNotConnected(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesActiveActiveSyncFailureNotConnected(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesActiveActiveSyncFailureNotConnected(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	/**
	 * Data only: context and detail both go in as null.
	 */
	public StoreBatchesActiveActiveSyncFailureNotConnected(byte[] data) {
		this(null, null, data);
	}
}
