package belvidor.realtime.sdk.message.bitmap;

/**
 * Thrown when the AcceptorToAcquirerTotals cannot be read from the field data.
 */
public class XAcceptorToAcquirerTotalsUnableToExtract extends XBitmapBase
{
	public XAcceptorToAcquirerTotalsUnableToExtract(String data, Throwable cause)
	{
		super("Unable to extract the AcceptorToAcquirerTotals from [" + data + "]");
		initCause(cause);
	}
}
