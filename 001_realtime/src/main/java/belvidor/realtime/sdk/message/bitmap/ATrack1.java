package belvidor.realtime.sdk.message.bitmap;

/**
 * Base of the track 1 format classes a card profile names (its track 1 format). Card profiles
 * load the class by name and create it with its constructor without arguments.
 */
public abstract class ATrack1
{
	/**
	 * Subclasses need an accessible no-argument constructor so they can be loaded by name.
	 */
	protected ATrack1()
	{
	}
}
