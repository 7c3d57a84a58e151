/*
 * Declares an Informational event record tagged MessageProcessing whose parameter-source layout
 * holds only three integer entries. The seven shorter constructors put null in the arguments they
 * omit and forward to the three-argument constructor, which alone passes the static constants,
 * contexts, params and eventData to AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;

public class ProfileMatchingInfo extends AEventRecord
{
	/**
	 * Integer entries 0, 1 and 2 only, with no context class in the list.
	 */
	private static final Object[] PARAM_SOURCES  = { 0, 1, 2 };
	public static final  int      EVENT_ID       = 0x40000042;
	/**
	 * Taken from EVENT_ID by AEventRecord.getLowWord once at class load.
	 */
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	/**
	 * Both closing lists are null for this event.
	 */
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public ProfileMatchingInfo()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	public ProfileMatchingInfo( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public ProfileMatchingInfo( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	public ProfileMatchingInfo( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	/**
	 * Only contexts are given; params and eventData reach the superclass as null.
	 */
	public ProfileMatchingInfo( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public ProfileMatchingInfo( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public ProfileMatchingInfo( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public ProfileMatchingInfo( AContext[] contexts, Object[] params, byte[] eventData )
	{
		// A fresh Informational and MessageProcessing category array is created per instance.
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Informational.getInstance(), MessageProcessing.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
