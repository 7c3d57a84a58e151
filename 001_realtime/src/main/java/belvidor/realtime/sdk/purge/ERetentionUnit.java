package belvidor.realtime.sdk.purge;

import java.util.Calendar;

/**
 * The units a purge's retention period is measured in.
 */
public class ERetentionUnit
{
	/**
	 * A retention unit.
	 */
	public enum Unit
	{
		HOURS(Calendar.HOUR_OF_DAY), DAYS(Calendar.DAY_OF_MONTH), MONTHS(Calendar.MONTH);

		/** The Calendar field the unit counts. */
		private final int calendar_field;

		private Unit(int calendar_field)
		{
			this.calendar_field = calendar_field;
		}

		/**
		 * Obtain the time that lies the given number of units before the given time.
		 * 
		 * @param time the time, in milliseconds since the epoch
		 * @param count the number of units
		 * @return the earlier time, in milliseconds since the epoch
		 */
		public long before(long time, int count)
		{
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(time);
			// Calendar arithmetic in the default time zone: DAYS keeps the wall-clock time across
			// a daylight saving change, and MONTHS clamps to the last day of a shorter month.
			calendar.add(calendar_field, -count);
			return calendar.getTimeInMillis();
		}
	}
}
