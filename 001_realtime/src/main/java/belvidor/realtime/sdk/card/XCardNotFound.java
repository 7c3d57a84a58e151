package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * No card product of the name given is configured.
 */
public class XCardNotFound extends XBelvidor
{
	private String message;

	public XCardNotFound()
	{
		// The message is fixed and carries no product name.
		this.message = "The card product is not configured.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
