package belvidor.realtime.sdk.eventrecorder.events;

/**
 * Error event for an SSL response that could not be serialized. Its parameters are the cause and
 * the response.
 */
public class SslUnserializableResponse extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The cause and response come from parameter indexes 0 and 1. The third value comes from an
	 * ExceptionContext, if one is supplied in the contexts.
	 */
	private static final Object[] PARAM_SOURCES =
	{
		0,
		1,
		belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class
	};

	/** Unique event ID */
	public static final int EVENT_ID = 0xC0000587;
	/** Unique support ID */
	public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

	/** Interface to expose */
	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Creates a new <code>SslUnserializableResponse<code>.
	 */
	public SslUnserializableResponse()
	{
		// The casts select the three-argument constructor, since a bare null would match several
		// overloads.
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>SslUnserializableResponse<code>.
	 *
	 * @param 1) Cause 2) Response
	 */
	public SslUnserializableResponse(Object[] $parameters)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, null);
	}

	/**
	 * Creates a new <code>SslUnserializableResponse<code>.
	 *
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public SslUnserializableResponse(byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>SslUnserializableResponse<code>.
	 *
	 * @param 1) Cause 2) Response
	 * @param raw_data An array of bytes representing some caller-defined data mapped
	 * to :DETAIL4: (binary).
	 */
	public SslUnserializableResponse(Object[] $parameters, byte[] $rawData)
	{
		this((belvidor.realtime.sdk.eventrecorder.AContext[]) null, $parameters, $rawData);
	}

	/**
	 * Creates a new <code>SslUnserializableResponse<code>.
	 *
	 */
	public SslUnserializableResponse(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts)
	{
		this($contexts, (Object[]) null, null);
	}

	/**
	 * Creates a new <code>SslUnserializableResponse<code>.
	 *
	 */
	public SslUnserializableResponse(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, byte[] $rawData)
	{
		this($contexts, (Object[]) null, $rawData);
	}

	/**
	 * Creates a new <code>SslUnserializableResponse<code>.
	 *
	 * @param 1) Cause 2) Response
	 */
	public SslUnserializableResponse(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters)
	{
		this($contexts, $parameters, null);
	}

	/**
	 * Creates a new <code>SslUnserializableResponse<code>.
	 * 
	 */
	public SslUnserializableResponse(belvidor.realtime.sdk.eventrecorder.AContext[] $contexts, Object[] $parameters, byte[] $rawData)
	{
		// Categories are Error and OperationalIssue.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
		      new belvidor.realtime.sdk.eventrecorder.ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()},
		      $contexts, $parameters, PARAM_SOURCES, CLOSES, 
		      CLOSES_SUPPORT_IDS, $rawData);
	}
}
