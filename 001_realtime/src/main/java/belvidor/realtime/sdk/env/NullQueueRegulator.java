package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.Queue;

/**
 * A queue regulator that never discards an event.
 */
public class NullQueueRegulator extends QueueRegulator
{
  /**
   * Skips the threshold check, so the queue is not sized and isRegulationActive stays false.
   */
  @Override
  public boolean shouldDiscardEvent(Queue queue, Object event)
  {
    return false;
  }
}
