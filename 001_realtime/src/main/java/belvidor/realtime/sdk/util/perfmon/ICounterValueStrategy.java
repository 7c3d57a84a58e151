package belvidor.realtime.sdk.util.perfmon;

/**
 * Computes the value a reader sees for a counter.
 */
interface ICounterValueStrategy
{
    /**
     * The shown strategies never return null and give 0.0 when no time or base has passed.
     */
    Double getValue(PerfCounter counter);
}
