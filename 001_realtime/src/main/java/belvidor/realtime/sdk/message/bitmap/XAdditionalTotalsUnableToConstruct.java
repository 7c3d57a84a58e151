package belvidor.realtime.sdk.message.bitmap;

/**
 * Thrown when the AdditionalTotals field data cannot be built.
 */
public class XAdditionalTotalsUnableToConstruct extends XBitmapBase
{
	public XAdditionalTotalsUnableToConstruct(Throwable cause)
	{
		// A null cause appears as the text null in the message.
		super("Unable to construct the AdditionalTotals data: " + cause);
		initCause(cause);
	}
}
