package belvidor.realtime.apps.scheduler;

import java.util.Calendar;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * Runs a recurring schedule every interval months, on a fixed day of the month (relative
 * interval -1) or on a relative day such as the second weekday or the last Friday.
 */
public class FrequencyDateMonthDefn extends AFrequencyDateDefn {

	private int day;
	/**
	 * -1 means a fixed day of the month; any other value must be a single RelativeDays flag.
	 */
	private int relative_interval = -1;

	public FrequencyDateMonthDefn(ScheduledJob.DateFrequency xml) throws XSchedulerException {
		super(xml);
		// Exactly one day is required in both modes; in relative mode it holds a DaysOfWeek type.
		if (xml.getDay().size() != 1) {
			throw new XSchedulerException("A monthly date frequency needs exactly one day.");
		}
		day = xml.getDay().get(0).intValue();
		if (xml.getRelativeInterval() != null) {
			relative_interval = xml.getRelativeInterval().intValue();
		}
		if (relative_interval == -1) {
			// Checked only against 1 to 31, not against the length of any month, so 31 is
			// accepted.
			if (day < 1 || day > 31) {
				throw new XSchedulerException("Invalid day of the month (" + day + ").");
			}
		} else if (!DaysOfWeek.isValid(day) || !RelativeDays.isValid(relative_interval)) {
			throw new XSchedulerException("Invalid relative day (" + relative_interval + ", " + day + ").");
		}
	}

	public int getType() {
		// Must be 2 to match "Monthly" in AFrequencyDateDefn.TYPES.
		return 2;
	}

	public int getDay() {
		return day;
	}

	public int getRelativeInterval() {
		return relative_interval;
	}

	public ScheduledJob.DateFrequency toXmlContainer() {
		ScheduledJob.DateFrequency xml = super.toXmlContainer();
		xml.getDay().add(Integer.valueOf(day));
		// -1 is left out of the XML, so reading it back restores the default -1.
		if (relative_interval != -1) {
			xml.setRelativeInterval(Integer.valueOf(relative_interval));
		}
		return xml;
	}

	/**
	 * The day types of a relative day: 1 (Sunday) to 7 (Saturday) as in java.util.Calendar,
	 * DAY (any day), WEEKDAY (Monday to Friday) and WEEKEND_DAY.
	 */
	public static class DaysOfWeek {
		public static final int DAY = 8;
		public static final int WEEKDAY = 9;
		public static final int WEEKEND_DAY = 10;

		public static boolean isValid(int type) {
			// Relies on Calendar.SUNDAY being 1 and on DAY to WEEKEND_DAY (8 to 10) following
			// SATURDAY (7).
			return type >= Calendar.SUNDAY && type <= WEEKEND_DAY;
		}

		/**
		 * @param day_of_week A java.util.Calendar day of the week.
		 * @param type A day type.
		 * @return Whether the day is of that type.
		 */
		public static boolean isDayOfType(int day_of_week, int type) {
			boolean weekend = (day_of_week == Calendar.SATURDAY) || (day_of_week == Calendar.SUNDAY);
			switch (type) {
				case DAY:
					return true;
				case WEEKDAY:
					return !weekend;
				case WEEKEND_DAY:
					return weekend;
				default:
					// Types 1 to 7 match only that exact day; for example Calendar.FRIDAY (6)
					// matches Fridays only.
					return day_of_week == type;
			}
		}
	}

	/**
	 * The relative intervals, as flags: first, second, third, fourth and last.
	 */
	public static class RelativeDays {
		/**
		 * Distinct powers of two; isValid() still accepts only one flag at a time.
		 */
		public static final int FIRST = 1;
		public static final int SECOND = 2;
		public static final int THIRD = 4;
		public static final int FOURTH = 8;
		public static final int LAST = 16;

		public static boolean isValid(int relative_interval) {
			return relative_interval == FIRST || relative_interval == SECOND || relative_interval == THIRD
				|| relative_interval == FOURTH || relative_interval == LAST;
		}
	}
}
