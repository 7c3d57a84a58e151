package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Error event raised when a reconciliation batch is not advanced. It is recorded under the
 * Transaction Manager interface.
 */
public class TranmgrBatchNotAdvanced extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * This mixes parameter indexes and contexts. Parameter 0 comes first, then values from the
	 * node context and the recon entity context, then parameter 2, then the exception context.
	 * Parameter index 1 is never read.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		0,
		belvidor.realtime.sdk.eventrecorder.contexts.NodeContext.class,
		belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityContext.class,
		2,
		belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0xC00013BC;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "Transaction Manager";

	/**
	 * Creates a new <code>TranmgrBatchNotAdvanced<code>.
	 */
	public TranmgrBatchNotAdvanced()
	{
		// The casts resolve the overload for the null arguments.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranmgrBatchNotAdvanced<code>.
	 *
	 * @param 1) Reconciliation entity 2) Sink node 3) Reconciliation format
	 * ID 4) Exception
	 */
	public TranmgrBatchNotAdvanced(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>TranmgrBatchNotAdvanced<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranmgrBatchNotAdvanced(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrBatchNotAdvanced<code>.
	 *
	 * @param 1) Reconciliation entity 2) Sink node 3) Reconciliation format
	 * ID 4) Exception
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranmgrBatchNotAdvanced(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrBatchNotAdvanced<code>.
	 *
	 */
	public TranmgrBatchNotAdvanced(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranmgrBatchNotAdvanced<code>.
	 *
	 */
	public TranmgrBatchNotAdvanced(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrBatchNotAdvanced<code>.
	 *
	 * @param 1) Reconciliation entity 2) Sink node 3) Reconciliation format
	 * ID 4) Exception
	 */
	public TranmgrBatchNotAdvanced(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>TranmgrBatchNotAdvanced<code>.
	 * 
	 */
	public TranmgrBatchNotAdvanced(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// Categories are Error, LegacyEventLogEvent and OperationalIssue.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLogEvent.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
