package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class ErrorReadingTCRFromIncomingFile extends AEventRecord
{
	/**
	 * Two Integer sources, so callers are expected to pass two details, at positions 0 and 1, in
	 * that order.
	 */
	private static final Object[] PARAM_SOURCES  = { new Integer(0), new Integer(1) };	// PARAM_SOURCES defines the sources of the details
	private static final int[]    CLOSES         = null;	// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;	// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.
	/**
	 * This event belongs to the bin loader interface, not to the online "visabase12" interface.
	 */
	private static final String   SUPPORT_INTERFACE = "visabase12binloader";
	/**
	 * The 0xc000 prefix is the same as that of the other Error-category events.
	 */
	public  static final int      EVENT_ID       = 0xc000273f;	// EVENT_ID is unique per event
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID );
	// Constructors
	public ErrorReadingTCRFromIncomingFile()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public ErrorReadingTCRFromIncomingFile( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public ErrorReadingTCRFromIncomingFile( AContext[] contexts, byte[] raw_data )
	{
		this( contexts, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public ErrorReadingTCRFromIncomingFile( byte[] raw_data )
	{
		this( (AContext[])null, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public ErrorReadingTCRFromIncomingFile( Object[] details )
	{
		this( (AContext[])null, details, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public ErrorReadingTCRFromIncomingFile( Object[] details, byte[] raw_data )
	{
		this( (AContext[])null, details, raw_data );
	}

	// this constructor delegates to the main constructor
	public ErrorReadingTCRFromIncomingFile( AContext[] contexts, Object[] details )
	{
		this( contexts, details, (byte[])null );
	}

	// this constructor just calls the super class
	public ErrorReadingTCRFromIncomingFile( AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// The categories are Error plus OperationalIssue. All the other constructors reach this
		// one with nulls for whatever they omit.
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
