/*
 * Describes the recorded event for a change of active/active mode, tagged Informational and
 * OperationalState, with parameter sources 0 to 2, one for each of the three detail items the
 * class comment lists. 0x40004e5d works out as 1073741824 plus 20061, the decimal EVENT_ID. Each
 * constructor funnels into the three-argument one, which alone calls AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalState;

/**
 * The active/active mode of the store batches driver changed (detail: property, old mode, new mode).
 * <p>
 * EventId <tt>1073761885</tt> (<tt>0x40004e5d</tt>), STORE_BATCHES_ACTIVE_ACTIVE_MODE_CHANGED in the IRP event ids.
 */
public class StoreBatchesActiveActiveModeChanged extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {0, 1, 2};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = 1073761885;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null and never changed; it reaches the superclass only through the three-argument
	 * constructor.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * Every argument is null here, so the superclass gets no context, detail or data from this
	 * path.
	 */
	public StoreBatchesActiveActiveModeChanged() {
		this(null, null, null);
	}

	public StoreBatchesActiveActiveModeChanged(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Informational.getInstance(), OperationalState.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	/**
	 * An AContext[] with a literal null second argument will not compile without a cast, because
	 * both the Object[] and byte[] two-argument forms then fit and neither is more specific.
	 */
	public StoreBatchesActiveActiveModeChanged(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public StoreBatchesActiveActiveModeChanged(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesActiveActiveModeChanged(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesActiveActiveModeChanged(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesActiveActiveModeChanged(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public StoreBatchesActiveActiveModeChanged(byte[] data) {
		this(null, null, data);
	}
}
