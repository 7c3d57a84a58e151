package belvidor.realtime.sdk.card;

/**
 * An account profile: the named set of parameters of an account type of a card product.
 */
public class AccountProfile
{
	private String account_profile_name;

	/**
	 * The name is stored as given, even null.
	 */
	public AccountProfile(String account_profile_name)
	{
		this.account_profile_name = account_profile_name;
	}

	public String getAccountProfileName()
	{
		return account_profile_name;
	}
}
