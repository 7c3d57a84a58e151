/*
 * Holds one counter's attributes and passes them to the publisher of the owning object's map.
 * newPerfCounter asks that publisher for a counter of one instance, handing over this definition
 * and its base. getImpl asks it for the publisher-side form of the definition.
 */
package belvidor.realtime.sdk.util.perfmon;

/**
 * Definition of one counter of a performance object; a fraction counter has the definition of its
 * base.
 */
public class CounterDefn
{
    private ObjectDefn      object_defn;
    private ObjectID        id;
    private long            default_scale;
    private DetailLevel     detail_level;
    private CounterType     counter_type;
    private CounterDefn     base;
    private CounterDefnImpl impl;

    CounterDefn(ObjectDefn object_defn, ObjectID id, long default_scale, DetailLevel detail_level, CounterType counter_type,
                CounterDefn base)
    {
        this.object_defn = object_defn;
        this.id = id;
        this.default_scale = default_scale;
        this.detail_level = detail_level;
        this.counter_type = counter_type;
        this.base = base;
    }

    public ObjectID getID()
    {
        return id;
    }

    CounterType getType()
    {
        return counter_type;
    }

    CounterDefn getBase()
    {
        return base;
    }

    ObjectDefn getObjectDefinition()
    {
        return object_defn;
    }

    PerfCounter newPerfCounter(InstanceDefn instance_defn)
    {
        return object_defn.getPerfMap().getPublisher().newPerfCounter(this, base, instance_defn);
    }

    /**
     * Built on the first call and then cached. A true force_init rebuilds it and replaces the
     * cached one. The lock keeps two first callers from building two. The value size comes from
     * the counter type, which is 4 bytes for every type declared.
     */
    synchronized CounterDefnImpl getImpl(boolean force_init)
    {
        if (impl == null || force_init)
        {
            impl = object_defn.getPerfMap().getPublisher().newCounterDefnImpl(id, default_scale, detail_level, counter_type,
                                                                              counter_type.getSize());
        }
        return impl;
    }
}
