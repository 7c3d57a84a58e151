package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * Information record that indicates a duplicate 0430
 * message has been ignored. <p>
 */

public class IgnoredDuplicate0430Message extends AEventRecord
{
	/**
	 * The interchange context comes first, then details 0 and 1. The plain literals are autoboxed
	 * to Integer.
	 */
	private static final Object[] PARAM_SOURCES  = { InterchangeContext.class, 0, 1 };	// PARAM_SOURCES defines the sources of the details
	/**
	 * The 0x8000 prefix matches the other Warning-category event, even though Informational is
	 * also listed.
	 */
	public  static final int      EVENT_ID       = 0x8000276b;	// EVENT_ID is unique per event.
	/**
	 * EVENT_ID is a compile-time constant, so its declaration order relative to this line does not
	 * matter.
	 */
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID );
	private static final int[]    CLOSES         = null;	// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;	// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.
	private static final String   SUPPORT_INTERFACE = "visabase12";

	// Constructors
	// Constructor - no contexts nor any details
	public IgnoredDuplicate0430Message()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}

	// Constructor - no details or raw data
	public IgnoredDuplicate0430Message( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}

	// Constructor - no details
	public IgnoredDuplicate0430Message( AContext[] contexts, byte[] raw_data )
	{
		this( contexts, (Object[])null, raw_data );
	}

	// Constructor - no contexts or details
	public IgnoredDuplicate0430Message( byte[] raw_data )
	{
		this( (AContext[])null, (Object[])null, raw_data );
	}

	// Constructor - no contexts nor any raw_data
	public IgnoredDuplicate0430Message( Object[] details )
	{
		this( (AContext[])null, details, (byte[])null );
	}

	// Constructor - no contexts
	public IgnoredDuplicate0430Message( Object[] details, byte[] raw_data )
	{
		this( (AContext[])null, details, raw_data );
	}

	// Constructor - no raw_data
	public IgnoredDuplicate0430Message( AContext[] contexts, Object[] details )
	{
		this( contexts, details, (byte[])null );
	}

	// Constructor - all paramaters are specified
	public IgnoredDuplicate0430Message( AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// This is the only event here with three categories: Warning, Informational and
		// OperationalIssue. Nothing is closed by it.
		super                  ( EVENT_ID,											// event id
								 SUPPORT_INTERFACE,									// support_interface
								 SUPPORT_ID,										// support id
								 new ACategory[]{ Warning.getInstance(),		// categories
												  Informational.getInstance(),
												  OperationalIssue.getInstance() },	// categories
								 contexts,											// contexts
								 details,											// details
								 PARAM_SOURCES,										// sources of details
								 CLOSES,											// closes
								 CLOSES_SUPPORT_IDS,								// closes support ids
								 raw_data );										// raw data
	}
}
