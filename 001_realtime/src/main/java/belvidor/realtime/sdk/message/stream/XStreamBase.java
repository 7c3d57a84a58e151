package belvidor.realtime.sdk.message.stream;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Base of the exceptions raised while packing or parsing stream messages.
 */
public abstract class XStreamBase extends XBelvidor
{
	private String description = null;

	public XStreamBase()
	{
	}

	protected XStreamBase(String description)
	{
		this.description = description;
	}

	public String getMessage()
	{
		return (description != null) ? description : super.getMessage();
	}
}
