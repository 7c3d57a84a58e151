package belvidor.realtime.sdk.card;

/**
 * A totals group: the group of totals that the transactions on an account of a card product count towards.
 */
public class TotalsGroup
{
	/**
	 * Only the name is held. Equals is not overridden, so groups compare by identity.
	 */
	private String totals_group_name;

	public TotalsGroup(String totals_group_name)
	{
		this.totals_group_name = totals_group_name;
	}

	public String getTotalsGroupName()
	{
		return totals_group_name;
	}
}
