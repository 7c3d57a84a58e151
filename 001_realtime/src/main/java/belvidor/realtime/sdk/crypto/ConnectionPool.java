package belvidor.realtime.sdk.crypto;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.CryptoMessageFromHsm;
import belvidor.realtime.sdk.eventrecorder.events.CryptoMessageToHsm;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamBelvidor;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpRawClientSap;
import belvidor.realtime.sdk.ipc.XFailedToRegisterSap;
import belvidor.realtime.sdk.ipc.XSSLNotSupported;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.node.DistributedTraceContextManager;
import belvidor.realtime.sdk.util.BidirectionalHashtable;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Instances of this class manage a pool of CryptoConnection's.
 */
class ConnectionPool extends Processor implements TimedHashtable.IUser, ICryptoConnection {


    //-------------------------------------------------------------------------------------------------
    // members
    //-------------------------------------------------------------------------------------------------
    private TcpRawClientSap sap;
    /**
     * Maps each connection to its endpoint in both directions; an endpoint whose connection has
     * been removed here is treated as dead and its events are dropped or rejected.
     */
    private BidirectionalHashtable connection_endpoint_pairs;
    /**
     * Guards the pool state: the free stack, the timed table, the connection-endpoint map and
     * reconnect_timer are changed only while holding this lock.
     */
    private Object connections_mutex;
    /**
     * Holds the same connections as free_connections_stack, keyed by themselves, so that a
     * connection left unused for CONNECTION_EXPIRY_TIME is reported through processElementTimeout;
     * the two must be kept in step.
     */
    private TimedHashtable free_connections;
    private IConnectionStack free_connections_stack;
    private Hashtable connected_endpoints;
    private boolean closed;
    private String address;
    private int port;
    /**
     * 86400000 ms is 24 hours of idle time before a free connection expires.
     */
    private static final long CONNECTION_EXPIRY_TIME = 86400000L;
    /**
     * 30000 ms, that is 30 seconds, between the failure of a connection that never came up and the
     * next attempt.
     */
    private static final long RECONNECT_WAIT_PERIOD = 30000L;
    /**
     * Non-null only while a reconnect is pending; while it is set getConnection fails at once
     * instead of opening new connections.
     */
    private Timer reconnect_timer = null;
    private HsmType hsm_type;


    //-------------------------------------------------------------------------------------------------
    // public methods
    //-------------------------------------------------------------------------------------------------
    /**
     * Constructs a new connection pool for the HSM service on the specified port and address.
     * The HSM type is the default HSM type of the crypto configuration.
     * 
     * @param address
     *            The IP address of the HSM.
     * @param port
     *            The port number of the HSM.
     * @param secure_port
     *            The port number on which a secure connection can be established.
     * @throws XSSLNotSupported
     * @throws XFailedToRegisterSap
     * @throws XCrypto
     * @throws SQLException
     * 
     * @deprecated  Superseded by {@link #ConnectionPool(String, Integer, Integer, HsmType)}; 
     */
    @Deprecated
    ConnectionPool(String address, Integer port, Integer secure_port)
            throws XCrypto, XFailedToRegisterSap, XSSLNotSupported, SQLException {

        // Uses the default HSM type from the static crypto configuration.
        this(address, port, secure_port, CryptoManager.getStaticConfiguration().getDefaultHsmType());
    }
    
    /**
     * Constructs a new connection pool for the HSM service on the specified port and address.
     * 
     * @param address
     *            The IP address of the HSM.
     * @param port
     *            The port number of the HSM.
     * @param secure_port
     *            The port number on which a secure connection can be established.
     * @param hsm_type
     *            The type of HSM.
     * @throws SQLException
     * @throws XSSLNotSupported
     * @throws XFailedToRegisterSap
     */
	ConnectionPool(String address, Integer port, Integer secure_port, HsmType hsm_type)
            throws SQLException, XSSLNotSupported, XFailedToRegisterSap {

        // Events are handled on this processor's own queue, which the SAP and the reconnect timer
        // both post to.
        super(new Queue(), false);
        this.address = address;
        this.port = port;
        this.closed = false;
        this.connected_endpoints = new Hashtable();
        this.free_connections = new TimedHashtable(CONNECTION_EXPIRY_TIME);
        this.free_connections_stack = new ConnectionList();
        this.connection_endpoint_pairs = new BidirectionalHashtable();
        this.connections_mutex = new Object();
        this.hsm_type = hsm_type;
        // Initialize the TimedHashtable.
        free_connections.register(this);

        // Set up our SAP.
        Class[] filters = {EndpointFilterHeaderStreamBelvidor.class};
        // A plain SAP is the default; it is replaced below only when a secure port is given and an
        // SSL configuration exists for this client.
        sap = new TcpRawClientSap("HSM service connection SAP",getQueue(),null,filters);

        if (secure_port != null) {
            // The SSL configuration is looked up as "_HSM_CLIENT_" plus this name, falling back to
            // the application name; with neither name the plain port is kept.
            String sap_name = SystemProperties.getCryptoSecureClientName(); 
            if (sap_name == null && App.getName() != null) {
                sap_name = App.getName();
            }
            if (sap_name != null) {
                 SSLManager.SSLConfig ssl_cfgs = SSLManager.loadSSLConfiguration();
                 SSLManager.Config ssl_sap_cfg = null;
                 if (ssl_cfgs != null) ssl_sap_cfg = ssl_cfgs.getSapSSLConfig("_HSM_CLIENT_"+sap_name);
                 if (ssl_sap_cfg != null) {
                    // The secure port replaces the plain one only once SSL configuration was
                    // found, so getPort reports the port actually used.
                    this.port = secure_port;
                    sap = new TcpRawClientSap("HSM service secure connection SAP", getQueue(), null, filters);
                    SSLManager.register(sap, ssl_sap_cfg);
                 }
            }
        }
        
        // The SAP must be running before establishFreeConnection asks it for an endpoint.
        sap.start();
        
        // Establish the free connection which will be kept in a pool to minimize delay due to having to
        // establish connection.
        establishFreeConnection();
    }
    
