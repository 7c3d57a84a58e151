package belvidor.realtime.sdk.eventrecorder.scribes;

import java.util.LinkedHashSet;
import java.util.Set;

import belvidor.realtime.sdk.eventrecorder.AScribe;

/**
 * Base of the scribes that watch events for trends (such as a rising rate of declines) and keep a
 * trend event open while a trend lasts. When the scribes are configured afresh, the open trend
 * events are closed, so trends start again from a known state.
 */
public abstract class TrendMonitor extends AScribe
{
	/**
	 * Insertion order is kept, so closing all open trends closes them in the order they were
	 * opened.
	 */
	private final Set<String> open_trends = new LinkedHashSet<String>();

	/**
	 * Records that the trend has begun (its trend event is open).
	 *
	 * @return Whether the trend was not open yet.
	 */
	protected synchronized boolean openTrend(String trend)
	{
		// Returns false for a trend already open, so the caller can record the opening event only
		// once.
		return open_trends.add(trend);
	}

	/**
	 * Records that the trend has ended and closes its trend event.
	 */
	protected synchronized void closeTrend(String trend)
	{
		// Only a trend that is open gets a close event, so closing a trend twice records one close
		// event.
		if (open_trends.remove(trend))
		{
			closeTrendEvent(trend);
		}
	}

	protected synchronized boolean isTrendOpen(String trend)
	{
		return open_trends.contains(trend);
	}

	/**
	 * Records the event that closes the trend's open trend event.
	 */
	protected abstract void closeTrendEvent(String trend);

	/**
	 * Closes the trend events of all open trends.
	 */
	public synchronized void closeAllOpenTrendEvents()
	{
		// Goes over a copy, because closeTrend removes from the set; walking the set itself would
		// throw ConcurrentModificationException.
		for (String trend : open_trends.toArray(new String[0]))
		{
			closeTrend(trend);
		}
	}
}
