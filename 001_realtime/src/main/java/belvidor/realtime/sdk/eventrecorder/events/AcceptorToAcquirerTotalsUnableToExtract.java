package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Warning event logged when acceptor-to-acquirer totals cannot be extracted. It closes no other
 * events.
 */
public class AcceptorToAcquirerTotalsUnableToExtract extends AEventRecord 
{
	/**
	 * Parameter sources in order: detail entry 0, then an ExceptionContext. Reordering them
	 * changes the event text.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
	0,
	ExceptionContext.class
	};
	public static final int EVENT_ID = (int)0x8000013f;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);


	// -----------------
	// REFERENCED TYPES
	// -----------------

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = null;

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this exception is created
	private static final int[] CLOSES_SUPPORT_IDS = null;


	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	// this is just a convenience constructor that covers the possibility of nothing new
	public AcceptorToAcquirerTotalsUnableToExtract()
	{
		this((AContext [])null, (Object [])null,(byte [])null);
	}

	/**
	 * Every other constructor delegates here, passing null for any argument it omits.
	 */
	public AcceptorToAcquirerTotalsUnableToExtract(AContext [] context, Object [] detail, byte [] data)
	{
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{Warning.getInstance(),OperationalIssue.getInstance()},
			context, 
			detail,
			PARAM_SOURCES,
			CLOSES,
            CLOSES_SUPPORT_IDS,
			data
		);
	}


	public AcceptorToAcquirerTotalsUnableToExtract(AContext[] context, Object[] detail)
	{
		this(context, detail, (byte[])null);
	}

	public AcceptorToAcquirerTotalsUnableToExtract(Object [] detail)
	{
		this((AContext [])null, detail,(byte[])null);
	}

	public AcceptorToAcquirerTotalsUnableToExtract(Object [] detail, byte [] data)
	{
		this((AContext [])null, detail, data);
	}

	public AcceptorToAcquirerTotalsUnableToExtract(AContext[] context)
	{
		this(context, (Object [])null,(byte[])null);
	}

	public AcceptorToAcquirerTotalsUnableToExtract(AContext[] context, byte [] data)
	{
		this(context, (Object [])null, data);
	}

	public AcceptorToAcquirerTotalsUnableToExtract(byte [] data)
	{
		this((AContext [])null, (Object [])null,data);
	}
}
