/*
 * Declares an Informational event record also tagged IntegrationDriverMessage, whose identifiers,
 * support interface and parameter-source layout are static constants. Each of the eight
 * constructors ends at the three-argument form, which hands those constants together with the
 * caller's contexts, params and eventData to AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.IntegrationDriverMessage;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;

public class NodeMessageIntegrationDriverTo extends AEventRecord
{
	/**
	 * MessageContext.class leads, followed by integer entries 0, 1 and 2; the superclass gets this
	 * order unchanged.
	 */
	private static final Object[] PARAM_SOURCES  = { MessageContext.class, 0, 1, 2 };
	public static final  int      EVENT_ID       = 0x40000235;
	/**
	 * Derived from EVENT_ID by AEventRecord.getLowWord at class initialisation, so it follows any
	 * change to EVENT_ID.
	 */
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public NodeMessageIntegrationDriverTo()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	/**
	 * Used when only eventData is available; contexts and params are passed on as null.
	 */
	public NodeMessageIntegrationDriverTo( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public NodeMessageIntegrationDriverTo( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	public NodeMessageIntegrationDriverTo( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	public NodeMessageIntegrationDriverTo( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public NodeMessageIntegrationDriverTo( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public NodeMessageIntegrationDriverTo( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public NodeMessageIntegrationDriverTo( AContext[] contexts, Object[] params, byte[] eventData )
	{
		// Only this constructor calls super, so changes to the categories or constants passed on
		// need making here alone.
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Informational.getInstance(), IntegrationDriverMessage.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
