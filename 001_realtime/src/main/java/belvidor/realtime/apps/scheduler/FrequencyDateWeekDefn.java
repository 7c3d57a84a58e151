package belvidor.realtime.apps.scheduler;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * Runs a recurring schedule on the given days of every interval weeks.
 */
public class FrequencyDateWeekDefn extends AFrequencyDateDefn {

	/**
	 * Indexed by java.util.Calendar day constants 1 (Sunday) to 7; index 0 is unused.
	 */
	private boolean[] included_days = new boolean[8];

	public FrequencyDateWeekDefn(ScheduledJob.DateFrequency xml) throws XSchedulerException {
		super(xml);
		// Duplicate days are harmless, and an empty list is accepted, leaving no day included.
		for (Integer day : xml.getDay()) {
			if (day.intValue() < 1 || day.intValue() > 7) {
				throw new XSchedulerException("Invalid day of the week (" + day + ").");
			}
			included_days[day.intValue()] = true;
		}
	}

	public int getType() {
		return 1;
	}

	public boolean[] getIncludedDaysOfWeek() {
		// A copy, so callers cannot change the schedule through the returned array.
		return included_days.clone();
	}

	public ScheduledJob.DateFrequency toXmlContainer() {
		ScheduledJob.DateFrequency xml = super.toXmlContainer();
		// Starts at 1 to skip the unused index; days come out ascending with duplicates collapsed.
		for (int day = 1; day < included_days.length; day++) {
			if (included_days[day]) {
				xml.getDay().add(Integer.valueOf(day));
			}
		}
		return xml;
	}
}
