package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class IncomingFileProcessingCompleted extends AEventRecord
{
	/**
	 * Six Integer sources, so callers are expected to pass six details, at positions 0 to 5, in
	 * that order. Dropping or reordering one shifts every later value.
	 */
	private static final Object[] PARAM_SOURCES  = { new Integer(0), new Integer(1), new Integer(2), new Integer(3), new Integer(4), new Integer(5) };	// PARAM_SOURCES defines the sources of the details
	private static final int[]    CLOSES         = null;	// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;	// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.
	/**
	 * This is reported under "visabase12", like IncomingFileLineNumbersProcessed.
	 */
	private static final String   SUPPORT_INTERFACE = "visabase12";
	/**
	 * The 0x4000 prefix is the Informational range, next to the id of
	 * IncomingFileLineNumbersProcessed. The value must stay unique.
	 */
	public  static final int      EVENT_ID       = 0x40002743;	// EVENT_ID is unique per event
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID );
	// Constructors
	public IncomingFileProcessingCompleted()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public IncomingFileProcessingCompleted( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public IncomingFileProcessingCompleted( AContext[] contexts, byte[] raw_data )
	{
		this( contexts, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public IncomingFileProcessingCompleted( byte[] raw_data )
	{
		this( (AContext[])null, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public IncomingFileProcessingCompleted( Object[] details )
	{
		this( (AContext[])null, details, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public IncomingFileProcessingCompleted( Object[] details, byte[] raw_data )
	{
		this( (AContext[])null, details, raw_data );
	}

	// this constructor delegates to the main constructor
	public IncomingFileProcessingCompleted( AContext[] contexts, Object[] details )
	{
		this( contexts, details, (byte[])null );
	}

	// this constructor just calls the super class
	public IncomingFileProcessingCompleted( AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// The categories are Informational plus OperationalIssue. All the overloads end here.
		super                  ( EVENT_ID,											// event id
								 SUPPORT_INTERFACE,									// support_interface
								 SUPPORT_ID,										// support id
								 new ACategory[]{ Informational.getInstance(),		// categories
												  OperationalIssue.getInstance() },	// categories
								 contexts,											// contexts
								 details,											// details
								 PARAM_SOURCES,										// sources of details
								 CLOSES,											// closes
								 CLOSES_SUPPORT_IDS,								// closes support ids
								 raw_data );										// raw data
	}
}
