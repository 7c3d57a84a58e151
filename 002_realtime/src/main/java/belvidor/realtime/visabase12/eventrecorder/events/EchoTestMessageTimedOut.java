package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * Error record indicating that the response to an echo test message
 * sent to the VISA host timed out.
 */
public class EchoTestMessageTimedOut extends AEventRecord
{
	/**
	 * Each entry names where one detail comes from: a context class, or an Integer position in the
	 * details array. Callers must fill details in this order, so reordering it changes how
	 * existing records are rendered.
	 */
	private static final Object[] PARAM_SOURCES  = { InterchangeContext.class, new Integer(0) };	// PARAM_SOURCES defines the sources of the details
	private static final int[]    CLOSES         = null;		// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;		// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.
	private static final String   SUPPORT_INTERFACE = "visabase12";
	/**
	 * The 0xc000 prefix is shared with the other Error-category events here. The value must stay
	 * unique, because records are matched by it, including through CLOSES lists elsewhere.
	 */
	public  static final int      EVENT_ID       = 0xc000275c;	// EVENT_ID is unique per event
	/**
	 * Derived from EVENT_ID so that the two cannot drift apart. Editing EVENT_ID is enough to
	 * change both.
	 */
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID );

	// Constructors
	// this constructor delegates to the main constructor
	public EchoTestMessageTimedOut()
	{
		// Passing nulls is allowed: every field is optional and is passed straight to the
		// superclass.
		this( (AContext[])null, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public EchoTestMessageTimedOut( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public EchoTestMessageTimedOut( AContext[] contexts, byte[] raw_data )
	{
		this( contexts, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public EchoTestMessageTimedOut( byte[] raw_data )
	{
		this( (AContext[])null, (Object[])null, raw_data );
	}

	// this constructor delegates to the main constructor
	public EchoTestMessageTimedOut( Object[] details )
	{
		this( (AContext[])null, details, (byte[])null );
	}

	// this constructor delegates to the main constructor
	public EchoTestMessageTimedOut( Object[] details, byte[] raw_data )
	{
		this( (AContext[])null, details, raw_data );
	}

	// this constructor delegates to the main constructor
	public EchoTestMessageTimedOut( AContext[] contexts, Object[] details )
	{
		this( contexts, details, (byte[])null );
	}

	// this constructor just calls the super class
	public EchoTestMessageTimedOut( AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// The categories are Error plus OperationalIssue. The superclass receives all the class
		// constants on every construction, so the overloads differ only in which of the three
		// arguments are null.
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
