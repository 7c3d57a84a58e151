package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The control node of a transaction, by name.
 */
public class ControlNodeContext extends NodeContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * A NodeContext subclass, so the class itself marks the node's role.
	 */
	public ControlNodeContext(String name)
	{
		super(name);
	}
}
