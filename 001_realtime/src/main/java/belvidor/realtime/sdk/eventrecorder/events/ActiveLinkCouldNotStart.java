package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLogEvent;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Error event raised when an active link cannot start. It is also tagged as a legacy event log
 * event.
 */
public class ActiveLinkCouldNotStart extends AEventRecord 
{
	/**
	 * Parameter sources in order: active link, application, exception, then detail entry 0.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		ActiveLinkContext.class,
		ApplicationContext.class,
		ExceptionContext.class,
		0
	};
	public static final int EVENT_ID = (int)0xc00001ce;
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
	public ActiveLinkCouldNotStart()
	{
		this((AContext [])null, (Object [])null,(byte [])null);
	}

	/**
	 * Every other constructor delegates here, passing null for any argument it omits.
	 */
	public ActiveLinkCouldNotStart(AContext [] context, Object [] detail, byte [] data)
	{
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),ConfigurationError.getInstance(),LegacyEventLogEvent.getInstance()},
			context, 
			detail,
			PARAM_SOURCES,
			CLOSES,
            CLOSES_SUPPORT_IDS,
			data
		);
	}


	public ActiveLinkCouldNotStart(AContext[] context, Object[] detail)
	{
		this(context, detail, (byte[])null);
	}

	public ActiveLinkCouldNotStart(Object [] detail)
	{
		this((AContext [])null, detail,(byte[])null);
	}

	public ActiveLinkCouldNotStart(Object [] detail, byte [] data)
	{
		this((AContext [])null, detail, data);
	}

	public ActiveLinkCouldNotStart(AContext[] context)
	{
		this(context, (Object [])null,(byte[])null);
	}

	public ActiveLinkCouldNotStart(AContext[] context, byte [] data)
	{
		this(context, (Object [])null, data);
	}

	public ActiveLinkCouldNotStart(byte [] data)
	{
		this((AContext [])null, (Object [])null,data);
	}
}
