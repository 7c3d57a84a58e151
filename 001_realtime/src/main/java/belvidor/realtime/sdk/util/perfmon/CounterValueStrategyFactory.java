/*
 * Maps a counter class to how its displayed value is computed. Raw types show the stored value.
 * PERF_COUNTER_COUNTER and fractional counters feed the counter's value buffer with the current
 * time, and the code uses the deltas that sample returns. A zero divisor delta always yields 0.0
 * rather than a division.
 */
package belvidor.realtime.sdk.util.perfmon;

/**
 * Gives the value strategy of a counter class: raw counts as they are, counters as a rate per
 * second, fractions as numerator over base between two samples (a percentage over a sample base).
 */
class CounterValueStrategyFactory
{
    private static final ICounterValueStrategy NUMERIC = new ICounterValueStrategy()
    {
        public Double getValue(PerfCounter counter)
        {
            PerfCounterNumeric numeric = (PerfCounterNumeric)counter;
            long value = numeric.getValue();
            if (numeric.getCounterDefn().getType() != CounterType.PERF_COUNTER_COUNTER)
            {
                return Double.valueOf(value);
            }
            long[] delta = numeric.getValueBuffer().sample(new long[] { value }, System.currentTimeMillis());
            // Treats delta[1] as elapsed milliseconds, so the 1000.0 factor gives a per-second
            // rate. For example, a value rise of 50 over 2000 ms gives 25.0.
            return Double.valueOf(delta[1] == 0 ? 0.0 : (1000.0 * delta[0]) / delta[1]);
        }
    };

    private static final ICounterValueStrategy FRACTIONAL = new ICounterValueStrategy()
    {
        public Double getValue(PerfCounter counter)
        {
            PerfCounterFractional fractional = (PerfCounterFractional)counter;
            long[] values;
            // Reads numerator and base under the impl's lock, so a writer holding that lock cannot
            // change one between the two reads.
            synchronized (fractional.getImpl())
            {
                values = new long[] { fractional.getNumerator(), fractional.getBase() };
            }
            long[] delta = fractional.getValueBuffer().sample(values, System.currentTimeMillis());
            if (delta[1] == 0)
            {
                return Double.valueOf(0.0);
            }
            // Only a PERF_SAMPLE_BASE makes a percentage. A numerator delta of 30 over a base
            // delta of 120 gives 25.0, while an average base gives 0.25.
            double scale = fractional.getBaseDefn().getType() == CounterType.PERF_SAMPLE_BASE ? 100.0 : 1.0;
            return Double.valueOf((scale * delta[0]) / delta[1]);
        }
    };

    /**
     * isAssignableFrom also matches subclasses of PerfCounterFractional. Every other class gets
     * NUMERIC.
     */
    ICounterValueStrategy getCounterValueStrategy(Class counter_class)
    {
        if (PerfCounterFractional.class.isAssignableFrom(counter_class))
        {
            return FRACTIONAL;
        }
        return NUMERIC;
    }
}
