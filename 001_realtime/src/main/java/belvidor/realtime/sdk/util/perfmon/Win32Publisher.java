package belvidor.realtime.sdk.util.perfmon;

/**
 * Publisher into the Windows performance-counter shared memory, read by the perflib extension DLL
 * registered by RegistryManager. It needs the Windows performance-counter host and its native
 * library, which this runtime does not carry: it refuses to start, here and elsewhere. Other
 * platforms use GenericPublisher.
 */
class Win32Publisher extends Publisher
{
    Win32Publisher(PerfMap perf_map)
    {
        super(perf_map);
        // Construction always throws once the superclass constructor has run, so a usable instance
        // never exists.
        refuse();
    }

    protected void pack(boolean initial_packing) { refuse(); }
    protected void flush() { refuse(); }
    protected void initCompleted() { refuse(); }
    /**
     * The returns are never reached, because refuse() always throws.
     */
    protected long getBaseIndex() { refuse(); return 0; }
    protected PerfCounterImpl newPerfCounterNumericImpl() { refuse(); return null; }
    protected PerfCounterImpl newPerfCounterFractionalImpl() { refuse(); return null; }
    protected CounterDefnImpl newCounterDefnImpl(ObjectID id, long default_scale, DetailLevel detail_level, CounterType counter_type, int size) { refuse(); return null; }
    protected InstanceDefnImpl newInstanceDefnImpl(ObjectDefn object_defn, String name, PerfCounter[] counter_list) { refuse(); return null; }
    protected PerfCounter newPerfCounter(CounterDefn ctrDefn, CounterDefn baseDefn, InstanceDefn instDefn) { refuse(); return null; }
    protected ObjectDefnImpl newObjectDefnImpl(ObjectDefn object_defn, ObjectID id, ObjectID default_counter, DetailLevel detail_level, CounterDefn[] counter_defns, int num_counters, long num_instances) { refuse(); return null; }

    private void refuse()
    {
        // Unchecked, so it passes through callers such as PerfMap.pack, which declare no
        // exception.
        throw new UnsupportedOperationException("The Windows performance-counter host is not available");
    }
}
