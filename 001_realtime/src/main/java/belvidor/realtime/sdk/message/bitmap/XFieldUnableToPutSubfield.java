package belvidor.realtime.sdk.message.bitmap;

/**
 * Thrown when a sub-field cannot be set to the value given.
 */
public class XFieldUnableToPutSubfield extends XBitmapBase
{
	public XFieldUnableToPutSubfield(Object field, String subfield_name, String value)
	{
		super("Unable to put " + subfield_name + " [" + value + "] into " + ((field == null) ? "field" : field.getClass().getName()));
	}
}
