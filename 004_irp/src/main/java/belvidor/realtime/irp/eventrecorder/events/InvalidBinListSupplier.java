package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <tt>InvalidBinListSupplier</tt> nominally describes the <code>EventRecord</code> with <tt>EventId</tt>
 * <tt>-1073721801</tt> (<tt>0xc0004e37</tt>) and
 * <tt>SupportId</tt> <tt>20023</tt> (<tt>0x4e37</tt>).
 * <p>
 * This class can be used to conveniently construct this <code>EventRecord</code> and
 * to facilitate later testing of a posted <code>EventRecord</code> so that,
 * <pre>
 *    EventRecord eventRecord = eventRecorder.getLatestEventRecord();
 *    assertTrue(eventRecord instanceof InvalidBinListSupplier);
 * </pre>
 */
public class InvalidBinListSupplier extends AEventRecord {
	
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
	public static final int EVENT_ID = -1073721801;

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
	public InvalidBinListSupplier(){
		// All three arguments are null, leaving detail index 0 without a value.
		this(null, null, null);
	}
    
	/**
	 * All other constructors delegate here. PARAM_SOURCES lists only detail index 0, so at least
	 * one detail entry is expected for that source.
	 */
	public InvalidBinListSupplier(AContext[] context, Object[] detail, byte[] data)
	{
		// The categories are Error and OperationalIssue. SUPPORT_ID is the low word of 0xc0004e37,
		// which is 0x4e37 or 20023, and the null CLOSES arrays mean this record closes no other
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
    public InvalidBinListSupplier(AContext[] context, Object[] detail) {
        this(context, detail, null);
    }
    public InvalidBinListSupplier(Object[] detail) {
        this(null, detail, null);
    }
    public InvalidBinListSupplier(Object[] detail, byte[] data) {
        this(null, detail, data);
    }
    public InvalidBinListSupplier(AContext[] context) {
        this(context, null, null);
    }
    public InvalidBinListSupplier(AContext[] context, byte[] data) {
        this(context, null, data);
    }
    public InvalidBinListSupplier(byte[] data) {
        this(null, null, data);
    }

}
