package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * Informational event raised when a bin load begins. It is filed with support interface
 * visabase12binloader.
 */
public class BinLoadStarted extends AEventRecord {
	/**
	 * Six positional sources, indexes 0 to 5. They are expected to line up with the extraData
	 * entries passed in by the caller, so callers should supply at least six values in that order.
	 */
	private static final Object[] PARAM_SOURCES = { new Integer(0),
			new Integer(1), new Integer(2), new Integer(3), new Integer(4),
			new Integer(5) };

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
	private static final String SUPPORT_INTERFACE = "visabase12binloader";

	/** the unique identifier for this event */
	public static final int EVENT_ID = 0x40002735;

	/** the support identifier (problem key) of this event type */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Instantiate a BinLoadStarted event
	 */
	public BinLoadStarted() {
		// Chains to the full constructor with context, extra data and binary data all null. Such
		// an event carries none of the six parameters listed above.
		this(null, null, null);
	}

	/**
	 * Instantiate a BinLoadStarted event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public BinLoadStarted(AContext[] contextData, Object[] extraData) {
		this(contextData, extraData, null);
	}

	/**
	 * Instantiate a BinLoadStarted event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public BinLoadStarted(AContext[] contextData, Object[] extraData,
			byte[] binaryData) {
		// Categories are Informational then OperationalIssue. SUPPORT_ID is taken from the low
		// word of EVENT_ID.
		super(
				EVENT_ID,
				SUPPORT_INTERFACE,
				SUPPORT_ID,
				new ACategory[] {
						Informational
								.getInstance(),
						OperationalIssue.getInstance() }, contextData,
				extraData, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS,
				binaryData);
	}

	/**
	 * Instantiate a BinLoadStarted event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public BinLoadStarted(AContext[] contextData) {
		this(contextData, null, null);
	}

	/**
	 * Instantiate a BinLoadStarted event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public BinLoadStarted(AContext[] contextData, byte[] binaryData) {
		this(contextData, null, binaryData);
	}

	/**
	 * Instantiate a BinLoadStarted event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public BinLoadStarted(Object[] extraData) {
		this(null, extraData, null);
	}

	/**
	 * Instantiate a BinLoadStarted event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public BinLoadStarted(Object[] extraData, byte[] binaryData) {
		this(null, extraData, binaryData);
	}

	/**
	 * Instantiate a BinLoadStarted event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public BinLoadStarted(byte[] binaryData) {
		this(null, null, binaryData);
	}
}
