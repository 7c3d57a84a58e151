package belvidor.realtime.apps.scheduler;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;

import org.quartz.Calendar;
import org.quartz.impl.calendar.BaseCalendar;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A {@link Calendar} that includes a fixed or a relative day (e.g. the second Monday) of every
 * n-th month, counted from the first included day after the start time.
 */
public class NMonthlyCalendar extends BaseCalendar implements Calendar, Serializable
{
  private java.util.Calendar start_time = null;
  private java.util.Calendar first_run_time = null;
  private boolean span_midnight = false;
  private int interval = 1;
  private int day_of_month = -1;
  //-1 means a fixed day of the month
  private int relative_interval = -1;
  
  /**
   * Indexed by java.util.Calendar.MONTH, which is zero-based (January is 0).
   */
  private static final int[] MONTH_LENGTH = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31, };
  private static final int[] LEAP_MONTH_LENGTH = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31, };

  /**
   * Ctor
   * 
   * @param start_time the start time
   * @throws XSoftwareFailure if the interval is less than 1, or the relative day is invalid
   */
  public NMonthlyCalendar(Date start_time, boolean span_midnight, int interval,
                         int day_of_month, int relative_interval)
  {
    super();
    init(start_time, span_midnight, interval, day_of_month, relative_interval);
  }
    
  private void init(Date start_time, boolean span_midnight, int interval, int day_of_month, int relative_interval)
  {
    if (interval < 1)
    {
      throw new XSoftwareFailure("Cannot specify a non-positive interval (" + interval + ")");
    }
    
    // With a relative day, day_of_month holds a day-of-week type rather than a date, so both
    // values are checked here.
    if (relative_interval != -1)
    {
      if (!FrequencyDateMonthDefn.DaysOfWeek.isValid(day_of_month))
      {
        throw new XSoftwareFailure("Invalid day of month specified (" + day_of_month + ")");
      }
      
      if (!FrequencyDateMonthDefn.RelativeDays.isValid(relative_interval))
      {
        throw new XSoftwareFailure("Invalid relative interval specified (" + relative_interval + ")");
      }
    }
    
    this.start_time = createJavaCalendar(start_time.getTime());
    this.span_midnight = span_midnight;
    this.interval = interval;
    this.day_of_month = day_of_month;
    this.relative_interval = relative_interval;
    // The first run time must be computed after all the fields above are set, because
    // getFirstIncludedTimeAfterStart reads them.
    this.first_run_time = createJavaCalendar(getFirstIncludedTimeAfterStart());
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

    //check for different time of day
    java.util.Calendar candidate_run_time = createJavaCalendar(time_stamp);
    
    java.util.Calendar first_run_time_for_day = (java.util.Calendar) candidate_run_time.clone();
    first_run_time_for_day.set(java.util.Calendar.HOUR_OF_DAY, start_time.get(java.util.Calendar.HOUR_OF_DAY));
    first_run_time_for_day.set(java.util.Calendar.MINUTE, start_time.get(java.util.Calendar.MINUTE));
    first_run_time_for_day.set(java.util.Calendar.SECOND, start_time.get(java.util.Calendar.SECOND));
    first_run_time_for_day.set(java.util.Calendar.MILLISECOND, start_time.get(java.util.Calendar.MILLISECOND));
    // With span_midnight, an early-morning candidate is moved back one day so it is judged as the
    // previous logical day.
    if (span_midnight && candidate_run_time.before(first_run_time_for_day))
    {
      //edge condition - on the same day run - so treat as a day before
      //we are therefore actually running on the next calendar day
      candidate_run_time.add(java.util.Calendar.DAY_OF_MONTH, -1);
    }
    
    if (!isDayOfMonthIncluded((GregorianCalendar)candidate_run_time))
    {
      return false;
    }
    
    //ok, the day is appropriate - now for the correct interval
    int year_delta = candidate_run_time.get(java.util.Calendar.YEAR) - first_run_time.get(java.util.Calendar.YEAR);
    int candidate_month = candidate_run_time.get(java.util.Calendar.MONTH);
    int first_month = first_run_time.get(java.util.Calendar.MONTH);
    
    // Month count between the first run and the candidate. Example: first run in November (10) of
    // one year and candidate in February (1) of the next gives 12 - 10 + 1 = 3.
    int month_delta = (year_delta * 12 - first_month + candidate_month);
    if ((month_delta % interval) == 0)
    {
      return true;
    }
    
    //not on a logical day for our monthly interval calendar entry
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
    long base_time = super.getNextIncludedTime(time_stamp);
    if (base_time > 0L && base_time > time_stamp)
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

  /**
   * @param candidate_time the time to test
   * @return a boolean indicating whether the given day of the month is included in this Calendar
   */
  protected boolean isDayOfMonthIncluded(GregorianCalendar candidate_time)
  {
    // -1 is the fixed-date mode: day_of_month is then a plain day number, and a month without that
    // day is never included.
    if (relative_interval == -1)
    {
      //simple case - a fixed date in the month - so the candidate time day of month needs to match
      return candidate_time.get(java.util.Calendar.DAY_OF_MONTH) == day_of_month;
    }
    
    //so we have a specific day every month...
    
    //validate the values
    if (!FrequencyDateMonthDefn.DaysOfWeek.isValid(day_of_month))
    {
      throw new XSoftwareFailure("Invalid day of month specified (" + day_of_month + ")");
    }
    
    if (!FrequencyDateMonthDefn.RelativeDays.isValid(relative_interval))
    {
      throw new XSoftwareFailure("Invalid relative interval specified (" + relative_interval + ")");
    }
    
    //relative intervals are flags: 1 first, 2 second, 4 third, 8 fourth, 16 last
    int required_count = 0;
    // Maps the bit flag to an occurrence count; 16 becomes -1 and is handled by the backward
    // search below.
    switch (relative_interval)
    {
      case 1:
        required_count = 1;
        break;
      case 2:
        required_count = 2;
        break;
      case 4:
        required_count = 3;
        break;
      case 8:
        required_count = 4;
        break;
      case 16:
        required_count = -1;
        break;
      default:
        break;
    }

    int desired_day_of_month = 0;
    GregorianCalendar temp_calendar = (GregorianCalendar)candidate_time.clone();
        
    // For "last", the search starts at the month's final day and walks back to the nearest
    // matching weekday.
    if (relative_interval == 16)
    {
      if (temp_calendar.isLeapYear(temp_calendar.get(java.util.Calendar.YEAR)))
      {
        desired_day_of_month = LEAP_MONTH_LENGTH[temp_calendar.get(java.util.Calendar.MONTH)];
      }
      else
      {
        desired_day_of_month = MONTH_LENGTH[temp_calendar.get(java.util.Calendar.MONTH)];
      }
      
      // loop backward until we get to the right day of the week
      while (true)
      {
        // if we get to our initial time, we failed!
        if (desired_day_of_month < candidate_time.get(java.util.Calendar.DAY_OF_MONTH))
        {
          return false;
        }
        
        temp_calendar.set(java.util.Calendar.DAY_OF_MONTH, desired_day_of_month);
        
        if (FrequencyDateMonthDefn.DaysOfWeek.isDayOfType(temp_calendar.get(java.util.Calendar.DAY_OF_WEEK), 
                                                day_of_month))
        {
          break;
        }
        
        // keep trying
        desired_day_of_month--;
      }
    }
    else
    {
      // Counts matching weekdays from the 1st; the loop stops at the required occurrence or fails
      // once it passes the candidate day.
      int days_seen = 0;
      // loop forward until we get up to the right day of the week
      while (true)
      {
        desired_day_of_month++;
        
        // if we get to our initial time, we failed!
        if (desired_day_of_month > candidate_time.get(java.util.Calendar.DAY_OF_MONTH))
        {
          return false;
        }
        
        temp_calendar.set(java.util.Calendar.DAY_OF_MONTH, desired_day_of_month);
        
        if (FrequencyDateMonthDefn.DaysOfWeek.isDayOfType(temp_calendar.get(java.util.Calendar.DAY_OF_WEEK), day_of_month))
        {
          days_seen++;
        }
        
        //keep going until we get to the desired day of week of the month
        if (days_seen >= required_count)
        {
          break;
        }
      }
    }
    
    //did we manage to find our "relative" date?
    return temp_calendar.get(java.util.Calendar.DAY_OF_MONTH) == candidate_time.get(java.util.Calendar.DAY_OF_MONTH);
  }
  
  /**
   * May loop over many days if the relative rule rarely matches, but every valid combination
   * occurs at least once a month.
   */
  protected long getFirstIncludedTimeAfterStart()
  {
    java.util.Calendar calendar = (java.util.Calendar)start_time.clone();
    while (!isDayOfMonthIncluded((GregorianCalendar)calendar))
    {
      calendar.add(java.util.Calendar.DATE, 1);
    }

    return calendar.getTimeInMillis();
  }
}
