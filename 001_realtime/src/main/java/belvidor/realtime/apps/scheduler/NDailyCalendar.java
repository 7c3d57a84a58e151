package belvidor.realtime.apps.scheduler;

import java.io.Serializable;
import java.util.Date;

import org.quartz.Calendar;
import org.quartz.impl.calendar.BaseCalendar;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A {@link Calendar} that includes every n-th day, counted from the day of the first run time.
 */
public class NDailyCalendar extends BaseCalendar implements Calendar, Serializable
{
  private java.util.Calendar first_run_time = null;
  private boolean span_midnight = false;
  private int interval = 1;
  
  /**
   * Fixed 24-hour day; DST shifts are corrected separately before dividing by this value.
   */
  private static final long MILLIS_PER_DAY = 86400000;

  /**
   * Ctor
   * 
   * @param first_run_time the first run time
   * @throws XSoftwareFailure if the interval is less than 1
   */
  public NDailyCalendar(Date first_run_time, boolean span_midnight, int interval)
  {
    super();
    init(first_run_time, span_midnight, interval);
  }
    
  private void init(Date first_run_time, boolean span_midnight, int interval)
  {
    // An interval of 0 would make the modulo checks divide by zero, and a negative one would never
    // advance.
    if (interval < 1)
    {
      throw new XSoftwareFailure("Cannot specify a non-positive interval (" + interval + ")");
    }
    
    this.first_run_time = createJavaCalendar(first_run_time.getTime());
    this.span_midnight = span_midnight;
    this.interval = interval;
  }

  /**
   * @param time_stamp the time to test
   * @return a boolean indicating whether the given time is included in this Calendar
   */
  public boolean isTimeIncluded(long time_stamp)
  {
    if (!super.isTimeIncluded(time_stamp))
    {
      return false;
    }
    //compare to the relevant time of day (also, ignore potential DST effects) - we are only interested in "whole" days
    long difference = getStartOfDayJavaCalendar(time_stamp).getTimeInMillis() -
                      getStartOfDayJavaCalendar(first_run_time.getTimeInMillis()).getTimeInMillis();
    
    //check for different time of day
    java.util.Calendar candidate_run_time = createJavaCalendar(time_stamp);
    java.util.Calendar first_run_time_for_day = (java.util.Calendar)candidate_run_time.clone();
    first_run_time_for_day.set(java.util.Calendar.HOUR_OF_DAY, this.first_run_time.get(java.util.Calendar.HOUR_OF_DAY));
    first_run_time_for_day.set(java.util.Calendar.MINUTE, this.first_run_time.get(java.util.Calendar.MINUTE));
    first_run_time_for_day.set(java.util.Calendar.SECOND, this.first_run_time.get(java.util.Calendar.SECOND));
    first_run_time_for_day.set(java.util.Calendar.MILLISECOND, this.first_run_time.get(java.util.Calendar.MILLISECOND));
    java.util.Calendar candidate_calendar = getStartOfDayJavaCalendar(time_stamp);
    //adjust for DST effects..
    if (candidate_calendar.getTimeZone().inDaylightTime(candidate_calendar.getTime()) &&
        !first_run_time.getTimeZone().inDaylightTime(first_run_time.getTime()))
    {
      //DST effects in candidate but not in first run time
      difference = difference + candidate_calendar.getTimeZone().getDSTSavings();
    }
    else if (!candidate_calendar.getTimeZone().inDaylightTime(candidate_calendar.getTime()) &&
             first_run_time.getTimeZone().inDaylightTime(first_run_time.getTime()))
    {
      //DST effects in first run time but not in candidate
      difference = difference - candidate_calendar.getTimeZone().getDSTSavings();
    }

    // Integer division truncates, so the DST adjustment above must bring difference to an exact
    // multiple of a day. Example: with interval 3, days 0, 3 and 6 after the first run are
    // included.
    long days = difference / MILLIS_PER_DAY;
    // With span_midnight, a run time before the configured time of day belongs to the previous
    // logical day. Example: first run at 23:00 and candidate at 01:00 on day 4 counts as day 3.
    if (span_midnight && candidate_run_time.before(first_run_time_for_day))
    {
      //edge condition - on the same day run - so treat as a day before
      //we are therefore actually running on the next calendar day
      if (((days - 1) % interval) == 0)
      {
        return true;
      }
    }
    else if ((days % interval) == 0)
    {
      //same day run
      return true;
    }
    
    //not on a logical day for our Interval calendar entry
    return false;
  }

  /**
   * If (@link {@link #isTimeIncluded(long)} returns <code>false</code> for the given time stamp,
   * then this method returns the next included time stamp otherwise the given time stamp is
   * returned.
   * 
   * @param time_stamp the time to test
   * @return a long
   */
  public long getNextIncludedTime(long time_stamp)
  {
    // The base calendar's exclusions are honoured first; the search only moves forward from its
    // answer, never back.
    long base_time = super.getNextIncludedTime(time_stamp);
    if (base_time > 0L && base_time > time_stamp)
    {
      time_stamp = base_time;
    }

    java.util.Calendar calendar = createJavaCalendar(time_stamp);
    // Steps one calendar day at a time, keeping the time of day, until an included day is found;
    // an interval of n needs at most n steps.
    while (!isTimeIncluded(calendar.getTimeInMillis()))
    {
      calendar.add(java.util.Calendar.DATE, 1);
    }
    return calendar.getTime().getTime();
  }
}
