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
 * Informational event: Hsmlb node connected.
 * Raising it closes HsmlbNodeDisconnected.
 */
public class HsmlbNodeConnected extends AEventRecord
{
	/**
	 * Parameter sources in order: the EndpointContext, SapContext values.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		EndpointContext.class,
		SapContext.class
	};
	public static final int EVENT_ID = (int)0x400005ef;
	/**
	 * Computed at class initialization. Building CLOSES_SUPPORT_IDS also initializes
	 * HsmlbNodeDisconnected to read its SUPPORT_ID.
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = 
	{
		0xc00005f0
	};

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = 
	{
		HsmlbNodeDisconnected.SUPPORT_ID
	};

	private static final String SUPPORT_INTERFACE = "HSM Load Balancer";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public HsmlbNodeConnected(AContext [] context, Object [] detail, byte [] data)
	{
		// CLOSES repeats HsmlbNodeDisconnected's EVENT_ID as a literal, so the two must change
		// together. CLOSES_SUPPORT_IDS must keep the same length and order.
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

	public HsmlbNodeConnected()
	{
		this((AContext [])null, (Object [])null, (byte [])null);
	}
}
