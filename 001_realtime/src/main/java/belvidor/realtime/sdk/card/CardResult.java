package belvidor.realtime.sdk.card;

/**
 * The card schemes a PAN belongs to: one per BIN list supplier with a matching BIN.
 */
public class CardResult
{
	/**
	 * The array is handed out as is. It is empty when nothing matches or every best match is
	 * excluded.
	 */
	private CardScheme[] card_schemes;

	CardResult(CardScheme[] card_schemes)
	{
		this.card_schemes = card_schemes;
	}

	public CardScheme[] getCardSchemes()
	{
		return card_schemes;
	}
}
