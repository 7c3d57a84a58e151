package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * Error event raised in the visabase12 interface for a card management hold response code. It is
 * categorised as both Error and OperationalIssue.
 */
public class CardManagementHoldResponseCodeError extends AEventRecord {
	/**
	 * No parameter sources are declared, so any context or extra data passed in is not mapped into
	 * message parameters by this class.
	 */
	private static final Object[] PARAM_SOURCES = null;

	/** the unique identifier for this event */
	public static final int EVENT_ID = 0xC000273D;
	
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
	 * Instantiate a CardManagementHoldResponseCodeError event
	 */
	public CardManagementHoldResponseCodeError()
	{
		// All constructors delegate to the three-argument form. Omitted arguments become null.
		this(null, null, null);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public CardManagementHoldResponseCodeError(AContext[] contextData, Object[] extraData)
	{
		this(contextData, extraData, null);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public CardManagementHoldResponseCodeError(AContext[] contextData, Object[] extraData, byte[] binaryData)
	{
		// The category order is Error then OperationalIssue. SUPPORT_ID is derived from the low
		// word of EVENT_ID, so the two must change together.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error
				.getInstance(), OperationalIssue.getInstance()}, contextData, extraData, PARAM_SOURCES,
				CLOSES, CLOSES_SUPPORT_IDS, binaryData);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public CardManagementHoldResponseCodeError(AContext[] contextData)
	{
		this(contextData, null, null);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CardManagementHoldResponseCodeError(AContext[] contextData, byte[] binaryData)
	{
		this(contextData, null, binaryData);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeError event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public CardManagementHoldResponseCodeError(Object[] extraData)
	{
		this(null, extraData, null);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeError event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CardManagementHoldResponseCodeError(Object[] extraData, byte[] binaryData)
	{
		this(null, extraData, binaryData);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeError event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CardManagementHoldResponseCodeError(byte[] binaryData)
	{
		this(null, null, binaryData);
	}
}
