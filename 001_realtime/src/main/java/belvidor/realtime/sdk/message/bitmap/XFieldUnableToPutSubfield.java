package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a sub-field cannot be set to the value given.
 */
public class XFieldUnableToPutSubfield extends XBelvidor
{
	private String description;

	public XFieldUnableToPutSubfield(Object field, String subfield_name, String value)
	{
		// A null field is named generically; the value is bracketed so empty or padded values stay
		// visible.
		this.description = "Unable to put " + subfield_name + " [" + value + "] into " + ((field == null) ? "field" : field.getClass().getName());
	}

	public String getMessage()
	{
		return description;
	}
}
