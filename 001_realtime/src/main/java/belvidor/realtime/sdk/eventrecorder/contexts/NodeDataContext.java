package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * Structured data a node carried in a message.
 */
public class NodeDataContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * The data is carried as the context's name string.
	 */
	public NodeDataContext(String name)
	{
		super(name);
	}
}
