package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Warning event for a financial advice that a node declined and that is being aborted from further
 * processing. It is raised under the Transaction Manager interface.
 */
public class TranmgrAbortNodeDeclinedFinancialAdvice extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The node, transaction and message values come from contexts and are recorded before
	 * parameter 0. Parameter 0 is the advice being aborted.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		belvidor.realtime.sdk.eventrecorder.contexts.NodeContext.class,
		belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext.class,
		belvidor.realtime.sdk.eventrecorder.contexts.MessageContext.class,
		0
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0x80000FA3;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "Transaction Manager";

	/**
	 * Creates a new <code>TranmgrAbortNodeDeclinedFinancialAdvice<code>.
	 */
	public TranmgrAbortNodeDeclinedFinancialAdvice()
	{
		// The casts select the three-argument constructor.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranmgrAbortNodeDeclinedFinancialAdvice<code>.
	 *
	 * @param  advice_to_abort_from_processing The financial advice message that is to be aborted from processing further.
	 */
	public TranmgrAbortNodeDeclinedFinancialAdvice(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>TranmgrAbortNodeDeclinedFinancialAdvice<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranmgrAbortNodeDeclinedFinancialAdvice(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrAbortNodeDeclinedFinancialAdvice<code>.
	 *
	 * @param  advice_to_abort_from_processing The financial advice message that is to be aborted from processing further.
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranmgrAbortNodeDeclinedFinancialAdvice(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrAbortNodeDeclinedFinancialAdvice<code>.
	 *
	 */
	public TranmgrAbortNodeDeclinedFinancialAdvice(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranmgrAbortNodeDeclinedFinancialAdvice<code>.
	 *
	 */
	public TranmgrAbortNodeDeclinedFinancialAdvice(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranmgrAbortNodeDeclinedFinancialAdvice<code>.
	 *
	 * @param  advice_to_abort_from_processing The financial advice message that is to be aborted from processing further.
	 */
	public TranmgrAbortNodeDeclinedFinancialAdvice(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>TranmgrAbortNodeDeclinedFinancialAdvice<code>.
	 * 
	 */
	public TranmgrAbortNodeDeclinedFinancialAdvice(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// There are three categories, in the order Warning, Declined, OperationalIssue.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.Declined.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
