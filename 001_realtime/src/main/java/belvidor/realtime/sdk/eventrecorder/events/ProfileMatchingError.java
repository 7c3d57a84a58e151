/*
 * Declares an event record filed under the Error and ConfigurationError categories, with one
 * integer entry and an ExceptionContext class as its parameter-source layout. All eight
 * constructors reduce to the three-argument one, which sends the static identifiers, support
 * interface name and null closing lists to AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

public class ProfileMatchingError extends AEventRecord
{
	/**
	 * Integer entry 0 comes first and ExceptionContext.class second; the superclass receives this
	 * order as written.
	 */
	private static final Object[] PARAM_SOURCES  = { 0, ExceptionContext.class };
	public static final  int      EVENT_ID       = 0xC0000041;
	/**
	 * Derived from EVENT_ID through AEventRecord.getLowWord during class initialisation.
	 */
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public ProfileMatchingError()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	public ProfileMatchingError( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public ProfileMatchingError( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	public ProfileMatchingError( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	public ProfileMatchingError( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public ProfileMatchingError( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public ProfileMatchingError( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public ProfileMatchingError( AContext[] contexts, Object[] params, byte[] eventData )
	{
		// The Error category is named with its full package so the simple name Error here keeps
		// meaning java.lang.Error; a new category array is built per instance.
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), ConfigurationError.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
