package belvidor.realtime.sdk.message.bitmap;

/**
 * Thrown when a sub-field cannot be added, e.g. past the most a field can hold.
 */
public class XFieldUnableToAddSubfield extends XBitmapBase
{
	public XFieldUnableToAddSubfield(Object field, Object value, int max_subfields)
	{
		super("Unable to add [" + value + "] to " + ((field == null) ? "field" : field.getClass().getName()) + " (at most "
			+ max_subfields + " sub-fields)");
	}
}
