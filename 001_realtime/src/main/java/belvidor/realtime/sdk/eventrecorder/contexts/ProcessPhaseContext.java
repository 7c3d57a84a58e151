package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The phase of a process a process log event belongs to: its name and a description.
 */
public class ProcessPhaseContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	private final String description;

	/**
	 * The description is kept apart from the name; nothing here checks either argument.
	 */
	public ProcessPhaseContext(String name, String description)
	{
		super(name);
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}
}
