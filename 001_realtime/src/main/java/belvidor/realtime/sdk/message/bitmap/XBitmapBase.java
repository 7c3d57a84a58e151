package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Base of the exceptions raised while building or reading the fields of bitmap messages.
 */
public class XBitmapBase extends XBelvidor
{
	private final String description;

	public XBitmapBase(String description)
	{
		this.description = description;
	}

	/**
	 * This returns the description given here, whatever message the superclass holds.
	 */
	public String getMessage()
	{
		return description;
	}
}
