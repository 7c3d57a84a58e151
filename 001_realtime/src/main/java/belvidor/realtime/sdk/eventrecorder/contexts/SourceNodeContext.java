package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The source node of a transaction, by name.
 */
public class SourceNodeContext extends NodeContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds only the node name; the class marks it as the source.
	 */
	public SourceNodeContext(String name)
	{
		super(name);
	}
}
