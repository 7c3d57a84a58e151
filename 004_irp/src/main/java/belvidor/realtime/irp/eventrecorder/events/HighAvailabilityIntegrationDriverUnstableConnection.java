package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <tt>HighAvailabilityIntegrationDriverUnstableConnection</tt> nominally
 * describes the <code>EventRecord</code> with <tt>EventId</tt>
 * <tt>-2147463603</tt> (<tt>0x80004e4d</tt>) and
 * <tt>SupportId</tt> <tt>20045</tt> (<tt>0x4e4d</tt>).
 * <p>
 * This class can be used to conveniently construct this <code>EventRecord</code> and
 * to facilitate later testing of a posted <code>EventRecord</code> so that,
 * <pre>
 *    EventRecord eventRecord = eventRecorder.getLatestEventRecord();
 *    assertTrue(eventRecord instanceof HighAvailabilityIntegrationDriverUnstableConnection);
 * </pre>
 */
public class HighAvailabilityIntegrationDriverUnstableConnection extends AEventRecord {
	
	/**
	 * @see AEventRecord#paramSources
	 * <P>
	 * Instances of the following parameter-sources (given by their indices 
	 * in the constructors' <tt>detail</tt> parameter) are meant to be referenced
	 * by this event-record:
	 * <ul>
	 * <li>   0<p></li>
	 * <li>   1<p></li>
	 * <li>   2<p></li>
	 * </ul>
	 */ 
	private static final Object[] PARAM_SOURCES = new Object[] {
		0,
		1,
		2
	};

	/**
	 * @see AEventRecord#eventId
	 */	
	public static final int EVENT_ID = -2147463603;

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
	public HighAvailabilityIntegrationDriverUnstableConnection(){
		// With no context, detail or data, every argument handed to the base constructor besides
		// the fixed ones is null, so an instance made this way carries no parameter values for the
		// indices listed in PARAM_SOURCES.
		this(null, null, null);
	}
    
	/**
	 * All other constructors delegate here, so this is the one place where the event id, support
	 * id, categories and parameter sources are fixed for this record. PARAM_SOURCES names detail
	 * indices 0, 1 and 2, so a detail array shorter than three entries leaves some listed sources
	 * without a value.
	 */
	public HighAvailabilityIntegrationDriverUnstableConnection(AContext[] context, Object[] detail, byte[] data)
	{
		// The categories are Warning and OperationalIssue; the support id passed alongside is the
		// low word of EVENT_ID, 0x4e4d or 20045, and CLOSES and CLOSES_SUPPORT_IDS are null, so
		// this record names no other event it closes.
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
     * Passes a null data array, so only context and detail reach the base record.
     */
    public HighAvailabilityIntegrationDriverUnstableConnection(AContext[] context, Object[] detail) {
        this(context, detail, null);
    }
    public HighAvailabilityIntegrationDriverUnstableConnection(Object[] detail) {
        this(null, detail, null);
    }
    public HighAvailabilityIntegrationDriverUnstableConnection(Object[] detail, byte[] data) {
        this(null, detail, data);
    }
    public HighAvailabilityIntegrationDriverUnstableConnection(AContext[] context) {
        this(context, null, null);
    }
    public HighAvailabilityIntegrationDriverUnstableConnection(AContext[] context, byte[] data) {
        this(context, null, data);
    }
    public HighAvailabilityIntegrationDriverUnstableConnection(byte[] data) {
        this(null, null, data);
    }

}
