package belvidor.realtime.sdk.util.perfmon;

/**
 * Where a publisher keeps the values of one counter (one value, or numerator and base).
 */
abstract class PerfCounterImpl
{
    /**
     * Index 0 holds the value or numerator, and index 1 holds the base of a fractional counter.
     */
    abstract long get(int index);
    abstract void set(int index, long value);
    abstract void add(int index, long value);
}
