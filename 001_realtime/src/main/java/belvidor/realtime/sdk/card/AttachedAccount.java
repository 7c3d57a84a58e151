package belvidor.realtime.sdk.card;

/**
 * An account type attached to a card product, with its totals group and account profile.
 */
class AttachedAccount
{
	private String account_type_name;
	private TotalsGroup totals_group;
	private AccountProfile account_profile;

	AttachedAccount(String account_type_name, TotalsGroup totals_group, AccountProfile account_profile)
	{
		this.account_type_name = account_type_name;
		this.totals_group = totals_group;
		this.account_profile = account_profile;
	}

	String getAccountTypeName()
	{
		return account_type_name;
	}

	TotalsGroup getTotalsGroup()
	{
		return totals_group;
	}

	/**
	 * @return the account profile, or null if the account has none
	 */
	AccountProfile getAccountProfile()
	{
		// AccountParameters refuses an account whose profile is null.
		return account_profile;
	}
}
