package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Connected;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * Informational event: Integration driver connected to tranmgr source.
 * Raising it closes IntegrationDriverDisconnectedFromTranmgrSource.
 */
public class IntegrationDriverConnectedToTranmgrSource extends AEventRecord
{
	/**
	 * Parameter sources in order: detail entries 0 to 1.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		0,
		1
	};
	/**
	 * 0x40000268 is positive as an int, so the cast has no effect; the 0xc000026b it closes is
	 * negative as an int.
	 */
	public static final int EVENT_ID = (int)0x40000268;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = 
	{
		0xc000026b
	};

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = 
	{
		IntegrationDriverDisconnectedFromTranmgrSource.SUPPORT_ID
	};

	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public IntegrationDriverConnectedToTranmgrSource(AContext [] context, Object [] detail, byte [] data)
	{
		// Building CLOSES_SUPPORT_IDS initialises IntegrationDriverDisconnectedFromTranmgrSource
		// first; that class closes nothing, so its SUPPORT_ID is already set when read.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{Informational.getInstance(),OperationalIssue.getInstance(),Connected.getInstance()},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data
		);
	}

	/**
	 * Detail-only constructor; context and data go in as null.
	 */
	public IntegrationDriverConnectedToTranmgrSource(Object [] detail)
	{
		this((AContext [])null, detail, (byte [])null);
	}
}
