package belvidor.realtime.sdk.eventrecorder;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * Traces the events of an interchange to one trace per interchange, under
 * &lt;trace dir&gt;/&lt;application&gt;/Interchanges/&lt;interchange&gt;; events of no
 * interchange go to the application trace.
 */
public class InterchangeTraceStrategy extends ApplicationTraceStrategy
{
	@Override
	protected String getTraceName(AEventRecord event)
	{
		InterchangeContext context = (InterchangeContext)event.getContext(InterchangeContext.class);
		// Events of no named interchange go to the application trace. Interchange traces ignore
		// the strategy's trace name, and the interchange name is trimmed.
		if (context == null || context.getName() == null)
		{
			return super.getTraceName(event);
		}
		return Shell.joinPaths(SystemProperties.getTraceFileDirectory(), getAppName(event), "Interchanges",
			context.getName().trim());
	}
}
