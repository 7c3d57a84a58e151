package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The entity (interchange, driver, application) an event is about, by name.
 */
public class EntityContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * InterchangeContext extends this, so interchanges count as entities too.
	 */
	public EntityContext(String name)
	{
		super(name);
	}
}
