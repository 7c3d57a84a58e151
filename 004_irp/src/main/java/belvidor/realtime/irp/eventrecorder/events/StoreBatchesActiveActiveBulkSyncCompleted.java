/*
 * Declares an informational IRP event record for a finished bulk sync of store batches. Each
 * constructor leads to the three-argument one, which passes the fixed event id, the "IRP"
 * interface, the support id derived from it and the categories Informational and Operational to
 * AEventRecord. PARAM_SOURCES carries no context class, only detail index 0, which the class
 * comment gives as the number of stores synchronised.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.Operational;

/**
 * The bulk synchronisation of store batches with the active/active partner completed (detail: number of stores synchronised).
 * <p>
 * EventId <tt>1073761887</tt> (<tt>0x40004e5f</tt>), STORE_BATCHES_ACTIVE_ACTIVE_BULK_SYNC_COMPLETED in the IRP event ids.
 */
public class StoreBatchesActiveActiveBulkSyncCompleted extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = 1073761887;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Given to the base constructor as null, so no event ids are closed.
	 */
	private static final int[] CLOSES = null;

	/**
	 * Also null: no support ids are closed.
	 */
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Support interface handed to AEventRecord.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * An event with no context, no detail and no data.
	 */
	public StoreBatchesActiveActiveBulkSyncCompleted() {
		this(null, null, null);
	}

	/**
	 * The single call to super; a new categories array is created for each instance.
	 */
	public StoreBatchesActiveActiveBulkSyncCompleted(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Informational.getInstance(), Operational.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	/**
	 * Each constructor below fills in null for the arguments it leaves out, then calls the
	 * three-argument one.
	 */
	public StoreBatchesActiveActiveBulkSyncCompleted(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesActiveActiveBulkSyncCompleted(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesActiveActiveBulkSyncCompleted(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesActiveActiveBulkSyncCompleted(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesActiveActiveBulkSyncCompleted(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesActiveActiveBulkSyncCompleted(byte[] data) {
		this(null, null, data);
	}
}
