/*
 * Declares a Warning and OperationalIssue event record whose parameter-source layout is two
 * integer entries followed by an ExceptionContext class. Each constructor fills the arguments it
 * does not take with null and delegates to the three-argument constructor, so every instance
 * reaches AEventRecord through the same super call with the same static identifiers and support
 * interface name.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

public class RetrieveOriginalFailedDCCOfferMetaDataError extends AEventRecord
{
	/**
	 * Integer entries 0 and 1 precede ExceptionContext.class; the superclass receives this order
	 * unchanged.
	 */
	private static final Object[] PARAM_SOURCES  = { 0, 1, ExceptionContext.class };
	public static final  int      EVENT_ID       = 0x80000040;
	/**
	 * Computed from EVENT_ID by AEventRecord.getLowWord when the class initialises.
	 */
	public static final  int      SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
	private static final int[]    CLOSES         = null;
	private static final int[]    CLOSES_SUPPORT_IDS = null;
	private static final String   SUPPORT_INTERFACE = "RealtimeSDK";

	/************************************************************************************
	 *	Event Constructors
	 ************************************************************************************/
	public RetrieveOriginalFailedDCCOfferMetaDataError()
	{
		this( (AContext[])null, (Object[])null, (byte[])null );
	}


	public RetrieveOriginalFailedDCCOfferMetaDataError( byte[] eventData )
	{
		this( (AContext[])null, (Object[])null, eventData );
	}


	public RetrieveOriginalFailedDCCOfferMetaDataError( Object[] params )
	{
		this( (AContext[])null, params, (byte[])null );
	}


	/**
	 * Takes params and eventData; contexts go to the superclass as null.
	 */
	public RetrieveOriginalFailedDCCOfferMetaDataError( Object[] params, byte[] eventData )
	{
		this( (AContext[])null, params, eventData );
	}


	public RetrieveOriginalFailedDCCOfferMetaDataError( AContext[] contexts )
	{
		this( contexts, (Object[])null, (byte[])null );
	}


	public RetrieveOriginalFailedDCCOfferMetaDataError( AContext[] contexts, byte[] eventData )
	{
		this( contexts, (Object[])null, eventData );
	}


	public RetrieveOriginalFailedDCCOfferMetaDataError( AContext[] contexts, Object[] params )
	{
		this( contexts, params, (byte[])null );
	}


	public RetrieveOriginalFailedDCCOfferMetaDataError( AContext[] contexts, Object[] params, byte[] eventData )
	{
		// A new category array is built on each construction, and all three arguments are
		// forwarded untouched.
		super( EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, contexts, params, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, eventData );
	}
}
