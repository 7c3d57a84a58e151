package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <tt>InvalidPanLen</tt> nominally describes the <code>EventRecord</code> with <tt>EventId</tt>
 * <tt>-2147463629</tt> (<tt>0x80004e33</tt>) and
 * <tt>SupportId</tt> <tt>20019</tt> (<tt>0x4e33</tt>).
 * <p>
 * This class can be used to conveniently construct this <code>EventRecord</code> and
 * to facilitate later testing of a posted <code>EventRecord</code> so that,
 * <pre>
 *    EventRecord eventRecord = eventRecorder.getLatestEventRecord();
 *    assertTrue(eventRecord instanceof InvalidPanLen);
 * </pre>
 */
public class InvalidPanLen extends AEventRecord {
	
	/**
	 * @see AEventRecord#paramSources
	 * <P>
	 * Instances of the following parameter-sources (given by their indices 
	 * in the constructors' <tt>detail</tt> parameter) are meant to be referenced
	 * by this event-record:
	 * <ul>
	 * <li>   0<p></li>
	 * <li>   1<p></li>
	 * </ul>
	 */ 
	private static final Object[] PARAM_SOURCES = new Object[] {
		0,
		1
	};

	/**
	 * @see AEventRecord#eventId
	 */	
	public static final int EVENT_ID = -2147463629;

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
	public InvalidPanLen(){
		// All three arguments are null, so neither listed detail index has a value here.
		this(null, null, null);
	}
    
	/**
	 * All other constructors delegate here. PARAM_SOURCES lists detail indices 0 and 1, so a
	 * detail array needs at least two entries, in that order, for both sources to have values.
	 */
	public InvalidPanLen(AContext[] context, Object[] detail, byte[] data)
	{
		// The categories are Warning and OperationalIssue. SUPPORT_ID is the low word of
		// 0x80004e33, which is 0x4e33 or 20019, and the null CLOSES arrays mean this record closes
		// nothing.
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
    public InvalidPanLen(AContext[] context, Object[] detail) {
        this(context, detail, null);
    }
    public InvalidPanLen(Object[] detail) {
        this(null, detail, null);
    }
    public InvalidPanLen(Object[] detail, byte[] data) {
        this(null, detail, data);
    }
    public InvalidPanLen(AContext[] context) {
        this(context, null, null);
    }
    public InvalidPanLen(AContext[] context, byte[] data) {
        this(context, null, data);
    }
    public InvalidPanLen(byte[] data) {
        this(null, null, data);
    }

}
