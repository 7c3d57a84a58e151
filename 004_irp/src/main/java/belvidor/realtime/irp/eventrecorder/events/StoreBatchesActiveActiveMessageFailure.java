/*
 * Describes the recorded event for a partner store batch message that could not be processed,
 * tagged Warning and OperationalIssue with two parameter sources. The id is negative because its
 * hex form 0x80004e5c sets the sign bit: -2147483648 plus 0x4e5c (20060) gives -2147463588. All
 * constructors reach the three-argument one, which forwards these constants and the caller's
 * arrays to AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * A store batch message from the active/active partner could not be processed (detail: message type, cause).
 * <p>
 * EventId <tt>-2147463588</tt> (<tt>0x80004e5c</tt>), STORE_BATCHES_ACTIVE_ACTIVE_MESSAGE_FAILURE in the IRP event ids.
 */
public class StoreBatchesActiveActiveMessageFailure extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0, 1};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463588;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The same "IRP" value as the other event classes here, passed to the superclass as its second
	 * argument.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesActiveActiveMessageFailure() {
		this(null, null, null);
	}

	/**
	 * The sole call into AEventRecord; the caller's arrays sit between the fixed values, so
	 * reordering arguments here changes what the superclass receives in each slot.
	 */
	public StoreBatchesActiveActiveMessageFailure(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Warning.getInstance(), OperationalIssue.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	public StoreBatchesActiveActiveMessageFailure(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesActiveActiveMessageFailure(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesActiveActiveMessageFailure(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	/**
	 * Passing an AContext[] picks this overload over the Object[] one, since AContext[] is the
	 * more specific array type.
	 */
	public StoreBatchesActiveActiveMessageFailure(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesActiveActiveMessageFailure(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesActiveActiveMessageFailure(byte[] data) {
		this(null, null, data);
	}
}
