package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.Queue;

/**
 * Decides which events a processor throws away while its queue is overloaded. Regulation switches
 * on when the queue holds more than "belvidor.app.queue.high_threshold" events and off again when
 * it holds no more than "belvidor.app.queue.low_threshold". While regulation is on, the events
 * that {@link #isDiscardable(Object)} names are discarded; by default none is.
 */
public class QueueRegulator
{
  /**
   * Only changed under the object lock, in shouldDiscardEvent.
   */
  private boolean regulation_active = false;

  /**
   * @return true if the processor is to discard the event instead of processing it.
   */
  public synchronized boolean shouldDiscardEvent(Queue queue, Object event)
  {
    int size = queue.size();
    // The thresholds are read on every call, so a changed property acts on the next event. The gap
    // between them holds the state. With 1000 and 100, regulation starts at 1001 events and stops
    // only once the queue is down to 100.
    if (!regulation_active && size > SystemProperties.getAsInt("belvidor.app.queue.high_threshold", 1000))
    {
      regulation_active = true;
    }
    else if (regulation_active && size <= SystemProperties.getAsInt("belvidor.app.queue.low_threshold", 100))
    {
      regulation_active = false;
    }
    // The switch is updated even for events that are not discardable.
    return regulation_active && isDiscardable(event);
  }

  public synchronized boolean isRegulationActive()
  {
    return regulation_active;
  }

  /**
   * @return true if the event may be thrown away while regulation is on.
   */
  protected boolean isDiscardable(Object event)
  {
    return false;
  }
}
