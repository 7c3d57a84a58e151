/*
 * Declares a Warning and OperationalIssue event record with a short parameter-source layout of one
 * context class and one integer entry. All constructors route through the three-argument one,
 * which passes the static event id, support id, support interface name, categories and null
 * closing lists to AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class NodeInterchangeDisabledSapsConfigured extends AEventRecord
{
	/**
	 * InterchangeContext.class comes first and integer entry 0 second; the superclass receives
	 * them in that order.
	 */
	private static final Object[] PARAM_SOURCES  = { InterchangeContext.class, 0 };
	public static final  int      EVENT_ID       = 0x80000251;
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	/**
	 * Both closing lists are null here and are forwarded as null.
	 */
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public NodeInterchangeDisabledSapsConfigured()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	public NodeInterchangeDisabledSapsConfigured( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public NodeInterchangeDisabledSapsConfigured( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	/**
	 * A call with two bare nulls is ambiguous among the two-argument constructors, so callers must
	 * cast at least the second argument.
	 */
	public NodeInterchangeDisabledSapsConfigured( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	public NodeInterchangeDisabledSapsConfigured( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public NodeInterchangeDisabledSapsConfigured( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public NodeInterchangeDisabledSapsConfigured( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public NodeInterchangeDisabledSapsConfigured( AContext[] contexts, Object[] params, byte[] eventData )
	{
		// A new Warning and OperationalIssue category array is built for every instance.
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
