package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The acquiring institution of a transaction.
 */
public class AcquirerContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the institution's name; no other data is kept.
	 */
	public AcquirerContext(String name)
	{
		super(name);
	}
}
