package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * Warning event for a mismatched acquiring institution ID code. It is reported under the
 * Transaction Manager support interface.
 */
public class AcquiringInstitutionIDCodeMismatch extends AEventRecord 
{
	/**
	 * Both parameters come from the detail array, at indices 0 and 1, so callers must supply at
	 * least two detail entries.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
	0,
	1,
	};
	public static final int EVENT_ID = (int)0x80000143;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);


	// -----------------
	// REFERENCED TYPES
	// -----------------

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = null;

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this exception is created
	private static final int[] CLOSES_SUPPORT_IDS = null;


	/**
	 * This event is reported under a different support interface from the other events here, which
	 * use "RealtimeSDK".
	 */
	private static final String SUPPORT_INTERFACE = "Transaction Manager";

	// this is just a convenience constructor that covers the possibility of nothing new
	public AcquiringInstitutionIDCodeMismatch()
	{
		this((AContext [])null, (Object [])null,(byte [])null);
	}

	/**
	 * Every other constructor delegates here, passing null for any argument it omits.
	 */
	public AcquiringInstitutionIDCodeMismatch(AContext [] context, Object [] detail, byte [] data)
	{
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{Warning.getInstance(),OperationalIssue.getInstance()},
			context, 
			detail,
			PARAM_SOURCES,
			CLOSES,
            CLOSES_SUPPORT_IDS,
			data
		);
	}


	public AcquiringInstitutionIDCodeMismatch(AContext[] context, Object[] detail)
	{
		this(context, detail, (byte[])null);
	}

	public AcquiringInstitutionIDCodeMismatch(Object [] detail)
	{
		this((AContext [])null, detail,(byte[])null);
	}

	public AcquiringInstitutionIDCodeMismatch(Object [] detail, byte [] data)
	{
		this((AContext [])null, detail, data);
	}

	public AcquiringInstitutionIDCodeMismatch(AContext[] context)
	{
		this(context, (Object [])null,(byte[])null);
	}

	public AcquiringInstitutionIDCodeMismatch(AContext[] context, byte [] data)
	{
		this(context, (Object [])null, data);
	}

	public AcquiringInstitutionIDCodeMismatch(byte [] data)
	{
		this((AContext [])null, (Object [])null,data);
	}
}
