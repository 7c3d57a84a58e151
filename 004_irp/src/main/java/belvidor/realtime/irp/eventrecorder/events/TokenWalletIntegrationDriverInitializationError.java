/*
 * Defines the event record for a token wallet driver that could not be initialised, as a set of
 * constants handed to the AEventRecord constructor. Every constructor leads to the three-argument
 * one. That one passes the event id, the "IRP" support interface, the support id, the Error and
 * ConfigurationError categories, the parameter sources and the null CLOSES pair, together with the
 * caller's context, detail and data.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * The token wallet driver could not be initialised (detail: reason).
 * <p>
 * EventId <tt>-1073721789</tt> (<tt>0xc0004e43</tt>), TOKEN_WALLET_INTEGRATION_DRIVER_INITIALIZATION_ERROR in the IRP event ids.
 */
public class TokenWalletIntegrationDriverInitializationError extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {ApplicationContext.class, InterchangeContext.class, 0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -1073721789;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Both CLOSES and CLOSES_SUPPORT_IDS reach the base as null rather than as empty arrays, so
	 * the two always agree.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public TokenWalletIntegrationDriverInitializationError() {
		// This call resolves to the three-argument constructor, the only one with three
		// parameters, so context, detail and data all reach the base as null.
		this(null, null, null);
	}

	/**
	 * A new category array is built for each record. The reason is expected at detail position 0,
	 * the position PARAM_SOURCES lists after the ApplicationContext and InterchangeContext
	 * classes.
	 */
	public TokenWalletIntegrationDriverInitializationError(AContext[] context, Object[] detail, byte[] data) {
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

	public TokenWalletIntegrationDriverInitializationError(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	/**
	 * A bare null argument fails to compile here, because the Object[], AContext[] and byte[]
	 * constructors all match it; callers must cast it.
	 */
	public TokenWalletIntegrationDriverInitializationError(Object[] detail) {
		this(null, detail, null);
	}
	public TokenWalletIntegrationDriverInitializationError(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public TokenWalletIntegrationDriverInitializationError(AContext[] context) {
		this(context, null, null);
	}
	public TokenWalletIntegrationDriverInitializationError(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public TokenWalletIntegrationDriverInitializationError(byte[] data) {
		this(null, null, data);
	}
}
