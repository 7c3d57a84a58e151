package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The application an event comes from, by name.
 */
public class ApplicationContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps just the application's name, passed unchanged to ANamedContext.
	 */
	public ApplicationContext(String name)
	{
		super(name);
	}
}
