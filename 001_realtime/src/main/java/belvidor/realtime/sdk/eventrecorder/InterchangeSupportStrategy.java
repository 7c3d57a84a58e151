package belvidor.realtime.sdk.eventrecorder;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * Logs support events for the interchange they are about, else for the application.
 */
public class InterchangeSupportStrategy extends ASupportStrategy
{
	@Override
	protected String getEntity(AEventRecord event)
	{
		// An interchange context with a null name gives a null entity, and processEvent then
		// throws.
		InterchangeContext context = (InterchangeContext)event.getContext(InterchangeContext.class);
		return context == null ? getAppName(event) : context.getName();
	}
}
