package belvidor.realtime.sdk.util.perfmon;

/**
 * Identifies a performance object or counter. IDs are compared by identity: the same ID object is the
 * key of a definition and of its language resources.
 */
public final class ObjectID
{
    private String name;

    /**
     * Only the factory in this package constructs IDs, so one name in one factory always maps to
     * one object.
     */
    ObjectID(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        return name;
    }
}
