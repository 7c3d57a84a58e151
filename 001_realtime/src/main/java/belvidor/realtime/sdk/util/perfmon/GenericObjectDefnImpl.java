package belvidor.realtime.sdk.util.perfmon;

/**
 * The generic publisher's object definition: the definition itself.
 */
class GenericObjectDefnImpl extends ObjectDefnImpl
{
    private ObjectDefn object_defn;

    GenericObjectDefnImpl(ObjectDefn object_defn)
    {
        // Keeps the definition itself and nothing specific to a publisher.
        this.object_defn = object_defn;
    }

    ObjectDefn getObjectDefn()
    {
        return object_defn;
    }
}
