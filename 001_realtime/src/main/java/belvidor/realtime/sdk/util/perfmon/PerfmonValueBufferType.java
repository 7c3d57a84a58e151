package belvidor.realtime.sdk.util.perfmon;

/**
 * Kinds of value buffer a counter reader can keep.
 */
enum PerfmonValueBufferType
{
    /** Keeps the last two samples, at least one refresh interval apart, for rates and averages. */
    HistoricalValueBuffer
}
