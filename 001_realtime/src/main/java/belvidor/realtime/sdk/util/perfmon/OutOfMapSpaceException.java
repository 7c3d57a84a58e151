package belvidor.realtime.sdk.util.perfmon;

/**
 * Thrown when a performance map has no room left for another instance.
 */
public class OutOfMapSpaceException extends Exception
{
    /**
     * Checked, so callers of PerfObject.createInstance must handle a full map.
     */
    public OutOfMapSpaceException(String message)
    {
        super(message);
    }
}
