package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <tt>MappingsLoaded</tt> nominally describes the <code>EventRecord</code> with <tt>EventId</tt>
 * <tt>1073761874</tt> (<tt>0x40004e52</tt>) and
 * <tt>SupportId</tt> <tt>20050</tt> (<tt>0x4e52</tt>).
 * <p>
 * This class can be used to conveniently construct this <code>EventRecord</code> and
 * to facilitate later testing of a posted <code>EventRecord</code> so that,
 * <pre>
 *    EventRecord eventRecord = eventRecorder.getLatestEventRecord();
 *    assertTrue(eventRecord instanceof MappingsLoaded);
 * </pre>
 */
public class MappingsLoaded extends AEventRecord {
	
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
	public static final int EVENT_ID = 1073761874;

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
	public MappingsLoaded(){
		// All three arguments are null, so detail index 0 has no value in this instance.
		this(null, null, null);
	}
    
	/**
	 * All other constructors delegate here. Unlike the other IRP records shown, this one has only
	 * the Informational category, and its EVENT_ID is positive, 0x40004e52.
	 */
	public MappingsLoaded(AContext[] context, Object[] detail, byte[] data)
	{
		// SUPPORT_ID is the low word of 0x40004e52, which is 0x4e52 or 20050. The null CLOSES
		// arrays mean this record closes no earlier event. Detail index 0 is the only parameter
		// source.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{
				belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance()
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
    public MappingsLoaded(AContext[] context, Object[] detail) {
        this(context, detail, null);
    }
    public MappingsLoaded(Object[] detail) {
        this(null, detail, null);
    }
    public MappingsLoaded(Object[] detail, byte[] data) {
        this(null, detail, data);
    }
    public MappingsLoaded(AContext[] context) {
        this(context, null, null);
    }
    public MappingsLoaded(AContext[] context, byte[] data) {
        this(context, null, data);
    }
    public MappingsLoaded(byte[] data) {
        this(null, null, data);
    }

}
