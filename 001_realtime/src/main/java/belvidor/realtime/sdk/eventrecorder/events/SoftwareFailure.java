package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.SoftwareError;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;

/**
 * Error event: Software failure.
 */
public class SoftwareFailure extends AEventRecord
{
	/**
	 * Parameter sources in order: the SapContext, EndpointContext values, detail entry 0, then the
	 * ExceptionContext (the failure's stack trace).
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		SapContext.class,
		EndpointContext.class,
		0,
		ExceptionContext.class
	};
	/**
	 * The cast changes nothing, since the literal fits in an int: 0xc000013a is -1073741510.
	 */
	public static final int EVENT_ID = (int)0xc000013a;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = null;

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public SoftwareFailure(AContext [] context, Object [] detail, byte [] data)
	{
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),OperationalIssue.getInstance(),SoftwareError.getInstance()},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data
		);
	}

	public SoftwareFailure()
	{
		this((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * A bare null argument matches the AContext[] and byte[] one-argument constructors equally, so
	 * it won't compile. Callers cast it.
	 */
	public SoftwareFailure(byte [] data)
	{
		this((AContext [])null, (Object [])null, data);
	}

	public SoftwareFailure(Object [] detail)
	{
		this((AContext [])null, detail, (byte [])null);
	}

	public SoftwareFailure(Object [] detail, byte [] data)
	{
		this((AContext [])null, detail, data);
	}

	/**
	 * AContext[] is a subtype of Object[], so an AContext[] argument binds here rather than to the
	 * Object[] constructor.
	 */
	public SoftwareFailure(AContext [] context)
	{
		this(context, (Object [])null, (byte [])null);
	}

	/**
	 * This and the (AContext[], Object[]) constructor both accept a null second argument. That
	 * call is ambiguous and needs a cast.
	 */
	public SoftwareFailure(AContext [] context, byte [] data)
	{
		this(context, (Object [])null, data);
	}

	public SoftwareFailure(AContext [] context, Object [] detail)
	{
		this(context, detail, (byte [])null);
	}
}
