/*
 * Exception for failing to reach the Certificate Manager service, built from a plain message, a
 * message with a cause, or a message whose ending depends on whether requests were already sent.
 */
package belvidor.realtime.sdk.ipc;

/**
 * XCannotConnectToCMS.
 */
public class XCannotConnectToCMS extends XEncryptionKeyError
{
    /**
      * Class constructor
      */
    public XCannotConnectToCMS(java.lang.String msg)
    {
        super(msg);
    }

      /**
      * Class constructor
      */
    public XCannotConnectToCMS(java.lang.String msg, Throwable t)
    {
        super(msg, t);
    }

    /**
      * Class constructor
      */
    public XCannotConnectToCMS(java.lang.String msg, SecurityManager.TrackingContainer tracking_cont)
    {
        // When attempted_request is true, the text says requests got no reply; otherwise it says
        // no connection was made.
        super(tracking_cont.attempted_request ?
                            msg + " Requests were sent to the Certificate Manager service, but no reply was received."
                            :
                            msg + " Unable to connect to/receive a connection from the Certificate Manager service.");
    }
}
