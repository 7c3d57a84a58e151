/*
 * Declares an IRP event record raised when a driver fails to start. Each constructor delegates to
 * the three-argument form, which passes the fixed event id, the "IRP" interface, the derived
 * support id and the categories Error and Initialization to AEventRecord. Unlike the interchange
 * events, PARAM_SOURCES holds no context class, only detail index 0, the reason.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.Initialization;

/**
 * The fuel product code mapping driver failed to start (detail: reason).
 * <p>
 * EventId <tt>-1073721775</tt> (<tt>0xc0004e51</tt>), FAILED_STARTUP in the IRP event ids.
 */
public class FailedStartup extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -1073721775;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Passed as null: the event closes no other event ids.
	 */
	private static final int[] CLOSES = null;

	/**
	 * Null, so no support ids are closed.
	 */
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Support interface passed to the base class.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * An event carrying neither context, detail nor data.
	 */
	public FailedStartup() {
		this(null, null, null);
	}

	/**
	 * Sole path to super; the categories array is new per instance.
	 */
	public FailedStartup(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Error.getInstance(), Initialization.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	/**
	 * Convenience forms that default whatever they omit to null.
	 */
	public FailedStartup(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public FailedStartup(Object[] detail) {
		this(null, detail, null);
	}
	public FailedStartup(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public FailedStartup(AContext[] context) {
		this(context, null, null);
	}
	public FailedStartup(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public FailedStartup(byte[] data) {
		this(null, null, data);
	}
}
