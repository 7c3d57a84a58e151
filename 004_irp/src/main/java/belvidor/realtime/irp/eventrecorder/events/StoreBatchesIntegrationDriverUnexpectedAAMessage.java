/*
 * Describes the recorded warning for an unexpected message from the active/active partner, under
 * Warning and OperationalIssue, with parameter sources 0 and 1. In hex the id is 0x80004e5a; with
 * the sign bit set, -2147483648 + 20058 gives -2147463590. Every constructor passes through the
 * three-argument one, the single place AEventRecord is called.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * An unexpected message came from the active/active partner (detail: reason, message).
 * <p>
 * EventId <tt>-2147463590</tt> (<tt>0x80004e5a</tt>), STORE_BATCHES_INTEGRATION_DRIVER_UNEXPECTED_A_A_MESSAGE in the IRP event ids.
 */
public class StoreBatchesIntegrationDriverUnexpectedAAMessage extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0, 1};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463590;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * An interface string shared with the other event classes shown.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesIntegrationDriverUnexpectedAAMessage() {
		this(null, null, null);
	}

	/**
	 * The order is fixed id, interface, support id and categories, then context and detail, then
	 * parameter sources and the two close arrays, then data.
	 */
	public StoreBatchesIntegrationDriverUnexpectedAAMessage(AContext[] context, Object[] detail, byte[] data) {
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

	/**
	 * With an AContext[] first and a literal null second, the call is ambiguous and needs a cast.
	 */
	public StoreBatchesIntegrationDriverUnexpectedAAMessage(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesIntegrationDriverUnexpectedAAMessage(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesIntegrationDriverUnexpectedAAMessage(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesIntegrationDriverUnexpectedAAMessage(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesIntegrationDriverUnexpectedAAMessage(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesIntegrationDriverUnexpectedAAMessage(byte[] data) {
		this(null, null, data);
	}
}
