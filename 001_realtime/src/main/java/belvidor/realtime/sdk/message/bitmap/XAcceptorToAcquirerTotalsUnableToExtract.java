package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.eventrecorder.events.AcceptorToAcquirerTotalsUnableToExtract;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the acceptor to acquirer totals cannot be read from a string.
 */
@SuppressWarnings("serial")
public class XAcceptorToAcquirerTotalsUnableToExtract extends XBelvidor
{
	public XAcceptorToAcquirerTotalsUnableToExtract(String acceptor_to_acquirer_totals_str, Throwable cause)
	{
		// The unreadable string is the event's single argument, so it is reported with the
		// failure.
		super(new AcceptorToAcquirerTotalsUnableToExtract(new Object[] { acceptor_to_acquirer_totals_str }));
		initCause(cause);
	}
}
