/*
 * Defines the informational event record for a token wallet driver that has been initialised, as
 * constants handed to AEventRecord. Each constructor fills missing arguments with null and then
 * calls the three-argument constructor. That one adds the event id, the "IRP" interface, the
 * support id, three categories and parameter sources that draw on the InterchangeContext and on
 * detail positions 0 and 1.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.Initialization;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalState;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * The token wallet driver has been initialised (detail: token BIN list, institution id).
 * <p>
 * EventId <tt>1073761860</tt> (<tt>0x40004e44</tt>), TOKEN_WALLET_INTEGRATION_DRIVER_INITIALIZED in the IRP event ids.
 */
public class TokenWalletIntegrationDriverInitialized extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {InterchangeContext.class, 0, 1};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = 1073761860;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null here and in CLOSES_SUPPORT_IDS means the base receives no list for either argument.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public TokenWalletIntegrationDriverInitialized() {
		// This gives a record with null context, detail and data; any values the parameter sources
		// point at are then absent.
		this(null, null, null);
	}

	/**
	 * The categories are Informational, OperationalState and Initialization. Detail should carry
	 * the token BIN list at position 0 and the institution id at position 1, matching the integers
	 * in PARAM_SOURCES. Unlike the error records, no ApplicationContext is listed.
	 */
	public TokenWalletIntegrationDriverInitialized(AContext[] context, Object[] detail, byte[] data) {
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory[]{ Informational.getInstance(), OperationalState.getInstance(), Initialization.getInstance() },
			context,
			detail,
			PARAM_SOURCES,
			CLOSES,
			CLOSES_SUPPORT_IDS,
			data);
	}

	/**
	 * new TokenWalletIntegrationDriverInitialized(null, null) does not compile. It matches the
	 * (AContext[], Object[]), (Object[], byte[]) and (AContext[], byte[]) overloads equally, so
	 * one argument needs a cast.
	 */
	public TokenWalletIntegrationDriverInitialized(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public TokenWalletIntegrationDriverInitialized(Object[] detail) {
		this(null, detail, null);
	}
	public TokenWalletIntegrationDriverInitialized(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public TokenWalletIntegrationDriverInitialized(AContext[] context) {
		this(context, null, null);
	}
	public TokenWalletIntegrationDriverInitialized(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public TokenWalletIntegrationDriverInitialized(byte[] data) {
		this(null, null, data);
	}
}
