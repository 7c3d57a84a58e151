package belvidor.realtime.sdk.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The background thread that expires the elements of the registered TimedHashtables: about every
 * REFRESH_INTERVAL ms it lets each registered table expire its due elements, then calls back the
 * tables' users for the elements that expired, outside the tables' locks.
 */
class TimedHashtableManager
{
	private static final long REFRESH_INTERVAL = 250;

	/**
	 * Tables are refreshed in registration order; registering a table twice adds it once.
	 */
	private static final Set<TimedHashtable> tables = new LinkedHashSet<TimedHashtable>();
	private static final List<Object[]> expired = new ArrayList<Object[]>();
	private static Thread thread = null;

	private TimedHashtableManager() {}

	static synchronized void register(TimedHashtable table)
	{
		tables.add(table);
		// The thread is started once, on the first registration. As a daemon it does not keep the
		// VM alive.
		if (thread == null)
		{
			thread = new Thread(TimedHashtableManager::run, "TimedHashtableManager");
			thread.setDaemon(true);
			thread.start();
		}
	}

	static synchronized void deregister(TimedHashtable table)
	{
		tables.remove(table);
	}

	/**
	 * Notes an element that expired, for its table's users to be called back.
	 */
	static synchronized void notifyExpired(TimedHashtable table, TimedHashtable.Element element)
	{
		expired.add(new Object[] { table, element });
	}

	private static void run()
	{
		while (true)
		{
			try
			{
				Thread.sleep(REFRESH_INTERVAL);
			}
			catch (InterruptedException e)
			{
				// An interrupt ends the expiry thread.
				return;
			}
			List<TimedHashtable> snapshot;
			// Copy under the class lock, then refresh outside it, so register, deregister and
			// notifyExpired are not blocked while refreshHeap runs.
			synchronized (TimedHashtableManager.class)
			{
				snapshot = new ArrayList<TimedHashtable>(tables);
			}
			for (TimedHashtable table : snapshot)
			{
				table.refreshHeap();
			}
			List<Object[]> due;
			synchronized (TimedHashtableManager.class)
			{
				// The expiries are drained and the lock is released before users are called, so
				// callbacks run without the class lock held.
				due = new ArrayList<Object[]>(expired);
				expired.clear();
			}
			for (Object[] entry : due)
			{
				try
				{
					((TimedHashtable)entry[0]).notifyUsersOfTimout((TimedHashtable.Element)entry[1]);
				}
				catch (RuntimeException e)
				{
					// A failing callback stops neither the thread nor the remaining callbacks.
					e.printStackTrace(System.err);
				}
			}
		}
	}
}
