package belvidor.realtime.sdk.eventrecorder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.ATrace;

/**
 * Decides which trace an event goes to (see getTrace) and writes it there; events for which there
 * is no trace go to handleInapplicableEvent(). Events whose ids are in the trace filter (the system
 * property belvidor.env.trace_filter: event ids, comma separated) are not traced.
 */
public abstract class ATraceStrategy
{
	/**
	 * Accepts a trace filter: event ids (decimal or 0x hex), comma separated. Anything else is
	 * replaced by the empty filter.
	 */
	public static class TraceFilterValidator extends PropertiesManager.APropertyValidator
	{
		@Override
		public String validateValue(String property, String value, HashMap<String, String> associated_properties)
		{
			try
			{
				parseFilter(value);
				return value;
			}
			catch (NumberFormatException e)
			{
				// An invalid filter becomes the empty filter, which traces every event.
				logImproperPropertyValue(property, value, "");
				return "";
			}
		}
	}

	/**
	 * @return The low words of the event ids in the filter.
	 * @throws NumberFormatException When an entry is no number.
	 */
	static Set<Integer> parseFilter(String filter)
	{
		Set<Integer> ids = new HashSet<Integer>();
		if (filter != null)
		{
			for (String id : filter.split(","))
			{
				if (!id.trim().isEmpty())
				{
					// Long.decode takes decimal, 0x or # hex, and a leading 0 as octal ("010" is
					// 8). Blank entries are skipped.
					ids.add(AEventRecord.getLowWord(Long.decode(id.trim()).intValue()));
				}
			}
		}
		return ids;
	}

	private String filter_text = null;
	private Set<Integer> filter = new HashSet<Integer>();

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
		// Filtered events are dropped before a trace is looked up or made.
		if (isFiltered(event))
		{
			return;
		}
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

	private synchronized boolean isFiltered(AEventRecord event)
	{
		// The filter is parsed again only when the property text changes; a null property keeps
		// the last filter.
		String text = SystemProperties.getTraceEventFilter();
		if (text != null && !text.equals(filter_text))
		{
			try
			{
				filter = parseFilter(text);
			}
			catch (NumberFormatException e)
			{
				filter = new HashSet<Integer>();
			}
			// Remembered even after a parse failure, so bad text is not parsed again for every
			// event.
			filter_text = text;
		}
		// Events are matched by the low word of their id, as the filter entries are.
		return filter.contains(AEventRecord.getLowWord(event.getEventId()));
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
			// Only TraceFile traces are restarted; other traces are left as they are.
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
