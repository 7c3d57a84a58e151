package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <tt>InvalidAmountExceedsLimitForAMLD5</tt> nominally describes the <code>EventRecord</code> with <tt>EventId</tt>
 * <tt>-2147463618</tt> (<tt>0x80004e3e</tt>) and
 * <tt>SupportId</tt> <tt>20030</tt> (<tt>0x4e3e</tt>).
 * <p>
 * This class can be used to conveniently construct this <code>EventRecord</code> and
 * to facilitate later testing of a posted <code>EventRecord</code> so that,
 * <pre>
 *    EventRecord eventRecord = eventRecorder.getLatestEventRecord();
 *    assertTrue(eventRecord instanceof InvalidAmountExceedsLimitForAMLD5);
 * </pre>
 */
public class InvalidAmountExceedsLimitForAMLD5 extends AEventRecord {
	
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
	public static final int EVENT_ID = -2147463618;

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
	public InvalidAmountExceedsLimitForAMLD5(){
		// A null context leaves the InterchangeContext source without a value, and a null detail
		// leaves index 0 without one as well.
		this(null, null, null);
	}
    
	/**
	 * All other constructors delegate here. The first parameter source is the InterchangeContext
	 * class rather than a detail index, so the context array is where that source is looked for;
	 * detail index 0 is the only other source.
	 */
	public InvalidAmountExceedsLimitForAMLD5(AContext[] context, Object[] detail, byte[] data)
	{
		// The categories are Warning and OperationalIssue. SUPPORT_ID is the low word of
		// 0x80004e3e, which is 0x4e3e or 20030, and the null CLOSES arrays mean this record closes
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
    public InvalidAmountExceedsLimitForAMLD5(AContext[] context, Object[] detail) {
        this(context, detail, null);
    }
    public InvalidAmountExceedsLimitForAMLD5(Object[] detail) {
        this(null, detail, null);
    }
    public InvalidAmountExceedsLimitForAMLD5(Object[] detail, byte[] data) {
        this(null, detail, data);
    }
    public InvalidAmountExceedsLimitForAMLD5(AContext[] context) {
        this(context, null, null);
    }
    public InvalidAmountExceedsLimitForAMLD5(AContext[] context, byte[] data) {
        this(context, null, data);
    }
    public InvalidAmountExceedsLimitForAMLD5(byte[] data) {
        this(null, null, data);
    }

}
