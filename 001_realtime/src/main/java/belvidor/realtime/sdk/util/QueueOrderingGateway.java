package belvidor.realtime.sdk.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the events of one key (a node, an interchange) from being processed by more than one of
 * the processors of a queue at a time, in the order the processors took them.
 * <p>
 * A processor enters the gateway with the key of its current event and exits when the event is
 * done; entering with null takes its place in line without a key yet. A processor entering a key
 * waits while another holds the key or an earlier one is waiting for it. Entering with the
 * reserved key EXLUSIVE_ACCESS_ID waits until no other processor holds any key and keeps all others
 * out until exit. Events the queue does not order (Queue.mustHonourObjectOrdering) pass without
 * waiting.
 */
public class QueueOrderingGateway implements IQueueListener
{
	/**
	 * Callers pass this exact text as the key; any key equal to it gets exclusive access.
	 */
	private static final String EXCLUSIVE_ACCESS_ID = "EXLUSIVE_ACCESS_ID";

	private final Queue queue;
	private final Map<Thread, Slot> slots = new HashMap<Thread, Slot>();
	private final ThreadLocal<Object> current_event = new ThreadLocal<Object>();
	private long next_ticket = 0;

	private static class Slot
	{
		final long ticket;
		String key = null;
		boolean holding = false;

		Slot(long ticket)
		{
			this.ticket = ticket;
		}
	}

	public QueueOrderingGateway(Queue queue)
	{
		this.queue = queue;
		if (queue != null)
		{
			queue.registerListener(this);
		}
	}

	/**
	 * Enters the gateway with <I>key</I> for the calling thread's current event, waiting as the
	 * class comment says.
	 */
	public synchronized void enter(String key)
	{
		Thread thread = Thread.currentThread();
		Slot slot = slots.get(thread);
		if (slot == null)
		{
			// A ticket is given at the thread's first enter() and kept until exit(). Later tickets
			// line up behind it for the same key.
			slot = new Slot(next_ticket++);
			slots.put(thread, slot);
		}
		// Null only takes a place in line; entering the key already held returns at once.
		if (key == null || (key.equals(slot.key) && slot.holding))
		{
			return;
		}
		Object event = current_event.get();
		// Set by eventDequeued(), which next() calls on the taking thread.
		if (queue != null && event != null && !queue.mustHonourObjectOrdering(event))
		{
			return;
		}
		slot.key = key;
		// Giving up an old key; notifyAll() wakes those that waited for it.
		slot.holding = false;
		notifyAll();
		while (mustWait(slot))
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				thread.interrupt();
				// The slot stays with its key unheld and still holds back later tickets for that
				// key until exit().
				throw new XSoftwareFailure("Interrupted while waiting to enter the queue ordering gateway", e);
			}
		}
		slot.holding = true;
	}

	private boolean mustWait(Slot slot)
	{
		boolean exclusive = EXCLUSIVE_ACCESS_ID.equals(slot.key);
		for (Slot other : slots.values())
		{
			if (other == slot || other.key == null)
			{
				continue;
			}
			// A held exclusive key blocks everyone, and entering exclusively waits for every held
			// key.
			if (other.holding && (exclusive || EXCLUSIVE_ACCESS_ID.equals(other.key) || other.key.equals(slot.key)))
			{
				return true;
			}
			// An earlier ticket waiting for the same key goes first, so each key keeps first-come
			// order.
			if (!other.holding && other.ticket < slot.ticket && other.key.equals(slot.key))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Leaves the gateway: the calling thread's key, if any, is free for the next in line.
	 */
	public synchronized void exit()
	{
		// Must run on the thread that entered. Its ticket is dropped, and the next enter() gets a
		// new one.
		slots.remove(Thread.currentThread());
		current_event.remove();
		notifyAll();
	}

	@Override
	public void eventEnqueued(Queue queue, Object event)
	{
	}

	/**
	 * Notes the event the dequeuing thread took, so enter() can ask the queue whether it is
	 * ordered.
	 */
	@Override
	public void eventDequeued(Queue queue, Object event, long enqueued_time)
	{
		current_event.set(event);
	}
}
