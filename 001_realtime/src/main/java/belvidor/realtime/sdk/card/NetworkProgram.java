package belvidor.realtime.sdk.card;

/**
 * A program of a card network that a BIN takes part in, with the largest cash back amount it allows.
 */
public class NetworkProgram
{
	private String id;
	private Network network;
	private Double max_cash_back_amount;

	/**
	 * @param id the id of the program
	 * @param network the network of the program
	 * @param max_cash_back_amount the largest cash back amount allowed, or null for no limit
	 */
	public NetworkProgram(String id, Network network, Double max_cash_back_amount)
	{
		this.id = id;
		this.network = network;
		this.max_cash_back_amount = max_cash_back_amount;
	}

	public String getId()
	{
		return id;
	}

	public Network getNetwork()
	{
		return network;
	}

	/**
	 * @return the largest cash back amount allowed, or null for no limit
	 */
	public Double getMaxCashBackAmount()
	{
		return max_cash_back_amount;
	}

	/**
	 * @param cash_back_amount a cash back amount
	 * @return whether the program allows the amount
	 */
	public boolean isValidForCashBackAmount(double cash_back_amount)
	{
		// The limit is inclusive. A maximum of 20.00 allows 20.00 and refuses 20.50. A null
		// maximum allows any cash back.
		return max_cash_back_amount == null || cash_back_amount <= max_cash_back_amount.doubleValue();
	}
}
