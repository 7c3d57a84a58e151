/*
 * Tracks one status update through a queue and keeps running timing figures for it. enqueue stamps
 * the time, marks the event ENQUEUED and appends it to the queue. notifyDequeued marks it
 * BEING_PROCESSED and adds the wait since enqueue to the totals, and notifyUpdateCompleted returns
 * it to DEQUEUED and records whether the database was written. Callers poll
 * isAverageProcessingTimeWindowClosed and call resetAverageProcessingTime to start a new averaging
 * window. Every method except toString locks on the instance.
 */
package belvidor.realtime.sdk.env;

import java.util.Date;

import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Queue;

public class StatusUpdateEvent
{
  /**
   * Ten minutes in milliseconds: 10 * 60 * 1000 = 600,000.
   */
  private static final long _10_MIN = 10 * 60 * 1000;
  
  private long enqueue_timestamp;
  private long dequeue_timestamp;
  private long updated_timestamp;
  
  private int current_status;
  
  /**
   * Starts true, so an event that has never completed reports its last status as written.
   */
  private boolean last_status_updated_in_db = true;
  private long last_processing_avg_timestamp;
  private long total_processing_time;
  private long total_processing_count;

  // ---------------------------------------------------------------------------
  // INSTANCE CREATION/DESTRUCTION
  // ---------------------------------------------------------------------------
  
  StatusUpdateEvent()
  {
    // Starting as DEQUEUED means isUpdatePending is false until the first enqueue; the reset also
    // stamps the start of the first averaging window.
    current_status = Status.DEQUEUED;
    resetAverageProcessingTime();
  }

  // ---------------------------------------------------------------------------
  // INNER CLASSES
  // ---------------------------------------------------------------------------

  private static class Status
  {    
    final static int ENQUEUED = 0;
    final static int BEING_PROCESSED = 1;
    final static int DEQUEUED = 2;

    /**
     * Any int other than the three constants yields "UNKNOWN".
     */
    public static String valueOf(int status) 
    {
      switch (status)
      {
        case ENQUEUED:
          return "ENQUEUED";
        case BEING_PROCESSED:
          return "BEING_PROCESSED";
        case DEQUEUED:
          return "DEQUEUED";
      }
      
      return "UNKNOWN";
    }
  }

  // ---------------------------------------------------------------------------
  // INSTANCE METHODS
  // ---------------------------------------------------------------------------

  // ---------------------------------------------------------------------------
  // ENVIRONMENT
  // ---------------------------------------------------------------------------
  
  synchronized void enqueue(Queue queue)
  {
    enqueue_timestamp = System.currentTimeMillis();
    current_status = Status.ENQUEUED;
    queue.append(this);
  }
  
  public synchronized void notifyDequeued()
  {
    current_status = Status.BEING_PROCESSED;
    // While the window's count is zero, the enqueue time is moved to now, so the first dequeue in
    // each window adds about 0 ms instead of the time since an earlier enqueue.
    if (getDequeueCount() == 0)
    {
      enqueue_timestamp = System.currentTimeMillis();
    }
    dequeue_timestamp = System.currentTimeMillis();
    // The total measures time spent waiting in the queue; for example, enqueued at 1,000 and
    // dequeued at 1,250 adds 250 ms.
    total_processing_time += (dequeue_timestamp - enqueue_timestamp);
    total_processing_count++;
  }
  
  public synchronized void notifyUpdateCompleted()
  {
    this.notifyUpdateCompleted(true);
  }
  
  public synchronized void notifyUpdateCompleted(boolean status_updated_in_db)
  {
    this.last_status_updated_in_db = status_updated_in_db;
    this.updated_timestamp = System.currentTimeMillis();
    // Returning to DEQUEUED clears isUpdatePending and isBeingProcessed.
    current_status = Status.DEQUEUED;
  }
  
  synchronized long getDequeueCount()
  {
    return total_processing_count;
  }
  
  synchronized boolean isBeingProcessed()
  {
    return (current_status == Status.BEING_PROCESSED);
  }
  
  synchronized boolean isUpdatePending()
  {
    // Pending covers both ENQUEUED and BEING_PROCESSED.
    return (current_status != Status.DEQUEUED);
  }
  
  synchronized long getAverageProcessingTime()
  {
    if (total_processing_count == 0)
    {
      return 0;
    }
    // Long division truncates: totals of 351 ms over 2 dequeues give 175.
    return total_processing_time / total_processing_count;
  }
  
  synchronized boolean isAverageProcessingTimeWindowClosed()
  {
    // Strictly greater, so exactly 600,000 ms after the last reset the window is still open.
    return (System.currentTimeMillis() - last_processing_avg_timestamp > _10_MIN);
  }
  
  synchronized void resetAverageProcessingTime()
  {
    total_processing_time = 0;
    total_processing_count = 0;
    last_processing_avg_timestamp = System.currentTimeMillis();
  }
  
  synchronized long getMSSinceUpdateEnqueued()
  {
    // If notifyDequeued moved the enqueue time, this counts from that moment rather than from the
    // call to enqueue.
    return System.currentTimeMillis() - enqueue_timestamp;
  }
  
  synchronized boolean isLastStatusUpdatedInDb()
  {
    return this.last_status_updated_in_db;
  }
  
  // ---------------------------------------------------------------------------
  // FRAMEWORK
  // ---------------------------------------------------------------------------

  @Override
  public String toString()
  {
    String str_enqueue_timestamp = "[null]";
    String str_dequeue_timestamp = "[null]";
    String str_updated_timestamp = "[null]";
    
    // A timestamp of 0 means it was never set, so it prints as "[null]".
    if (enqueue_timestamp != 0)
    {
      str_enqueue_timestamp = new DateTime(new Date(enqueue_timestamp)).get(DATE_FORMAT);
    }
    
    if (dequeue_timestamp != 0)
    {
      str_dequeue_timestamp = new DateTime(new Date(dequeue_timestamp)).get(DATE_FORMAT);
    }
    
    if (updated_timestamp != 0)
    {
      str_updated_timestamp = new DateTime(new Date(updated_timestamp)).get(DATE_FORMAT);
    }
    
    StringBuilder sb = new StringBuilder();
    sb.append("StatusUpdateEvent (Enqueued Timestamp: " + str_enqueue_timestamp + "; Dequeued Timestamp: " + str_dequeue_timestamp + "; Updated Timestamp: " + str_updated_timestamp);
    sb.append("; Current Status: " + Status.valueOf(current_status) + "; Total Processing Time: " + total_processing_time + " ms; Total Processing Count: " + total_processing_count + ").");
    return sb.toString();
  }
  
  private static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss.SSS";
}
