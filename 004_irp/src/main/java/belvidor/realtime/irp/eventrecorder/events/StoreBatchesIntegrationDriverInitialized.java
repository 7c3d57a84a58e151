/*
 * Describes the recorded event for a store batches driver that has come up. It carries three
 * categories, Informational, OperationalState and Initialization, and one parameter source, 0.
 * 0x40004e54 is 1073741824 + 20052 = 1073761876, so the id stays positive. Every constructor
 * routes into the three-argument one, which passes the constants and the caller's arrays to
 * AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.Initialization;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalState;

/**
 * The store batches driver has been initialised (detail: driver parameters).
 * <p>
 * EventId <tt>1073761876</tt> (<tt>0x40004e54</tt>), STORE_BATCHES_INTEGRATION_DRIVER_INITIALIZED in the IRP event ids.
 */
public class StoreBatchesIntegrationDriverInitialized extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = 1073761876;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The same interface name as the other event classes shown, given to the superclass beside
	 * EVENT_ID and SUPPORT_ID.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesIntegrationDriverInitialized() {
		this(null, null, null);
	}

	/**
	 * Unlike the two-category events here, this array has three entries, built anew on each call.
	 */
	public StoreBatchesIntegrationDriverInitialized(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Informational.getInstance(), OperationalState.getInstance(), Initialization.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	public StoreBatchesIntegrationDriverInitialized(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	/**
	 * Detail alone; context and data go in as null.
	 */
	public StoreBatchesIntegrationDriverInitialized(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesIntegrationDriverInitialized(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	/**
	 * An AContext[] picks this overload over the Object[] one.
	 */
	public StoreBatchesIntegrationDriverInitialized(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesIntegrationDriverInitialized(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesIntegrationDriverInitialized(byte[] data) {
		this(null, null, data);
	}
}
