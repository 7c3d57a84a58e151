package belvidor.realtime.sdk.message.bitmap;

/**
 * Thrown when the AcceptorToAcquirerTotals field data cannot be built.
 */
public class XAcceptorToAcquirerTotalsUnableToConstruct extends XBitmapBase
{
	public XAcceptorToAcquirerTotalsUnableToConstruct(Throwable cause)
	{
		super("Unable to construct the AcceptorToAcquirerTotals data: " + cause);
		initCause(cause);
	}
}
