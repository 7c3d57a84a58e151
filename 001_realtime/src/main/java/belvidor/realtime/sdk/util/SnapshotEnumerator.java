package belvidor.realtime.sdk.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

/**
 * An enumeration over a copy of a collection taken when it is made, so the collection may change
 * while it is enumerated.
 */
public class SnapshotEnumerator implements Enumeration
{
	private final List<Object> snapshot;
	private int next = 0;

	/**
	 * @param keys Enumerate the map's keys (true) or its values (false).
	 */
	public SnapshotEnumerator(Map map, boolean keys)
	{
		// Copying under the map's monitor keeps out writers that lock the same object, such as a
		// Hashtable or a Collections.synchronizedMap.
		synchronized (map)
		{
			snapshot = new ArrayList<Object>(keys ? map.keySet() : map.values());
		}
	}

	/**
	 * @param keys Enumerate the table's keys (true) or its values (false).
	 */
	public SnapshotEnumerator(CaselessHashtable<?> table, boolean keys)
	{
		synchronized (table)
		{
			snapshot = new ArrayList<Object>();
			// The table's own enumeration is drained while its lock is held, so the snapshot is
			// one consistent state of the table.
			Enumeration<?> e = keys ? table.keys() : table.elements();
			while (e.hasMoreElements())
			{
				snapshot.add(e.nextElement());
			}
		}
	}

	public SnapshotEnumerator(Collection collection)
	{
		synchronized (collection)
		{
			snapshot = new ArrayList<Object>(collection);
		}
	}

	@Override
	public boolean hasMoreElements()
	{
		return next < snapshot.size();
	}

	@Override
	public Object nextElement()
	{
		// Past the end: Enumeration requires NoSuchElementException.
		if (next >= snapshot.size())
		{
			throw new java.util.NoSuchElementException();
		}
		return snapshot.get(next++);
	}
}
