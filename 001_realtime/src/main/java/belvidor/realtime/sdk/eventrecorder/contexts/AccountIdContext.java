package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * An account id (card data) of a transaction.
 */
public class AccountIdContext extends CardContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * When desensitized, the value is masked as CardContext.mask does.
	 */
	public AccountIdContext(String value)
	{
		super(value);
	}
}
