package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.Queue;

/**
 * The first event on an application's queue: the processor that takes it initialises the
 * application. The service app watches whether it is still waiting on the queue.
 */
public class InitEvent
{
  /**
   * Volatile because it is written by the enqueuing and processing threads and read by the service
   * app's thread.
   */
  private volatile boolean on_queue = false;

  void enqueue(Queue queue)
  {
    // Set before appending. If it were set after, a processor that takes the event at once and
    // clears the flag could have the flag set again afterwards.
    on_queue = true;
    queue.append(this);
  }

  /**
   * Called by the processor that took the event off the queue.
   */
  public void notifyDequeued()
  {
    on_queue = false;
  }

  public boolean isOnQueue()
  {
    return on_queue;
  }
}
