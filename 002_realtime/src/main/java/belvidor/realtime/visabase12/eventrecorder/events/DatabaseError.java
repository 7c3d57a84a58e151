package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Error event raised when a database operation fails. Despite its general name, it is filed under
 * the visabase12binloader interface.
 */
public class DatabaseError extends AEventRecord {
	// AContext Type 1[belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext]
	private static final Object[] PARAM_SOURCES = { ExceptionContext.class,
			new Integer(0) };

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
	public static final int EVENT_ID = 0xC000272E;

	/** the support identifier (problem key) of this event type */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Instantiate a DatabaseError event
	 */
	public DatabaseError() {
		// Chains to the full constructor with all arguments null, so neither the exception nor the
		// extra parameter is available.
		this(null, null, null);
	}

	/**
	 * Instantiate a DatabaseError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * 
	 */
	public DatabaseError(AContext[] contextData, Object[] extraData) {
		this(contextData, extraData, null);
	}

	/**
	 * Instantiate a DatabaseError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 * 
	 */
	public DatabaseError(AContext[] contextData, Object[] extraData,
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
	 * Instantiate a DatabaseError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 */
	public DatabaseError(AContext[] contextData) {
		this(contextData, null, null);
	}

	/**
	 * Instantiate a DatabaseError event
	 * 
	 * @param contextData
	 *            AContext objects containing extra information about this event
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public DatabaseError(AContext[] contextData, byte[] binaryData) {
		this(contextData, null, binaryData);
	}

	/**
	 * Instantiate a DatabaseError event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 */
	public DatabaseError(Object[] extraData) {
		this(null, extraData, null);
	}

	/**
	 * Instantiate a DatabaseError event
	 * 
	 * @param extraData
	 *            extra data relevant to this event only
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public DatabaseError(Object[] extraData, byte[] binaryData) {
		this(null, extraData, binaryData);
	}

	/**
	 * Instantiate a DatabaseError event
	 * 
	 * @param binaryData
	 *            raw data relevant to this event only
	 */
	public DatabaseError(byte[] binaryData) {
		this(null, null, binaryData);
	}
}
