/*
 * Describes the recorded warning for a batch settlement date that disagrees with another party's,
 * in the Warning and OperationalIssue categories. Its parameter list is the longest shown:
 * positions 0 to 6, seven entries, one for each detail item the class comment lists. 0x80004e5b as
 * a signed int is -2147483648 + 20059 = -2147463589. All constructors end in the three-argument
 * one, which calls AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * A batch settlement date differs from the one another party holds (detail: batch date, other date, other party, kind of difference, store, batch number, action taken).
 * <p>
 * EventId <tt>-2147463589</tt> (<tt>0x80004e5b</tt>), STORE_BATCHES_INTEGRATION_DRIVER_SETTLEMENT_DATE_WARNING in the IRP event ids.
 */
public class StoreBatchesIntegrationDriverSettlementDateWarning extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0, 1, 2, 3, 4, 5, 6};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463589;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null, as is the support-id list beneath it; neither is reassigned.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesIntegrationDriverSettlementDateWarning() {
		this(null, null, null);
	}

	/**
	 * The detail array is passed as given; nothing here checks that it carries seven items.
	 */
	public StoreBatchesIntegrationDriverSettlementDateWarning(AContext[] context, Object[] detail, byte[] data) {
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

	public StoreBatchesIntegrationDriverSettlementDateWarning(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	/**
	 * Detail only; context and data become null.
	 */
	public StoreBatchesIntegrationDriverSettlementDateWarning(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesIntegrationDriverSettlementDateWarning(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesIntegrationDriverSettlementDateWarning(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesIntegrationDriverSettlementDateWarning(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	/**
	 * Raw data only, with context and detail null.
	 */
	public StoreBatchesIntegrationDriverSettlementDateWarning(byte[] data) {
		this(null, null, data);
	}
}
