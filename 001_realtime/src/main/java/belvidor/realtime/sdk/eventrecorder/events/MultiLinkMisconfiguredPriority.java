/*
 * Declares a recordable event type filed under the Error and OperationalIssue categories, with its
 * event id, support id, support interface name and parameter-source layout held as class
 * constants. Every shorter constructor substitutes null for the arguments it lacks and delegates
 * to the three-argument form, which alone calls AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;

public class MultiLinkMisconfiguredPriority extends AEventRecord
{
	/**
	 * The ActiveLinkContext and ApplicationContext classes lead the list and integer entries 0 to
	 * 2 follow; the order reaches the superclass as written.
	 */
	private static final Object[] PARAM_SOURCES  = { ActiveLinkContext.class, ApplicationContext.class, 0, 1, 2 };
	public static final  int      EVENT_ID       = 0xC00001D9;
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	/**
	 * No closing lists are set for this event, so both stay null.
	 */
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public MultiLinkMisconfiguredPriority()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	public MultiLinkMisconfiguredPriority( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public MultiLinkMisconfiguredPriority( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	public MultiLinkMisconfiguredPriority( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	public MultiLinkMisconfiguredPriority( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public MultiLinkMisconfiguredPriority( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public MultiLinkMisconfiguredPriority( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public MultiLinkMisconfiguredPriority( AContext[] contexts, Object[] params, byte[] eventData )
	{
		// Error is written with its full package so that the simple name Error in this file still
		// means java.lang.Error; each construction also builds a new category array.
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
