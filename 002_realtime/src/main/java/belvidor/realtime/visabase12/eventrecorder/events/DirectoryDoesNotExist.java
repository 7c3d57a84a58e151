package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * Error event raised under the visabase12binloader interface when a directory does not exist.
 */
public class DirectoryDoesNotExist extends AEventRecord {
	/**
	 * There is a single positional source, extraData index 0. Callers should pass at least one
	 * value.
	 */
	private static final Object[] PARAM_SOURCES = { new Integer(0) };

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
	public static final int EVENT_ID = 0xC000272C;

	/** the support identifier (problem key) of this event type */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Instantiate a DirectoryDoesNotExist event
	 */
	public DirectoryDoesNotExist() {
		// Chains to the full constructor with all arguments null, so the single parameter is left
		// unfilled.
		this(null, null, null);
	}

	/**
	 * Instantiate a DirectoryDoesNotExist event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public DirectoryDoesNotExist(AContext[] contextData, Object[] extraData) {
		this(contextData, extraData, null);
	}

	/**
	 * Instantiate a DirectoryDoesNotExist event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public DirectoryDoesNotExist(AContext[] contextData, Object[] extraData,
			byte[] binaryData) {
		// Categories are Error then OperationalIssue. SUPPORT_ID is derived from the low word of
		// EVENT_ID.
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
	 * Instantiate a DirectoryDoesNotExist event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public DirectoryDoesNotExist(AContext[] contextData) {
		this(contextData, null, null);
	}

	/**
	 * Instantiate a DirectoryDoesNotExist event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public DirectoryDoesNotExist(AContext[] contextData, byte[] binaryData) {
		this(contextData, null, binaryData);
	}

	/**
	 * Instantiate a DirectoryDoesNotExist event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public DirectoryDoesNotExist(Object[] extraData) {
		this(null, extraData, null);
	}

	/**
	 * Instantiate a DirectoryDoesNotExist event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public DirectoryDoesNotExist(Object[] extraData, byte[] binaryData) {
		this(null, extraData, binaryData);
	}

	/**
	 * Instantiate a DirectoryDoesNotExist event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public DirectoryDoesNotExist(byte[] binaryData) {
		this(null, null, binaryData);
	}
}
