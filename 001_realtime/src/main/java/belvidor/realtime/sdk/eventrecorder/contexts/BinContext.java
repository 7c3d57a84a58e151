/*
 * Wraps a card BIN as a named context, passing the value straight to ANamedContext.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The BIN of a card.
 */
public class BinContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	public BinContext(String name)
	{
		super(name);
	}
}
