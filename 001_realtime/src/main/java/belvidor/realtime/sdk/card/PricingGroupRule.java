package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.env.SystemProperties;

/**
 * A rule of a pricing group: the fee of routing a transaction to a network, for the transactions of a network
 * program, merchant type and PAN entry mode (a null criterion matches any value).
 */
public class PricingGroupRule
{
	private Network network;
	private String network_program_id;
	private String merchant_type;
	private String pan_entry_mode;
	private double fixed_fee;
	private double percentage_fee;
	private Double max_pinless_tran_amount;

	/**
	 * @param network the network
	 * @param network_program_id the network program, or null for any
	 * @param merchant_type the merchant type, or null for any
	 * @param pan_entry_mode the PAN entry mode, or null for any
	 * @param fixed_fee the fixed part of the fee
	 * @param percentage_fee the part of the fee that is a percentage of the amount (requested plus cash back)
	 * @param max_pinless_tran_amount the largest amount of a transaction converted to PIN-less, or null for no limit
	 */
	PricingGroupRule(Network network, String network_program_id, String merchant_type, String pan_entry_mode,
		double fixed_fee, double percentage_fee, Double max_pinless_tran_amount)
	{
		this.network = network;
		this.network_program_id = network_program_id;
		this.merchant_type = merchant_type;
		this.pan_entry_mode = pan_entry_mode;
		this.fixed_fee = fixed_fee;
		this.percentage_fee = percentage_fee;
		this.max_pinless_tran_amount = max_pinless_tran_amount;
	}

	public Network getNetwork()
	{
		return network;
	}

	boolean matches(String network_id, String network_program_id, String merchant_type, String pan_entry_mode)
	{
		// The network id must always match exactly, and a null id never matches. The other
		// criteria match anything when the rule leaves them null. Refresh skips rules with an
		// unknown network, so the network here is set.
		return network.getId().equals(network_id)
			&& (this.network_program_id == null || this.network_program_id.equals(network_program_id))
			&& (this.merchant_type == null || this.merchant_type.equals(merchant_type))
			&& (this.pan_entry_mode == null || this.pan_entry_mode.equals(pan_entry_mode));
	}

	/**
	 * @param requested_amount the requested amount
	 * @param cash_back_amount the cash back amount
	 * @return the fee of routing the transaction by this rule
	 */
	public double calculateFee(double requested_amount, double cash_back_amount)
	{
		// The percentage fee is in percent, not a fraction. For example, fixed 0.25, percentage
		// 1.5, requested 100 and cash back 20 give 0.25 + 120 * 1.5 / 100 = 2.05.
		return fixed_fee + (requested_amount + cash_back_amount) * percentage_fee / 100;
	}

	/**
	 * @param amount the amount of a transaction
	 * @return whether a transaction of the amount may be converted to PIN-less by this rule
	 */
	public boolean isValidForPinlessConversion(double amount)
	{
		// The limit is inclusive, and null means there is no limit.
		return max_pinless_tran_amount == null || amount <= max_pinless_tran_amount.doubleValue();
	}

	/**
	 * @return the currency the fees of the rules are in (the network fee currency)
	 */
	public static Currency getCurrencyCode()
	{
		// A new Currency is built on each call from the system property, so a changed property
		// takes effect at once.
		return new Currency(SystemProperties.getNetworkFeeCurrencyCode());
	}
}
