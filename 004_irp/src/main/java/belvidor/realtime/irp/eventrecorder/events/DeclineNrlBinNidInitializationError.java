/*
 * Declares an IRP event record. Every constructor ends in the three-argument one, which hands
 * AEventRecord the fixed event id, the "IRP" support interface, the support id derived from the
 * event id, the categories Error and ConfigurationError, and the parameter sources. Only context,
 * detail and raw data vary between instances. PARAM_SOURCES names the interchange context, then
 * detail indices 0 and 1, the two items the class comment lists, in that order.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * The decline NRL BIN driver could not load its BIN lists (detail: Visa BIN list supplier, NRL BIN list supplier).
 * <p>
 * EventId <tt>-1073721782</tt> (<tt>0xc0004e4a</tt>), DECLINE_NRL_BIN_NID_INITIALIZATION_ERROR in the IRP event ids.
 */
public class DeclineNrlBinNidInitializationError extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {InterchangeContext.class, 0, 1};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -1073721782;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Passed as null to the base constructor, so this event names no event ids to close.
	 */
	private static final int[] CLOSES = null;

	/**
	 * Also null, so no support ids are closed either.
	 */
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Given to the base constructor as the support interface.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * An event with no context, detail or data.
	 */
	public DeclineNrlBinNidInitializationError() {
		this(null, null, null);
	}

	/**
	 * The only constructor that calls super; each instance gets its own new categories array.
	 */
	public DeclineNrlBinNidInitializationError(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Error.getInstance(), ConfigurationError.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	/**
	 * The shorter constructors from here on pass null for whichever of context, detail and data
	 * they lack, and delegate.
	 */
	public DeclineNrlBinNidInitializationError(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public DeclineNrlBinNidInitializationError(Object[] detail) {
		this(null, detail, null);
	}
	public DeclineNrlBinNidInitializationError(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public DeclineNrlBinNidInitializationError(AContext[] context) {
		this(context, null, null);
	}
	public DeclineNrlBinNidInitializationError(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public DeclineNrlBinNidInitializationError(byte[] data) {
		this(null, null, data);
	}
}
