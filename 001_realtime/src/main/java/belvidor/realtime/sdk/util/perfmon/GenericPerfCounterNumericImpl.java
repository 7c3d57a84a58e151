package belvidor.realtime.sdk.util.perfmon;

/**
 * In-memory value of a numeric counter.
 */
class GenericPerfCounterNumericImpl extends GenericPerfCounterImpl
{
    GenericPerfCounterNumericImpl()
    {
        // One value slot.
        super(1);
    }
}
