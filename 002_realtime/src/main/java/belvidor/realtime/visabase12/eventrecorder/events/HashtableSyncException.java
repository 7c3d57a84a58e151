package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class HashtableSyncException extends AEventRecord
{
	/**
	 * A single Integer source, so one detail is expected, at position 0.
	 */
	private static final Object[] PARAM_SOURCES  = { new Integer(0) };	// PARAM_SOURCES defines the sources of the details
	private static final int[]    CLOSES         = null;	// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;	// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.
	private static final String   SUPPORT_INTERFACE = "visabase12";
	/**
	 * The 0x8000 prefix matches the other Warning-category events here, not the 0xc000 Error
	 * range.
	 */
	public  static final int      EVENT_ID       = 0x8000275e;	// EVENT_ID is unique per event
	/**
	 * Derived from EVENT_ID, so it stays in step when the id changes.
	 */
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID );
	// Constructors
	public HashtableSyncException()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public HashtableSyncException( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public HashtableSyncException( AContext[] contexts, byte[] raw_data )
	{
		this( contexts, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public HashtableSyncException( byte[] raw_data )
	{
		this( (AContext[])null, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public HashtableSyncException( Object[] details )
	{
		this( (AContext[])null, details, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public HashtableSyncException( Object[] details, byte[] raw_data )
	{
		this( (AContext[])null, details, raw_data );
	}

	// this constructor delegates to the main constructor
	public HashtableSyncException( AContext[] contexts, Object[] details )
	{
		this( contexts, details, (byte[])null );
	}

	// this constructor just calls the super class
	public HashtableSyncException( AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// The categories are Warning plus OperationalIssue. If you change the category, keep the
		// EVENT_ID prefix consistent with it.
		super                  ( EVENT_ID,											// event id
								 SUPPORT_INTERFACE,									// support_interface
								 SUPPORT_ID,										// support id
								 new ACategory[]{ Warning.getInstance(),		// categories
												  OperationalIssue.getInstance() },	// categories
								 contexts,											// contexts
								 details,											// details
								 PARAM_SOURCES,										// sources of details
								 CLOSES,											// closes
								 CLOSES_SUPPORT_IDS,								// closes support ids
								 raw_data );										// raw data
	}
}