    public String getAddress() { return address; }
    
    public int getPort() { return this.port; }

    public boolean isClosed() { return closed; }
    
    /**
     * Gets supported HSM (Hardware Security Module).
     * @return
     * 		     <code>HsmType</code> Supported HSM (Hardware Security Module).
     */
    public HsmType getHsmType() {
    	return hsm_type;
    }
	/**
	 * Sets supported HSM (Hardware Security Module).
	 * 
	 * @param new_hsm_type
	 *            <CODE>HsmType</CODE> Supported HSM (Hardware Security Module).
	 */
	public void setHsmType(HsmType new_hsm_type) {
    	hsm_type = new_hsm_type;
    } 

    @Override
    protected boolean processEvent(Object event) {

        // Returns false for any event type not handled here.
        if (event instanceof Sap.DataEvent)
            processDataEvent((Sap.DataEvent)event);
        else if (event instanceof Sap.ConnectEvent)
            processConnectEvent((Sap.ConnectEvent)event);
        else if (event instanceof Sap.DisconnectEvent)
            processDisconnectEvent((Sap.DisconnectEvent)event);
        else if (event instanceof Timer.Event)
            processTimerEvent((Timer.Event)event);
        else
            return false;
        return true;
    }

    //-------------------------------------------------------------------------------------------------
    // methods callbacks from TimedHashTable
    //-------------------------------------------------------------------------------------------------
    public void processElementTimeout(TimedHashtable.Element element) {

        // Called when a free connection has sat idle past CONNECTION_EXPIRY_TIME. It is taken off
        // the stack first, so the emptiness test below asks whether any other free connection
        // remains; if none does, it is put back with a fresh expiry so the pool never drops its
        // last idle connection.
        CryptoConnection connection = (CryptoConnection) element.value;
        synchronized (connections_mutex) {
            free_connections_stack.remove(connection);
            // Iff this is the only connection left, keep it as a free connection for future use, otherwise
            // just close this connection as it has expired/timed out.
            if (!free_connections_stack.isEmpty())
                closeConnection(connection);
            else
                returnConnection(connection);
        }
    }
    
    private XCryptoCommsFailure getXCryptoCommsFailure(String msg){
        return new XCryptoCommsFailure(msg + " for HSM with address: " + address + "," + port);       
    }
    
    //-------------------------------------------------------------------------------------------------
    // methods called for CryptoConnection
    //-------------------------------------------------------------------------------------------------
    public byte[] sendAndReceive(byte[] req_msg, long timeout) throws XCryptoCommsFailure {
        
        if (isClosed())
            throw getXCryptoCommsFailure("the connection pool is closed");
        
        // May create a new connection, in which case the call below blocks until it is connected
        // or closed.
        CryptoConnection connection = getConnection();
        byte[] rsp_msg = null;
        try {
            connection.waitForConnection();
            traceRequest(req_msg, connection.getEndpoint().getRemoteAddress());
            rsp_msg = connection.sendAndReceive(req_msg, timeout);
            AEventRecord event_record = buildRspEventRecord(rsp_msg, connection.getEndpoint().getRemoteAddress());
            if (event_record != null)
                EventRecorder.recordEvent(event_record, "message scribe");
        }
        finally {
            // A null response here means an exception was thrown, so the connection is discarded
            // instead of being pooled; its state after a failure or timeout is unknown.
            if (rsp_msg == null) {
                closeConnection(connection);
            }
        }
        // Reached only on success, so only connections that completed an exchange go back to the
        // pool.
        returnConnection(connection);
        return rsp_msg;
    }

