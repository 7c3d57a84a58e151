package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

public class FileReadError extends AEventRecord
{
	/**
	 * The exception context comes first, then detail 0. Callers should supply an ExceptionContext
	 * in contexts for the first source to be filled.
	 */
	private static final Object[] PARAM_SOURCES  = { ExceptionContext.class, new Integer(0) };	// PARAM_SOURCES defines the sources of the details
	private static final int[]    CLOSES         = null;	// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;	// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.
	/**
	 * This is reported under the bin loader interface.
	 */
	private static final String   SUPPORT_INTERFACE = "visabase12binloader";
	/**
	 * The 0xc000 prefix is the same as that of the other Error-category events.
	 */
	public  static final int      EVENT_ID       = 0xc000272f;	// EVENT_ID is unique per event
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID );
	// Constructors
	public FileReadError()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public FileReadError( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public FileReadError( AContext[] contexts, byte[] raw_data )
	{
		this( contexts, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public FileReadError( byte[] raw_data )
	{
		this( (AContext[])null, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public FileReadError( Object[] details )
	{
		this( (AContext[])null, details, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public FileReadError( Object[] details, byte[] raw_data )
	{
		this( (AContext[])null, details, raw_data );
	}

	// this constructor delegates to the main constructor
	public FileReadError( AContext[] contexts, Object[] details )
	{
		this( contexts, details, (byte[])null );
	}

	// this constructor just calls the super class
	public FileReadError( AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// The categories are Error plus OperationalIssue. This constructor is the only one that
		// calls the superclass.
		super                  ( EVENT_ID,											// event id
								 SUPPORT_INTERFACE,									// support_interface
								 SUPPORT_ID,										// support id
								 new ACategory[]{ belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),		// categories
												  OperationalIssue.getInstance() },	// categories
								 contexts,											// contexts
								 details,											// details
								 PARAM_SOURCES,										// sources of details
								 CLOSES,											// closes
								 CLOSES_SUPPORT_IDS,								// closes support ids
								 raw_data );										// raw data
	}
}
