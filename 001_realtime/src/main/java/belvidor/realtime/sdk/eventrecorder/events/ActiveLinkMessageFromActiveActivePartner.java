package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;

/**
 * Informational event: Active link message from active active partner.
 */
public class ActiveLinkMessageFromActiveActivePartner extends AEventRecord
{
	/**
	 * Parameter sources in order: the ActiveLinkContext, ApplicationContext, MessageContext values, then detail entries 0 to 2.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		ActiveLinkContext.class,
		ApplicationContext.class,
		MessageContext.class,
		0,
		1,
		2
	};
	/**
	 * Positive, 1073742295, because a leading 4 leaves the sign bit clear. The 4 goes with the
	 * Informational category passed first to super.
	 */
	public static final int EVENT_ID = (int)0x400001d7;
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
	public ActiveLinkMessageFromActiveActivePartner(AContext [] context, Object [] detail, byte [] data)
	{
		// Informational and MessageProcessing match ActiveLinkMessageToActiveActivePartner, and so
		// does the six-entry parameter layout. Only the IDs tell the two events apart.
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
	 * PARAM_SOURCES reads three context values and then detail entries 0, 1 and 2. Three detail
	 * entries therefore fill every parameter.
	 */
	public ActiveLinkMessageFromActiveActivePartner(AContext [] context, Object [] detail)
	{
		this(context, detail, (byte [])null);
	}
}
