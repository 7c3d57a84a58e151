package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class IncomingFileLineNumbersProcessed extends AEventRecord
{
	/**
	 * A single Integer source, so one detail is expected, at position 0.
	 */
	private static final Object[] PARAM_SOURCES  = { new Integer(0) };	// PARAM_SOURCES defines the sources of the details
	private static final int[]    CLOSES         = null;	// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;	// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.
	/**
	 * This is reported under "visabase12", not under the bin loader interface used by the file
	 * error events.
	 */
	private static final String   SUPPORT_INTERFACE = "visabase12";
	/**
	 * The 0x4000 prefix matches the other Informational-category event here.
	 */
	public  static final int      EVENT_ID       = 0x40002744;	// EVENT_ID is unique per event
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID );
	// Constructors
	public IncomingFileLineNumbersProcessed()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public IncomingFileLineNumbersProcessed( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public IncomingFileLineNumbersProcessed( AContext[] contexts, byte[] raw_data )
	{
		this( contexts, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public IncomingFileLineNumbersProcessed( byte[] raw_data )
	{
		this( (AContext[])null, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public IncomingFileLineNumbersProcessed( Object[] details )
	{
		this( (AContext[])null, details, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public IncomingFileLineNumbersProcessed( Object[] details, byte[] raw_data )
	{
		this( (AContext[])null, details, raw_data );
	}

	// this constructor delegates to the main constructor
	public IncomingFileLineNumbersProcessed( AContext[] contexts, Object[] details )
	{
		this( contexts, details, (byte[])null );
	}

	// this constructor just calls the super class
	public IncomingFileLineNumbersProcessed( AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// The categories are Informational plus OperationalIssue. No other events are closed.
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
