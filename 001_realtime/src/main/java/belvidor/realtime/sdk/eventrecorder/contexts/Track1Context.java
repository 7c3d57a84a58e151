package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The track 1 data of a card.
 */
public class Track1Context extends CardContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * When desensitized, only its digits are masked; letters and separators are kept.
	 */
	public Track1Context(String value)
	{
		super(value);
	}
}
