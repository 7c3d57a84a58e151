package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Event record raised when original RAU data cannot be retrieved. Every constructor funnels into
 * the three-argument form, so the event ID, support interface and categories are fixed here and
 * cannot be overridden by callers.
 */
public class RetrieveOriginalRAUDataError extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	/**
	 * Null means this event closes no earlier events; the same holds for the support ID list
	 * below.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Integers select entries of the caller's parameter array by index, and a context class pulls
	 * its value from the matching supplied context. The order here is the order the values are
	 * recorded in.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		0,
		1,
		belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0x80000044;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Creates a new <code>RetrieveOriginalRAUDataError<code>.
	 */
	public RetrieveOriginalRAUDataError()
	{
		// The casts are required because several overloads take a single array or null, and a bare
		// null would be ambiguous at compile time.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>RetrieveOriginalRAUDataError<code>.
	 *
	 * @param An array of VISA assigned data codes indicating the actual data error condition.
	 */
	public RetrieveOriginalRAUDataError(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>RetrieveOriginalRAUDataError<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public RetrieveOriginalRAUDataError(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>RetrieveOriginalRAUDataError<code>.
	 *
	 * @param An array of VISA assigned data codes indicating the actual data error condition.
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public RetrieveOriginalRAUDataError(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>RetrieveOriginalRAUDataError<code>.
	 *
	 */
	public RetrieveOriginalRAUDataError(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>RetrieveOriginalRAUDataError<code>.
	 *
	 */
	public RetrieveOriginalRAUDataError(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>RetrieveOriginalRAUDataError<code>.
	 *
	 * @param An array of VISA assigned data codes indicating the actual data error condition.
	 */
	public RetrieveOriginalRAUDataError(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>RetrieveOriginalRAUDataError<code>.
	 * 
	 */
	public RetrieveOriginalRAUDataError(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// Categories are Warning and OperationalIssue, and they are passed in that order.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
