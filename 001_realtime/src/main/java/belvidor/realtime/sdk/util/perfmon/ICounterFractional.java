package belvidor.realtime.sdk.util.perfmon;

/**
 * A counter with a numerator and a base (averages and percentages).
 */
public interface ICounterFractional
{
    /**
     * Numerator and base are always given together; readers sample them as one pair.
     */
    void increment(long numerator, long base);
    void setValue(long numerator, long base);
}
