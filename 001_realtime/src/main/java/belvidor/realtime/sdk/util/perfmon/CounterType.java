package belvidor.realtime.sdk.util.perfmon;

/**
 * Type of a performance counter (the Windows PERF_* counter type values) and the size of its value in
 * bytes.
 */
public final class CounterType
{
    /** Last value set, shown as is. */
    public static final CounterType PERF_COUNTER_RAWCOUNT = new CounterType("PERF_COUNTER_RAWCOUNT", 0x00010000, 4);
    /** Increments, shown as a rate per second. */
    public static final CounterType PERF_COUNTER_COUNTER = new CounterType("PERF_COUNTER_COUNTER", 0x10410400, 4);
    /** Numerator of a fraction, shown as a percentage of its base. */
    public static final CounterType PERF_SAMPLE_FRACTION = new CounterType("PERF_SAMPLE_FRACTION", 0x20C20400, 4);
    /** Base of a PERF_SAMPLE_FRACTION. */
    public static final CounterType PERF_SAMPLE_BASE = new CounterType("PERF_SAMPLE_BASE", 0x40030401, 4);
    /** Base of an average. */
    public static final CounterType PERF_AVERAGE_BASE = new CounterType("PERF_AVERAGE_BASE", 0x40030402, 4);

    private String name;
    private int value;
    private int size;

    /**
     * The constructor is private, so only these five instances exist, and code compares them with
     * ==.
     */
    private CounterType(String name, int value, int size)
    {
        this.name = name;
        this.value = value;
        this.size = size;
    }

    public int getValue()
    {
        return value;
    }

    int getSize()
    {
        return size;
    }

    public String toString()
    {
        // Gives the constant's name, such as "PERF_COUNTER_RAWCOUNT".
        return name;
    }
}