    private CryptoConnection getConnection() throws XCryptoCommsFailure {
        
        CryptoConnection connection = null;
        synchronized (connections_mutex) {
            // Try to get a free connection, establishing a new one if we don't have one.
            // If we are waiting for a connection to be re-established, fail immediately.
            if (free_connections_stack.isEmpty()) {
                // While a reconnect is pending the HSM is assumed unreachable, so the call fails
                // immediately instead of blocking on a new connection attempt.
                if (reconnect_timer != null) {
                    throw getXCryptoCommsFailure("No connections to the HSM service are currently available");
                }
                // Not marked free: the caller uses it directly and returns it after use, so the
                // connect event must not add it to the pool as well.
                connection = createConnection(false);
            }
            else {
                connection = free_connections_stack.pop();
                // Also removed from the timed table so it cannot expire while it is in use.
                free_connections.remove(connection);
            }
        }
        return connection;
    }
    
    private void returnConnection(CryptoConnection connection) {
        // Put this connection back in the pool.
        synchronized (connections_mutex) {
            // The stack and the timed table are always updated together.
            free_connections_stack.push(connection);
            free_connections.put(connection, connection);
        }
    }

    private void closeConnection(CryptoConnection connection) {
        // Close the connection.
        synchronized(connections_mutex) {
            connection.close();
            connection_endpoint_pairs.removeKey(connection);
            free_connections_stack.remove(connection);
            free_connections.remove(connection);
            // If this was our last connection and we aren't closed then we try to establish another one,
            // immediately if it had been connected, otherwise after a wait period.
            if (connection_endpoint_pairs.isEmpty() && !isClosed() && reconnect_timer == null) {
                // A connection that had been up is replaced at once; one that never connected
                // waits RECONNECT_WAIT_PERIOD so an unreachable HSM is not retried in a tight
                // loop.
                if (connection.wasConnected())
                    establishFreeConnection();
                else
                    reconnect_timer = new Timer(getQueue(), RECONNECT_WAIT_PERIOD, null);
            }
        }
    }

    private void closeFreeConnection(CryptoConnection connection) {
        // Remove the connection from the free connections and close it.
        synchronized(connections_mutex) {
            free_connections_stack.remove(connection);
            free_connections.remove(connection);
            closeConnection(connection);
        }
    }

    int nrFreeConnections() {
        int size;
        synchronized(connections_mutex) {
            size = free_connections_stack.getSize();
        }
        return size;
    }

    public void close() {

        synchronized(connections_mutex) {
            if (isClosed())
                return;
            // Set before the connections are closed so that closeConnection does not start a
            // reconnect for the last one.
            closed = true;
            super.close();
            getQueue().close();
            // closeFreeConnection removes entries from connection_endpoint_pairs while this
            // enumeration runs.
            Enumeration enumeration = connection_endpoint_pairs.keys();
            while (enumeration.hasMoreElements()) {
                CryptoConnection cc = (CryptoConnection)enumeration.nextElement();
                closeFreeConnection(cc);
            }
            sap.close();
            // Note: the connections closed above have already been removed from the TimedHashtable.
            free_connections.deregister(this);
        }
    }

    private CryptoConnection createConnection(boolean is_free_connection) {
        // The endpoint is added to connection_endpoint_pairs before connect is called, so a
        // connect event that arrives on the queue always finds its connection.
        IClientEndpoint endpoint = sap.getEndpoint(address,port);
        CryptoConnection connection = new CryptoConnection(this, endpoint, is_free_connection);
        connection_endpoint_pairs.put(connection, endpoint);
        connection.connect();
        return connection;
    }

    private void establishFreeConnection() {
        synchronized (connections_mutex) {
            createConnection(true);
        }
    }

    private void traceRequest(byte[] msg, String address) {
    	// Trace failures are recorded and swallowed so they never fail the HSM request itself.
    	if (CryptoManager.getStaticConfiguration().getTrace().isTracing()) {
    		
    		String hsm_type = this.hsm_type.toString();
    		
        	try {
    			ACryptoFactory factory = CryptoManager.getStaticConfiguration().getCryptoFactory(this.hsm_type);
    			IHsmMessage trace_msg = factory.getHsmMsgFactory().newDetailedRequest(msg, this.hsm_type);
    			
    			byte[] binary_data = msg;
    			// A StreamMessage supplies its own binary form for the record; otherwise the raw
    			// request bytes are used.
    			if (trace_msg instanceof StreamMessage) {
    				binary_data = ((StreamMessage)trace_msg).getBinaryData(); 
    			}
				AEventRecord event_record = new CryptoMessageToHsm(new AContext[]{DistributedTraceContextManager.getTraceIdContext()}, 
						new Object[]{ hsm_type, address, trace_msg }, binary_data);

				CryptoManager.getStaticConfiguration().getTrace().traceEvent(event_record);
				// Log to the message scribe.
    			EventRecorder.recordEvent(event_record, "message scribe");
    		}
    		catch (Exception e) {
    			EventRecorder.recordEvent(e);
    		}
    	}
    }

