package belvidor.realtime.sdk.card;

/**
 * A card network (e.g. a debit or credit network) that transactions may be routed to.
 */
public class Network
{
	private String id;
	private boolean is_credit;
	private boolean is_debit;
	private boolean is_pinless_conversion_allowed;

	public Network(String id, boolean is_credit, boolean is_debit, boolean is_pinless_conversion_allowed)
	{
		this.id = id;
		this.is_credit = is_credit;
		this.is_debit = is_debit;
		this.is_pinless_conversion_allowed = is_pinless_conversion_allowed;
	}

	public String getId()
	{
		return id;
	}

	public boolean isCredit()
	{
		return is_credit;
	}

	public boolean isDebit()
	{
		return is_debit;
	}

	/**
	 * @return whether a PIN transaction may be converted to a PIN-less one on the network
	 */
	public boolean isPinlessConversionAllowed()
	{
		return is_pinless_conversion_allowed;
	}
}
