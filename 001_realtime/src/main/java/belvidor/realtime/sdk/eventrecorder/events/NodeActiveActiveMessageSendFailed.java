/*
 * Declares a Warning and OperationalIssue event record whose fixed identifiers, support interface
 * and parameter-source layout live in static constants. Seven convenience constructors supply null
 * for whichever of contexts, params or eventData they omit and forward to the three-argument
 * constructor, the only one that calls AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

public class NodeActiveActiveMessageSendFailed extends AEventRecord
{
	/**
	 * ExceptionContext.class sits between integer entries 2 and 3, so inserting or moving an entry
	 * shifts what the superclass receives at every later position.
	 */
	private static final Object[] PARAM_SOURCES  = { 0, 1, 2, ExceptionContext.class, 3 };
	public static final  int      EVENT_ID       = 0x80000241;
	/**
	 * Derived from EVENT_ID via AEventRecord.getLowWord when the class initialises.
	 */
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public NodeActiveActiveMessageSendFailed()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	public NodeActiveActiveMessageSendFailed( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public NodeActiveActiveMessageSendFailed( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	public NodeActiveActiveMessageSendFailed( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	public NodeActiveActiveMessageSendFailed( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public NodeActiveActiveMessageSendFailed( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public NodeActiveActiveMessageSendFailed( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	/**
	 * Any of the three arguments may arrive as null from the shorter constructors and is handed on
	 * to the superclass untouched.
	 */
	public NodeActiveActiveMessageSendFailed( AContext[] contexts, Object[] params, byte[] eventData )
	{
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
