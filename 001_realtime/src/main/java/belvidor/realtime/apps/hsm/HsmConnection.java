package belvidor.realtime.apps.hsm;

import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.ipc.ICallbackTimerUser;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.node.NodeConnectionConfiguration;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
* Represents a connection to an HSM.
*/
class HsmConnection implements ICallbackTimerUser {
    public static class Direction {
        public static final int _0_INCOMING = 0;
        public static final int _1_OUTGOING = 1;
        public static final int _2_INCOMING_OUTGOING = 2;
    }

    public static class Priority {
        public static final int _0_LOW = 0;
        public static final int _1_MEDIUM = 1;
        public static final int _2_HIGH = 2;
    }

    /**
    * The HSM server to whom we have this connection.
    */
    protected HsmConfiguration owner = null;
    /**
    * Configuration parameters for the connection
    */
    protected String address = null;
    protected String setup_data = null;
    protected int direction = Direction._2_INCOMING_OUTGOING;
    protected int priority = Priority._0_LOW;
    protected boolean demand = false;
    protected long connect_timeout = 0;
    protected long inactivity_timeout = 0;
    /**
    * The endpoint that represents the connection
    */
    protected IEndpoint endpoint = null;
    /**
    * The connections's state
    */
    protected boolean connected = false;
    /**
    * The inactivity timeout timer instance
    */
    protected Timer inactivity_timer = null;
    /**
    * The reconnect timeout timer instance
    */
    protected Timer reconnect_timer = null;
    /**
    * The number of messages that is currently pending on this connection
    */
    protected int msgs_in_flight = 0;
    /**
    * The time the connection's endpoint was last used
    */
    protected long time_of_last_msg = 0;
    protected boolean is_client = false;
    /**
     * The connection's security state
     */
    protected boolean is_secure = false;
    /**
     * The throwable that was thrown when the connection was disconnected from its associated host/end-point.
     */
    protected Throwable last_disconnect_exception = null;
    /**
     * All the consecutive request timeouts that have occured on this connection since it was connected.
     */
    protected int consecutive_req_timeouts = 0;

    /** Timer reference constants */
    private static final String RECONNECT_TIMER = "Reconnect";
    private static final String INACTIVITY_TIMER = "Inactivity";

    /**
    * Creates a client connection with the given configuration.
    */
    HsmConnection(HsmConfiguration owner, String address, String setup_data,
            int direction, int priority, boolean demand,
            long connect_timeout, long inactivity_timeout) {
        this.owner = owner;
        this.address = address;
        this.setup_data = setup_data;
        this.direction = direction;
        this.priority = priority;
        this.demand = demand;
        this.connect_timeout = connect_timeout;
        this.inactivity_timeout = inactivity_timeout;
        this.is_client = true;
    }

    /**
    * Obtains the SapAndFactory instance for this connection's Sap, and asks
    * that factory for a client endpoint. If one is provided, it is attached
    * to this connection and stored in a lookup table for use in resolving
    * incoming events.
    */
    public synchronized void activateConnection(Hashtable sap_dict, Hashtable conn_dict) {
        // An unknown Sap name is ignored silently, while a factory that returns no endpoint is
        // treated as a software failure.
        SapAndFactoryPair pair = (SapAndFactoryPair) sap_dict.get(owner.getSapName());
        if (pair == null)
            return;
        NodeConnectionConfiguration conn_config = new NodeConnectionConfiguration(address, setup_data);
        IClientEndpoint clep = pair.factory.getEndpoint(pair.sap, conn_config);
        if (clep == null)
            throw new XSoftwareFailure("Node Sap Factory returned null endpoint.");
        setEndpoint(clep);
        // The connection is registered before connect is called, so events arriving during the
        // connect can already be resolved to it.
        conn_dict.put(clep, this);
        clep.connect();
    }

    /**
    * Set connection as being in the connected state. If the endpoint is
    * null, connection will be set to non-connected state.
    * @param endpoint The endpoint representing the connection.
    * @return 'true' if this connection is the 1st connection to transition
    *         to the connected state.
    */
    public synchronized boolean setConnected(IEndpoint endpoint) {
        stopReconnectTimer();
        // A null endpoint leaves the connection marked as not connected, yet the owner is still
        // told about it through setConnected.
        connected = (endpoint != null);
        this.endpoint = endpoint;
        // Clearing the remembered exception means the next disconnect is always recorded, even if
        // its exception equals the previous one.
        this.last_disconnect_exception = null;

        // The owner decides whether this is the first connection to come up, so this must run
        // after connected has been updated.
        return owner.setConnected(this);
    }

