package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <tt>InvalidIntegrationDriverParameter</tt> nominally describes the <code>EventRecord</code> with <tt>EventId</tt>
 * <tt>-1073721819</tt> (<tt>0xc0004e25</tt>) and
 * <tt>SupportId</tt> <tt>20005</tt> (<tt>0x4e25</tt>).
 * <p>
 * This class can be used to conveniently construct this <code>EventRecord</code> and
 * to facilitate later testing of a posted <code>EventRecord</code> so that,
 * <pre>
 *    EventRecord eventRecord = eventRecorder.getLatestEventRecord();
 *    assertTrue(eventRecord instanceof InvalidIntegrationDriverParameter);
 * </pre>
 */
public class InvalidIntegrationDriverParameter extends AEventRecord {
	
	/**
	 * @see AEventRecord#paramSources
	 * <P>
	 * Instances of the following parameter-sources (given by their indices 
	 * in the constructors' <tt>detail</tt> parameter) are meant to be referenced
	 * by this event-record:
	 * <ul>
	 * <li>   <code>belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext</code><p></li>
	 * <li>   0<p></li>
	 * <li>   1<p></li>
	 * <li>   2<p></li>
	 * </ul>
	 */ 
	private static final Object[] PARAM_SOURCES = new Object[] {
		belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class,
		0,
		1,
		2
	};

	/**
	 * @see AEventRecord#eventId
	 */	
	public static final int EVENT_ID = -1073721819;

	/**
	 * @see AEventRecord#supportId
	 */	
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * @see AEventRecord#closes
	 */	
	private static final int[] CLOSES = null;

	/**
	 * @see AEventRecord#closesSupportIds
	 */	
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * @see AEventRecord#supportInterface
	 */	
	private static final String SUPPORT_INTERFACE = "IRP";	
	
	/** Constructor. */
	public InvalidIntegrationDriverParameter(){
		// A null context and a null detail leave all four parameter sources without values.
		this(null, null, null);
	}
    
	/**
	 * All other constructors delegate here. The sources are the InterchangeContext class, taken
	 * from the context array, followed by detail indices 0, 1 and 2, so a detail array of at least
	 * three entries is expected.
	 */
	public InvalidIntegrationDriverParameter(AContext[] context, Object[] detail, byte[] data)
	{
		// The categories are Error and OperationalIssue. SUPPORT_ID is the low word of 0xc0004e25,
		// which is 0x4e25 or 20005, and the null CLOSES arrays mean no event is closed by this
		// one.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{
				belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
				belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()
			},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

    /**
     * Omits the data array by passing null.
     */
    public InvalidIntegrationDriverParameter(AContext[] context, Object[] detail) {
        this(context, detail, null);
    }
    public InvalidIntegrationDriverParameter(Object[] detail) {
        this(null, detail, null);
    }
    public InvalidIntegrationDriverParameter(Object[] detail, byte[] data) {
        this(null, detail, data);
    }
    public InvalidIntegrationDriverParameter(AContext[] context) {
        this(context, null, null);
    }
    public InvalidIntegrationDriverParameter(AContext[] context, byte[] data) {
        this(context, null, data);
    }
    public InvalidIntegrationDriverParameter(byte[] data) {
        this(null, null, data);
    }

}
