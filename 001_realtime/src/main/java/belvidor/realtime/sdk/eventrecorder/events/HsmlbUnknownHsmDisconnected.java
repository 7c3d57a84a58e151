package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Disconnected;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Warning event: Hsmlb unknown hsm disconnected.
 */
public class HsmlbUnknownHsmDisconnected extends AEventRecord
{
	/**
	 * Parameter sources in order: the exception.
	 */
	private static final Object[] PARAM_SOURCES = 
	{
		ExceptionContext.class
	};
	/**
	 * SUPPORT_ID below is derived from this value, so only this number needs editing.
	 */
	public static final int EVENT_ID = (int)0x800005f4;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = null;

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this event is created
	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "HSM Load Balancer";

	/**
	 * Every other constructor delegates here, passing null for whatever it omits.
	 */
	public HsmlbUnknownHsmDisconnected(AContext [] context, Object [] detail, byte [] data)
	{
		// Disconnected is added as with HsmlbNodeDisconnected, but the severity here is Warning
		// rather than Error.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{Warning.getInstance(),OperationalIssue.getInstance(),Disconnected.getInstance()},
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data
		);
	}

	public HsmlbUnknownHsmDisconnected()
	{
		// All three base-constructor arguments are null; PARAM_SOURCES names only the exception
		// context.
		this((AContext [])null, (Object [])null, (byte [])null);
	}
}
