package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Informational event recorded when the Transaction Manager settles automatically. Parameter 0 is
 * the original sink node.
 */
public class TranmgrAutoSettled extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The node context value is recorded ahead of parameter 0.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		belvidor.realtime.sdk.eventrecorder.contexts.NodeContext.class,
		0
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0x4000138D;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "Transaction Manager";

	/**
	 * Creates a new <code>TranmgrAutoSettled<code>.
	 */
	public TranmgrAutoSettled()
	{
		// Null contexts mean the node value can only come from contexts supplied through the other
		// constructors.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranmgrAutoSettled<code>.
	 *
	 * @param  original_sink_node: A V1 SinkNode ID with format
	 * [mm-dd-yyyy:hh:mm:ss]
	 */
	public TranmgrAutoSettled(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>TranmgrAutoSettled<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranmgrAutoSettled(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrAutoSettled<code>.
	 *
	 * @param  original_sink_node: A V1 SinkNode ID with format
	 * [mm-dd-yyyy:hh:mm:ss]
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranmgrAutoSettled(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrAutoSettled<code>.
	 *
	 */
	public TranmgrAutoSettled(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranmgrAutoSettled<code>.
	 *
	 */
	public TranmgrAutoSettled(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrAutoSettled<code>.
	 *
	 * @param  original_sink_node: A V1 SinkNode ID with format
	 * [mm-dd-yyyy:hh:mm:ss]
	 */
	public TranmgrAutoSettled(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>TranmgrAutoSettled<code>.
	 * 
	 */
	public TranmgrAutoSettled(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// LegacyEventLogEvent is included with Informational and OperationalIssue.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLogEvent.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
