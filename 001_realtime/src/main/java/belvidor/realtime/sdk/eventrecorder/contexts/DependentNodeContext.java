package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The dependent node of a cutover dependency, by name.
 */
public class DependentNodeContext extends NodeContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Paired with TrusteeNodeContext, the other side of the same dependency.
	 */
	public DependentNodeContext(String name)
	{
		super(name);
	}
}
