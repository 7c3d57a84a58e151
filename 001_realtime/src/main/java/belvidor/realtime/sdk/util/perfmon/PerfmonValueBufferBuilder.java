package belvidor.realtime.sdk.util.perfmon;

/**
 * Builds the value buffer of a counter, from which rates and averages are computed between two
 * samples taken at least one refresh interval apart.
 */
class PerfmonValueBufferBuilder
{
    private int refresh_interval;
    private PerfmonValueBufferType type;

    PerfmonValueBufferBuilder(int refresh_interval, PerfmonValueBufferType type)
    {
        this.refresh_interval = refresh_interval;
        this.type = type;
    }

    ValueBuffer build()
    {
        return new ValueBuffer(refresh_interval);
    }

    static class ValueBuffer
    {
        private int     interval;
        private long[]  prev;
        private long    prev_time;
        private long[]  cur;
        private long    cur_time;

        ValueBuffer(int interval)
        {
            this.interval = interval;
        }

        /**
         * Records the current values when the last sample is at least one interval old, and returns the
         * change of each value between the last two samples followed by the milliseconds between them.
         */
        synchronized long[] sample(long[] values, long now)
        {
            // On the first sample, previous and current are the same, so every change and the
            // elapsed time read zero.
            if (cur == null)
            {
                prev = cur = values;
                prev_time = cur_time = now;
            }
            else if (now - cur_time >= interval)
            {
                // Within one interval the stored pair stays unchanged and the values passed in are
                // not kept. Arrays are kept as given, not copied, and every call must pass the
                // same length.
                prev = cur;
                prev_time = cur_time;
                cur = values;
                cur_time = now;
            }
            // Example: with an interval of 1000, sampling {10} at 0 and then {25} at 1500 returns
            // {15, 1500}.
            long[] delta = new long[values.length + 1];
            for (int i = 0; i < values.length; i++)
            {
                delta[i] = cur[i] - prev[i];
            }
            delta[values.length] = cur_time - prev_time;
            return delta;
        }
    }
}
