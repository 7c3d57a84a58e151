/*
 * Describes the recorded event for a successful start, tagged Informational and Initialization.
 * Its parameter source array is empty, unlike every other event class shown here. 0x40004e50 is
 * 1073741824 + 20048 = 1073761872. The three-argument constructor alone calls AEventRecord; the
 * others pass null for what they leave out.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.Initialization;

/**
 * The fuel product code mapping driver started.
 * <p>
 * EventId <tt>1073761872</tt> (<tt>0x40004e50</tt>), SUCCESSFUL_STARTUP in the IRP event ids.
 */
public class SuccessfulStartup extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = 1073761872;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The same "IRP" interface string as the other event classes.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * All three arguments go to the superclass as null.
	 */
	public SuccessfulStartup() {
		this(null, null, null);
	}

	/**
	 * A new two-entry category array is created on every call.
	 */
	public SuccessfulStartup(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Informational.getInstance(), Initialization.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	public SuccessfulStartup(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	/**
	 * A detail array is still forwarded here even though PARAM_SOURCES is empty.
	 */
	public SuccessfulStartup(Object[] detail) {
		this(null, detail, null);
	}
	public SuccessfulStartup(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public SuccessfulStartup(AContext[] context) {
		this(context, null, null);
	}
	public SuccessfulStartup(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public SuccessfulStartup(byte[] data) {
		this(null, null, data);
	}
}
