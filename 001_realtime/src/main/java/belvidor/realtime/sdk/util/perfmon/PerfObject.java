package belvidor.realtime.sdk.util.perfmon;

/**
 * A published performance object; its instances carry the counters that the code updates.
 */
public class PerfObject
{
    private ObjectDefn object_defn;

    PerfObject(ObjectDefn object_defn)
    {
        this.object_defn = object_defn;
    }

    public ObjectID getID()
    {
        return object_defn.getID();
    }

    /**
     * Creates the named instance; an object without instances has one unnamed instance, whatever the
     * name.
     */
    public PerfInstance createInstance(String name) throws OutOfMapSpaceException
    {
        InstanceDefn instance_defn;
        // Without instances the name is dropped, yet each call still builds a new InstanceDefn.
        if (object_defn.allowInstances())
        {
            instance_defn = new InstanceDefn(name, object_defn);
        }
        else
        {
            instance_defn = new InstanceDefn(object_defn);
        }
        PerfInstance instance = new PerfInstance(object_defn, instance_defn);
        // The publisher is told only once the PerfInstance exists.
        object_defn.getPerfMap().getPublisher().notifyInstanceCreated(instance);
        return instance;
    }
}
