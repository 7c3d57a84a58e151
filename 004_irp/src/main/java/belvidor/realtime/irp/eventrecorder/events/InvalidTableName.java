package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <tt>InvalidTableName</tt> nominally describes the <code>EventRecord</code> with <tt>EventId</tt>
 * <tt>-2147463646</tt> (<tt>0x80004e22</tt>) and
 * <tt>SupportId</tt> <tt>20002</tt> (<tt>0x4e22</tt>).
 * <p>
 * This class can be used to conveniently construct this <code>EventRecord</code> and
 * to facilitate later testing of a posted <code>EventRecord</code> so that,
 * <pre>
 *    EventRecord eventRecord = eventRecorder.getLatestEventRecord();
 *    assertTrue(eventRecord instanceof InvalidTableName);
 * </pre>
 */
public class InvalidTableName extends AEventRecord {
	
	/**
	 * @see AEventRecord#paramSources
	 * <P>
	 * Instances of the following parameter-sources (given by their indices 
	 * in the constructors' <tt>detail</tt> parameter) are meant to be referenced
	 * by this event-record:
	 * <ul>
	 * <li>   <code>belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext</code><p></li>
	 * <li>   0<p></li>
	 * </ul>
	 */ 
	private static final Object[] PARAM_SOURCES = new Object[] {
		belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class,
		0
	};

	/**
	 * @see AEventRecord#eventId
	 */	
	public static final int EVENT_ID = -2147463646;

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
	public InvalidTableName(){
		// A null context and a null detail leave both parameter sources without values.
		this(null, null, null);
	}
    
	/**
	 * All other constructors delegate here. The InterchangeContext source is taken from the
	 * context array and detail index 0 from detail, so both arrays are needed for every listed
	 * source to have a value.
	 */
	public InvalidTableName(AContext[] context, Object[] detail, byte[] data)
	{
		// The categories are Warning and OperationalIssue. SUPPORT_ID is the low word of
		// 0x80004e22, which is 0x4e22 or 20002, and the null CLOSES arrays mean no other event is
		// closed.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{
				belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(),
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
    public InvalidTableName(AContext[] context, Object[] detail) {
        this(context, detail, null);
    }
    public InvalidTableName(Object[] detail) {
        this(null, detail, null);
    }
    public InvalidTableName(Object[] detail, byte[] data) {
        this(null, detail, data);
    }
    public InvalidTableName(AContext[] context) {
        this(context, null, null);
    }
    public InvalidTableName(AContext[] context, byte[] data) {
        this(context, null, data);
    }
    public InvalidTableName(byte[] data) {
        this(null, null, data);
    }

}
