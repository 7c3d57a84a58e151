/*
 * Keeps one value at index 0 of the publisher's implementation object; increments, decrements and
 * sets are ignored once the counter is invalidated.
 */
package belvidor.realtime.sdk.util.perfmon;

/**
 * A counter with one value (raw count or rate).
 */
public class PerfCounterNumeric extends PerfCounter implements ICounterNumeric
{
    PerfCounterNumeric(CounterDefn counter_defn, InstanceDefn instance_defn, PerfCounterImpl impl,
                       PerfmonValueBufferBuilder.ValueBuffer value_buffer)
    {
        super(counter_defn, instance_defn, impl, value_buffer);
    }

    public void increment(long amount)
    {
        if (isValid())
        {
            getImpl().add(0, amount);
        }
    }

    /**
     * Routing through increment keeps its validity check; e.g. decrement(5) adds -5.
     */
    public void decrement(long amount)
    {
        increment(-amount);
    }

    public void setValue(long value)
    {
        if (isValid())
        {
            getImpl().set(0, value);
        }
    }

    public long getValue()
    {
        return getImpl().get(0);
    }

    /**
     * No validity check, because invalidate clears valid and then calls this.
     */
    void zero()
    {
        getImpl().set(0, 0);
    }
}
