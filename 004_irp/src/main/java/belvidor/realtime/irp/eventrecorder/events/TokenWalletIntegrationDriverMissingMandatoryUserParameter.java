/*
 * Defines the error record raised when a mandatory user parameter of the token wallet driver is
 * missing. Each constructor defaults the arguments it lacks to null and calls the three-argument
 * constructor. That one passes the fixed event id, the "IRP" interface, the support id, the Error
 * and ConfigurationError categories and parameter sources of the InterchangeContext plus detail
 * position 0.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * A mandatory user parameter of the token wallet driver is missing (detail: parameter name).
 * <p>
 * EventId <tt>-1073721784</tt> (<tt>0xc0004e48</tt>), TOKEN_WALLET_INTEGRATION_DRIVER_MISSING_MANDATORY_USER_PARAMETER in the IRP event ids.
 */
public class TokenWalletIntegrationDriverMissingMandatoryUserParameter extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {InterchangeContext.class, 0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -1073721784;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	/**
	 * All three arguments reach the base as null, so the parameter name at detail position 0 is
	 * absent.
	 */
	public TokenWalletIntegrationDriverMissingMandatoryUserParameter() {
		this(null, null, null);
	}

	/**
	 * PARAM_SOURCES lists only the InterchangeContext and detail position 0, so the missing
	 * parameter's name belongs in detail[0]. Any further detail entries are not named by the
	 * sources.
	 */
	public TokenWalletIntegrationDriverMissingMandatoryUserParameter(AContext[] context, Object[] detail, byte[] data) {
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
	 * This form suits the usual case of context plus the parameter name, with data left null.
	 */
	public TokenWalletIntegrationDriverMissingMandatoryUserParameter(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public TokenWalletIntegrationDriverMissingMandatoryUserParameter(Object[] detail) {
		this(null, detail, null);
	}
	public TokenWalletIntegrationDriverMissingMandatoryUserParameter(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public TokenWalletIntegrationDriverMissingMandatoryUserParameter(AContext[] context) {
		this(context, null, null);
	}
	public TokenWalletIntegrationDriverMissingMandatoryUserParameter(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	/**
	 * A byte array alone goes in as data, with context and detail null. An untyped null argument
	 * would be ambiguous with the other single-argument constructors.
	 */
	public TokenWalletIntegrationDriverMissingMandatoryUserParameter(byte[] data) {
		this(null, null, data);
	}
}
