package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The primary account number of a card.
 */
public class PanContext extends CardContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * When desensitized, the value is masked as CardContext.mask does.
	 */
	public PanContext(String value)
	{
		super(value);
	}
}
