package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Connected;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;

/**
 * Informational event raised when an incoming active link connects. Raising it closes both
 * incoming-disconnected events.
 */
public class ActiveLinkIncomingConnected extends AEventRecord 
{
	/**
	 * Parameter sources in order: active link, application, then detail entry 0.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		ActiveLinkContext.class,
		ApplicationContext.class,
		0
	};
	public static final int EVENT_ID = (int)0x400001cb;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);


	// -----------------
	// REFERENCED TYPES
	// -----------------

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = 
	{
		0xc00001cc,
        0xc00001cd
	};

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this exception is created
	private static final int[] CLOSES_SUPPORT_IDS = 
	{
	    ActiveLinkIncomingDisconnectedComms.SUPPORT_ID,
	    ActiveLinkIncomingDisconnectedStartup.SUPPORT_ID
	};

	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	// this is just a convenience constructor that covers the possibility of nothing new
	public ActiveLinkIncomingConnected()
	{
		this((AContext [])null, (Object [])null,(byte [])null);
	}

	/**
	 * Every other constructor delegates here, passing null for any argument it omits.
	 */
	public ActiveLinkIncomingConnected(AContext [] context, Object [] detail, byte [] data)
	{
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


	public ActiveLinkIncomingConnected(AContext[] context, Object[] detail)
	{
		this(context, detail, (byte[])null);
	}

	public ActiveLinkIncomingConnected(Object [] detail)
	{
		this((AContext [])null, detail,(byte[])null);
	}

	public ActiveLinkIncomingConnected(Object [] detail, byte [] data)
	{
		this((AContext [])null, detail, data);
	}

	public ActiveLinkIncomingConnected(AContext[] context)
	{
		this(context, (Object [])null,(byte[])null);
	}

	public ActiveLinkIncomingConnected(AContext[] context, byte [] data)
	{
		this(context, (Object [])null, data);
	}

	public ActiveLinkIncomingConnected(byte [] data)
	{
		this((AContext [])null, (Object [])null,data);
	}
}
