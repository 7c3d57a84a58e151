package belvidor.realtime.sdk.util.perfmon;

/**
 * A counter of one instance; its values live in the publisher's implementation object. Once
 * invalidated (its instance removed) it is zero and ignores updates.
 */
public abstract class PerfCounter
{
    private CounterDefn     counter_defn;
    private InstanceDefn    instance_defn;
    private PerfCounterImpl impl;
    private PerfmonValueBufferBuilder.ValueBuffer value_buffer;
    /**
     * Volatile so an invalidation made on one thread stops updates on other threads without taking
     * a lock.
     */
    private volatile boolean valid = true;

    PerfCounter(CounterDefn counter_defn, InstanceDefn instance_defn, PerfCounterImpl impl,
                PerfmonValueBufferBuilder.ValueBuffer value_buffer)
    {
        this.counter_defn = counter_defn;
        this.instance_defn = instance_defn;
        this.impl = impl;
        this.value_buffer = value_buffer;
    }

    CounterDefn getCounterDefn()
    {
        return counter_defn;
    }

    InstanceDefn getInstanceDefn()
    {
        return instance_defn;
    }

    PerfCounterImpl getImpl()
    {
        return impl;
    }

    PerfmonValueBufferBuilder.ValueBuffer getValueBuffer()
    {
        return value_buffer;
    }

    boolean isValid()
    {
        return valid;
    }

    /**
     * Clears the flag before zeroing, so updates that check validity afterwards are dropped and
     * the values stay at zero.
     */
    void invalidate()
    {
        valid = false;
        zero();
    }

    abstract void zero();
}
