package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Disconnected;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Error event: Active link outgoing disconnected comms.
 * Raising it closes ActiveLinkOutgoingDisconnectedStartup.
 */
public class ActiveLinkOutgoingDisconnectedComms extends AEventRecord
{
	/**
	 * Parameter sources in order: the ActiveLinkContext, ApplicationContext values, then detail entry 0, then the exception.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		ActiveLinkContext.class,
		ApplicationContext.class,
		0,
		ExceptionContext.class
	};
	/**
	 * Negative as an int, -1073741346. ActiveLinkOutgoingConnected repeats this value as a literal
	 * in its CLOSES array, so a change here must be made there too.
	 */
	public static final int EVENT_ID = (int)0xc00001de;
	/**
	 * ActiveLinkOutgoingConnected reads this in its CLOSES_SUPPORT_IDS, in the same position as
	 * 0xc00001de in its CLOSES.
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = 
	{
		0xc00001df
	};

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = 
	{
		ActiveLinkOutgoingDisconnectedStartup.SUPPORT_ID
	};

	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public ActiveLinkOutgoingDisconnectedComms(AContext [] context, Object [] detail, byte [] data)
	{
		// PARAM_SOURCES places the ExceptionContext value after detail entry 0, so the exception
		// fills the last parameter. Context is the source for it, not detail.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),OperationalIssue.getInstance(),Disconnected.getInstance()},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data
		);
	}

	/**
	 * Sends detail as null even though PARAM_SOURCES includes detail entry 0. Only the
	 * context-sourced parameters get a value from this call.
	 */
	public ActiveLinkOutgoingDisconnectedComms(AContext [] context)
	{
		this(context, (Object [])null, (byte [])null);
	}

	/**
	 * Data stays null. Detail entry 0 sits between the application value and the exception in the
	 * text.
	 */
	public ActiveLinkOutgoingDisconnectedComms(AContext [] context, Object [] detail)
	{
		this(context, detail, (byte [])null);
	}
}
