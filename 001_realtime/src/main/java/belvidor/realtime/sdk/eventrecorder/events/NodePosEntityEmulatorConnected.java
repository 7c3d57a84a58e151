package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Connected;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;

/**
 * Informational event: Node pos entity emulator connected.
 * Raising it closes NodePosEntityEmulatorDisconnected, NodePosEntityEmulatorUnableToConnect.
 */
public class NodePosEntityEmulatorConnected extends AEventRecord
{
	/**
	 * Parameter sources in order: the EndpointContext, SapContext values.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		EndpointContext.class,
		SapContext.class
	};
	public static final int EVENT_ID = (int)0x4000026f;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = 
	{
		0xc0000270,
		0xc0000272
	};

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = 
	{
		NodePosEntityEmulatorDisconnected.SUPPORT_ID,
		NodePosEntityEmulatorUnableToConnect.SUPPORT_ID
	};

	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public NodePosEntityEmulatorConnected(AContext [] context, Object [] detail, byte [] data)
	{
		// CLOSES and CLOSES_SUPPORT_IDS go in as a pair, and entry i of each must name the same
		// event. The CLOSES literals repeat the EVENT_ID values of
		// NodePosEntityEmulatorDisconnected and NodePosEntityEmulatorUnableToConnect. They do not
		// follow those fields if they change, so both must be edited together.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{Informational.getInstance(),OperationalIssue.getInstance(),Connected.getInstance()},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data
		);
	}

	public NodePosEntityEmulatorConnected()
	{
		// No arguments are taken, so context, detail and data all reach super as null.
		this((AContext [])null, (Object [])null, (byte [])null);
	}
}
