package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A class used by ConnectionPool to manage a connection to the HSM.
 */
class CryptoConnection {

    /**
     * Waits and notifies on this object's monitor; the pool's event thread notifies, and request
     * threads wait.
     */
    private ConnectionPool pool;
    private IClientEndpoint endpoint;
    private boolean is_endpoint_connected; 
    private boolean is_free_connection;
    private boolean closed;
    private byte[] response;
    private byte[] current_echo_data;

    CryptoConnection(ConnectionPool pool, IClientEndpoint endpoint, boolean is_free_connection) {
        if (pool == null)
            throw new XInvalidParameter("CryptoConnection","pool","null");
        this.pool = pool;
        this.endpoint = endpoint;
        is_endpoint_connected = false;
        this.closed = false;
        this.response = null;
        this.is_free_connection = is_free_connection;
    }
        
    //-------------------------------------------------------------------------------------------------
    // thread API
    //-------------------------------------------------------------------------------------------------
    void connect() {
        if (is_endpoint_connected)
            throw new XSoftwareFailure("Notified of connection of already connected endpoint");

        // Now try and start a connection attempt with this endpoint.
        endpoint.connect();
    }

    
    /** Blocks the calling thread until the connection has been established.
     * @throws XCryptoCommsFailure
     *             iff the connection could not be established or an error occurs while trying to connect.
     */
    synchronized void waitForConnection() throws XCryptoCommsFailure {
    	if (is_endpoint_connected) // don't do anything if already connected
    		return;
        if (!closed) {
            try {    	
                // Woken by notifyConnectionEstablished or close. An interrupt is ignored, and the
                // closed check below decides the result.
                wait(); // wait until we are connected
            }
            catch (InterruptedException ie) {	
            }
        }
        // If the wait ends while still not connected and not closed, this returns without an
        // exception.
        if (closed)
            throw new XCryptoCommsFailure("A connection to the HSM service could not be established from the HSM service at: " + pool.getAddress());
    }

    
    synchronized void notifyConnectionEstablished() {
        if (is_endpoint_connected)
            throw new XSoftwareFailure("Notified of connection of already connected endpoint for the HSM service at: " + pool.getAddress());
        
        is_endpoint_connected = true;
        
        notify();
    }

    synchronized byte[] sendAndReceive(byte[] msg, long timeout)
            throws XCryptoCommsFailure {
     
        // Send the message.
        endpoint.send(msg);
        // Cleared after the send, so a response delivered before this line would be lost; a null
        // response after the wait is reported as a timeout.
        response = null;
        // Now wait for the response or a timeout.
        if (!closed) {
            try {
                // Ends on a response, on close, or after timeout milliseconds; a timeout of 0
                // waits with no limit.
                wait(timeout);
            }
            catch (InterruptedException ie) {
            }
        }
        
        if (closed || response == null)
            throw new XCryptoCommsFailure("A timeout occurred waiting for a response from the HSM service at: " + pool.getAddress());
        return response;
    }

    synchronized void notifyResponseReceived(byte[] response) {
        this.response = response;
        notify();
    }

    synchronized void close() {

        // Sets closed before notifying so a waiting thread sees the failure rather than an empty
        // success.
        closed = true;
        endpoint.close();        
        notify();
    }
    
    boolean isClosed() {
        return this.closed;
    }

    IClientEndpoint getEndpoint() {
        return endpoint;
    }

    boolean wasConnected() {
    	return is_endpoint_connected;
    }
    
    /**
     * Returns true at most once; later calls return false.
     */
    boolean wasFreeConnection() {
    	if (is_free_connection == false)
    		return false;
    	// Reset flag.
    	is_free_connection = false;
    	return true;
    }
}
