package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The node an event is about, by name.
 */
public class NodeContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Base of the source, sink, control, dependent and trustee node contexts.
	 */
	public NodeContext(String name)
	{
		super(name);
	}
}
