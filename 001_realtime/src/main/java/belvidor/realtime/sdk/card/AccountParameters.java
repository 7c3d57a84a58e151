package belvidor.realtime.sdk.card;

/**
 * The parameters of an account of a card scheme: its type, totals group and account profile.
 */
public class AccountParameters
{
	private String account_type;
	private TotalsGroup totals_group;
	private AccountProfile account_profile;
	private CardScheme card_scheme;

	/**
	 * @param attached_account the account
	 * @param card_scheme the card scheme it belongs to
	 * @throws XCardAccountNotFound if the account has no account profile
	 */
	AccountParameters(AttachedAccount attached_account, CardScheme card_scheme) throws XCardAccountNotFound
	{
		// The check comes before any field is set, so an account without a profile never gets
		// parameters; the error names the account type.
		if (attached_account.getAccountProfile() == null)
		{
			throw new XCardAccountNotFound(attached_account.getAccountTypeName());
		}
		// The values are copied once, so these parameters do not follow later changes to the
		// account.
		this.account_type = attached_account.getAccountTypeName();
		this.totals_group = attached_account.getTotalsGroup();
		this.account_profile = attached_account.getAccountProfile();
		this.card_scheme = card_scheme;
	}

	public String getAccountType()
	{
		return account_type;
	}

	public TotalsGroup getTotalsGroup()
	{
		return totals_group;
	}

	public AccountProfile getAccountProfile()
	{
		return account_profile;
	}

	public CardScheme getCardScheme()
	{
		return card_scheme;
	}
}
