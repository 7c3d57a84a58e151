/*
 * Keeps objects in a binary min-heap ordered by a long time stamp, stored in two parallel arrays
 * where index 0 holds the smallest. insert appends at the end and sifts up, growing both arrays
 * together when full. Every removal moves the last element into the freed slot and then sifts it
 * into place.
 */
package belvidor.realtime.sdk.util;

import java.util.Arrays;

/**
 * A binary min-heap of objects ordered by a time stamp: the object with the smallest time stamp
 * is taken first. It grows as needed.
 */
class MinimumBinaryHeap implements ITimeOrderedList
{
	private static final int MINIMUM_SIZE = 16;

	private long[] times;
	private Object[] values;
	private int size = 0;

	MinimumBinaryHeap(int initial_size)
	{
		// Capacity is never below 16, even for zero or negative requests.
		int n = Math.max(MINIMUM_SIZE, initial_size);
		times = new long[n];
		values = new Object[n];
	}

	/**
	 * @return The capacity for a heap of <I>current_size</I> elements: twice that (at least the
	 *         minimum size), or <I>requested_size</I> when it is larger.
	 */
	static int calculateNewSize(int current_size, int requested_size)
	{
		// Growth doubles the size, for example 16 becomes 32; insert passes -1 so the request
		// never wins.
		return Math.max(requested_size, Math.max(MINIMUM_SIZE, current_size * 2));
	}

	@Override
	public void insert(long timestamp, Object obj)
	{
		if (size == values.length)
		{
			int n = calculateNewSize(size, -1);
			times = Arrays.copyOf(times, n);
			values = Arrays.copyOf(values, n);
		}
		times[size] = timestamp;
		values[size] = obj;
		siftUp(size++);
	}

	@Override
	public void removeValue(Object obj)
	{
		for (int i = 0; i < size; i++)
		{
			// Matches by identity, and only the first match is removed.
			if (values[i] == obj)
			{
				removeAt(i);
				return;
			}
		}
	}

	@Override
	public Object getSmallest()
	{
		return size == 0 ? null : values[0];
	}

	@Override
	public Object getLargest()
	{
		int largest = -1;
		// The largest time is always in a leaf, and leaves start at size/2; for size 5 they are 2,
		// 3 and 4.
		for (int i = size / 2; i < size; i++)
		{
			if (largest < 0 || times[i] > times[largest])
			{
				largest = i;
			}
		}
		return largest < 0 ? null : values[largest];
	}

	@Override
	public Object removeSmallest()
	{
		if (size == 0)
		{
			return null;
		}
		Object smallest = values[0];
		removeAt(0);
		return smallest;
	}

	@Override
	public void clear()
	{
		// Nulls the values so they can be collected; stale times are harmless.
		Arrays.fill(values, 0, size, null);
		size = 0;
	}

	@Override
	public int size()
	{
		return size;
	}

	@Override
	public boolean isEmpty()
	{
		return size == 0;
	}

	private void removeAt(int i)
	{
		size--;
		if (i != size)
		{
			times[i] = times[size];
			values[i] = values[size];
			values[size] = null;
			// The moved element may belong below or above slot i, so both sifts run and at most
			// one of them moves it.
			siftDown(i);
			siftUp(i);
		}
		else
		{
			values[size] = null;
		}
	}

	private void siftUp(int i)
	{
		while (i > 0)
		{
			int parent = (i - 1) / 2;
			if (times[parent] <= times[i])
			{
				return;
			}
			swap(i, parent);
			i = parent;
		}
	}

	private void siftDown(int i)
	{
		while (true)
		{
			int child = 2 * i + 1;
			if (child >= size)
			{
				return;
			}
			// Takes the smaller child; on a tie the left one is kept.
			if (child + 1 < size && times[child + 1] < times[child])
			{
				child++;
			}
			if (times[i] <= times[child])
			{
				return;
			}
			swap(i, child);
			i = child;
		}
	}

	private void swap(int a, int b)
	{
		long t = times[a];
		times[a] = times[b];
		times[b] = t;
		Object v = values[a];
		values[a] = values[b];
		values[b] = v;
	}
}
