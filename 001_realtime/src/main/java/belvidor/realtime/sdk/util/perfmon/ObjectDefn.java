/*
 * Collects the counter definitions of one performance object in the order they were first defined.
 * Asking for an id that is already defined returns the earlier definition. getImpl hands the
 * current list to the map's publisher and caches the result.
 */
package belvidor.realtime.sdk.util.perfmon;

import java.util.ArrayList;

/**
 * Definition of a performance object: its counters (each fraction counter carries its base) and
 * whether it has named instances.
 */
public class ObjectDefn
{
    private PerfMap         perf_map;
    private ObjectID        id;
    private DetailLevel     detail_level;
    private ObjectID        default_counter;
    private boolean         allow_instances;
    /**
     * Order matters here, because counter blocks hold their counters in this definition order.
     */
    private ArrayList       counter_defns = new ArrayList();
    private ObjectDefnImpl  impl;

    ObjectDefn(PerfMap perf_map, ObjectID id, DetailLevel detail_level, ObjectID default_counter, boolean allow_instances)
    {
        this.perf_map = perf_map;
        this.id = id;
        this.detail_level = detail_level;
        this.default_counter = default_counter;
        this.allow_instances = allow_instances;
    }

    /**
     * Defines a counter of this object, or returns it when already defined.
     */
    public CounterDefn getCounterDefn(ObjectID id, long default_scale, DetailLevel detail_level, CounterType counter_type)
    {
        return getCounterDefn(id, default_scale, detail_level, counter_type, null);
    }

    /**
     * Defines a fraction counter of this object with its base, or returns it when already defined.
     */
    public CounterDefn getCounterDefn(ObjectID id, long default_scale, DetailLevel detail_level, CounterType counter_type,
                                      ObjectID base_id, CounterType base_type)
    {
        // The base definition has scale 0, the counter's detail level and no base of its own. It
        // is built before the lookup, so it is dropped when the counter already exists. It is
        // never added to counter_defns and lives only inside its fraction counter.
        CounterDefn base = new CounterDefn(this, base_id, 0, detail_level, base_type, null);
        return getCounterDefn(id, default_scale, detail_level, counter_type, base);
    }

    private synchronized CounterDefn getCounterDefn(ObjectID id, long default_scale, DetailLevel detail_level,
                                                    CounterType counter_type, CounterDefn base)
    {
        for (int i = 0; i < counter_defns.size(); i++)
        {
            CounterDefn defn = (CounterDefn)counter_defns.get(i);
            // Ids are compared by identity, so an equal but distinct ObjectID gets a second
            // definition.
            if (defn.getID() == id)
            {
                // A repeat request returns the first definition unchanged, and the new scale,
                // level and type are ignored.
                return defn;
            }
        }
        CounterDefn defn = new CounterDefn(this, id, default_scale, detail_level, counter_type, base);
        counter_defns.add(defn);
        return defn;
    }

    public ObjectID getID()
    {
        return id;
    }

    synchronized CounterDefn[] getCounterDefns()
    {
        // Returns a fresh array, so callers can walk it while other threads define more counters.
        return (CounterDefn[])counter_defns.toArray(new CounterDefn[counter_defns.size()]);
    }

    PerfMap getPerfMap()
    {
        return perf_map;
    }

    boolean allowInstances()
    {
        return allow_instances;
    }

    synchronized ObjectDefnImpl getImpl(boolean force_init)
    {
        // Counters defined after the impl was built are left out of it until a later call passes
        // force_init.
        if (impl == null || force_init)
        {
            CounterDefn[] defns = getCounterDefns();
            // The last argument is 0 when the object allows instances and -1 when it has none.
            impl = perf_map.getPublisher().newObjectDefnImpl(this, id, default_counter, detail_level, defns, defns.length,
                                                             allow_instances ? 0 : -1);
        }
        return impl;
    }
}
