package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The trustee node of a cutover dependency, by name.
 */
public class TrusteeNodeContext extends NodeContext
{
	private static final long serialVersionUID = 1L;

	public TrusteeNodeContext(String name)
	{
		super(name);
	}
}
