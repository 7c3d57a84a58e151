package belvidor.realtime.sdk.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An iterator over a copy of a collection taken when it is made, so the collection may change
 * while it is iterated. Removing through the iterator is not supported.
 */
public class SnapshotIterator implements Iterator
{
	private final Iterator<Object> iterator;

	/**
	 * @param keys Iterate the map's keys (true) or its values (false).
	 */
	public SnapshotIterator(Map map, boolean keys)
	{
		List<Object> snapshot;
		synchronized (map)
		{
			snapshot = new ArrayList<Object>(keys ? map.keySet() : map.values());
		}
		iterator = snapshot.iterator();
	}

	public SnapshotIterator(Collection collection)
	{
		List<Object> snapshot;
		synchronized (collection)
		{
			snapshot = new ArrayList<Object>(collection);
		}
		iterator = snapshot.iterator();
	}

	@Override
	public boolean hasNext()
	{
		return iterator.hasNext();
	}

	@Override
	public Object next()
	{
		return iterator.next();
	}
}
