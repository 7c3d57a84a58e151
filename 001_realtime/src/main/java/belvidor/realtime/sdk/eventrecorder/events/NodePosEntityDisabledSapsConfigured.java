/*
 * Declares a Warning and OperationalIssue event record whose parameter-source layout pairs an
 * EntityContext class with a single integer entry. The constructors differ only in which arguments
 * they accept; each supplies null for the rest and delegates to the three-argument constructor,
 * the only one to call AEventRecord with the static constants.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.EntityContext;

public class NodePosEntityDisabledSapsConfigured extends AEventRecord
{
	/**
	 * EntityContext.class is first and integer entry 0 second, and the superclass receives them in
	 * that order.
	 */
	private static final Object[] PARAM_SOURCES  = { EntityContext.class, 0 };
	public static final  int      EVENT_ID       = 0x80000252;
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	/**
	 * Neither closing list is set; both go to the superclass as null.
	 */
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public NodePosEntityDisabledSapsConfigured()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	public NodePosEntityDisabledSapsConfigured( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public NodePosEntityDisabledSapsConfigured( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	public NodePosEntityDisabledSapsConfigured( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	/**
	 * A bare null here must be cast, because it also fits the byte[] constructor.
	 */
	public NodePosEntityDisabledSapsConfigured( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public NodePosEntityDisabledSapsConfigured( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public NodePosEntityDisabledSapsConfigured( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public NodePosEntityDisabledSapsConfigured( AContext[] contexts, Object[] params, byte[] eventData )
	{
		// Contexts, params and eventData pass through unchanged, null included.
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
