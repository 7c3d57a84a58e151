package belvidor.realtime.sdk.util.perfmon;

import java.util.Hashtable;

/**
 * Base of a component's performance definitions: subclasses create their IDs and object/counter
 * definitions in initialize, and their texts live in the class getResourceClassPrefix() + "ENGLISH".
 */
public abstract class APerfDefns
{
    private PerfMap     map;
    private Hashtable   objects = new Hashtable();

    protected APerfDefns()
    {
    }

    protected abstract String getComponentName();
    protected abstract String getResourceClassPrefix();
    protected abstract void initialize(PerfMap map, ObjectIDFactory oid_factory);

    /**
     * Builds the definitions once and registers their map with PerfMapManager.
     */
    public synchronized void registerDefinitions()
    {
        // Definitions are built only on the first call. Later calls register the same map again.
        if (map == null)
        {
            map = new PerfMap(this);
            initialize(map, new ObjectIDFactory());
        }
        PerfMapManager.register(map);
    }

    /**
     * Returns the PerfObject of the object id, publishing the map first if needed; null when the id is
     * no object of these definitions.
     */
    public synchronized PerfObject getObjectByID(ObjectID id)
    {
        PerfObject object = (PerfObject)objects.get(id);
        if (object == null)
        {
            // The map is registered and packed before its object definitions are read.
            registerDefinitions();
            if (!map.isPacked())
            {
                map.pack();
            }
            ObjectDefn[] defns = map.getObjectDefns();
            for (int i = 0; i < defns.length; i++)
            {
                // Ids are compared by identity, so only the ObjectID instance made in initialize
                // matches. Ids that match nothing are not cached, and every such call scans again.
                if (defns[i].getID() == id)
                {
                    object = new PerfObject(defns[i]);
                    objects.put(id, object);
                }
            }
        }
        return object;
    }
}
