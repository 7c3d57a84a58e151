package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A card product refers to a card type that is not configured.
 */
public class XCardTypeNotFound extends XBelvidor
{
	private String message;

	public XCardTypeNotFound(String card_type)
	{
		// The message is built once, quoting the card type name as it was given.
		this.message = "The card type '" + card_type + "' is not configured.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
