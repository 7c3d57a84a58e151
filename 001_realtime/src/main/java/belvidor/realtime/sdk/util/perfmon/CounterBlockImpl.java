package belvidor.realtime.sdk.util.perfmon;

/**
 * The counters of one instance, in the order of the object's counter definitions.
 */
class CounterBlockImpl
{
    private PerfCounter[] counters;

    CounterBlockImpl(PerfCounter[] counters)
    {
        // The array is kept as given and getCounters returns the same array.
        this.counters = counters;
    }

    PerfCounter[] getCounters()
    {
        return counters;
    }
}
