package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * An account attached to a card product has no account profile.
 */
public class XCardAccountNotFound extends XBelvidor
{
	private String message;

	public XCardAccountNotFound(String account_type)
	{
		// The message names only the account type, not the card product.
		this.message = "The account of type '" + account_type + "' has no account profile.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
