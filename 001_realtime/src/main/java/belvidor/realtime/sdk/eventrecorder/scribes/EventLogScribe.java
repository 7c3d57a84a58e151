package belvidor.realtime.sdk.eventrecorder.scribes;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLogMechanism;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyTrace;
import belvidor.realtime.sdk.eventrecorder.categories.Systemic;
import belvidor.realtime.sdk.util.PortableEventLog;

/**
 * A scribe which reports events to the portable event log. By default it records Systemic and
 * LegacyEventLogMechanism events. Legacy trace events are ignored unless they also belong to
 * LegacyEventLogMechanism.
 */
public class EventLogScribe extends AScribe
{
	/**
	 * Assigned once by the constructor; recordEvent assumes it is set.
	 */
	private PortableEventLog log = null;

	/** @see #getDefaultCategories. */
	private static final Class[] DEFAULT_CATEGORIES =
	{ Systemic.class,
			LegacyEventLogMechanism.class };

	/** Creates an event log scribe using the default source name (App.getName). */
	public EventLogScribe()
	{
		this(App.getName());
	}

	/** Creates an event log scribe using the given source name. */
	public EventLogScribe(String source)
	{
		try
		{
			this.log = new PortableEventLog(source);
		}
		catch (Exception e)
		{
			// The checked exception is wrapped because a no-argument construction path cannot
			// declare it, so a failure to open the event log surfaces as an unchecked error.
			throw new RuntimeException(e);
		}
	}

	// ---------------------------------------------------------------------------
	// The following functions override the functions in AScribe.
	// ---------------------------------------------------------------------------

	@Override
	public void recordEvent(AEventRecord event)
	{
		// ignore any legacy trace events that don't have the LegacyEventLogMechanism sub-mechanism
		if (event.belongsTo(LegacyTrace.class) && !event.belongsTo(LegacyEventLogMechanism.class))
			return;
		// Whether event data is desensitised is read from the system property on every event
		// unless a subclass overrides shouldDesensitizeEvents.
		this.log.reportEvent(event, shouldDesensitizeEvents());
	}

	@Override
	public String describe()
	{
		return "LogScribe: " + toString();
	}

	@Override
	public String getType()
	{
		return "event log";
	}

	@Override
	protected Class[] getDefaultCategories()
	{
		return DEFAULT_CATEGORIES;
	}

	protected boolean shouldDesensitizeEvents()
	{
		return SystemProperties.shouldDesensitizeEventData();
	}

	@Deprecated
	protected boolean shouldSanitizeEvents()
	{
		return shouldDesensitizeEvents();
	}
}
