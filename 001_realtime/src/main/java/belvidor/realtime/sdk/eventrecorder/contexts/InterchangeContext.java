package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The interchange an event is about, by name.
 */
public class InterchangeContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	public InterchangeContext(String name)
	{
		super(name);
	}
}
