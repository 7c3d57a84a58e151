package belvidor.realtime.sdk.util;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

/**
 * A worker thread that takes events from its queue and hands each to processEvent(), until the
 * queue gives null (it was closed). Several processors may share one queue.
 * <p>
 * A processor that uses resources registers its thread for them: resources added with
 * addResource() while an event is processed are released when it is done.
 */
public abstract class Processor extends Thread
{
	/** The resources of each registered thread (a Vector of IResource), by thread. */
	protected static final Hashtable<Thread, Vector<IResource>> thread_resources = new Hashtable<Thread, Vector<IResource>>();
	private static final ThreadLocal<Queue> single_thread_queue = new ThreadLocal<Queue>();

	private Queue queue;
	private final boolean use_resources;
	private volatile Object current_event = null;
	private volatile long current_event_timestamp = 0;

	public Processor()
	{
		this(null, false);
	}

	public Processor(Queue queue)
	{
		this(queue, false);
	}

	/**
	 * @param queue The queue to take events from; may be given later with putQueue().
	 * @param use_resources Whether the thread is registered for resources (see addResource).
	 */
	public Processor(Queue queue, boolean use_resources)
	{
		this.queue = queue;
		this.use_resources = use_resources;
	}

	/**
	 * Processes one event.
	 *
	 * @return Whether the event was processed.
	 */
	protected abstract boolean processEvent(Object event);

	/**
	 * @return A new queue of the kind this processor works with, for the processors that will
	 *         share it.
	 */
	public Queue getNewProcessorQueue()
	{
		return new Queue();
	}

	public void putQueue(Queue queue)
	{
		this.queue = queue;
	}

	public Queue getQueue()
	{
		return queue;
	}

	protected boolean useResources()
	{
		return use_resources;
	}

	@Override
	public void run()
	{
		if (useResources())
		{
			registerResourceThread();
		}
		try
		{
			while (true)
			{
				// Cleared while waiting, so getCurrentEventProcessingTime() reports 0 when idle.
				setCurrentEvent(null);
				// Null means the queue was closed or the wait was interrupted; the thread then
				// ends.
				Object event = queue.next();
				if (event == null)
				{
					return;
				}
				setCurrentEvent(event);
				setCurrentEventTimestamp(System.currentTimeMillis());
				// The lock is read once, so the same lock is unlocked even if putQueue() changes
				// the queue during the event.
				ReentrantReadWriteLock lock = queue.processing_lock;
				// Shared while the event is processed; singleThread() trades this hold for the
				// exclusive one.
				lock.readLock().lock();
				try
				{
					processEvent(event);
				}
				catch (Throwable e)
				{
					try
					{
						EventRecorder.recordEvent(e);
					}
					catch (Throwable x)
					{
						reportError("Failed to record event", x);
					}
				}
				finally
				{
					// Unlocks whichever hold the thread has. releaseDQBarrier() then ends the
					// event's processing for the queue, which lets a waiting barrier or later
					// events out.
					endSingleThread(lock);
					if (useResources())
					{
						releaseResources();
					}
					queue.releaseDQBarrier();
				}
			}
		}
		finally
		{
			// Releases what is left and removes the thread's entry, so ended threads do not stay
			// in the table.
			if (useResources())
			{
				deregisterResourceThread();
			}
		}
	}

	private static void endSingleThread(ReentrantReadWriteLock lock)
	{
		// A thread that ran singleThread() holds the write lock, not a read lock. Clearing the
		// marker readies it for its next event.
		if (single_thread_queue.get() != null)
		{
			single_thread_queue.remove();
			lock.writeLock().unlock();
		}
		else
		{
			lock.readLock().unlock();
		}
	}

	/**
	 * Makes the calling processor the only one of its queue that processes events until its
	 * current event is done: waits until the other processors of the queue have finished their
	 * events and keeps them from starting new ones. Does nothing outside a processor's event.
	 */
	public static void singleThread()
	{
		Thread thread = Thread.currentThread();
		// Only processor threads, and only once per event.
		if (!(thread instanceof Processor) || single_thread_queue.get() != null)
		{
			return;
		}
		Queue queue = ((Processor)thread).getQueue();
		// No shared hold means the call is not inside an event.
		if (queue == null || queue.processing_lock.getReadHoldCount() == 0)
		{
			return;
		}
		// A read hold cannot be upgraded: asking for the write lock while still holding it would
		// deadlock. Other processors may start or finish events in the gap.
		queue.processing_lock.readLock().unlock();
		// The lock is fair, so a waiting writer also keeps new shared holds from being granted.
		queue.processing_lock.writeLock().lock();
		single_thread_queue.set(queue);
	}

	/**
	 * Stops the processor: closes its queue, so that the thread ends after its current event.
	 */
	public void close()
	{
		if (queue != null)
		{
			queue.close();
		}
	}

	public Object getCurrentEvent()
	{
		return current_event;
	}

	protected void setCurrentEvent(Object event)
	{
		current_event = event;
	}

	protected void setCurrentEventTimestamp(long timestamp)
	{
		current_event_timestamp = timestamp;
	}

	/**
	 * @return How long the current event has been processed so far, in milliseconds (0 when
	 *         there is none).
	 */
	public long getCurrentEventProcessingTime()
	{
		// E.g. an event taken at 1000 reports 250 at time 1250.
		return current_event == null ? 0 : System.currentTimeMillis() - current_event_timestamp;
	}

	/**
	 * @return Details of what the processor is doing, for debug output; null when it has none.
	 */
	public String getCurrentDetails()
	{
		return null;
	}

	/**
	 * Reports an error that could not be recorded as an event.
	 */
	protected void reportError(String error, Throwable exception)
	{
		System.err.println(getName() + ": " + error);
		if (exception != null)
		{
			exception.printStackTrace(System.err);
		}
	}

	/**
	 * Registers the calling thread as one that holds resources.
	 */
	public static void registerResourceThread()
	{
		// putIfAbsent keeps an existing list, so registering again never drops resources already
		// added.
		thread_resources.putIfAbsent(Thread.currentThread(), new Vector<IResource>());
	}

	/**
	 * Releases what the calling thread still holds and ends its registration.
	 */
	public static void deregisterResourceThread()
	{
		releaseResources();
		thread_resources.remove(Thread.currentThread());
	}

	/**
	 * Adds a resource to release when the calling thread's event is done.
	 *
	 * @throws XIllegalState When the thread is not registered for resources.
	 */
	public static void addResource(IResource resource)
	{
		Vector<IResource> list = thread_resources.get(Thread.currentThread());
		if (list == null)
		{
			throw new XIllegalState("Thread " + Thread.currentThread().getName() + " is not registered for resources");
		}
		list.add(resource);
	}

	/**
	 * Releases the resources the calling thread added, last added first.
	 */
	public static void releaseResources()
	{
		Vector<IResource> list = thread_resources.get(Thread.currentThread());
		if (list == null)
		{
			return;
		}
		for (int i = list.size() - 1; i >= 0; i--)
		{
			// Taken off the list before release(), so this loop releases each resource only once.
			list.remove(i).release();
		}
	}

	/**
	 * @return Whether the calling thread is registered for resources.
	 */
	public static boolean isResourceThread()
	{
		return thread_resources.containsKey(Thread.currentThread());
	}

	/**
	 * Takes a resource off the calling thread's list (it was released by other means).
	 */
	public static void removeResource(IResource resource)
	{
		Vector<IResource> list = thread_resources.get(Thread.currentThread());
		if (list != null)
		{
			// Removes the first entry equal to the resource.
			list.remove(resource);
		}
	}
}
