/*
 * Defines the warning record that carries a text from the token wallet driver, as constants handed
 * to AEventRecord. Each constructor defaults missing arguments to null and calls the
 * three-argument constructor. That one adds the Warning and OperationalIssue categories, the "IRP"
 * interface, the support id and parameter sources of the ApplicationContext, the
 * InterchangeContext and detail position 0.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * A warning from the token wallet driver (detail: text).
 * <p>
 * EventId <tt>-2147463610</tt> (<tt>0x80004e46</tt>), TOKEN_WALLET_INTEGRATION_DRIVER_WARNING in the IRP event ids.
 */
public class TokenWalletIntegrationDriverWarning extends AEventRecord {

	/**
	 * @see AEventRecord#paramSources
	 */
	private static final Object[] PARAM_SOURCES = new Object[] {ApplicationContext.class, InterchangeContext.class, 0};

	/**
	 * @see AEventRecord#eventId
	 */
	public static final int EVENT_ID = -2147463610;

	/**
	 * @see AEventRecord#supportId
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null is passed for this argument and for CLOSES_SUPPORT_IDS, so the base gets no list for
	 * either.
	 */
	private static final int[] CLOSES = null;

	private static final int[] CLOSES_SUPPORT_IDS = null;

	private static final String SUPPORT_INTERFACE = "IRP";

	public TokenWalletIntegrationDriverWarning() {
		this(null, null, null);
	}

	/**
	 * The warning text is expected at detail position 0, the integer in PARAM_SOURCES. The
	 * categories are Warning and OperationalIssue instead of the Error pair used by the failure
	 * records.
	 */
	public TokenWalletIntegrationDriverWarning(AContext[] context, Object[] detail, byte[] data) {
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

	public TokenWalletIntegrationDriverWarning(AContext[] context, Object[] detail) {
		this(context, detail, null);
	}
	/**
	 * Supplying only the detail leaves context null, so the two context classes in PARAM_SOURCES
	 * are not supplied.
	 */
	public TokenWalletIntegrationDriverWarning(Object[] detail) {
		this(null, detail, null);
	}
	public TokenWalletIntegrationDriverWarning(Object[] detail, byte[] data) {
		this(null, detail, data);
	}
	public TokenWalletIntegrationDriverWarning(AContext[] context) {
		this(context, null, null);
	}
	public TokenWalletIntegrationDriverWarning(AContext[] context, byte[] data) {
		this(context, null, data);
	}
	/**
	 * Data alone goes in with context and detail null. An untyped null argument would not compile,
	 * because all three single-array constructors match it.
	 */
	public TokenWalletIntegrationDriverWarning(byte[] data) {
		this(null, null, data);
	}
}
