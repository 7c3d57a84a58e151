package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Event record for a configured maximum allowed SSL protocol that is invalid or unsupported. It is
 * classed as a Warning and ConfigurationError under the RealtimeSDK interface.
 */
public class SslInvalidMaximumAllowedProtocol extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	/**
	 * No earlier events are closed by this one.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Only caller parameters 0 and 1 are recorded, and no context is used. Supplying only the
	 * configured value leaves index 1 without a value.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		0,
		1
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0x80000586;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Creates a new <code>SslInvalidMaximumAllowedProtocol<code>.
	 */
	public SslInvalidMaximumAllowedProtocol()
	{
		// A null context, parameter or raw-data argument is forwarded unchanged to the base
		// record.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>SslInvalidMaximumAllowedProtocol<code>.
	 *
	 * @param configured_value The invalid/unsupported protocol that is configured.
	 */
	public SslInvalidMaximumAllowedProtocol(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>SslInvalidMaximumAllowedProtocol<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public SslInvalidMaximumAllowedProtocol(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>SslInvalidMaximumAllowedProtocol<code>.
	 *
	 * @param configured_value The invalid/unsupported protocol that is configured.
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public SslInvalidMaximumAllowedProtocol(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>SslInvalidMaximumAllowedProtocol<code>.
	 *
	 */
	public SslInvalidMaximumAllowedProtocol(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>SslInvalidMaximumAllowedProtocol<code>.
	 *
	 */
	public SslInvalidMaximumAllowedProtocol(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>SslInvalidMaximumAllowedProtocol<code>.
	 *
	 * @param configured_value The invalid/unsupported protocol that is configured.
	 */
	public SslInvalidMaximumAllowedProtocol(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>SslInvalidMaximumAllowedProtocol<code>.
	 * 
	 */
	public SslInvalidMaximumAllowedProtocol(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// All other constructors delegate here, so the categories and identifiers are set only in
		// this call.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
