/*
 * Parses and holds the day-level recurrence of a schedule. create picks the subclass by comparing
 * the XML type, ignoring case, with the names in TYPES. The base constructor reads and checks the
 * shared interval. toXmlContainer writes the type back by indexing TYPES with getType, so a
 * subclass must return 0, 1 or 2.
 */
package belvidor.realtime.apps.scheduler;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * The days on which a recurring schedule runs: every interval days (type 0), weeks (type 1)
 * or months (type 2).
 */
public abstract class AFrequencyDateDefn {

	/**
	 * Stays 1 when the XML leaves the interval out.
	 */
	private int interval = 1;

	protected AFrequencyDateDefn(ScheduledJob.DateFrequency xml) throws XSchedulerException {
		if (xml.getInterval() != null) {
			interval = xml.getInterval().intValue();
		}
		// Zero or a negative value is rejected; for example, an interval of 0 throws here.
		if (interval < 1) {
			throw new XSchedulerException("A date frequency interval must be positive (" + interval + ").");
		}
	}

	public abstract int getType();

	public int getInterval() {
		return interval;
	}

	public ScheduledJob.DateFrequency toXmlContainer() {
		ScheduledJob.DateFrequency xml = new ScheduledJob.DateFrequency();
		xml.setType(TYPES[getType()]);
		xml.setInterval(Integer.valueOf(interval));
		return xml;
	}

	private static final String[] TYPES = {"Daily", "Weekly", "Monthly"};

	public static AFrequencyDateDefn create(ScheduledJob.DateFrequency xml) throws XSchedulerException {
		if (xml == null) {
			throw new XSchedulerException("A recurring schedule needs a date frequency.");
		}
		if (TYPES[0].equalsIgnoreCase(xml.getType())) {
			return new FrequencyDateDayDefn(xml);
		} else if (TYPES[1].equalsIgnoreCase(xml.getType())) {
			return new FrequencyDateWeekDefn(xml);
		} else if (TYPES[2].equalsIgnoreCase(xml.getType())) {
			return new FrequencyDateMonthDefn(xml);
		}
		// Reached when the type is null, because equalsIgnoreCase(null) is false, or when the type
		// matches no name in TYPES.
		throw new XSchedulerException("Unknown date frequency type '" + xml.getType() + "'.");
	}
}
