package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Warning event raised when broken SAF queue notifications are detected. Its parameters are the
 * destination and the source.
 */
public class TranmgrBrokenSAFQNotificationsDetected extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The node context value is recorded first, then parameters 0 and 1.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		belvidor.realtime.sdk.eventrecorder.contexts.NodeContext.class,
		0,
		1
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0x80000FA6;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "Transaction Manager";

	/**
	 * Creates a new <code>TranmgrBrokenSAFQNotificationsDetected<code>.
	 */
	public TranmgrBrokenSAFQNotificationsDetected()
	{
		// The casts disambiguate between the single-array overloads.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranmgrBrokenSAFQNotificationsDetected<code>.
	 *
	 * @param 1) Destination 2) Source
	 */
	public TranmgrBrokenSAFQNotificationsDetected(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>TranmgrBrokenSAFQNotificationsDetected<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranmgrBrokenSAFQNotificationsDetected(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrBrokenSAFQNotificationsDetected<code>.
	 *
	 * @param 1) Destination 2) Source
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranmgrBrokenSAFQNotificationsDetected(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrBrokenSAFQNotificationsDetected<code>.
	 *
	 */
	public TranmgrBrokenSAFQNotificationsDetected(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranmgrBrokenSAFQNotificationsDetected<code>.
	 *
	 */
	public TranmgrBrokenSAFQNotificationsDetected(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrBrokenSAFQNotificationsDetected<code>.
	 *
	 * @param 1) Destination 2) Source
	 */
	public TranmgrBrokenSAFQNotificationsDetected(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>TranmgrBrokenSAFQNotificationsDetected<code>.
	 * 
	 */
	public TranmgrBrokenSAFQNotificationsDetected(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// Categories are Warning and OperationalIssue.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
