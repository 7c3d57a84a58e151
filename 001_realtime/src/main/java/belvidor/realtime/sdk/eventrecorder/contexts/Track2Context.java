package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The track 2 data of a card.
 */
public class Track2Context extends CardContext
{
	private static final long serialVersionUID = 1L;

	public Track2Context(String value)
	{
		super(value);
	}
}
