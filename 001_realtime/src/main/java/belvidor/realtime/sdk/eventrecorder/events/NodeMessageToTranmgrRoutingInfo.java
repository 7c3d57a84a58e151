/*
 * Declares an Informational event record tagged MessagePacked whose parameter-source layout
 * carries only integer entries and no context classes. Every constructor funnels into the
 * three-argument one, which passes the static event id, support id, support interface name and
 * null closing lists to AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.MessagePacked;

public class NodeMessageToTranmgrRoutingInfo extends AEventRecord
{
	/**
	 * Thirteen integer entries, 0 through 12, in ascending order and with no context class among
	 * them.
	 */
	private static final Object[] PARAM_SOURCES  = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
	public static final  int      EVENT_ID       = 0x40000253;
	/**
	 * Taken from EVENT_ID by AEventRecord.getLowWord once at class load.
	 */
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public NodeMessageToTranmgrRoutingInfo()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	public NodeMessageToTranmgrRoutingInfo( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public NodeMessageToTranmgrRoutingInfo( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	public NodeMessageToTranmgrRoutingInfo( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	public NodeMessageToTranmgrRoutingInfo( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public NodeMessageToTranmgrRoutingInfo( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	/**
	 * Takes contexts and params; the eventData slot is filled with null before delegation.
	 */
	public NodeMessageToTranmgrRoutingInfo( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public NodeMessageToTranmgrRoutingInfo( AContext[] contexts, Object[] params, byte[] eventData )
	{
		// The Informational and MessagePacked category pair is rebuilt as a new array on every
		// construction.
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Informational.getInstance(), MessagePacked.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
