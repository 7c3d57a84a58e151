package belvidor.realtime.sdk.eventrecorder;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.ATrace;

/**
 * Decides which trace an event goes to (see getTrace) and writes it there; events for which there
 * is no trace go to handleInapplicableEvent().
 */
public abstract class ATraceStrategy
{
	/**
	 * @return The traces the strategy has made, or null when there are none.
	 */
	protected abstract ATrace[] getAllTraces();

	/**
	 * @return The trace the event goes to, or null when it goes to none.
	 */
	protected abstract ATrace getTrace(AEventRecord event);

	/**
	 * @return A new trace of the given name, kept by the strategy.
	 */
	protected abstract ATrace getNewTrace(String trace_name);

	/**
	 * @return The name of the trace the event goes to, or null.
	 */
	protected abstract String getTraceName(AEventRecord event);

	/**
	 * Writes the event to its trace.
	 */
	public void traceEvent(AEventRecord event) throws Exception
	{
		ATrace trace = getTrace(event);
		if (trace == null)
		{
			handleInapplicableEvent(event);
		}
		else
		{
			trace.traceEvent(event);
		}
	}

	/**
	 * Handles an event for which there is no trace: drops it unless overridden.
	 */
	protected void handleInapplicableEvent(AEventRecord event) throws Exception
	{
	}

	/**
	 * Lets the traces take up changed trace settings: each trace made so far is started anew in
	 * its next file.
	 */
	public void updateTraceState() throws Exception
	{
		ATrace[] traces = getAllTraces();
		if (traces == null)
		{
			return;
		}
		for (ATrace trace : traces)
		{
			if (trace instanceof belvidor.realtime.sdk.util.TraceFile)
			{
				((belvidor.realtime.sdk.util.TraceFile)trace).startNew();
			}
		}
	}

	/**
	 * @return The application the event comes from: its application context, else this
	 *         application's name.
	 */
	protected String getAppName(AEventRecord event)
	{
		ApplicationContext context = (ApplicationContext)event.getContext(ApplicationContext.class);
		return context == null ? App.getName() : context.getName();
	}
}
