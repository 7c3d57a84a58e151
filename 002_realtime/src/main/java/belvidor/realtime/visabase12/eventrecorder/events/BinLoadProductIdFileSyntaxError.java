package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * Event record raised when a product id file fails to parse during a bin load. It is filed as both
 * Error and OperationalIssue, with support interface visabase12binloader.
 */
public class BinLoadProductIdFileSyntaxError extends AEventRecord {
	/**
	 * No parameter sources are declared, so this event maps no context or extra data values into
	 * its message parameters.
	 */
	private static final Object[] PARAM_SOURCES = null;

	/** the unique identifier for this event */
	public static final int EVENT_ID = 0xC0002766;
	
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
	private static final String SUPPORT_INTERFACE = "visabase12binloader";

	/**
	 * Instantiate a BinLoadProductIdFileSyntaxError event
	 */
	public BinLoadProductIdFileSyntaxError()
	{
		// Every shorter constructor funnels into the three-argument form, so the id, interface,
		// categories and closes lists are set in one place. Any argument left out is passed as
		// null.
		this(null, null, null);
	}


	/**
	 * Instantiate a BinLoadProductIdFileSyntaxError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public BinLoadProductIdFileSyntaxError(AContext[] contextData, Object[] extraData)
	{
		this(contextData, extraData, null);
	}


	/**
	 * Instantiate a BinLoadProductIdFileSyntaxError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public BinLoadProductIdFileSyntaxError(AContext[] contextData, Object[] extraData, byte[] binaryData)
	{
		// The category order here is Error then OperationalIssue. SUPPORT_ID is the low word of
		// EVENT_ID, so changing EVENT_ID also changes the support id that events are looked up by.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error
				.getInstance(), OperationalIssue.getInstance()}, contextData, extraData, PARAM_SOURCES,
				CLOSES, CLOSES_SUPPORT_IDS, binaryData);
	}


	/**
	 * Instantiate a BinLoadProductIdFileSyntaxError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public BinLoadProductIdFileSyntaxError(AContext[] contextData)
	{
		this(contextData, null, null);
	}


	/**
	 * Instantiate a BinLoadProductIdFileSyntaxError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public BinLoadProductIdFileSyntaxError(AContext[] contextData, byte[] binaryData)
	{
		this(contextData, null, binaryData);
	}


	/**
	 * Instantiate a BinLoadProductIdFileSyntaxError event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public BinLoadProductIdFileSyntaxError(Object[] extraData)
	{
		this(null, extraData, null);
	}


	/**
	 * Instantiate a BinLoadProductIdFileSyntaxError event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public BinLoadProductIdFileSyntaxError(Object[] extraData, byte[] binaryData)
	{
		this(null, extraData, binaryData);
	}


	/**
	 * Instantiate a BinLoadProductIdFileSyntaxError event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public BinLoadProductIdFileSyntaxError(byte[] binaryData)
	{
		this(null, null, binaryData);
	}
}
