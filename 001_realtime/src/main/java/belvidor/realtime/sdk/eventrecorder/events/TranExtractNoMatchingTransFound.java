package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Error event for when a transaction extract finds no matching transaction. It is identified by
 * the data elements listed in the parameter docs.
 */
public class TranExtractNoMatchingTransFound extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The PAN, source node and card acceptor values come from contexts and are recorded first.
	 * After them come parameter indexes 0 to 5, then index 10. Indexes 6 to 9 are skipped, so the
	 * parameter array needs at least 11 entries for the last value to be present.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		belvidor.realtime.sdk.eventrecorder.contexts.PanContext.class,
		belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext.class,
		belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext.class,
		0,
		1,
		2,
		3,
		4,
		5,
		10
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0xC000157C;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Creates a new <code>TranExtractNoMatchingTransFound<code>.
	 */
	public TranExtractNoMatchingTransFound()
	{
		// The casts resolve the overload for the null arguments.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranExtractNoMatchingTransFound<code>.
	 *
	 * @param 1) Processing Code in ddmmss format (Data Element #3) 2) System Trace
	 * Audit Trail Number (Data Element #11) 3) Local Transaction Time in
	 * hhmmss format (Data Element #12) 4) Local Transaction Date in yyyymm
	 * format (Data Element #13) 5) Settlement Date in yyyymm format (Data
	 * Element #15) 6) Settlement entity Identification (stored in DE#:116
	 * private data elements) 7) Message Type in position 4-7 (Data Element
	 * #70)
	 */
	public TranExtractNoMatchingTransFound(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>TranExtractNoMatchingTransFound<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranExtractNoMatchingTransFound(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranExtractNoMatchingTransFound<code>.
	 *
	 * @param 1) Processing Code in ddmmss format (Data Element #3) 2) System Trace
	 * Audit Trail Number (Data Element #11) 3) Local Transaction Time in
	 * hhmmss format (Data Element #12) 4) Local Transaction Date in yyyymm
	 * format (Data Element #13) 5) Settlement Date in yyyymm format (Data
	 * Element #15) 6) Settlement entity Identification (stored in DE#:116
	 * private data elements) 7) Message Type in position 4-7 (Data Element
	 * #70)
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TranExtractNoMatchingTransFound(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>TranExtractNoMatchingTransFound<code>.
	 *
	 */
	public TranExtractNoMatchingTransFound(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TranExtractNoMatchingTransFound<code>.
	 *
	 */
	public TranExtractNoMatchingTransFound(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TranExtractNoMatchingTransFound<code>.
	 *
	 * @param 1) Processing Code in ddmmss format (Data Element #3) 2) System Trace
	 * Audit Trail Number (Data Element #11) 3) Local Transaction Time in
	 * hhmmss format (Data Element #12) 4) Local Transaction Date in yyyymm
	 * format (Data Element #13) 5) Settlement Date in yyyymm format (Data
	 * Element #15) 6) Settlement entity Identification (stored in DE#:116
	 * private data elements) 7) Message Type in position 4-7 (Data Element
	 * #70)
	 */
	public TranExtractNoMatchingTransFound(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>TranExtractNoMatchingTransFound<code>.
	 * 
	 */
	public TranExtractNoMatchingTransFound(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// Error is the only category for this event.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
