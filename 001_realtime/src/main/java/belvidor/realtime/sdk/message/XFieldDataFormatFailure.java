package belvidor.realtime.sdk.message;

/**
 * Thrown when a field's data fails its length check or its validator.
 */
public class XFieldDataFormatFailure extends XFormatFailure
{
	public XFieldDataFormatFailure()
	{
		// The message is fixed text, with no field name or data.
		super("Field data does not match the field's format");
	}
}
