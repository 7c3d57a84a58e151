/*
 * Declares an informational IRP event record for the return of routing to the main host. Every
 * constructor ends in the three-argument one, whose super call fixes the positive event id, the
 * "IRP" interface, the support id taken from the event id and the categories Informational and
 * OperationalState. PARAM_SOURCES lists the interchange context and then detail index 0, so the
 * one detail item expected is the retry period in seconds.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalState;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * Routing returns to the main host after the retry period (detail: retry period in seconds).
 * <p>
 * EventId <tt>1073761870</tt> (<tt>0x40004e4e</tt>), HIGH_AVAILABILITY_INTEGRATION_DRIVER_CONNECTION_RETRY in the IRP event ids.
 */
public class HighAvailabilityIntegrationDriverConnectionRetry extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {InterchangeContext.class, 0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = 1073761870;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Handed to the base constructor as null, meaning no event ids are closed by this event.
	 */
	private static final int[] CLOSES = null;

	/**
	 * Likewise null for the support ids to close.
	 */
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * The support interface given to AEventRecord.
	 */
	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * Creates the event with context, detail and data all null.
	 */
	public HighAvailabilityIntegrationDriverConnectionRetry() {
		this(null, null, null);
	}

	/**
	 * The one constructor that reaches super; it builds a new two-element categories array each
	 * time.
	 */
	public HighAvailabilityIntegrationDriverConnectionRetry(AContext[] context, Object[] detail, byte[] data) {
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
	 * The remaining constructors substitute null for each of context, detail and data they do not
	 * take, then call the three-argument constructor.
	 */
	public HighAvailabilityIntegrationDriverConnectionRetry(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public HighAvailabilityIntegrationDriverConnectionRetry(Object[] detail) {
		this(null, detail, null);
	}
	public HighAvailabilityIntegrationDriverConnectionRetry(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public HighAvailabilityIntegrationDriverConnectionRetry(AContext[] context) {
		this(context, null, null);
	}
	public HighAvailabilityIntegrationDriverConnectionRetry(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public HighAvailabilityIntegrationDriverConnectionRetry(byte[] data) {
		this(null, null, data);
	}
}
