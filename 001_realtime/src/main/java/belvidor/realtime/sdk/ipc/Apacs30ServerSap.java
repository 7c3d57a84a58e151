package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.Queue;

/**
 *
 *
 *      Server SAP used for APACS30
 *
 *
 */
public class Apacs30ServerSap extends ServerSap {
    /**
     * Null until run() binds it; close() uses null to skip closing a listener that was never
     * opened or was already closed.
     */
    private ServerSocket socket;
    private String ip_address;
    private int port_nr;
    /**
     * Guarded by this object's monitor; set in start() and cleared in Notify(), close() only waits
     * while it is true.
     */
    private boolean thread_running = false;
    /**
     * Set first in close() so the accept loop and its catch and finally blocks can tell a
     * requested shutdown from a failure.
     */
    private boolean closing = false;

    /**
     *
     *      create a Apacs30ServerSap SAP with 'description' used in debugging
     *      and trouble-shooting, listening on 'local_port_nr'.<br>
     *      <br>
     *
     *      @param max_nr_endpoints the maximum nr. of connections allowed to the Sap.
     */
    public Apacs30ServerSap(String description, Queue event_q, Object user_ref, boolean secure_instance, int max_nr_endpoints,
                            int local_port_nr) {
        super(description, event_q, user_ref, secure_instance, max_nr_endpoints);
        port_nr = local_port_nr;
    } // end Apacs30ServerSap

    /**
     *
     *      create a Apacs30ServerSap SAP listening on 'ip_address' and 'local_port_nr'.
     *
     *      @param max_nr_endpoints the maximum nr. of connections allowed to the Sap.
     */
    public Apacs30ServerSap(String description, Queue event_q, Object user_ref, boolean secure_instance, int max_nr_endpoints,
                            String ip_address, int local_port_nr) {
        super(description, event_q, user_ref, secure_instance, max_nr_endpoints);
        this.ip_address = ip_address;
        port_nr = local_port_nr;
    } // end Apacs30ServerSap

    /**
     *      Sap must accept connections from 'ip_address' on any port.
     */
    public boolean allowEndpoint(String ip_address) {

        try {
            // The plain address form permits any remote port; isSecureEndpoint also accepts the
            // address with ",0" for the same purpose.
            super.addSecureRemoteAddress(Inet.getIp(ip_address));
            return true;
        } catch (IOException e) {
            return false;
        }
    } // end allowEndpoint(String)

    /**
     *     Sap must accept connections from 'ip_address' on port 'port_nr'.
     */
    public boolean allowEndpoint(String ip_address, int port_nr) {

        try {
            // Stored as "address,port", the same form isSecureEndpoint compares against.
            super.addSecureRemoteAddress(Inet.getIp(ip_address) + "," + port_nr);
            return true;
        } catch (IOException e) {
            return false;
        }
    } // end allowEndpoint(String,int)

    /**
     *      This Sap's thread/task.
     */
    public void run() {

        try {
            // ********* create Server Socket **********
            if (ip_address == null) {
                // Without an address the listener binds to every local interface.
                socket = new ServerSocket(port_nr);
            } // end if
            else {
                // Backlog 50 matches the ServerSocket default, so only the bind address differs
                // from the branch above.
                socket = new ServerSocket(port_nr, 50, InetAddress.getByName(ip_address));
            } // end else
            synchronized (this) {
                // close() may have run before the listener was bound; it is then closed here.
                if (this.closing == true) {
                    if (socket != null) {
                        socket.close();
                        socket = null;
                    }
                    return;
                }
            }

            while (true) {
                // **************** accept *****************
                Socket new_socket = socket.accept();
                // close() closes the listening socket to unblock accept(); if a connection arrives
                // first, this check stops the loop before it is handed to an endpoint.
                if (this.closing == true) {
                    socket.close();
                    break;
                }
                Apacs30ServerEndpoint endpoint = new Apacs30ServerEndpoint(this, new_socket);
                // addEndpoint may refuse, for example when max_nr_endpoints is reached; the
                // refused socket is closed instead of being left open.
                if (super.addEndpoint(endpoint)) {
                    endpoint.start();
                }
                else {
                    endpoint.close();
                }
            } // end while
        } // end try
        catch (Throwable e) {
            // Once closing is set, the exception from the closed listener is expected and is not
            // recorded.
            if (this.closing == false) {
                EventRecorder.recordEvent(e);
            }
        } // end catch
        finally {
            // ********** wake up close() ************
            this.Notify();
            if (this.closing == false) {
                // On an unrequested exit the Sap closes itself so the endpoints and base Sap are
                // released.
                this.close();
            }
        } // end finally
    } // end run()

    /**
     * Synchronized with the flag so that repeated calls start the thread at most once.
     */
    public synchronized void start() {

        if (thread_running == false) {
            super.start();
            thread_running = true;
        } // end if
    }

    /**
     *      Disconnects all endpoints unless closing, and wakes up a waiting close().
     */
    private synchronized void Notify() {
        // On a requested close the endpoints are left to close() and super.close(), so they are
        // only disconnected here on failure.
        if (this.closing == false) {
            disconnectAll();
        }
        notify();
        // Cleared while the monitor is still held, so a close() that enters after this point does
        // not wait for a thread that has already gone.
        thread_running = false;
    } // end Notify()

    /**
     *      Closes this Sap.
     */
    public synchronized void close() {

        // Set before the socket is closed so run() sees it when accept() fails.
        this.closing = true;
        if (socket != null) {
            super.close();
            try {
                socket.close();
                socket = null;
            } // end try
            catch (IOException e) {
                EventRecorder.recordEvent(e);
            } // end catch
        } // end if
        if (thread_running) {
            try {
                // Waits in a loop-free wait; it relies on Notify() being the only notifier, and
                // run() cannot reach Notify() until this releases the monitor.
                wait();
            } // end try
            catch (InterruptedException e) {
                EventRecorder.recordEvent(e);
            } // end catch
        } // end if
    } // end close()

    /**
     *      Checks the endpoint's address against the allowed addresses, with and without port.
     */
    protected boolean isSecureEndpoint(IServerEndpoint endpoint) {
        // The address comes as either "ip" or "ip,port"; each form is tried against the entries
        // that allowEndpoint stores.
        String secure_address = endpoint.getSecureRemoteAddress();
        int comma_idx = secure_address.indexOf(",");
        if (comma_idx == -1) {
            if (super.isSecureRemoteAddress(secure_address)) {
                return true;
            }
            // ",0" is treated as "any port" for an address registered with a port of 0.
            if (super.isSecureRemoteAddress(secure_address + ",0")) {
                return true;
            }
            return false;
        }
        else if (super.isSecureRemoteAddress(secure_address)) {
            return true;
        }
        // Falls back from the exact "ip,port" to the same ip with any port, then to the bare ip.
        String ip_address = secure_address.substring(0, comma_idx);
        if (super.isSecureRemoteAddress(ip_address + ",0")) {
            return true;
        }
        if (super.isSecureRemoteAddress(ip_address)) {
            return true;
        }
        return false;
    } // end isSecureEndpoint()
} // end class Apacs30ServerSap
