package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;

/**
 * Informational event: Tranmgr message from node.
 */
public class TranmgrMessageFromNode extends AEventRecord
{
	/**
	 * Parameter sources in order: the ApplicationContext, MessageContext, NodeContext, EndpointContext, SapContext, ParticipantNameContext values, then detail entry 0.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		ApplicationContext.class,
		MessageContext.class,
		NodeContext.class,
		EndpointContext.class,
		SapContext.class,
		ParticipantNameContext.class,
		0
	};
	/**
	 * The top bit is clear, so this is a positive int: 1073746969. The cast changes nothing here.
	 */
	public static final int EVENT_ID = (int)0x40001419;
	/**
	 * Derived from EVENT_ID; change EVENT_ID and this follows.
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = null;

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "Transaction Manager";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public TranmgrMessageFromNode(AContext [] context, Object [] detail, byte [] data)
	{
		// Informational is listed before MessageProcessing. PARAM_SOURCES reads six context
		// values, EndpointContext and SapContext among them, then detail entry 0.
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

	/**
	 * Leaves data null. All six contexts named in PARAM_SOURCES are still read from context.
	 */
	public TranmgrMessageFromNode(AContext [] context, Object [] detail)
	{
		this(context, detail, (byte [])null);
	}
}
