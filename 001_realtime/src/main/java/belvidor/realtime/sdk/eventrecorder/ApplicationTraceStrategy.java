package belvidor.realtime.sdk.eventrecorder;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.util.ATrace;
import belvidor.realtime.sdk.util.TraceFile;

/**
 * Traces the events of an application to one trace per application, under the trace directory:
 * &lt;trace dir&gt;/&lt;application&gt;/&lt;trace name&gt;. Traces are made only when tracing at
 * startup is enabled.
 */
public class ApplicationTraceStrategy extends ATraceStrategy
{
	private final String name;
	private final Hashtable<String, ATrace> traces = new Hashtable<String, ATrace>();

	public ApplicationTraceStrategy()
	{
		this("Application");
	}

	/**
	 * @param name The name of the traces under each application's trace directory.
	 */
	public ApplicationTraceStrategy(String name)
	{
		this.name = name;
	}

	@Override
	protected ATrace[] getAllTraces()
	{
		synchronized (traces)
		{
			// Null rather than an empty array when no trace has been made.
			return traces.isEmpty() ? null : traces.values().toArray(new ATrace[traces.size()]);
		}
	}

	@Override
	protected ATrace getTrace(AEventRecord event)
	{
		String trace_name = getTraceName(event);
		if (trace_name == null)
		{
			return null;
		}
		synchronized (traces)
		{
			ATrace trace = traces.get(trace_name);
			// With tracing at startup disabled no trace is made, and the event goes to
			// handleInapplicableEvent.
			if (trace == null && SystemProperties.shouldEnableTracingAtStartup())
			{
				trace = getNewTrace(trace_name);
			}
			return trace;
		}
	}

	@Override
	protected ATrace getNewTrace(String trace_name)
	{
		ATrace trace = new TraceFile(trace_name);
		// The full trace path is the key. getTrace calls this while holding the traces lock.
		traces.put(trace_name, trace);
		return trace;
	}

	@Override
	protected String getTraceName(AEventRecord event)
	{
		String app_name = getAppName(event);
		return app_name == null ? null : Shell.joinPaths(SystemProperties.getTraceFileDirectory(), app_name, name);
	}
}
