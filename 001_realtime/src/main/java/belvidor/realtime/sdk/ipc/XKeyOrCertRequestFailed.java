package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The <b><i>XKeyOrCertRequestFailed</i></b> class is thrown when a request to the Certificate manager service for a key or certificate has
 * failed.
 */
public class XKeyOrCertRequestFailed extends XSoftwareFailure {

    String keyOrCertName;

    /**
     * Class constructor.
     *
     * @param cause the cause of the failure.
     * @param keyName the name of the key or certificate that we are requesting.
     */
    public XKeyOrCertRequestFailed(Throwable cause, String keyName) {
        // keyOrCertName is kept so handlers can tell which key or certificate request failed.
        super(cause);
        keyOrCertName = keyName;
    }
}
