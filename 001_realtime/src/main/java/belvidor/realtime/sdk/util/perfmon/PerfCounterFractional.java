/*
 * Keeps a fractional counter's numerator at index 0 and its base at index 1 of the publisher's
 * implementation object. Updates are dropped once the counter is invalidated.
 */
package belvidor.realtime.sdk.util.perfmon;

/**
 * A counter with a numerator and a base.
 */
public class PerfCounterFractional extends PerfCounter implements ICounterFractional
{
    private CounterDefn base_defn;

    PerfCounterFractional(CounterDefn counter_defn, CounterDefn base_defn, InstanceDefn instance_defn, PerfCounterImpl impl,
                          PerfmonValueBufferBuilder.ValueBuffer value_buffer)
    {
        super(counter_defn, instance_defn, impl, value_buffer);
        this.base_defn = base_defn;
    }

    public void increment(long numerator, long base)
    {
        if (isValid())
        {
            // Holding the impl's lock across both calls keeps another increment, setValue or zero
            // on this counter from landing between the numerator and base changes.
            synchronized (getImpl())
            {
                getImpl().add(0, numerator);
                getImpl().add(1, base);
            }
        }
    }

    public void setValue(long numerator, long base)
    {
        if (isValid())
        {
            synchronized (getImpl())
            {
                getImpl().set(0, numerator);
                getImpl().set(1, base);
            }
        }
    }

    long getNumerator()
    {
        return getImpl().get(0);
    }

    long getBase()
    {
        return getImpl().get(1);
    }

    CounterDefn getBaseDefn()
    {
        return base_defn;
    }

    /**
     * No validity check here, because invalidate clears valid before calling this method.
     */
    void zero()
    {
        synchronized (getImpl())
        {
            getImpl().set(0, 0);
            getImpl().set(1, 0);
        }
    }
}
