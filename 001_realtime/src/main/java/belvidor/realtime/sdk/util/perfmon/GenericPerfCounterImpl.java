package belvidor.realtime.sdk.util.perfmon;

/**
 * Counter values kept in memory; the generic publisher reads the same buffer.
 */
class GenericPerfCounterImpl extends PerfCounterImpl
{
    /**
     * The buffer is also the lock that guards its values.
     */
    private long[] buffer;

    GenericPerfCounterImpl(int size)
    {
        buffer = new long[size];
    }

    /**
     * Returns the buffer that holds the counter's values.
     */
    long[] allocBuffer()
    {
        // This is the live array, not a copy; other writers must lock on it as get, set and add
        // do.
        return buffer;
    }

    long get(int index)
    {
        synchronized (buffer)
        {
            return buffer[index];
        }
    }

    void set(int index, long value)
    {
        synchronized (buffer)
        {
            buffer[index] = value;
        }
    }

    void add(int index, long value)
    {
        synchronized (buffer)
        {
            // Adding under the lock keeps concurrent adds from being lost. A long overflow wraps
            // silently.
            buffer[index] += value;
        }
    }
}
