package belvidor.realtime.sdk.util.perfmon;

/**
 * In-memory numerator and base of a fractional counter.
 */
class GenericPerfCounterFractionalImpl extends GenericPerfCounterImpl
{
    GenericPerfCounterFractionalImpl()
    {
        // Two values, one for the numerator and one for the base.
        super(2);
    }
}
