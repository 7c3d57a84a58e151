package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The active link (application) an event is about, by name.
 */
public class ActiveLinkContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * The link is identified by name only; no link object is held.
	 */
	public ActiveLinkContext(String name)
	{
		super(name);
	}
}
