package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The entity a process works on (a table, a file).
 */
public class ProcessEntityContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the table or file name only.
	 */
	public ProcessEntityContext(String name)
	{
		super(name);
	}
}
