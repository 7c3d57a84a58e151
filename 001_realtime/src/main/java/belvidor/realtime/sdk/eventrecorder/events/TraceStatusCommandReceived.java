package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Informational event for a received trace status command. Its parameters are the command and the
 * FEP.
 */
public class TraceStatusCommandReceived extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Parameter 0 is followed by a value taken from EndpointContext. Caller parameter 1 is never
	 * read, so the FEP appears only if it comes from the endpoint context.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		0,
		belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext.class
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0x40000047;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Creates a new <code>TraceStatusCommandReceived<code>.
	 */
	public TraceStatusCommandReceived()
	{
		// The casts pick the full constructor unambiguously.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TraceStatusCommandReceived<code>.
	 *
	 * @param 1) Command 2) FEP
	 */
	public TraceStatusCommandReceived(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>TraceStatusCommandReceived<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TraceStatusCommandReceived(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TraceStatusCommandReceived<code>.
	 *
	 * @param 1) Command 2) FEP
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public TraceStatusCommandReceived(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>TraceStatusCommandReceived<code>.
	 *
	 */
	public TraceStatusCommandReceived(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>TraceStatusCommandReceived<code>.
	 *
	 */
	public TraceStatusCommandReceived(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>TraceStatusCommandReceived<code>.
	 *
	 * @param 1) Command 2) FEP
	 */
	public TraceStatusCommandReceived(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>TraceStatusCommandReceived<code>.
	 * 
	 */
	public TraceStatusCommandReceived(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// Categories are Informational and CommandReceived.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.CommandReceived.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
