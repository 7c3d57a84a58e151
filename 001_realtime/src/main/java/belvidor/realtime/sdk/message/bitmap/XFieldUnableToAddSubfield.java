package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a sub-field cannot be added, e.g. past the most a field can hold.
 */
public class XFieldUnableToAddSubfield extends XBelvidor
{
	private String description;

	public XFieldUnableToAddSubfield(Object field, Object value, int max_subfields)
	{
		// A null field is named generically; otherwise the runtime class name shows which field
		// rejected the value.
		this.description = "Unable to add [" + value + "] to " + ((field == null) ? "field" : field.getClass().getName()) + " (at most "
			+ max_subfields + " sub-fields)";
	}

	public String getMessage()
	{
		return description;
	}
}
