package belvidor.realtime.sdk.rest;

/**
 * Exception thrown when a REST request sent synchronously fails.
 */
public class XRestClientSyncReqFailed extends Exception
{
    /**
     * {@link XRestClientSyncReqFailed} constructor.
     * @param request {@link RestRequest} that triggered the error
     * @param cause Throwable that caused the error
     */
    public XRestClientSyncReqFailed(RestRequest request, Throwable cause)
    {
        // The cause becomes the exception's cause; no message of its own is set, so the message
        // comes from the cause.
        super(cause);
        this.request = request;
    }
    
    /** {@link RestRequest} that triggered the error */
    public RestRequest request;
}
