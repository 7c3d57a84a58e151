package belvidor.realtime.sdk.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An iterator over a copy of a collection taken when it is made, so the collection may change
 * while it is iterated. Removing through the iterator removes the last element returned from the
 * collection (from the map: its key, or the value's entry).
 */
public class SnapshotIterator implements Iterator
{
	private final Iterator<Object> iterator;
	private final Collection source;
	private Object last = null;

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
		// Removal goes to the live key set or values view; removing a value drops one entry that
		// holds it.
		source = keys ? map.keySet() : map.values();
	}

	public SnapshotIterator(Collection collection)
	{
		List<Object> snapshot;
		synchronized (collection)
		{
			snapshot = new ArrayList<Object>(collection);
		}
		iterator = snapshot.iterator();
		source = collection;
	}

	@Override
	public boolean hasNext()
	{
		return iterator.hasNext();
	}

	@Override
	public Object next()
	{
		last = iterator.next();
		return last;
	}

	@Override
	public void remove()
	{
		// last is null before the first next(), after a remove(), and when next() returned a null
		// element; all three throw here.
		if (last == null)
		{
			throw new IllegalStateException();
		}
		synchronized (source)
		{
			source.remove(last);
		}
		// Only one remove() is allowed per next(). The snapshot keeps the removed element, so
		// iteration goes on unchanged.
		last = null;
	}
}
