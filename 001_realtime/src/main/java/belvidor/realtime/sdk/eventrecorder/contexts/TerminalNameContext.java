package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The short name of a terminal.
 */
public class TerminalNameContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * The short name is held as the context's name.
	 */
	public TerminalNameContext(String name)
	{
		super(name);
	}
}