    private void traceResponse(byte[] msg, String address) {

    	AEventRecord event_record = buildRspEventRecord(msg, address);
    	if (event_record == null) return;
		CryptoManager.getStaticConfiguration().getTrace().traceEvent(event_record);
    }

    private AEventRecord buildRspEventRecord(byte[] msg, String address) {

    	// Returns null when tracing is off or the record could not be built; callers skip
    	// recording in that case.
    	if (!CryptoManager.getStaticConfiguration().getTrace().isTracing()) return null;
    	
    	try {
			AEventRecord event_record;
			ACryptoFactory factory = CryptoManager.getStaticConfiguration().getCryptoFactory(hsm_type);
			IHsmMessage trace_msg = factory.getHsmMsgFactory().newDetailedResponse(msg, hsm_type);
 			
			byte[] binary_data = msg;
			if (trace_msg instanceof StreamMessage) {
				binary_data = ((StreamMessage)trace_msg).getBinaryData(); 
			}
			event_record = new CryptoMessageFromHsm(new AContext[]{DistributedTraceContextManager.getTraceIdContext()}, 
					new Object[]{ hsm_type.toString(), address, trace_msg }, binary_data);

			return event_record;
		}
		catch (Exception e) {
			EventRecorder.recordEvent(e);
			return null;
		}
    }

    //-------------------------------------------------------------------------------------------------
    // methods used to process events
    //-------------------------------------------------------------------------------------------------
    private void processDataEvent(Sap.DataEvent event) {
        
        // Whatever happens try and save the data and endpoint for trace purposes to use later.
        String endpoint_address = event.endpoint.getRemoteAddress();
        // The data is copied before the lock is taken so the trace in the finally block still has
        // it after an early return.
        byte[] event_data = new byte[event.data.length];
        System.arraycopy(event.data, 0, event_data, 0, event.data.length);
        
        try {
            synchronized (connections_mutex) {
                if (isClosed())
                    return;
                CryptoConnection connection = (CryptoConnection) connection_endpoint_pairs.getKey(event.endpoint);
                // Ignore data for endpoints that no longer have a connection.
                if (connection == null)
                	return;
                // Wakes the thread blocked in CryptoConnection.sendAndReceive.
                connection.notifyResponseReceived(event.data);
            }
        }
        finally {
            // Keep the trace event outside of the synchronized block.
            traceResponse(event_data, endpoint_address);
        }
    }

    private void processConnectEvent(Sap.ConnectEvent event) {

        synchronized (connections_mutex) {
            if (isClosed() == true)
                return;

            // If we are waiting to re-establish a connection then we have one now thanks to this event.
            if (reconnect_timer != null) {
            	reconnect_timer.stop();
            	reconnect_timer = null;
        	}
            CryptoConnection connection = (CryptoConnection)connection_endpoint_pairs.getKey(event.endpoint);
            if (connection == null) {
                // Every endpoint comes from createConnection, so a connect event for an unknown
                // endpoint is treated as a software failure.
                throw new XSoftwareFailure("The logical connection associated with the endpoint could not be found.");
            }

            connection.notifyConnectionEstablished();
            // Only the pool's own free connection is added to the pool here; wasFreeConnection
            // clears the flag so this happens once.
            if (connection.wasFreeConnection())
                returnConnection(connection);
        }
    }

    private void processDisconnectEvent(Sap.DisconnectEvent event) {

        synchronized (connections_mutex) {
            if (isClosed() == true)
                return;

            CryptoConnection connection = (CryptoConnection)connection_endpoint_pairs.getKey(event.endpoint);
            if (connection == null) {
                throw new XSoftwareFailure("The logical connection associated with the endpoint could not be found.");
            }
            // May start a reconnect if this was the last connection.
            closeConnection(connection);
        }
    }

    private void processTimerEvent(Timer.Event event) {

        if (isClosed())
            return;

        // Ignore if timer was canceled.
        if (event.checkTimerCanceled() == true)
            return;

        // Only expected to get here in one case: attempting to re-establish a connection.
        if (event.user_ref == null) {
        	reconnect_timer = null;
            establishFreeConnection();
        }
    }

}
