package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <tt>IllegalFileFormatHeader</tt> nominally describes the <code>EventRecord</code> with <tt>EventId</tt>
 * <tt>-1073721814</tt> (<tt>0xc0004e2a</tt>) and
 * <tt>SupportId</tt> <tt>20010</tt> (<tt>0x4e2a</tt>).
 * <p>
 * This class can be used to conveniently construct this <code>EventRecord</code> and
 * to facilitate later testing of a posted <code>EventRecord</code> so that,
 * <pre>
 *    EventRecord eventRecord = eventRecorder.getLatestEventRecord();
 *    assertTrue(eventRecord instanceof IllegalFileFormatHeader);
 * </pre>
 */
public class IllegalFileFormatHeader extends AEventRecord {
	
	/**
	 * @see AEventRecord#paramSources
	 * <P>
	 * Instances of the following parameter-sources (given by their indices 
	 * in the constructors' <tt>detail</tt> parameter) are meant to be referenced
	 * by this event-record:
	 * <ul>
	 * <li>   0<p></li>
	 * </ul>
	 */ 
	private static final Object[] PARAM_SOURCES = new Object[] {
		0
	};

	/**
	 * @see AEventRecord#eventId
	 */	
	public static final int EVENT_ID = -1073721814;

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
	public IllegalFileFormatHeader(){
		// All three arguments are null, so detail index 0 has no value in an instance built this
		// way.
		this(null, null, null);
	}
    
	/**
	 * All other constructors delegate here. PARAM_SOURCES lists only detail index 0, so a detail
	 * array needs at least one entry for that source to have a value; further entries are not
	 * referenced.
	 */
	public IllegalFileFormatHeader(AContext[] context, Object[] detail, byte[] data)
	{
		// The categories are Error and OperationalIssue. SUPPORT_ID is the low word of 0xc0004e2a,
		// which is 0x4e2a or 20010, and the null CLOSES arrays mean this record closes no other
		// event.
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
    public IllegalFileFormatHeader(AContext[] context, Object[] detail) {
        this(context, detail, null);
    }
    public IllegalFileFormatHeader(Object[] detail) {
        this(null, detail, null);
    }
    public IllegalFileFormatHeader(Object[] detail, byte[] data) {
        this(null, detail, data);
    }
    public IllegalFileFormatHeader(AContext[] context) {
        this(context, null, null);
    }
    public IllegalFileFormatHeader(AContext[] context, byte[] data) {
        this(context, null, data);
    }
    public IllegalFileFormatHeader(byte[] data) {
        this(null, null, data);
    }

}