    /**
    * Set connection as being in the disconnected state.
    * @param hsm_name The name of the HSM to which this connection is (or was)
    *                 connected.
    * @param disconnect_reason The Throwable object that explains why the
    *                          connection disconnected or null if the
    *                          disconnection was initiated by the host.
    * @return 'true' if no connections remain active.
    */
    public synchronized boolean setDisconnected(String hsm_name,
            Throwable disconnect_reason) {
        // The flag is cleared before the owner is notified, so the owner does not count this
        // connection as still live.
        connected = false;
        if (endpoint != null) {
            endpoint.close();
            endpoint = null;
        }

        // if this connection was the last to become disconnected
        boolean is_last_connection = owner.setDisconnected();

        // if connection was disconnected by endpoint under exceptional circumstances
        if (disconnect_reason != null &&
            (last_disconnect_exception == null  ||
            !disconnect_reason.equals(last_disconnect_exception))) {
            // generate xcryptocommsfailure if not already
            Throwable exception_to_be_logged = disconnect_reason;
            // Other throwables are wrapped in an XCryptoCommsFailure that names the HSM and
            // carries the original stack trace, so every logged disconnect has the same type.
            if (!(disconnect_reason instanceof XCryptoCommsFailure)) {
                String prefix = hsm_name + " experienced the following error:\n";
                exception_to_be_logged = new XCryptoCommsFailure(prefix + Convert.toStackBackTrace(disconnect_reason));
            }
            EventRecorder.recordEvent(exception_to_be_logged);
        }
        // Remembering the reason suppresses a second event when the next disconnect carries an
        // equal exception; a null reason clears the memory.
        last_disconnect_exception = disconnect_reason;

        // clear the msgs counter to keep the owner's counters consistent
        clearMsgsInFlight();
        // Consecutive timeouts only count within one connected period, so a reconnect starts again
        // from zero.
        resetConsecutiveRequestTimeouts();

        // return 'true' if this connection was the last to become disconnected
        return is_last_connection;
    }

    /**
    * @return the id of the endpoint representing the connection.
    */
    public int getId() {
        // A value of -1 means there is no endpoint; it can also mean the endpoint was closed by
        // setDisconnected or close.
        if (endpoint == null) {
            return -1;
        }
        return endpoint.getId();
    }

    /**
    * @return the number of messages currently pending on this connection.
    */
    public int getNrMessagesInFlight() {
        return this.msgs_in_flight;
    }

    /**
    * @return The HsmConfiguration instance that owns this connection.
    */
    public HsmConfiguration getOwner() {
        return this.owner;
    }

    /**
    * @return The name of the Sap that's connection selector is used to
    *         distinguish this particular connection from the remainder
    *         that are defined for this HsmConfiguration instance's
    *         HSM.
    */
    public String getSapName() {
        return owner.getSapName();
    }

