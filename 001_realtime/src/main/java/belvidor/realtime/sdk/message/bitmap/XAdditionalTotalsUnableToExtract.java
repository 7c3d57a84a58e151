package belvidor.realtime.sdk.message.bitmap;

/**
 * Thrown when the AdditionalTotals cannot be read from the field data.
 */
public class XAdditionalTotalsUnableToExtract extends XBitmapBase
{
	public XAdditionalTotalsUnableToExtract(String data, Throwable cause)
	{
		// Brackets show the data's exact extent, including leading or trailing spaces.
		super("Unable to extract the AdditionalTotals from [" + data + "]");
		initCause(cause);
	}
}
