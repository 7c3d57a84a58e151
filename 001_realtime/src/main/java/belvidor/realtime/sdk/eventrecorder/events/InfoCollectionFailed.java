package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Error event: Info collection failed.
 */
public class InfoCollectionFailed extends AEventRecord
{
	/**
	 * Parameter sources in order: detail entry 0, then the exception.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		0,
		ExceptionContext.class
	};
	/**
	 * The cast has no effect, and the value is negative as an int.
	 */
	public static final int EVENT_ID = (int)0xc00020d9;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = null;

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Groups this event with the other SystemInfo events rather than the SDK ones.
	 */
	private static final String SUPPORT_INTERFACE = "SystemInfo";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public InfoCollectionFailed(AContext [] context, Object [] detail, byte [] data)
	{
		// Error is fully qualified so it is not read as java.lang.Error.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),OperationalIssue.getInstance()},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data
		);
	}

	public InfoCollectionFailed(AContext [] context, Object [] detail)
	{
		// data is left null. detail entry 0 comes before the exception in the parameter order.
		this(context, detail, (byte [])null);
	}
}
