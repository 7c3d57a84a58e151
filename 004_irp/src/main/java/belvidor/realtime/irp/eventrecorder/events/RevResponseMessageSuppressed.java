/*
 * Declares an IRP warning event record for a suppressed reversal response. All constructors
 * delegate to the three-argument one, which gives AEventRecord the event id, the "IRP" interface,
 * the derived support id and the categories Warning and MessageProcessing. PARAM_SOURCES names
 * only the interchange context and no detail index, so the event takes its parameter from the
 * context and not from a detail array.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * The response to a reversal was suppressed.
 * <p>
 * EventId <tt>-2147463601</tt> (<tt>0x80004e4f</tt>), REV_RESPONSE_MESSAGE_SUPPRESSED in the IRP event ids.
 */
public class RevResponseMessageSuppressed extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {InterchangeContext.class};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463601;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null for the base constructor: no event ids are closed.
	 */
	private static final int[] CLOSES = null;

	/**
	 * Null, so no support ids are closed.
	 */
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Passed to AEventRecord as the support interface.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * No context, detail or data.
	 */
	public RevResponseMessageSuppressed() {
		this(null, null, null);
	}

	/**
	 * Only this constructor calls super; it makes a fresh categories array per event.
	 */
	public RevResponseMessageSuppressed(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Warning.getInstance(), MessageProcessing.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	/**
	 * Shorter forms default each absent argument to null and delegate.
	 */
	public RevResponseMessageSuppressed(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public RevResponseMessageSuppressed(Object[] detail) {
		this(null, detail, null);
	}
	public RevResponseMessageSuppressed(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public RevResponseMessageSuppressed(AContext[] context) {
		this(context, null, null);
	}
	public RevResponseMessageSuppressed(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public RevResponseMessageSuppressed(byte[] data) {
		this(null, null, data);
	}
}
