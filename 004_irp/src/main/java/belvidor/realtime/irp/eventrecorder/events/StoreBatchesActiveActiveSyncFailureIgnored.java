/*
 * Describes the recorded warning for a partner store synchronisation failure that is let pass, in
 * the Warning and OperationalIssue categories, with three parameter sources. As a signed int,
 * 0x80004e5e equals -2147483648 plus 20062, that is -2147463586. The three-argument constructor is
 * the single point where these constants and the caller's context, detail and data go to
 * AEventRecord; the rest only fill gaps with null.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * The active/active partner failed to synchronise a store; the failure is ignored (detail: store, partner response, message).
 * <p>
 * EventId <tt>-2147463586</tt> (<tt>0x80004e5e</tt>), STORE_BATCHES_ACTIVE_ACTIVE_SYNC_FAILURE_IGNORED in the IRP event ids.
 */
public class StoreBatchesActiveActiveSyncFailureIgnored extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0, 1, 2};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463586;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Both close arrays stay null; nothing in this class assigns them.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesActiveActiveSyncFailureIgnored() {
		this(null, null, null);
	}

	/**
	 * Builds the two-element category array anew for each event, Warning first.
	 */
	public StoreBatchesActiveActiveSyncFailureIgnored(AContext[] context, Object[] detail, byte[] data) {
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

	public StoreBatchesActiveActiveSyncFailureIgnored(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesActiveActiveSyncFailureIgnored(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesActiveActiveSyncFailureIgnored(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesActiveActiveSyncFailureIgnored(AContext[] context) {
		this(context, null, null);
	}
	/**
	 * Context with raw data and no detail; the null detail goes in the middle slot.
	 */
	public StoreBatchesActiveActiveSyncFailureIgnored(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesActiveActiveSyncFailureIgnored(byte[] data) {
		this(null, null, data);
	}
}
