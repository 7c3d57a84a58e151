package belvidor.realtime.sdk.eventrecorder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * How an application aggregates the events it logs to the support framework: with aggregation
 * enabled, an event (by entity and event id) is logged once per aggregation period; repeats within
 * the period are counted and not logged, except for the events listed as never aggregated.
 */
public class AppSupportEventAggregConfig
{
	private final String application_name;
	private final boolean enable_aggregation;
	private final int aggregation_criteria;
	private final int high_volume;
	private final long period_millis;
	private final Set<Integer> no_aggregation_event_ids = new HashSet<Integer>();
	private final Map<String, long[]> periods = new HashMap<String, long[]>();

	/**
	 * @param aggregation_criteria How events are told apart for aggregation (kept as configured).
	 * @param high_volume The count of repeats within a period after which the period's count is
	 *        reported as high volume.
	 * @param period_lengths The aggregation period lengths, comma separated; the first is used.
	 * @param no_aggregation_event_ids The (low word) ids of events never aggregated, comma
	 *        separated.
	 * @param time_unit The unit of the period lengths: 0 seconds, 1 minutes, 2 hours.
	 */
	public AppSupportEventAggregConfig(String application_name, boolean enable_aggregation, int aggregation_criteria,
		int high_volume, String period_lengths, String no_aggregation_event_ids, int time_unit)
	{
		this.application_name = application_name;
		this.enable_aggregation = enable_aggregation;
		this.aggregation_criteria = aggregation_criteria;
		this.high_volume = high_volume;
		// Any time unit other than 1 or 2 counts as seconds. Example: unit 1 and "5,15" give 5 ×
		// 60000 = 300000 ms.
		long unit = time_unit == 2 ? 3600000L : time_unit == 1 ? 60000L : 1000L;
		long length = 0;
		if (period_lengths != null && !period_lengths.trim().isEmpty())
		{
			// A non-numeric first length makes the constructor throw NumberFormatException.
			length = Long.parseLong(period_lengths.split(",")[0].trim());
		}
		this.period_millis = length * unit;
		if (no_aggregation_event_ids != null)
		{
			for (String id : no_aggregation_event_ids.split(","))
			{
				if (!id.trim().isEmpty())
				{
					// Entries must be decimal; Integer.valueOf throws on hex.
					this.no_aggregation_event_ids.add(Integer.valueOf(id.trim()));
				}
			}
		}
	}

	public String getApplicationName()
	{
		return application_name;
	}

	public int getAggregationCriteria()
	{
		return aggregation_criteria;
	}

	/**
	 * @return Whether the event is to be logged: always without aggregation, for events never
	 *         aggregated, and for the first of an entity's events with that id in a period.
	 */
	public synchronized boolean shouldLog(String entity, AEventRecord event, long now)
	{
		int id = AEventRecord.getLowWord(event.getEventId());
		// A period of zero or less turns aggregation off.
		if (!enable_aggregation || period_millis <= 0 || no_aggregation_event_ids.contains(id))
		{
			return true;
		}
		// period[0] is the period's start and period[1] the count of events in it, the logged one
		// included.
		String key = entity + "/" + id;
		long[] period = periods.get(key);
		// A new period starts once the length has passed. An event stamped before the start stays
		// in the current period.
		if (period == null || now - period[0] >= period_millis)
		{
			periods.put(key, new long[] { now, 1 });
			return true;
		}
		period[1]++;
		return false;
	}

	/**
	 * @return Whether the entity's events with that id have passed the high volume count in the
	 *         current period.
	 */
	public synchronized boolean isHighVolume(String entity, AEventRecord event)
	{
		long[] period = periods.get(entity + "/" + AEventRecord.getLowWord(event.getEventId()));
		// A high volume of zero or less never reports. Example: with 10, the 11th event of a
		// period reports.
		return high_volume > 0 && period != null && period[1] > high_volume;
	}

	/**
	 * Takes over the periods counted so far by the configuration this one replaces.
	 */
	synchronized void copyPeriodsFrom(AppSupportEventAggregConfig old_config)
	{
		synchronized (old_config)
		{
			// putAll copies references, so both configurations then count in the same arrays.
			// Locks this, then the old configuration.
			periods.putAll(old_config.periods);
		}
	}
}
