/*
 * Holds track 2 card data as text for CardContext to print or mask.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.message.bitmap.Track2;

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

	public Track2Context(Track2 track2)
	{
		// A null Track2 yields a null value, which prints as "null".
		this(track2 == null ? null : track2.toString());
	}
}
