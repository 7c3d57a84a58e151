package belvidor.realtime.sdk.message;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when data cannot be packed into or parsed from its message format.
 */
public class XFormatFailure extends XBelvidor
{
	private String description = null;

	public XFormatFailure()
	{
	}

	public XFormatFailure(String description)
	{
		this.description = description;
	}

	public String getMessage()
	{
		// Falls back to the superclass message when no description was given.
		return (description != null) ? description : super.getMessage();
	}
}
