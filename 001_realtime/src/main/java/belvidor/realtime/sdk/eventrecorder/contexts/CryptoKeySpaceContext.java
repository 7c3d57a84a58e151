package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The crypto key space an event is about, by name.
 */
public class CryptoKeySpaceContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds only the key space's name, not the key space.
	 */
	public CryptoKeySpaceContext(String name)
	{
		super(name);
	}
}
