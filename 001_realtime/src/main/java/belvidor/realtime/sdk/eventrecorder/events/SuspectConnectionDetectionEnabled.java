package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Informational event recorded at initialization when suspect connection detection is switched on.
 * Its parameters are the threshold, the expiry and the block expiry.
 */
public class SuspectConnectionDetectionEnabled extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The ApplicationContext value is recorded first, ahead of parameters 0 to 2. Reordering these
	 * entries changes the position of each recorded value.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext.class,
		0,
		1,
		2
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0x40000254;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Creates a new <code>SuspectConnectionDetectionEnabled<code>.
	 */
	public SuspectConnectionDetectionEnabled()
	{
		// This builds an event with no contexts, parameters or raw data.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>SuspectConnectionDetectionEnabled<code>.
	 *
	 * @param 1) Threshold 2) Expiry 3) Block Expiry
	 */
	public SuspectConnectionDetectionEnabled(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>SuspectConnectionDetectionEnabled<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public SuspectConnectionDetectionEnabled(byte[] $rawData)
	{
		// The raw data is mapped to :DETAIL4: as binary.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>SuspectConnectionDetectionEnabled<code>.
	 *
	 * @param 1) Threshold 2) Expiry 3) Block Expiry
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public SuspectConnectionDetectionEnabled(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>SuspectConnectionDetectionEnabled<code>.
	 *
	 */
	public SuspectConnectionDetectionEnabled(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>SuspectConnectionDetectionEnabled<code>.
	 *
	 */
	public SuspectConnectionDetectionEnabled(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>SuspectConnectionDetectionEnabled<code>.
	 *
	 * @param 1) Threshold 2) Expiry 3) Block Expiry
	 */
	public SuspectConnectionDetectionEnabled(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>SuspectConnectionDetectionEnabled<code>.
	 * 
	 */
	public SuspectConnectionDetectionEnabled(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// Categories are Informational and Initialization.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.Initialization.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
