package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The reconciliation entity an event is about, by id.
 */
public class ReconEntityContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * The entity's id is passed as the context's name.
	 */
	public ReconEntityContext(String name)
	{
		super(name);
	}
}
