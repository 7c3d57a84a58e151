package belvidor.realtime.sdk.util.perfmon;

import java.util.Hashtable;

/**
 * Creates the IDs of one set of performance definitions; asking twice for a name returns the same ID.
 */
public class ObjectIDFactory
{
    private Hashtable ids = new Hashtable();

    ObjectIDFactory()
    {
    }

    /**
     * Synchronized so two threads asking for the same new name get one shared ID and never two. A
     * null name throws NullPointerException from the Hashtable.
     */
    public synchronized ObjectID getObjectIDInstance(String name)
    {
        ObjectID id = (ObjectID)ids.get(name);
        if (id == null)
        {
            id = new ObjectID(name);
            ids.put(name, id);
        }
        return id;
    }

    int size()
    {
        return ids.size();
    }
}
