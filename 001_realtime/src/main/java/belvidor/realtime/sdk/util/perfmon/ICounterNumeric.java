package belvidor.realtime.sdk.util.perfmon;

/**
 * A counter with one value.
 */
public interface ICounterNumeric
{
    void increment(long amount);
    void decrement(long amount);
    void setValue(long value);
    /**
     * Returns the stored value. The value strategy derives the rate for PERF_COUNTER_COUNTER from
     * it.
     */
    long getValue();
}
