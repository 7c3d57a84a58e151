/*
 * Declares an IRP event record for a failed TLV extraction. All the constructors reach the
 * three-argument one, whose single super call fixes the event id, the "IRP" interface, the support
 * id and the categories Error and OperationalIssue. PARAM_SOURCES puts the interchange context
 * first, then detail indices 0, 1 and 2, so callers pass reason, field number and tag in that
 * order.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * A TLV field could not be extracted from a message from Transaction Manager (detail: reason, field number, tag).
 * <p>
 * EventId <tt>-1073721780</tt> (<tt>0xc0004e4c</tt>), ERROR_EXTRACTING_TLV_FIELD_FROM_T_M in the IRP event ids.
 */
public class ErrorExtractingTlvFieldFromTM extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {InterchangeContext.class, 0, 1, 2};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -1073721780;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null here: the base constructor gets no event ids for this event to close.
	 */
	private static final int[] CLOSES = null;

	/**
	 * Null as well, for the support ids to close.
	 */
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Support interface value handed to AEventRecord.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * Every argument is null, so no context, detail or data is recorded.
	 */
	public ErrorExtractingTlvFieldFromTM() {
		this(null, null, null);
	}

	/**
	 * The categories array is built afresh on each call; every other constructor funnels into this
	 * one.
	 */
	public ErrorExtractingTlvFieldFromTM(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Error.getInstance(), OperationalIssue.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	/**
	 * From here on, each missing argument becomes null before delegating.
	 */
	public ErrorExtractingTlvFieldFromTM(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public ErrorExtractingTlvFieldFromTM(Object[] detail) {
		this(null, detail, null);
	}
	public ErrorExtractingTlvFieldFromTM(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public ErrorExtractingTlvFieldFromTM(AContext[] context) {
		this(context, null, null);
	}
	public ErrorExtractingTlvFieldFromTM(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public ErrorExtractingTlvFieldFromTM(byte[] data) {
		this(null, null, data);
	}
}
