package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class GeneratedReversalFailed extends AEventRecord
{
	/**
	 * The interchange context comes first, then two details at positions 0 and 1. Callers must
	 * keep that order.
	 */
	private static final Object[] PARAM_SOURCES  = { InterchangeContext.class, new Integer(0), new Integer(1) };	// PARAM_SOURCES defines the sources of the details
	private static final int[]    CLOSES         = null;	// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;	// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.
	/**
	 * This is reported under the online "visabase12" interface.
	 */
	private static final String   SUPPORT_INTERFACE = "visabase12";
	/**
	 * The 0xc000 prefix is the same as that of the other Error-category events. The value must
	 * stay unique.
	 */
	public  static final int      EVENT_ID       = 0xc0002724;	// EVENT_ID is unique per event
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID );
	// Constructors
	public GeneratedReversalFailed()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public GeneratedReversalFailed( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public GeneratedReversalFailed( AContext[] contexts, byte[] raw_data )
	{
		this( contexts, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public GeneratedReversalFailed( byte[] raw_data )
	{
		this( (AContext[])null, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public GeneratedReversalFailed( Object[] details )
	{
		this( (AContext[])null, details, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public GeneratedReversalFailed( Object[] details, byte[] raw_data )
	{
		this( (AContext[])null, details, raw_data );
	}

	// this constructor delegates to the main constructor
	public GeneratedReversalFailed( AContext[] contexts, Object[] details )
	{
		this( contexts, details, (byte[])null );
	}

	// this constructor just calls the super class
	public GeneratedReversalFailed( AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// The categories are Error plus OperationalIssue. CLOSES is null, so this event closes no
		// other events.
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
