package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The interchange (an entity) an event is about, by name.
 */
public class InterchangeContext extends EntityContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Same data as EntityContext; the subclass only marks the kind of entity.
	 */
	public InterchangeContext(String name)
	{
		super(name);
	}
}
