/*
 * Declares one recordable event type whose identifiers, support interface, Warning and
 * OperationalIssue categories and parameter-source layout are fixed class constants. The eight
 * constructors differ only in which of contexts, params and eventData they take; each fills the
 * rest with null and ends in the single super call.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;

public class MsgSyncOriginalNotFound extends AEventRecord
{
	/**
	 * Three integer entries come before the SourceNodeContext class, and the superclass receives
	 * this order unchanged.
	 */
	private static final Object[] PARAM_SOURCES  = { 0, 1, 2, SourceNodeContext.class };
	public static final  int      EVENT_ID       = 0x800001DA;
	/**
	 * Computed once from EVENT_ID by AEventRecord.getLowWord, so editing EVENT_ID moves it as
	 * well.
	 */
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public MsgSyncOriginalNotFound()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	/**
	 * Callers passing a bare null here must cast it, since null alone fits both the byte[] and the
	 * AContext[] constructors and Java cannot pick one.
	 */
	public MsgSyncOriginalNotFound( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public MsgSyncOriginalNotFound( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	public MsgSyncOriginalNotFound( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	public MsgSyncOriginalNotFound( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public MsgSyncOriginalNotFound( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public MsgSyncOriginalNotFound( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public MsgSyncOriginalNotFound( AContext[] contexts, Object[] params, byte[] eventData )
	{
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
