package belvidor.realtime.apps.scheduler;

import java.io.Serializable;
import java.util.Date;

import org.quartz.Calendar;
import org.quartz.impl.calendar.BaseCalendar;

/**
 * Quartz calendar that includes only the times of a recurring time frequency: every interval
 * hours (type 1), minutes (type 2) or seconds (type 3), counted from the first run time's time
 * of day, within the daily window from the start time to the end time (which may span
 * midnight), and not before the first run time.
 */
public class RecurringTimeCalendar extends BaseCalendar implements Calendar, Serializable
{
  private static final long serialVersionUID = 1L;
  private static final int SECONDS_PER_DAY = 86400;
  /**
   * Indexed by frequency type: 1 hours, 2 minutes, 3 seconds. Index 0 (a day) is rejected by the
   * constructor.
   */
  private static final int[] UNIT_SECONDS = { SECONDS_PER_DAY, 3600, 60, 1 };

  private long first_run_time;
  private int first_run_second;
  private int step;
  private int window_start;
  private int window_end;

  public RecurringTimeCalendar(Date first_run_time, int type, int interval,
                               java.util.Calendar start_time, java.util.Calendar end_time)
  {
    super();
    if (type < 1 || type >= UNIT_SECONDS.length || interval < 1)
    {
      throw new IllegalArgumentException("Invalid time frequency (" + type + ", " + interval + ")");
    }
    this.first_run_time = first_run_time.getTime();
    this.first_run_second = secondOfDay(this.first_run_time);
    // For example, type 2 with interval 15 gives a step of 900 seconds.
    this.step = UNIT_SECONDS[type] * interval;
    this.window_start = secondOfDay(start_time);
    this.window_end = secondOfDay(end_time);
  }

  public boolean isTimeIncluded(long time_stamp)
  {
    if (!super.isTimeIncluded(time_stamp) || time_stamp < first_run_time)
    {
      return false;
    }
    int second = secondOfDay(time_stamp);
    // A window spanning midnight, such as 22:00 to 02:00, has start > end, so a time is inside
    // when it is after the start or before the end. Both ends are inclusive.
    boolean in_window = (window_start <= window_end)
      ? (second >= window_start && second <= window_end)
      : (second >= window_start || second <= window_end);
    // Adding a day keeps the offset non-negative. For example, first run 10:00 (36000) and time
    // 09:45 (35100) give 85500, which is 95 steps of 900.
    int offset = (second - first_run_second + SECONDS_PER_DAY) % SECONDS_PER_DAY;
    // Only whole-second timestamps qualify.
    return in_window && (offset % step == 0) && (time_stamp % 1000 == 0);
  }

  public long getNextIncludedTime(long time_stamp)
  {
    // steps second by second; within eight days every window of every schedule recurs
    long candidate = (time_stamp / 1000 + 1) * 1000;
    for (int i = 0; i < 8 * SECONDS_PER_DAY; i++, candidate += 1000)
    {
      if (isTimeIncluded(candidate))
      {
        return candidate;
      }
    }
    // 0 when nothing qualifies within eight days.
    return 0;
  }

  private int secondOfDay(long time_stamp)
  {
    return secondOfDay(createJavaCalendar(time_stamp));
  }

  private static int secondOfDay(java.util.Calendar calendar)
  {
    return calendar.get(java.util.Calendar.HOUR_OF_DAY) * 3600
      + calendar.get(java.util.Calendar.MINUTE) * 60
      + calendar.get(java.util.Calendar.SECOND);
  }
}
