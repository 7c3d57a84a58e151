package belvidor.realtime.sdk.util;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.remotetrace.RemoteTracePublisher;

/**
 * A trace that can be switched on and off (by command), written while on to trace files under its
 * name, or, when tracing is set to remote, sent to the remote trace application. Whether tracing is
 * remote is re-read from the system properties by updateGlobalState().
 */
public class Trace
{
	private final TraceFile file;
	private boolean local;
	private boolean tracing = false;

	/**
	 * @param trace_name The directory of the trace files.
	 * @param local Whether the trace is written locally (remote tracing not enabled).
	 */
	public Trace(String trace_name, boolean local)
	{
		// Up to five files of size 1000000, written in turn; start() continues an existing first
		// file.
		this.file = new TraceFile(trace_name, App.getName(), 1000000, 5, true);
		this.local = local;
	}

	public synchronized boolean isTracing()
	{
		return tracing;
	}

	public synchronized boolean isLocal()
	{
		return local;
	}

	/**
	 * Switches tracing on.
	 */
	public synchronized void start()
	{
		tracing = true;
		file.start();
	}

	/**
	 * Switches tracing off.
	 */
	public synchronized void stop()
	{
		tracing = false;
		file.stop();
	}

	/**
	 * Empties the current trace file.
	 */
	public synchronized void clear()
	{
		file.clear();
	}

	/**
	 * Goes on in a new trace file.
	 */
	public synchronized void startNew()
	{
		file.startNew();
	}

	/**
	 * Writes a line while tracing is on.
	 */
	public synchronized void log(String text)
	{
		// When the trace is remote, the text is written to the file only when publish() returns
		// false.
		if (tracing && (local || !RemoteTracePublisher.getInstance().publish(file.getName(), text)))
		{
			file.log(text);
		}
	}

	/**
	 * Writes the event while tracing is on.
	 */
	public synchronized void traceEvent(AEventRecord event)
	{
		// The message is formatted only for publishing. The file is given the event record itself.
		if (tracing && (local || !RemoteTracePublisher.getInstance().publish(file.getName(),
			event.getFormattedMessage(java.util.Locale.getDefault(), true))))
		{
			file.traceEvent(event);
		}
	}

	/**
	 * Re-reads whether tracing is local or remote.
	 */
	public synchronized void updateGlobalState()
	{
		// Replaces the local flag given to the constructor.
		local = !SystemProperties.shouldEnableRemoteTracing();
	}
}
