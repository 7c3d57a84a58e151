package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * Error event for a missing card management hold response code in the visabase12 interface. Its
 * EVENT_ID sits next to the one used by CardManagementHoldResponseCodeError.
 */
public class CardManagementHoldResponseCodeMissing extends AEventRecord {
	/**
	 * No parameter sources are declared, so this event maps no values into its message parameters.
	 */
	private static final Object[] PARAM_SOURCES = null;

	/** the unique identifier for this event */
	public static final int EVENT_ID = 0xC000273E;
	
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
	 * Instantiate a CardManagementHoldResponseCodeMissing event
	 */
	public CardManagementHoldResponseCodeMissing()
	{
		// Delegates with all three arguments null. Every overload passes null for the data it does
		// not take.
		this(null, null, null);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeMissing event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public CardManagementHoldResponseCodeMissing(AContext[] contextData, Object[] extraData)
	{
		this(contextData, extraData, null);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeMissing event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public CardManagementHoldResponseCodeMissing(AContext[] contextData, Object[] extraData, byte[] binaryData)
	{
		// Filed as both Error and OperationalIssue. Its support id is the low word of EVENT_ID,
		// taken through AEventRecord.getLowWord.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error
				.getInstance(), OperationalIssue.getInstance()}, contextData, extraData, PARAM_SOURCES,
				CLOSES, CLOSES_SUPPORT_IDS, binaryData);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeMissing event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public CardManagementHoldResponseCodeMissing(AContext[] contextData)
	{
		this(contextData, null, null);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeMissing event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CardManagementHoldResponseCodeMissing(AContext[] contextData, byte[] binaryData)
	{
		this(contextData, null, binaryData);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeMissing event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public CardManagementHoldResponseCodeMissing(Object[] extraData)
	{
		this(null, extraData, null);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeMissing event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CardManagementHoldResponseCodeMissing(Object[] extraData, byte[] binaryData)
	{
		this(null, extraData, binaryData);
	}


	/**
	 * Instantiate a CardManagementHoldResponseCodeMissing event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CardManagementHoldResponseCodeMissing(byte[] binaryData)
	{
		this(null, null, binaryData);
	}
}
