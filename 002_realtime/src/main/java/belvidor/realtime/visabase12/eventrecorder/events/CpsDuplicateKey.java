package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * Error event raised in the visabase12 interface for a duplicate key in CPS data.
 */
public class CpsDuplicateKey extends AEventRecord {
	/**
	 * Three positional sources, indexes 0 to 2, are read from extraData in that order. Callers
	 * should pass at least three values.
	 */
	private static final Object[] PARAM_SOURCES = { new Integer(0),
			new Integer(1), new Integer(2) };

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
	public static final int EVENT_ID = 0xC000272A;

	/** the support identifier (problem key) of this event type */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Instantiate a CpsDuplicateKey event
	 */
	public CpsDuplicateKey() {
		// Chains to the full constructor with all three arguments null, so none of the three
		// parameters will be filled.
		this(null, null, null);
	}

	/**
	 * Instantiate a CpsDuplicateKey event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public CpsDuplicateKey(AContext[] contextData, Object[] extraData) {
		this(contextData, extraData, null);
	}

	/**
	 * Instantiate a CpsDuplicateKey event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public CpsDuplicateKey(AContext[] contextData, Object[] extraData,
			byte[] binaryData) {
		// Categories are Error then OperationalIssue. SUPPORT_ID is the low word of EVENT_ID.
		super(
				EVENT_ID,
				SUPPORT_INTERFACE,
				SUPPORT_ID,
				new ACategory[] {
						belvidor.realtime.sdk.eventrecorder.categories.Error
								.getInstance(), OperationalIssue.getInstance() },
				contextData, extraData, PARAM_SOURCES, CLOSES,
				CLOSES_SUPPORT_IDS, binaryData);
	}

	/**
	 * Instantiate a CpsDuplicateKey event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public CpsDuplicateKey(AContext[] contextData) {
		this(contextData, null, null);
	}

	/**
	 * Instantiate a CpsDuplicateKey event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CpsDuplicateKey(AContext[] contextData, byte[] binaryData) {
		this(contextData, null, binaryData);
	}

	/**
	 * Instantiate a CpsDuplicateKey event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public CpsDuplicateKey(Object[] extraData) {
		this(null, extraData, null);
	}

	/**
	 * Instantiate a CpsDuplicateKey event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CpsDuplicateKey(Object[] extraData, byte[] binaryData) {
		this(null, extraData, binaryData);
	}

	/**
	 * Instantiate a CpsDuplicateKey event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public CpsDuplicateKey(byte[] binaryData) {
		this(null, null, binaryData);
	}
}
