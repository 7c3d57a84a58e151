package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.eventrecorder.events.AcceptorToAcquirerTotalsUnableToConstruct;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the acceptor to acquirer totals cannot be written as a string.
 */
@SuppressWarnings("serial")
public class XAcceptorToAcquirerTotalsUnableToConstruct extends XBelvidor
{
	public XAcceptorToAcquirerTotalsUnableToConstruct(Throwable cause)
	{
		super(new AcceptorToAcquirerTotalsUnableToConstruct());
		// The underlying failure is attached here; Throwable allows initCause only once.
		initCause(cause);
	}
}
