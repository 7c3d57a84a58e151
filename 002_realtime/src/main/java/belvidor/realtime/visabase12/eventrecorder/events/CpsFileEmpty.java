package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * Warning event raised in the visabase12 interface when a CPS file is empty.
 */
public class CpsFileEmpty extends AEventRecord {
	/**
	 * Two positional sources, indexes 0 and 1, are read from extraData. Callers should pass at
	 * least two values.
	 */
	private static final Object[] PARAM_SOURCES = { new Integer(0),
			new Integer(1) };

	/**
	 * This event closes no earlier events.
	 */
	private static final int[] CLOSES = null;

	/** the ids of the events that this one closes */
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * the interface that should be associated with this event (key parameter
	 * for event lookup & el maintenance)
	 */
	private static final String SUPPORT_INTERFACE = "visabase12";

	/** the unique identifier for this event */
	public static final int EVENT_ID = 0x80002728;

	/** the support identifier (problem key) of this event type */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Instantiate a CpsFileEmpty event
	 */
	public CpsFileEmpty() {
		// Chains to the full constructor with every argument null, so neither parameter will be
		// filled.
		this(null, null, null);
	}

	/**
	 * Instantiate a CpsFileEmpty event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public CpsFileEmpty(AContext[] contextData, Object[] extraData) {
		this(contextData, extraData, null);
	}

	/**
	 * Instantiate a CpsFileEmpty event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public CpsFileEmpty(AContext[] contextData, Object[] extraData,
			byte[] binaryData) {
		// Categories are Warning then OperationalIssue. This is the only constructor that calls
		// the superclass; every other overload funnels into it.
		super(
				EVENT_ID,
				SUPPORT_INTERFACE,
				SUPPORT_ID,
				new ACategory[] {
						Warning
								.getInstance(), OperationalIssue.getInstance() },
				contextData, extraData, PARAM_SOURCES, CLOSES,
				CLOSES_SUPPORT_IDS, binaryData);
	}

	/**
	 * Instantiate a CpsFileEmpty event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public CpsFileEmpty(AContext[] contextData) {
		this(contextData, null, null);
	}

	/**
	 * Instantiate a CpsFileEmpty event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CpsFileEmpty(AContext[] contextData, byte[] binaryData) {
		this(contextData, null, binaryData);
	}

	/**
	 * Instantiate a CpsFileEmpty event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public CpsFileEmpty(Object[] extraData) {
		this(null, extraData, null);
	}

	/**
	 * Instantiate a CpsFileEmpty event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CpsFileEmpty(Object[] extraData, byte[] binaryData) {
		this(null, extraData, binaryData);
	}

	/**
	 * Instantiate a CpsFileEmpty event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CpsFileEmpty(byte[] binaryData) {
		this(null, null, binaryData);
	}
}
