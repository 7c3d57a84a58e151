/*
 * Parses and validates the time-of-day part of a recurring schedule from XML. The type text is
 * matched, ignoring case, to an index into TYPES, and toXmlContainer writes it back through the
 * same table.
 */
package belvidor.realtime.apps.scheduler;

import java.util.Calendar;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * When in a day a recurring schedule fires: once at the start time (type 0), or every interval
 * hours (1), minutes (2) or seconds (3) from the start time to the end time.
 */
public class FrequencyTimeDefn {

	public static final int ONCE = 0;
	public static final int HOURS = 1;
	public static final int MINUTES = 2;
	public static final int SECONDS = 3;

	private static final String[] TYPES = {"Once", "Hours", "Minutes", "Seconds"};

	/**
	 * -1 marks that no type name has matched yet.
	 */
	private int type = -1;
	private int interval = 1;
	private Calendar start_time;
	private Calendar end_time;

	public FrequencyTimeDefn(ScheduledJob.TimeFrequency xml) throws XSchedulerException {
		if (xml == null) {
			throw new XSchedulerException("A recurring schedule needs a time frequency.");
		}
		// The names are distinct, so at most one can match. A null type matches none, leaves type
		// at -1 and throws below.
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i].equalsIgnoreCase(xml.getType())) {
				type = i;
			}
		}
		if (type == -1) {
			throw new XSchedulerException("Unknown time frequency type '" + xml.getType() + "'.");
		}
		if (xml.getInterval() != null) {
			interval = xml.getInterval().intValue();
		}
		start_time = xml.getStartTime();
		end_time = xml.getEndTime();
		// A Minutes frequency with interval 15 and a start time but no end time throws here. A
		// Once frequency with only a start time is accepted.
		if (interval < 1 || start_time == null || (type != ONCE && end_time == null)) {
			throw new XSchedulerException("A time frequency needs a positive interval, a start time and, unless once, an end time.");
		}
	}

	public int getType() {
		return type;
	}

	public int getInterval() {
		return interval;
	}

	public Calendar getStartTime() {
		return start_time;
	}

	public Calendar getEndTime() {
		return end_time;
	}

	public ScheduledJob.TimeFrequency toXmlContainer() {
		ScheduledJob.TimeFrequency xml = new ScheduledJob.TimeFrequency();
		// Indexing is valid here because the constructor only accepts types 0 to 3. For a Once
		// frequency, end_time may be null and is written as null.
		xml.setType(TYPES[type]);
		xml.setInterval(Integer.valueOf(interval));
		xml.setStartTime(start_time);
		xml.setEndTime(end_time);
		return xml;
	}
}
