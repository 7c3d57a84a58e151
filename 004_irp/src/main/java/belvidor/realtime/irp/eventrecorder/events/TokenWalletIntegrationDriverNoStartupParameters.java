/*
 * Defines the error record raised when the token wallet driver has no startup parameters. Every
 * constructor passes through the three-argument one, which sends the fixed id, the "IRP"
 * interface, the support id and the Error and ConfigurationError categories to AEventRecord. Its
 * parameter sources name only the ApplicationContext and InterchangeContext classes and no detail
 * position.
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
 * The token wallet driver has no startup parameters.
 * <p>
 * EventId <tt>-1073721785</tt> (<tt>0xc0004e47</tt>), TOKEN_WALLET_INTEGRATION_DRIVER_NO_STARTUP_PARAMETERS in the IRP event ids.
 */
public class TokenWalletIntegrationDriverNoStartupParameters extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {ApplicationContext.class, InterchangeContext.class};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -1073721785;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null is passed for this argument and for CLOSES_SUPPORT_IDS alike, so the base gets no list
	 * for either.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * Because PARAM_SOURCES names no detail position, a record built with no arguments still has
	 * the same parameter sources as one with detail.
	 */
	public TokenWalletIntegrationDriverNoStartupParameters() {
		this(null, null, null);
	}

	/**
	 * Detail is forwarded but no entry of PARAM_SOURCES points into it, so only the two context
	 * classes are listed as parameter sources.
	 */
	public TokenWalletIntegrationDriverNoStartupParameters(AContext[] context, Object[] detail, byte[] data) {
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

	public TokenWalletIntegrationDriverNoStartupParameters(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	/**
	 * The detail-only form leaves context null, so the two context classes in PARAM_SOURCES are
	 * not supplied.
	 */
	public TokenWalletIntegrationDriverNoStartupParameters(Object[] detail) {
		this(null, detail, null);
	}
	public TokenWalletIntegrationDriverNoStartupParameters(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public TokenWalletIntegrationDriverNoStartupParameters(AContext[] context) {
		this(context, null, null);
	}
	public TokenWalletIntegrationDriverNoStartupParameters(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	public TokenWalletIntegrationDriverNoStartupParameters(byte[] data) {
		this(null, null, data);
	}
}
