package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The crypto key an event is about, by name.
 */
public class CryptoKeyContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * SecondaryCryptoKeyContext extends this for the second key of an operation.
	 */
	public CryptoKeyContext(String name)
	{
		super(name);
	}
}
