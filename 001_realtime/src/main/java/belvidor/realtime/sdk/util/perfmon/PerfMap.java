/*
 * Holds the object definitions of one component and the publisher they all share, which is created
 * on first request. pack publishes through that publisher: the first call does an initial packing
 * and reports init completed, and every call flushes. The inner MetaData answers component-level
 * queries from snapshots of the definitions.
 */
package belvidor.realtime.sdk.util.perfmon;

import java.util.ArrayList;

/**
 * The performance objects of one component, published through the platform's publisher.
 */
public class PerfMap
{
    private APerfDefns      defns;
    private ArrayList       object_defns = new ArrayList();
    private Publisher       publisher;
    private boolean         packed;
    private IPerfMapMetaData meta_data = new MetaData();

    PerfMap(APerfDefns defns)
    {
        this.defns = defns;
    }

    /**
     * Returns the definition of the object id, creating it on first use.
     */
    public synchronized ObjectDefn getObjectDefn(ObjectID id, DetailLevel detail_level, ObjectID default_counter, boolean allow_instances)
    {
        for (int i = 0; i < object_defns.size(); i++)
        {
            ObjectDefn defn = (ObjectDefn)object_defns.get(i);
            // IDs are compared by reference, so they must come from the same factory. The other
            // arguments matter only on creation: a later call with another detail level returns
            // the first definition unchanged.
            if (defn.getID() == id)
            {
                return defn;
            }
        }
        ObjectDefn defn = new ObjectDefn(this, id, detail_level, default_counter, allow_instances);
        object_defns.add(defn);
        return defn;
    }

    synchronized ObjectDefn[] getObjectDefns()
    {
        // Returns a copy, so MetaData can loop over it without holding this map's lock.
        return (ObjectDefn[])object_defns.toArray(new ObjectDefn[object_defns.size()]);
    }

    IPerfMapMetaData getMetaData()
    {
        return meta_data;
    }

    String getName()
    {
        return defns.getComponentName();
    }

    synchronized Publisher getPublisher()
    {
        if (publisher == null)
        {
            // Created once and reused, so every definition of this map publishes through the same
            // publisher.
            publisher = Publisher.getInstance(this);
        }
        return publisher;
    }

    /**
     * Loads the English texts: the class named by the resource class prefix followed by "ENGLISH".
     */
    ALanguageResources loadEnglishResources()
    {
        // E.g. prefix "x.Res" loads class "x.ResENGLISH", which needs a no-argument constructor;
        // any reflective failure becomes an XSoftwareFailure naming the class.
        String class_name = defns.getResourceClassPrefix() + "ENGLISH";
        try
        {
            return (ALanguageResources)Class.forName(class_name).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new belvidor.realtime.sdk.util.XSoftwareFailure("Cannot load performance texts " + class_name, e);
        }
    }

    /**
     * Publishes the definitions on first call; later calls repack the published definitions.
     */
    synchronized void pack()
    {
        Publisher publisher = getPublisher();
        // Passes true only until a packing gets through; packed is set after publisher.pack
        // returns, so a failing first packing leaves the next call initial again.
        publisher.pack(!packed);
        if (!packed)
        {
            packed = true;
            publisher.initCompleted();
        }
        publisher.flush();
    }

    synchronized boolean isPacked()
    {
        return packed;
    }

    private class MetaData implements IPerfMapMetaData
    {
        public String getComponentName()
        {
            return getName();
        }

        public int getPerformanceObjectsCount()
        {
            return getObjectDefns().length;
        }

        public int getPerformanceCountersCount()
        {
            // A counter with a base counts twice, since its base is published as a counter of its
            // own: three counters, one of them fractional, give 4.
            int count = 0;
            ObjectDefn[] defns = getObjectDefns();
            for (int i = 0; i < defns.length; i++)
            {
                CounterDefn[] counters = defns[i].getCounterDefns();
                count += counters.length;
                for (int j = 0; j < counters.length; j++)
                {
                    if (counters[j].getBase() != null)
                    {
                        count++;
                    }
                }
            }
            return count;
        }

        public long getBaseIndex()
        {
            return getPublisher().getBaseIndex();
        }
    }
}
