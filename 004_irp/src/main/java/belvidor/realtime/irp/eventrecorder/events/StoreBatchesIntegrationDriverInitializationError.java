/*
 * Describes the recorded error for a store batches driver that failed to start, in the Error and
 * ConfigurationError categories. PARAM_SOURCES holds ApplicationContext.class followed by 0. Its
 * id 0xc0004e55 sets the top two bits; as a signed int that is -1073741824 + 20053 = -1073721771.
 * Every constructor reaches the three-argument one, which makes the only AEventRecord call.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;

/**
 * The store batches driver could not be initialised (detail: reason).
 * <p>
 * EventId <tt>-1073721771</tt> (<tt>0xc0004e55</tt>), STORE_BATCHES_INTEGRATION_DRIVER_INITIALIZATION_ERROR in the IRP event ids.
 */
public class StoreBatchesIntegrationDriverInitializationError extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {ApplicationContext.class, 0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -1073721771;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null and passed on unchanged; no close ids are listed for this event.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public StoreBatchesIntegrationDriverInitializationError() {
		this(null, null, null);
	}

	public StoreBatchesIntegrationDriverInitializationError(AContext[] context, Object[] detail, byte[] data) {
		// Error is the imported category class, which shadows java.lang.Error in this file; a new
		// category array is built on each call.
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

	public StoreBatchesIntegrationDriverInitializationError(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	/**
	 * A literal null argument does not compile here without a cast, as three one-argument
	 * overloads accept it.
	 */
	public StoreBatchesIntegrationDriverInitializationError(Object[] detail) {
		this(null, detail, null);
	}
	public StoreBatchesIntegrationDriverInitializationError(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public StoreBatchesIntegrationDriverInitializationError(AContext[] context) {
		this(context, null, null);
	}
	public StoreBatchesIntegrationDriverInitializationError(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	/**
	 * Data only, with context and detail null.
	 */
	public StoreBatchesIntegrationDriverInitializationError(byte[] data) {
		this(null, null, data);
	}
}
