package belvidor.realtime.sdk.util.perfmon;

/**
 * One instance of a performance object and its counters.
 */
public class PerfInstance
{
    private ObjectDefn      object_defn;
    private InstanceDefn    instance_defn;

    /**
     * The name of the instance that holds the sum of an object's other instances ("_Total", as
     * PerfMon shows it).
     */
    public static String getTotalInstanceName()
    {
        return "_Total";
    }

    PerfInstance(ObjectDefn object_defn, InstanceDefn instance_defn)
    {
        this.object_defn = object_defn;
        this.instance_defn = instance_defn;
    }

    public String getName()
    {
        return instance_defn.getName();
    }

    /**
     * Returns the counter of the id, or null when the object has no such counter.
     */
    public PerfCounter getCounter(ObjectID counter_id)
    {
        return instance_defn.getCounter(counter_id);
    }

    public ICounterNumeric getNumericCounter(ObjectID counter_id)
    {
        // A counter of the other kind throws ClassCastException. An unknown id gives null.
        return (ICounterNumeric)getCounter(counter_id);
    }

    public ICounterFractional getFractionalCounter(ObjectID counter_id)
    {
        return (ICounterFractional)getCounter(counter_id);
    }

    /**
     * Removes the instance from publication; its counters read zero and ignore updates from now on.
     */
    public void destroy()
    {
        // Invalidates first, so updates made from now on are ignored rather than written while the
        // publisher removes the instance.
        instance_defn.invalidateCounters();
        Publisher publisher = object_defn.getPerfMap().getPublisher();
        publisher.removeInstance(object_defn, instance_defn.getImpl());
        publisher.notifyInstanceDestroyed(this);
    }
}
