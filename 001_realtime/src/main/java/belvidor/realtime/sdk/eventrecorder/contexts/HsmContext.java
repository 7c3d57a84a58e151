package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The HSM (or HSM type) an event is about.
 */
public class HsmContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * The name may be an HSM or an HSM type.
	 */
	public HsmContext(String name)
	{
		super(name);
	}
}
