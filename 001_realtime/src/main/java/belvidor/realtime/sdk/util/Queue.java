package belvidor.realtime.sdk.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The event queue that processors (worker threads) take their events from, first in first out.
 * <p>
 * An event appended with <I>enforce_ordering</I>, where mustHonourObjectOrdering() agrees, is an
 * ordering barrier: it is handed out only when no other event from this queue is in process, and
 * no later event is handed out until it has been processed. An event is in process from the
 * moment a thread takes it with next() until that thread calls releaseDQBarrier() or asks for its
 * next event.
 * <p>
 * A paused queue keeps taking events but hands none out; a closed queue hands out null to every
 * taker, which is the signal for processors to stop.
 */
public class Queue
{
	/**
	 * The number of threads waiting in next() for an event.
	 */
	protected int blocked_thread_count = 0;

	/**
	 * Held shared by the processors of this queue while they process an event, exclusively by one
	 * that has asked to run single threaded (see Processor.singleThread).
	 */
	final ReentrantReadWriteLock processing_lock = new ReentrantReadWriteLock(true);

	private final LinkedList<Entry> entries = new LinkedList<Entry>();
	private final List<IQueueListener> listeners = new ArrayList<IQueueListener>();
	private final Set<Thread> threads_in_process = new HashSet<Thread>();
	private Thread barrier_thread = null;
	private boolean closed = false;
	private boolean paused = false;

	private static class Entry
	{
		final Object event;
		final boolean barrier;
		final long enqueued_at = System.currentTimeMillis();

		Entry(Object event, boolean barrier)
		{
			this.event = event;
			this.barrier = barrier;
		}
	}

	public Queue()
	{
	}

	/**
	 * Appends an event that is not an ordering barrier.
	 */
	public void append(Object event)
	{
		append(event, false);
	}

	/**
	 * Appends an event; events appended to a closed queue are dropped.
	 *
	 * @param enforce_ordering Whether the event is an ordering barrier (when
	 *        mustHonourObjectOrdering() agrees).
	 */
	public synchronized void append(Object event, boolean enforce_ordering)
	{
		if (closed)
		{
			return;
		}
		// Whether the event is a barrier is fixed here, at append time.
		entries.add(new Entry(event, enforce_ordering && mustHonourObjectOrdering(event)));
		for (IQueueListener listener : listeners)
		{
			// Listeners run while this queue's monitor is held. A listener must not wait on a
			// thread that needs the queue.
			listener.eventEnqueued(this, event);
		}
		notifyAll();
	}

	/**
	 * Waits for the next event that may be handed out and takes it off the queue.
	 *
	 * @return The event, or null once the queue is closed (or the waiting thread is interrupted).
	 */
	public synchronized Object next()
	{
		Thread thread = Thread.currentThread();
		// Taking a new event ends the caller's previous one, even without releaseDQBarrier(), and
		// so frees a barrier it held.
		endProcessing(thread);
		while (!closed)
		{
			// Only the head is looked at: a held-back barrier holds back every event behind it.
			if (!paused && !entries.isEmpty() && !isDQBarrierSet(entries.getFirst().event))
			{
				Entry entry = entries.removeFirst();
				threads_in_process.add(thread);
				if (entry.barrier)
				{
					barrier_thread = thread;
				}
				// E.g. appended at 1000 and taken at 1300 gives 300 ms waited.
				long waited = System.currentTimeMillis() - entry.enqueued_at;
				for (IQueueListener listener : listeners)
				{
					listener.eventDequeued(this, entry.event, waited);
				}
				return entry.event;
			}
			// The loop checks again after every wake, since notifyAll() wakes every taker.
			blocked_thread_count++;
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				// The interrupt status is restored. Null is returned as for a closed queue, so a
				// processor ends.
				thread.interrupt();
				return null;
			}
			finally
			{
				blocked_thread_count--;
			}
		}
		return null;
	}

	/**
	 * @return The event next() would look at first, or null when the queue is empty.
	 */
	protected synchronized Object peekNextEventOnQueue()
	{
		return entries.isEmpty() ? null : entries.getFirst().event;
	}

	/**
	 * @return Whether <I>event</I>, at the head of the queue, must be held back: while a barrier
	 *         event is in process, or while it is itself a barrier and other events are in
	 *         process.
	 */
	protected synchronized boolean isDQBarrierSet(Object event)
	{
		if (barrier_thread != null)
		{
			// While a barrier event is in process, nothing is handed out.
			return true;
		}
		// The caller of next() has already been removed from threads_in_process, so it does not
		// hold back its own barrier.
		return !entries.isEmpty() && entries.getFirst().event == event && entries.getFirst().barrier
			&& !threads_in_process.isEmpty();
	}

	/**
	 * Tells the queue that the calling thread has processed the event it took last.
	 */
	protected synchronized void releaseDQBarrier()
	{
		endProcessing(Thread.currentThread());
		// Wakes takers that wait for a barrier to end or for other events to finish.
		notifyAll();
	}

	private void endProcessing(Thread thread)
	{
		threads_in_process.remove(thread);
		if (barrier_thread == thread)
		{
			barrier_thread = null;
		}
	}

	/**
	 * @return Whether an event appended with enforce_ordering is an ordering barrier; true unless
	 *         a subclass says otherwise. Ordering gateways on this queue also ask it whether an
	 *         event must wait for the events before it.
	 */
	protected boolean mustHonourObjectOrdering(Object event)
	{
		return true;
	}

	public synchronized void registerListener(IQueueListener listener)
	{
		listeners.add(listener);
	}

	public synchronized int size()
	{
		return entries.size();
	}

	public synchronized boolean isEmpty()
	{
		return entries.isEmpty();
	}

	/**
	 * Drops every event on the queue.
	 */
	public synchronized void clear()
	{
		// Does not notify; events already in process are not affected.
		entries.clear();
	}

	/**
	 * Closes the queue: the events on it are dropped and every taker gets null from now on.
	 */
	public synchronized void close()
	{
		closed = true;
		// Later appends are dropped too, because append() checks closed.
		entries.clear();
		notifyAll();
	}

	public synchronized boolean isClosed()
	{
		return closed;
	}

	public synchronized void pause()
	{
		// No notify is needed: waiting takers just keep waiting.
		paused = true;
	}

	public synchronized void resume()
	{
		paused = false;
		notifyAll();
	}

	public synchronized boolean isPaused()
	{
		return paused;
	}

	public synchronized int countBlockedThreads()
	{
		return blocked_thread_count;
	}
}
