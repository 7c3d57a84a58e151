package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.DelayedResyncContext;

/**
 * Informational event: Tranmgr delayed resync successful.
 * Raising it closes TranmgrDelayedResyncError, TranmgrResyncDelayed.
 */
public class TranmgrDelayedResyncSuccessful extends AEventRecord
{
	/**
	 * Parameter sources in order: the DelayedResyncContext value.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		DelayedResyncContext.class
	};
	/**
	 * The top bit is clear, so unlike the 0xc and 0x8 IDs of the other events this int is
	 * positive.
	 */
	public static final int EVENT_ID = (int)0x400013fc;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = 
	{
		0xc00013fb,
		0x80001428
	};

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = 
	{
		TranmgrDelayedResyncError.SUPPORT_ID,
		TranmgrResyncDelayed.SUPPORT_ID
	};

	private static final String SUPPORT_INTERFACE = "Transaction Manager";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public TranmgrDelayedResyncSuccessful(AContext [] context, Object [] detail, byte [] data)
	{
		// CLOSES and CLOSES_SUPPORT_IDS must stay the same length and order. Entry 0 pairs
		// 0xc00013fb with TranmgrDelayedResyncError.SUPPORT_ID, and entry 1 pairs 0x80001428 with
		// TranmgrResyncDelayed.SUPPORT_ID.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{Informational.getInstance(),OperationalIssue.getInstance()},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data
		);
	}

	public TranmgrDelayedResyncSuccessful(AContext [] context)
	{
		// Only the DelayedResyncContext value is read, so detail and data are left null.
		this(context, (Object [])null, (byte [])null);
	}
}
