package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The sink node of a transaction, by name.
 */
public class SinkNodeContext extends NodeContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * The subclass, not the data, tells a sink node from a source node.
	 */
	public SinkNodeContext(String name)
	{
		super(name);
	}
}
