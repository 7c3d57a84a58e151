package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * Warning event raised when a timed database hashtable could not be synchronised in the visabase12
 * interface.
 */
public class CouldNotSynchronizeTimedDbHashtable extends AEventRecord {
	// AContext Type 1[belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext]
	// AContext Type 2[belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext]
	private static final Object[] PARAM_SOURCES = { InterchangeContext.class,
			ExceptionContext.class };

	/** the unique identifier for this event */
	public static final int EVENT_ID = 0x80002726;
	
	/** the support identifier (problem key) of this event type */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
	
	/** the ids of the events that this one closes */
	private static final int[] CLOSES = null;

	/** the ids of the events that this one closes */
	private static final int[] CLOSES_SUPPORT_IDS = null;
	
	/**
	 * the interface that should be associated with this event (key parameter for event lookup &
	 * el maintenance)
	 */
	private static final String SUPPORT_INTERFACE = "visabase12";

	/**
	 * Instantiate a CouldNotSynchronizeTimedDbHashtable event
	 */
	public CouldNotSynchronizeTimedDbHashtable()
	{
		// A no-argument instance has no contexts, so neither the interchange nor the exception
		// parameter can be filled.
		this(null, null, null);
	}


	/**
	 * Instantiate a CouldNotSynchronizeTimedDbHashtable event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public CouldNotSynchronizeTimedDbHashtable(AContext[] contextData, Object[] extraData)
	{
		this(contextData, extraData, null);
	}


	/**
	 * Instantiate a CouldNotSynchronizeTimedDbHashtable event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public CouldNotSynchronizeTimedDbHashtable(AContext[] contextData, Object[] extraData, byte[] binaryData)
	{
		// Categories are Warning then OperationalIssue. This event closes no others, because both
		// closes lists are null.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[]{Warning.getInstance(), OperationalIssue
				.getInstance()}, contextData, extraData, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, binaryData);
	}


	/**
	 * Instantiate a CouldNotSynchronizeTimedDbHashtable event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public CouldNotSynchronizeTimedDbHashtable(AContext[] contextData)
	{
		this(contextData, null, null);
	}


	/**
	 * Instantiate a CouldNotSynchronizeTimedDbHashtable event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CouldNotSynchronizeTimedDbHashtable(AContext[] contextData, byte[] binaryData)
	{
		this(contextData, null, binaryData);
	}


	/**
	 * Instantiate a CouldNotSynchronizeTimedDbHashtable event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public CouldNotSynchronizeTimedDbHashtable(Object[] extraData)
	{
		this(null, extraData, null);
	}


	/**
	 * Instantiate a CouldNotSynchronizeTimedDbHashtable event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CouldNotSynchronizeTimedDbHashtable(Object[] extraData, byte[] binaryData)
	{
		this(null, extraData, binaryData);
	}


	/**
	 * Instantiate a CouldNotSynchronizeTimedDbHashtable event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CouldNotSynchronizeTimedDbHashtable(byte[] binaryData)
	{
		this(null, null, binaryData);
	}
}
