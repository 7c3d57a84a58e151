package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The process (job) a process log event belongs to.
 */
public class ProcessContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * The process is identified only by its name.
	 */
	public ProcessContext(String name)
	{
		super(name);
	}
}
