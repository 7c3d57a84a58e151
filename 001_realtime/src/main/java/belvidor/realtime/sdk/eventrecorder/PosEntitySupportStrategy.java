package belvidor.realtime.sdk.eventrecorder;

import belvidor.realtime.sdk.eventrecorder.contexts.PosEntityIdContext;

/**
 * Logs support events for the POS entity (terminal) they are about, else for the application.
 */
public class PosEntitySupportStrategy extends ASupportStrategy
{
	@Override
	protected String getEntity(AEventRecord event)
	{
		// The entity is the context's parameter text, not a name; with no context it is the
		// application.
		PosEntityIdContext context = (PosEntityIdContext)event.getContext(PosEntityIdContext.class);
		return context == null ? getAppName(event) : context.toParameterString();
	}
}
