package belvidor.realtime.apps.scheduler;

import java.io.Serializable;
import java.util.Date;

import org.quartz.Calendar;
import org.quartz.impl.calendar.BaseCalendar;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A {@link Calendar} that includes the selected days of the week in every n-th week, counted
 * from the start time.
 */
public class NWeeklyCalendar extends BaseCalendar implements Calendar, Serializable
{
  private java.util.Calendar start_time = null;
  private boolean span_midnight = false;
  private int interval = 1;
  /**
   * Indexed by java.util.Calendar day constants 1 to 7; index 0 is unused.
   */
  private boolean[] included_days = new boolean[8];
  private boolean excluded_all = true;

  private static final long MILLIS_PER_DAY = 86400000;

  /**
   * Ctor
   * 
   * @param start_time the first run time
   * @throws XSoftwareFailure if the interval is less than 1
   */
  public NWeeklyCalendar(Date start_time, boolean span_midnight, int interval)
  {
    super();
    init(start_time, span_midnight, interval);
  }

  private void init(Date start_time, boolean span_midnight, int interval)
  {
    if (interval < 1)
    {
      throw new XSoftwareFailure("Cannot specify a non-positive interval (" + interval + ")");
    }

    this.start_time = createJavaCalendar(start_time.getTime());
    this.span_midnight = span_midnight;
    this.interval = interval;
  }

  public boolean[] getDaysIncluded()
  {
    return included_days;
  }

  public boolean isDayIncluded(int day_of_week)
  {
    return included_days[day_of_week];
  }

  /**
   * @param week_days An array of boolean values with indexes 1-7 (as defined in
   *            java.util.Calendar) representing the days of the week. true
   *            indicates that the day is NOT to be excluded.
   */
  public void setDaysIncluded(boolean[] week_days)
  {
    if (week_days == null)
    {
      return;
    }

    // The caller's array is kept by reference, so later changes to it bypass the excluded_all
    // cache.
    included_days = week_days;
    excluded_all = areAllDaysExcluded();
  }

  public void setDayIncluded(int day_of_week, boolean include)
  {
    included_days[day_of_week] = include;
    excluded_all = areAllDaysExcluded();
  }

  /**
   * Returns <code>true</code> when <u>all</u> days of week are excluded.
   * 
   * @return <code>true</code> if <u>all</u> days of week are excluded else,
   *         <code>false</code>.
   */
  public boolean areAllDaysExcluded()
  {
    return !(isDayIncluded(java.util.Calendar.SUNDAY) 
             || isDayIncluded(java.util.Calendar.MONDAY)
             || isDayIncluded(java.util.Calendar.TUESDAY) 
             || isDayIncluded(java.util.Calendar.WEDNESDAY)
             || isDayIncluded(java.util.Calendar.THURSDAY) 
             || isDayIncluded(java.util.Calendar.FRIDAY)
             || isDayIncluded(java.util.Calendar.SATURDAY));
  }

