package belvidor.realtime.sdk.card;

/**
 * A card network (e.g. a debit or credit network) that transactions may be routed to.
 */
public class Network
{
	private String id;
	private boolean is_credit;
	private boolean is_debit;
	private Double max_pinless_tran_amount;

	/**
	 * @param id the id of the network
	 * @param is_credit whether it is a credit network
	 * @param is_debit whether it is a debit network
	 * @param max_pinless_tran_amount the largest amount of a transaction converted to PIN-less, or null for no limit
	 */
	public Network(String id, boolean is_credit, boolean is_debit, Double max_pinless_tran_amount)
	{
		this.id = id;
		this.is_credit = is_credit;
		this.is_debit = is_debit;
		this.max_pinless_tran_amount = max_pinless_tran_amount;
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
	 * @param amount the amount of a transaction
	 * @return whether a transaction of the amount may be converted to a PIN-less one on the network
	 */
	public boolean isPinlessConversionAllowed(double amount)
	{
		// The limit is inclusive. A maximum of 50.00 allows 50.00 and refuses 50.01. A null
		// maximum allows any amount.
		return max_pinless_tran_amount == null || amount <= max_pinless_tran_amount.doubleValue();
	}
}
