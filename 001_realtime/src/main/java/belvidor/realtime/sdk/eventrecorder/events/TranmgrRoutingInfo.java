package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Informational event: how the Transaction Manager routed a transaction (title, detail, additional information).
 */
public class TranmgrRoutingInfo extends AEventRecord
{
	/**
	 * Parameter sources in order: detail entries 0 to 2, then the exception.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		0,
		1,
		2,
		ExceptionContext.class
	};
	/**
	 * The top bit is clear, so the int value is 1073746995. The cast is a no-op.
	 */
	public static final int EVENT_ID = (int)0x40001433;
	/**
	 * This is computed from EVENT_ID through getLowWord.
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = null;

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "Transaction Manager";

	/**
	 * The event of the transaction context, with the title, the detail and the additional information.
	 */
	public TranmgrRoutingInfo(AContext [] context, Object [] detail, byte [] data)
	{
		// This is the only constructor. PARAM_SOURCES reads detail entries 0 to 2 and then
		// ExceptionContext, so detail should hold three entries. Both close arrays are null.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{Informational.getInstance(),MessageProcessing.getInstance()},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data
		);
	}

}