  /**
   * @param time_stamp the time to test
   * @return a boolean indicating whether the given time is included in this
   *         Calendar
   */
  public boolean isTimeIncluded(long time_stamp)
  {
    // Without this guard, getNextIncludedTime would loop forever when no day is included.
    if (excluded_all)
    {
      //nothing will run then...
      return false;
    }
    
    if (!super.isTimeIncluded(time_stamp))
    {
      return false;
    }

    // check for different time of day
    java.util.Calendar candidate_run_time = createJavaCalendar(time_stamp);
    java.util.Calendar first_run_time_for_day = (java.util.Calendar) candidate_run_time.clone();
    first_run_time_for_day.set(java.util.Calendar.HOUR_OF_DAY, start_time.get(java.util.Calendar.HOUR_OF_DAY));
    first_run_time_for_day.set(java.util.Calendar.MINUTE, start_time.get(java.util.Calendar.MINUTE));
    first_run_time_for_day.set(java.util.Calendar.SECOND, start_time.get(java.util.Calendar.SECOND));
    first_run_time_for_day.set(java.util.Calendar.MILLISECOND, start_time.get(java.util.Calendar.MILLISECOND));
    if (span_midnight && candidate_run_time.before(first_run_time_for_day))
    {
      //edge condition - on the same day run - so treat as a day before
      //we are therefore actually running on the next calendar day
      candidate_run_time.add(java.util.Calendar.DAY_OF_MONTH, -1);
    }
    
    // ok, so were we looking at the correct day of the week?
    int day_of_week = candidate_run_time.get(java.util.Calendar.DAY_OF_WEEK);
    if (!isDayIncluded(day_of_week))
    {
      return false;
    }

    // find the first valid day, given our start times
    long first_timestamp = getFirstIncludedTimeAfterStart(day_of_week);
    // compare to the relevant time of day (also, ignore potential DST effects)  - we are only interested in "whole" days
    java.util.Calendar candidate_calendar = getStartOfDayJavaCalendar(candidate_run_time.getTimeInMillis());
    java.util.Calendar first_timestamp_calendar = getStartOfDayJavaCalendar(first_timestamp);
    long difference = candidate_calendar.getTimeInMillis() - first_timestamp_calendar.getTimeInMillis();
    // adjust for DST effects..
    if (candidate_calendar.getTimeZone().inDaylightTime(candidate_calendar.getTime())
        && !first_timestamp_calendar.getTimeZone().inDaylightTime(first_timestamp_calendar.getTime()))
    {
      // DST effects in candidate but not in first timestamp
      difference = difference + candidate_calendar.getTimeZone().getDSTSavings();
    }
    else if (!candidate_calendar.getTimeZone().inDaylightTime(candidate_calendar.getTime())
             && first_timestamp_calendar.getTimeZone().inDaylightTime(first_timestamp_calendar.getTime()))
    {
      // DST effects in first timestamp but not in candidate
      difference = difference - candidate_calendar.getTimeZone().getDSTSavings();
    }

    // now process the interval in weeks
    long days = difference / MILLIS_PER_DAY;
    // Example: interval 2 includes days 0, 14 and 28 after that first occurrence, i.e. every other
    // week.
    if ((days % (interval * 7)) == 0)
    {
      // same week to run
      return true;
    }

    // not on a logical day for our Interval calendar entry
    return false;
  }

  /**
   * If (@link {@link #isTimeIncluded(long)} returns <code>false</code> for the
   * given time stamp, then this method returns the next included time stamp
   * otherwise the given time stamp is returned.
   * 
   * @param time_stamp the time to test
   * @return a long
   */
  public long getNextIncludedTime(long time_stamp)
  {
    // 0 signals that no time will ever be included.
    if (excluded_all)
    {
      //nothing will run then...
      return 0;
    }
    
    long base_time = super.getNextIncludedTime(time_stamp);
    if (base_time > 0 && base_time > time_stamp)
    {
      time_stamp = base_time;
    }

    java.util.Calendar calendar = createJavaCalendar(time_stamp);
    while (!isTimeIncluded(calendar.getTimeInMillis()))
    {
      calendar.add(java.util.Calendar.DATE, 1);
    }
    return calendar.getTime().getTime();
  }

  protected long getFirstIncludedTimeAfterStart()
  {
    if (excluded_all)
    {
      //nothing will run then...
      return 0;
    }

    java.util.Calendar calendar = (java.util.Calendar) start_time.clone();
    while (!isDayIncluded(calendar.get(java.util.Calendar.DAY_OF_WEEK)))
    {
      calendar.add(java.util.Calendar.DATE, 1);
    }

    return calendar.getTimeInMillis();
  }

  protected long getFirstIncludedTimeAfterStart(int day_of_week)
  {
    if (!isDayIncluded(day_of_week))
    {
      // then it will never happen!
      return 0;
    }

    java.util.Calendar calendar = (java.util.Calendar) start_time.clone();
    while (calendar.get(java.util.Calendar.DAY_OF_WEEK) != day_of_week)
    {
      calendar.add(java.util.Calendar.DATE, 1);
    }

    return calendar.getTimeInMillis();
  }
}
