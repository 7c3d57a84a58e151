package belvidor.realtime.irp.nid.storebatchesnid.addtotals;

import belvidor.realtime.irp.eventrecorder.events.AdditionalTotalsUnableToConstruct;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the additional totals cannot be serialized.
 */
@SuppressWarnings("serial")
public class XAdditionalTotalsUnableToConstruct extends XBelvidor {

	public XAdditionalTotalsUnableToConstruct(Throwable cause) {
		// Records the event through XBelvidor, and the underlying failure is kept as the cause.
		super(new AdditionalTotalsUnableToConstruct());
		initCause(cause);
	}
}
