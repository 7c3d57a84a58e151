package belvidor.realtime.sdk.util.perfmon;

/**
 * What a performance map publishes: its component name, how many objects and counters it holds and
 * the index its counters are numbered from.
 */
public interface IPerfMapMetaData
{
    String getComponentName();
    int getPerformanceObjectsCount();
    int getPerformanceCountersCount();
    /**
     * The base index is a long, while the counts are ints.
     */
    long getBaseIndex();
}