    /**
    * Attaches the endpoint that represents the connection.
    */
    public synchronized void setEndpoint(IEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    /**
    * @return The endpoint representing the connection
    */
    public IEndpoint getEndpoint() {
        return this.endpoint;
    }

    /**
    * @return the time the endpoint representing this connection
    *         was last used to send data.
    */
    public synchronized long getLastUsed() {
        return this.time_of_last_msg;
    }

    /**
    * @return the connection's remote address or "unknown address" if there
    *         is no endpoint.
    */
    public synchronized String getRemoteAddress() {
        if (endpoint == null) {
            return "unknown address";
        }
        return endpoint.getRemoteAddress();
    }

    /**
    * Send the given request to the connection's endpoint.
    * @param msg The message that must be sent.
    * @return True if the data is posted successfully, false if not.
    */
    public synchronized boolean send(byte[] msg) {
        try {
            // The exit call sits in the finally block so that it runs on the early return and when
            // endpoint.send throws.
            PerfMonManager.enterMethod("HsmConnection.send(byte[])");
            if (endpoint == null || !connected) {
                return false;
            }
            // The time is stamped before the send, so a send that throws still counts as activity.
            this.time_of_last_msg = System.currentTimeMillis();
            endpoint.send(msg);
            return true;
        } finally {
            PerfMonManager.exitMethod("HsmConnection.send(byte[])");
        }
    }

    /**
    * Decrements the number of messages in flight to this connection.
    *
    * @param: <b>is_ok</b> true if we received a response that was not a request timeout
    *         or protocol level error. In that case we will reset the amount of
    *         consecutive request timeouts.
    */
    public synchronized void tickOffResponse(boolean is_ok) {
        // The local count never goes below zero, but the owner is decremented whether or not a
        // slot was reserved here.
        if (msgs_in_flight > 0) {
            msgs_in_flight--;
            }
        if (is_ok) {
            resetConsecutiveRequestTimeouts();
        }

        owner.decrementInFlightMessages(is_ok);
    }

    /**
    * @return true if this connection is currently connected.
    */
    public boolean isConnected() {
        return this.connected;
    }

    /**
    * @return true if this connection is currently connected or if we're busy
    * trying to connect.
    */
    public boolean isConnectedOrBusyConnecting() {
        // This counts a connection as pending from setEndpoint in activateConnection until the
        // endpoint is closed, whether or not the connect has completed.
        return (endpoint != null);
    }

    /**
    * Is this a connect-on-demand connection?
    */
    public boolean isConnectOnDemand() {
        // Connect-on-demand applies only to connections this class creates as clients; the timer
        // methods below throw for any other connection.
        return (is_client && demand);
    }

    /**
    * @return the connection's inactivity timeout.
    */
    public long getInactivityTimeout() {
        return this.inactivity_timeout;
    }

    /**
    * @return the connection's connect timeout.
    */
    public long getConnectTimeout() {
        return this.connect_timeout;
    }

    /**
    * Determine if the current connection is a client initiated connection or server accepted connection.
    *
    * @return true If this is a client initiated connection.
    *         false If this is a server accepted connection.
    */
    public boolean  isClientConnection(){
        return this.is_client;
    }

    /**
     * Is this a secure connection that should be used for network messages?
     *
     * @return true If this is a secure connection that should be used for network messages.
     *         false If this is not a secure connection, or the only connection isn't secure.
     */
    public boolean isSecure() {
        // if it's a client connection isSecure should always be false
        return !this.is_client && this.is_secure;
    }

    /**
    * Close state for this connection. This is mainly interested in stopping
    * 'active' timers, if any.
    */
    public synchronized void close() {
        // stop pending reconnect timer
        stopReconnectTimer();

        // if active, stop inactivity timer
        if (isConnectOnDemand())
            stopInactivityTimer();

        // No owner notification is made here, unlike setDisconnected.
        connected = false;
        setLastDisconnectException(null);

        // close endpoint
        if (endpoint != null) {
            endpoint.close();
            endpoint = null;
        }

        // clear this connection's contribution to outstanding messages
        clearMsgsInFlight();
        resetConsecutiveRequestTimeouts();
    }

    /**
    * Clears this connections' contribution to the owners nr outstanding messages.
    */
    public synchronized void clearMsgsInFlight() {
        if (msgs_in_flight > 0) {
            // The owner's total is reduced by this connection's whole count at once, so the two
            // stay in step; for example, 3 pending messages take 3 off the owner.
            owner.decrementInFlightMessages(msgs_in_flight);
            msgs_in_flight = 0;
        }
    }

    /**
    * Determine if this connection is equivalent (w/regard to connection
    * detail) to the instance referenced by other_conn.
    * @param other_conn The HsmConnection instance against which this
    *                   connection must be compared.
    *
    * @return true if the 2 connections' configuration details are the same.
    */
    public synchronized boolean equivalentTo(HsmConnection other_conn) {
        if (other_conn == null) {
            return false;
        }

        // Configuration fields and the Sap name are compared, but runtime state such as endpoint,
        // connected and counters is not.
        return (Convert.isEqual(address, other_conn.address)                      &&
                Convert.isEqual(setup_data, other_conn.setup_data)                &&
                Convert.isEqual(getSapName(), other_conn.getSapName())            &&
                connect_timeout == other_conn.connect_timeout                     &&
                demand == other_conn.demand                                       &&
                direction == other_conn.direction                                 &&
                inactivity_timeout == other_conn.inactivity_timeout               &&
                is_client == other_conn.is_client                                 &&
                priority == other_conn.priority);
    }

    public synchronized void setLastDisconnectException(Throwable e)
    {
        this.last_disconnect_exception = e;
    }

    public Throwable getLastDisconnectException()
    {
        return this.last_disconnect_exception;
    }

    /**
    * Copies this connection's dynamic state (state variables that change
    * during operation) from the connection configuration described by
    * 'other_conn'.
    *
    * @param: <b>other_conn</b> The other HsmConnection instance.
    */
    public synchronized void copyState(HsmConnection other_conn) {
        // The endpoint reference is shared with the other connection, so both then point at the
        // same endpoint object.
        this.connected = other_conn.connected;
        this.endpoint  = other_conn.endpoint;
        this.msgs_in_flight = other_conn.msgs_in_flight;
    }

    /**
    * Start inactivity timer instance.
    * This method is applicable only for outgoing connections with the
    * is_on_demand attribute set to true.
    */
    public synchronized void startInactivityTimer(Queue q) {
        if (!isConnectOnDemand()) {
            throw new XSoftwareFailure("Cannot start inactivity timer for permanent connection");
        }

        stopInactivityTimer();
        // The timer calls back into this connection, whose processTimeout does nothing; the
        // reference carries the name as its echo data.
        inactivity_timer = new Timer(q, inactivity_timeout, new TimerRef(this, INACTIVITY_TIMER, INACTIVITY_TIMER));
    }

    /**
    * Stop inactivity timer instance.
    * This method is applicable only for outgoing connections with the
    * is_on_demand attribute set to true.
    */
    public synchronized void stopInactivityTimer() {
        if (!isConnectOnDemand()) {
            throw new XSoftwareFailure("Cannot stop inactivity timer for permanent connection");
        }

        if (inactivity_timer != null) {
            inactivity_timer.stop();
            inactivity_timer = null;
        }
    }

    /**
    * Start reconnect timer instance.
    */
    public synchronized void startReconnectTimer(Queue q, ICallbackTimerUser user) {
        // if this connection is configured to be 'on-demand'...
        if (isConnectOnDemand()) {
            // A pending reconnect replaces inactivity tracking for on-demand connections.
            stopInactivityTimer();
        }

        stopReconnectTimer();
        // Reconnect is attempted after a fixed 30000 ms, not after connect_timeout; the
        // caller-supplied user handles the timeout and receives this connection as echo data.
        reconnect_timer = new Timer(q, 30000, new TimerRef(user, RECONNECT_TIMER, this));
    }

    /**
    * Stop reconnect timer instance
    */
    public synchronized void stopReconnectTimer() {
        if (reconnect_timer != null) {
            reconnect_timer.stop();
            reconnect_timer = null;
        }
    }

    /**
    * Processes the increment to the amount of consecutive requests that have timed out on this connection.
    */
    public synchronized void processRequestTimeout()
    {
        this.consecutive_req_timeouts++;
    }

    /**
    * @return The amount of consecutive requests that have timed out on this connection.
    */
    public synchronized int getConsecutiveRequestTimeouts()
    {
        return consecutive_req_timeouts;
    }

    /**
    * Resets the value of consecutive requeset timeouts back to zero.
    */
    public synchronized void resetConsecutiveRequestTimeouts()
    {
        this.consecutive_req_timeouts = 0;
    }

    /**
    * Reference: ICallbackTimerUser interface
    */
    @Override
    public void processTimeout(Object user_ref) {
    }

    /**
    * Reserves a slot on the connection.
    */
    public synchronized void reserveMsgSlot() {
        // The caller must balance every reserved slot with tickOffResponse or clearMsgsInFlight.
        msgs_in_flight++;
    }

    /**
    * Gets the connections data as a string
    * @return a string of all the elements.
    */
    @Override
    public String toString() {
        StringBuilder data = new StringBuilder();

        data.append("HsmConnection to: ").append(address).append("\n")
            .append(connected ? "\tconnected\n" : "\tnot connected\n")
            .append("  msgs in flight = ").append(msgs_in_flight);

        return data.toString();
    }
}
