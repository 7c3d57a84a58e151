package belvidor.realtime.sdk.eventrecorder;

/**
 * A named context whose name identifies a trace.
 */
public class TraceIdContext extends ANamedContext
{
    //=========================================================================
    //                              Methods
    //=========================================================================
    /**
     * Minimal constructor.
     *
     * @param name The textual name associated with the context.
     */
    public TraceIdContext(String name)
    {
        super(name);
    }
}
