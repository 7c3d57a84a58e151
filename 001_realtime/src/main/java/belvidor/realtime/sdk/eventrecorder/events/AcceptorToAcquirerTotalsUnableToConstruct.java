package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.SoftwareError;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Error event logged when acceptor-to-acquirer totals cannot be built. It carries an exception
 * context and closes no other events.
 */
public class AcceptorToAcquirerTotalsUnableToConstruct extends AEventRecord 
{
	/**
	 * Parameter sources for the event text: the single parameter comes from an ExceptionContext.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		ExceptionContext.class
	};
	public static final int EVENT_ID = (int)0xc000013e;
	/**
	 * Support ID is derived from the low word of EVENT_ID.
	 */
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
	public AcceptorToAcquirerTotalsUnableToConstruct()
	{
		this((AContext [])null, (Object [])null,(byte [])null);
	}

	/**
	 * Every other constructor delegates here, passing null for whichever of context, detail and
	 * data it omits.
	 */
	public AcceptorToAcquirerTotalsUnableToConstruct(AContext [] context, Object [] detail, byte [] data)
	{
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),SoftwareError.getInstance()},
			context, 
			detail,
			PARAM_SOURCES,
			CLOSES,
            CLOSES_SUPPORT_IDS,
			data
		);
	}


	public AcceptorToAcquirerTotalsUnableToConstruct(AContext[] context, Object[] detail)
	{
		this(context, detail, (byte[])null);
	}

	public AcceptorToAcquirerTotalsUnableToConstruct(Object [] detail)
	{
		this((AContext [])null, detail,(byte[])null);
	}

	public AcceptorToAcquirerTotalsUnableToConstruct(Object [] detail, byte [] data)
	{
		this((AContext [])null, detail, data);
	}

	public AcceptorToAcquirerTotalsUnableToConstruct(AContext[] context)
	{
		this(context, (Object [])null,(byte[])null);
	}

	public AcceptorToAcquirerTotalsUnableToConstruct(AContext[] context, byte [] data)
	{
		this(context, (Object [])null, data);
	}

	public AcceptorToAcquirerTotalsUnableToConstruct(byte [] data)
	{
		this((AContext [])null, (Object [])null,data);
	}
}
