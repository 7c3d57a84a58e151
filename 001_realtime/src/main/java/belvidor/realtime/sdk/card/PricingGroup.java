package belvidor.realtime.sdk.card;

import java.util.ArrayList;
import java.util.List;

/**
 * A pricing group: the fee rules of routing transactions to networks, and the largest amounts of transactions
 * converted to credit or to PIN-less debit (null for no limit).
 */
public class PricingGroup
{
	private String pricing_group_name;
	private Double max_credit_conversion_amount;
	private Double max_pinless_conversion_amount;
	/**
	 * Rules keep their load order. Since the first match wins, a generic rule placed before a more
	 * specific one hides it.
	 */
	private List<PricingGroupRule> rules = new ArrayList<PricingGroupRule>();

	PricingGroup(String pricing_group_name, Double max_credit_conversion_amount, Double max_pinless_conversion_amount)
	{
		this.pricing_group_name = pricing_group_name;
		this.max_credit_conversion_amount = max_credit_conversion_amount;
		this.max_pinless_conversion_amount = max_pinless_conversion_amount;
	}

	public String getPricingGroupName()
	{
		return pricing_group_name;
	}

	void addPricingGroupRule(PricingGroupRule rule)
	{
		rules.add(rule);
	}

	/**
	 * @return the first rule, in configuration order, for the network that matches the transaction, or null
	 */
	public PricingGroupRule getPricingGroupRule(String network_id, String network_program_id, String merchant_type,
		String pan_entry_mode)
	{
		for (PricingGroupRule rule : rules)
		{
			if (rule.matches(network_id, network_program_id, merchant_type, pan_entry_mode))
			{
				return rule;
			}
		}
		return null;
	}

	public boolean isValidForCreditConversion(double amount)
	{
		// The limit is inclusive, and null means there is no limit. The PIN-less check below
		// follows the same rule.
		return max_credit_conversion_amount == null || amount <= max_credit_conversion_amount.doubleValue();
	}

	public boolean isValidForPinlessConversion(double amount)
	{
		return max_pinless_conversion_amount == null || amount <= max_pinless_conversion_amount.doubleValue();
	}
}
