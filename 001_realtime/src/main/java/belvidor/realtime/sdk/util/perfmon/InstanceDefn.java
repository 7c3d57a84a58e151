/*
 * Represents one named instance of a performance object and owns one PerfCounter per counter
 * definition of that object. Construction first builds the counters, then asks the shared
 * Publisher for the platform implementation of the instance, passing it those counters. The
 * counters are held twice: in an array for walking them in definition order, and in a map for
 * lookup by counter ID. A second constructor builds a placeholder instance under a fixed name, for
 * objects that need a total without named instances.
 */
package belvidor.realtime.sdk.util.perfmon;

import java.util.Hashtable;

class InstanceDefn
{
    //================================================
    // Member variables

    // instance definition name
    private String          name;
    
    // parent object defn
    private ObjectDefn      object_defn;
    
    // map of <ObjectID(id), PerfCounter>
    private Hashtable   counter_map = new Hashtable();
    
    // array of PerfCounter (as PerfCounter)
    private PerfCounter     counter_list[];
    
    /**
     * Platform-side representation returned by the publisher; it is set only after counter_list is
     * filled.
     */
    private InstanceDefnImpl impl;

    private Publisher   publisher;
    
    //================================================
    // Constructors

    InstanceDefn()
    {
        // intentionally left blank
    }   

    InstanceDefn(String name, ObjectDefn object_defn) throws OutOfMapSpaceException
   {
        this.name = name;
        this.object_defn = object_defn;
        // The publisher comes from the parent's perf map, so object_defn must already be attached
        // to a map.
        this.publisher = object_defn.getPerfMap().getPublisher();

        // Order matters: initImpl hands counter_list to the publisher, so the counters must exist
        // first.
        initCounters();
        initImpl();
   } 
    
    InstanceDefn(ObjectDefn object_defn)        
    {
        name = DUMMY_INSTANCE_NAME;
        this.object_defn = object_defn;
        this.publisher = object_defn.getPerfMap().getPublisher();

        initCounters();
        try
        {
            // The placeholder constructor declares no checked exception, so a lack of map space
            // becomes a RuntimeException.
            initImpl();
        }
        catch (OutOfMapSpaceException e)
        {
            // unrecoverable condition
            throw new RuntimeException(e.toString());
        }        
    }
    
    //================================================
    // Package methods
    
    String getName()
    {
        return name;
    }
    
    PerfCounter getCounter(ObjectID counter_id)
    {
        // Returns null when no counter of this instance has that ID.
        return (PerfCounter)counter_map.get(counter_id);
    }
    
    synchronized void invalidateCounters()
    {
        // Objects without instances skip invalidation and leave their counters as they are.
        if (!object_defn.allowInstances())
        {
            return;
        }

        for (int i = 0; i < counter_list.length; i++)
        {
            counter_list[i].invalidate();
        }
    }
    
    InstanceDefnImpl getImpl()
    {
        return impl;
    }
    
    //================================================
    // Private methods
    
    private PerfCounter [] initCounters()
    {
        CounterDefn [] ctr_defns = object_defn.getCounterDefns(); 
        counter_list = new PerfCounter[ctr_defns.length];
        
        for (int i = 0; i < ctr_defns.length; i++)
        {
            // Each definition creates its own counter bound to this instance. A repeated ID keeps
            // both counters in the array, but the map holds only the later one.
            counter_list[i] = ctr_defns[i].newPerfCounter(this);
            counter_map.put(ctr_defns[i].getID(), counter_list[i]);
        }

        return counter_list;
    }

    private void initImpl() throws OutOfMapSpaceException
    {
        impl = publisher.newInstanceDefnImpl(object_defn, name, counter_list);        
    }   
    
    //================================================
    // Static variables
    
    final static String     DUMMY_INSTANCE_NAME = "<DummyTotalInstance>";
}
