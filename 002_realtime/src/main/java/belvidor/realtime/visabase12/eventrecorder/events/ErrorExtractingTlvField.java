package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * Error record indicating that an error occurred while trying to extract a 
 * TLV field.
 */

public class ErrorExtractingTlvField extends AEventRecord
{
	/**
	 * The plain literal 0 is autoboxed to an Integer, which matches the new Integer(0) entries in
	 * the sibling classes. The interchange and exception contexts come first, so details must
	 * follow that order.
	 */
	private static final Object[] PARAM_SOURCES  = { InterchangeContext.class, ExceptionContext.class, 0 };	// PARAM_SOURCES defines the sources of the details
	/**
	 * This class is also in the Error range. Unlike its siblings, it has no fixed support
	 * interface.
	 */
	public  static final int      EVENT_ID       = 0xc000275f
	;	// EVENT_ID is unique per event
	/**
	 * EVENT_ID is a compile-time constant, so SUPPORT_ID sees its value whatever the declaration
	 * order.
	 */
	public  static final int      SUPPORT_ID     = AEventRecord.getLowWord( EVENT_ID )
	;
	private static final int[]    CLOSES         = null;		// CLOSES is an array of all the event id's that this event can close. 
	private static final int[]    CLOSES_SUPPORT_IDS = null;		// CLOSES_SUPPORT_IDS is an array of all the support id's that this event can close.

	// Constructors
	
	public ErrorExtractingTlvField( String support_interface, AContext[] contexts, Object[] details, byte[] raw_data )
	{
		// The support interface comes from the caller, so the same event can be raised under any
		// interface name. Every constructor requires it, and none supplies a default.
		super                  ( EVENT_ID,											// event id
								 support_interface,									// support_interface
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

	// constructor delegates to the main constructor
	public ErrorExtractingTlvField( String support_interface, AContext[] contexts, byte[] raw_data )
	{
		// Only the support interface is fixed here. Contexts, details and raw data may each be
		// null.
		this( support_interface, contexts, (Object[])null, raw_data );
	}


	// constructor delegates to the main constructor
	public ErrorExtractingTlvField( String support_interface, byte[] raw_data )
	{
		this( support_interface, (AContext[])null, (Object[])null, raw_data );
	}

	// constructor delegates to the main constructor
	public ErrorExtractingTlvField( String support_interface, Object[] details, byte[] raw_data )
	{
		this( support_interface, (AContext[])null, details, raw_data );
	}


	// constructor delegates to the main constructor
	public ErrorExtractingTlvField( String support_interface, AContext[] contexts, Object[] details )
	{
		this( support_interface, contexts, details, (byte[])null );
	}


	// constructor delegates to the main constructor
	public ErrorExtractingTlvField( String support_interface, Object[] details )
	{
		this( support_interface, (AContext[])null, details, (byte[])null );
	}


	// constructor delegates to the main constructor
	public ErrorExtractingTlvField( String support_interface, AContext[] contexts )
	{
		this( support_interface, contexts, (Object[])null, (byte[])null );
	}

}
