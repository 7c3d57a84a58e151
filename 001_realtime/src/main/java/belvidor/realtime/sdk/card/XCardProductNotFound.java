package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A BIN or card scheme refers to a card product that is not configured.
 */
public class XCardProductNotFound extends XBelvidor
{
	private String message;

	public XCardProductNotFound(String card_product)
	{
		// Refresh throws this for a card account row that names an unknown card product.
		this.message = "The card product '" + card_product + "' is not configured.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
