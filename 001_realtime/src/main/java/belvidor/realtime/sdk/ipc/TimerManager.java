/*
 * One daemon thread serves every timer. startTimer and stopTimer run on caller threads and change
 * the queue and map under this object's monitor. run waits until the earliest expiry, removes that
 * entry, and calls the timer outside the monitor. A callback can therefore start or stop timers
 * without blocking the loop.
 */
package belvidor.realtime.sdk.ipc;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * The thread behind every CallbackTimer: it keeps the running timers ordered by expiry time and
 * calls each one's user when it expires. A stopped timer is not called.
 */
class TimerManager extends Thread
{
	private static class Entry implements Comparable<Entry>
	{
		final CallbackTimer timer;
		final long expiry;
		final long seq;

		Entry(CallbackTimer timer, long expiry, long seq)
		{
			this.timer = timer;
			this.expiry = expiry;
			this.seq = seq;
		}

		/**
		 * seq breaks ties, so timers with the same expiry fire in the order they were started.
		 */
		public int compareTo(Entry other)
		{
			if (expiry != other.expiry)
				return expiry < other.expiry ? -1 : 1;
			return Long.compare(seq, other.seq);
		}
	}

	private final PriorityQueue<Entry> timers = new PriorityQueue<Entry>();
	private final Map<CallbackTimer, Entry> running = new HashMap<CallbackTimer, Entry>();
	private long next_seq = 0;

	TimerManager()
	{
		super("IPC callback timer manager");
		setDaemon(true);
	}

	synchronized void startTimer(CallbackTimer timer, long time_in_millis)
	{
		Entry entry = new Entry(timer, System.currentTimeMillis() + Math.max(0, time_in_millis), next_seq++);
		// Restarting a running timer replaces its entry: a timer started for 500 ms, then for 100
		// ms, fires once, at 100 ms.
		Entry old = running.put(timer, entry);
		if (old != null)
			timers.remove(old);
		timers.add(entry);
		// Wakes run so it recomputes its wait when the new expiry is earlier than the one it
		// sleeps towards.
		notifyAll();
	}

	synchronized void stopTimer(CallbackTimer timer)
	{
		Entry entry = running.remove(timer);
		if (entry != null)
			timers.remove(entry);
	}

	@Override
	public void run()
	{
		while (true)
		{
			CallbackTimer expired = null;
			synchronized (this)
			{
				try
				{
					Entry first = timers.peek();
					long now = System.currentTimeMillis();
					if (first == null)
					{
						wait();
					}
					else if (first.expiry > now)
					{
						// A notifyAll ends this wait early; the loop then peeks again.
						wait(first.expiry - now);
					}
					else
					{
						timers.poll();
						running.remove(first.timer);
						expired = first.timer;
					}
				}
				catch (InterruptedException e)
				{
					// look at the timers again
				}
			}
			if (expired != null)
			{
				try
				{
					expired.processTimeout();
				}
				catch (Throwable e)
				{
					// A failing callback is recorded, and the thread goes on serving the other
					// timers.
					belvidor.realtime.sdk.eventrecorder.EventRecorder.recordEvent(e);
				}
			}
		}
	}
}
