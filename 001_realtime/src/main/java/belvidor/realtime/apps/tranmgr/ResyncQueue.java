package belvidor.realtime.apps.tranmgr;

import java.util.LinkedList;

import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;

/**
 * The RESYNCs that wait until no RESYNC runs, in the order they came. When the processor becomes
 * idle and RESYNCs wait, the next one is asked for (a DelayedResyncEvent on the processor's queue,
 * after a short pause so that a RESYNC that still cannot run is not retried at once).
 */
class ResyncQueue implements Timer.ICallbackUser
{
	/** pause before the next delayed RESYNC is asked for, in milliseconds */
	static final long RETRY_DELAY = 1000;

	private final Queue app_queue;
	private final LinkedList<DelayedResyncContainer> delayed_resyncs = new LinkedList<DelayedResyncContainer>();
	/**
	 * Starts idle: no RESYNC runs yet.
	 */
	private boolean idle = true;
	private Timer retry_timer = null;

	ResyncQueue(Queue app_queue)
	{
		this.app_queue = app_queue;
	}

	/**
	 * @param retry true for a RESYNC that was taken from the queue but still could not run: it
	 *              keeps its place at the head
	 */
	synchronized void enqueueDelayedResync(DelayedResyncContainer delayed_resync, boolean retry)
	{
		if (retry)
		{
			// Put back at the head, so a RESYNC that could not run stays ahead of the later ones.
			delayed_resyncs.addFirst(delayed_resync);
		}
		else
		{
			delayed_resyncs.addLast(delayed_resync);
		}
	}

	synchronized DelayedResyncContainer dequeueDelayedResync()
	{
		// Null when none waits.
		return delayed_resyncs.poll();
	}

	synchronized boolean hasDelayedResyncs()
	{
		return !delayed_resyncs.isEmpty();
	}

	synchronized boolean isIdle()
	{
		return idle;
	}

	synchronized void setResyncInProgress()
	{
		idle = false;
	}

	/** No RESYNC runs any more: the next delayed one is asked for. */
	synchronized void setIdle()
	{
		idle = true;
		// Only one timer at a time: another setIdle before it expires starts no second one.
		if (!delayed_resyncs.isEmpty() && retry_timer == null)
		{
			retry_timer = new Timer(this, RETRY_DELAY, null);
		}
	}

	/**
	 * The timer is cleared under the lock, but the event is appended outside it, so appending
	 * never holds this object's lock.
	 */
	public void processCallbackTimerExpired(Object user_ref)
	{
		synchronized (this)
		{
			retry_timer = null;
		}
		app_queue.append(new DelayedResyncEvent());
	}
}
