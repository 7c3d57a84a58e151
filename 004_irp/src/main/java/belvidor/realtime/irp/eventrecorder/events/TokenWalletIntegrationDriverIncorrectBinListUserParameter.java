/*
 * Describes the recorded error for an incorrect BIN list user parameter of the token wallet
 * driver, in the Error and ConfigurationError categories. PARAM_SOURCES holds
 * InterchangeContext.class and then 0. The id 0xc0004e49 has its two top bits set, so as a signed
 * int it is -1073741824 + 20041 = -1073721783. Every other constructor delegates with nulls to the
 * three-argument one, which makes the single AEventRecord call.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * The BIN list user parameter of the token wallet driver is incorrect (detail: parameter).
 * <p>
 * EventId <tt>-1073721783</tt> (<tt>0xc0004e49</tt>), TOKEN_WALLET_INTEGRATION_DRIVER_INCORRECT_BIN_LIST_USER_PARAMETER in the IRP event ids.
 */
public class TokenWalletIntegrationDriverIncorrectBinListUserParameter extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {InterchangeContext.class, 0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -1073721783;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null, like CLOSES_SUPPORT_IDS; only the three-argument constructor reads either.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public TokenWalletIntegrationDriverIncorrectBinListUserParameter() {
		this(null, null, null);
	}

	public TokenWalletIntegrationDriverIncorrectBinListUserParameter(AContext[] context, Object[] detail, byte[] data) {
		// Error resolves to the imported category class, which shadows java.lang.Error throughout
		// this file.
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

	public TokenWalletIntegrationDriverIncorrectBinListUserParameter(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	public TokenWalletIntegrationDriverIncorrectBinListUserParameter(Object[] detail) {
		this(null, detail, null);
	}
	public TokenWalletIntegrationDriverIncorrectBinListUserParameter(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	/**
	 * An AContext[] argument chooses this overload over the Object[] one, being the more specific
	 * type.
	 */
	public TokenWalletIntegrationDriverIncorrectBinListUserParameter(AContext[] context) {
		this(context, null, null);
	}
	public TokenWalletIntegrationDriverIncorrectBinListUserParameter(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	/**
	 * Raw data only; a literal null here instead needs a cast to pick an overload.
	 */
	public TokenWalletIntegrationDriverIncorrectBinListUserParameter(byte[] data) {
		this(null, null, data);
	}
}
