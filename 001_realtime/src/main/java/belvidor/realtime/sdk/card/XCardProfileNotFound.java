package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A card product refers to a card profile that is not configured.
 */
public class XCardProfileNotFound extends XBelvidor
{
	private String message;

	public XCardProfileNotFound(String card_profile)
	{
		// The message is built once, quoting the profile name as it was given.
		this.message = "The card profile '" + card_profile + "' is not configured.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
