package belvidor.realtime.sdk.ipc;

import iaik.security.ssl.SSLContext;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.UnknownHostException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.mina.filter.ssl.SslFilter;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.env.XInvalidSystemPropertyValue;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.SslConnectedToCms;
import belvidor.realtime.sdk.eventrecorder.events.SslFailedToConnectToCms;
import belvidor.realtime.sdk.eventrecorder.events.SslFailedToLogExchange;
import belvidor.realtime.sdk.eventrecorder.events.SslRequestToCmsOutstanding;
import belvidor.realtime.sdk.eventrecorder.events.SslRequestToCmsSucceeded;
import belvidor.realtime.sdk.eventrecorder.events.SslRequestToCmsTimedOut;
import belvidor.realtime.sdk.eventrecorder.events.SslRequestToCmsUnsatisfied;
import belvidor.realtime.sdk.eventrecorder.events.SslUnableToContactCms;
import belvidor.realtime.sdk.eventrecorder.events.SslUnrecognizedResponse;
import belvidor.realtime.sdk.eventrecorder.events.SslUnserializableResponse;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Runs as a daemon Processor thread that fetches keys, certificates and chain results from the
 * Certificate Manager (CMS). The flow is: connect out as a client and send an ADDR message with
 * the local host and port, then listen on that same local port for the CMS to connect back.
 * Requests go over that inbound connection, and a DONE message ends the session once no requests
 * are outstanding. Shared state is guarded by state_mutex.
 */
class SSLPKIProcessor extends Processor {

    /**
     * Connection states held in cms_connection. Requests are sent only in CONNECTED; in other
     * states they wait in fetch_queue.
     */
    private static class CertMgrConn {

        public static final int NO_CONNECTION = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
    }

    /**
     * Timer periods in milliseconds. REQUEST_RETRY is not final because the class initializer may
     * replace it from a system property.
     */
    private static class TimerDelay {

        public static long REQUEST_RETRY = 15000;
        public static final int CONN_RETRY = 3000;
        public static final int DEFAULT_DONE_DELAY = 60000;

        //
        // class initializer
        //
        static {
            try {
                // If the property value is invalid, the event is recorded and the 15000 ms default
                // stays in force.
                REQUEST_RETRY = SystemProperties.getCMSNegotiatorRequestTimeout();
            } catch (XInvalidSystemPropertyValue t) {
                EventRecorder.recordEvent(t);
            }
        }
    }
    //
    // instance variables
    //
    private TcpClientSap client = null;
    private TcpServerSap server = null;
    private IEndpoint server_endpoint = null;
    private String cms_host = null;
    private int cms_port = -1;
    private String local_host = null;
    private int local_port = -1;
    private Timer out_conn_timer = null;
    private Timer done_timer = null;
    private int message_id = 0;
    /**
     * Keyed by Sap description, so two Saps with the same description share one container entry.
     */
    private Hashtable<String, ASslConfigurationContextContainer> context_containers = new Hashtable<String, ASslConfigurationContextContainer>();
    /**
     * Maps an outgoing message id to its request. An entry exists only while the request is in
     * flight with the CMS, and a response or timeout removes it.
     */
    private Hashtable<Integer, FetchEvent> requests = new Hashtable<Integer, FetchEvent>();
    /**
     * These three maps use FetchEvent identity as the key, because FetchEvent does not override
     * equals or hashCode. The same instance must therefore be used for lookup when the response
     * arrives.
     */
    private Hashtable<FetchEvent, SecurityManager.KeyContainer> key_requests = new Hashtable<FetchEvent, SecurityManager.KeyContainer>();
    private Hashtable<FetchEvent, SecurityManager.CertificateContainer> cert_requests = new Hashtable<FetchEvent, SecurityManager.CertificateContainer>();//holds requests to keystores (certificate/certificate chains)

    private int cms_connection = CertMgrConn.NO_CONNECTION;
    private boolean sent_addr = false;
    private boolean out_conn_failed = false;
    private Queue fetch_queue = new Queue();
    private Object state_mutex = new Object();
    private DateTime first_contact = null;
    private DateTime start_exchange = null;
    /**
     * Only the latest container passed in is remembered. A newer fetch overwrites the field, so a
     * release wakes only the last registered waiter.
     */
    private Object key_request_mutex = null;
    private Object cert_request_mutex = null;
    private boolean attempt_reconnect = true;
    private long connection_done_delay;
    /**
     * Null when no port range is configured for this host. In that case the OS picks the outbound
     * local port.
     */
    private List<Integer> trusted_ports_list = null;
    private Iterator<Integer> trusted_ports_iterator = null;
    private static final char START_PORT_END_PORT_DELIMITER = '-';
    private static final char PORT_RANGE_DELIMITER = ';';
    /**
     * Lets the server Sap retry binding only once, after the configured delay, before the code
     * moves on to the next trusted port or reconnects.
     */
    private boolean server_sap_bind_retried = false;

    //
    // nested classes
    //
    static class FetchEvent {

        public static final int UNDEFINED = -1;
        public static final int CERT = 0;
        public static final int KEY_AND_CERT = 1;
        public static final int KEY = 2;
        public static final int KEY_BY_ALIAS = 3;
        //
        // instance variables
        //
        public ASslConfigurationContextContainer container = null;
        public int item_type = UNDEFINED;
        //use a string for alias, because keystore aliases can be strings, and the primary key for the card key tables are integers, but that's okay
        public String alias = null;
        /**
         * Set after the first timeout or unsatisfied response, so the timeout and unsatisfied
         * events are recorded only once per request.
         */
        public boolean is_retry = false;
        public Timer timer = null;
        public boolean response_required = false;

        public FetchEvent(ASslConfigurationContextContainer container, int item_type, String alias, boolean response_required) {
            this.container = container;
            this.item_type = item_type;
            this.alias = alias;
            this.response_required = response_required;
        }

        public FetchEvent(ASslConfigurationContextContainer container, int item_type, String alias) {
            this(container, item_type, alias, false);
        }

        @Override
        public String toString() {

            String str_item_type = null;
            switch (item_type) {
                case CERT:
                    str_item_type = "certificate";
                    break;
                case KEY_AND_CERT:
                    str_item_type = "key and certificate";
                    break;
                case KEY:
                    str_item_type = "key";
                    break;
                case KEY_BY_ALIAS:
                    str_item_type = "key (by alias)";
                    break;
                default:
                    str_item_type = "[unknown]";
            }

            return "SSLPKIProcessor.FetchEvent requesting "
                    + str_item_type
                    + " (" + alias + ") for Fetch Request type "
                    + container.getClass().getCanonicalName()
                    + "(" + container + ").";
        }
    }

    /**
     * The container is always null here, so toString would throw NullPointerException on
     * container.getClass().
     */
    private static class ValidateCertChainEvent extends FetchEvent {

        //this variable holds the chain string requested to be validated in the event
        public String chain_string = null;

        public ValidateCertChainEvent(String chain_string) {
            //initialize it with the item_type as -1, indicating this is not a normal event
            super(null, FetchEvent.UNDEFINED, null);
            this.chain_string = chain_string;
        }

        @Override
        public String toString() {

            return "SSLPKIProcessor.ValidateCertChainEvent requesting "
                    + "validated certificate chain (" + alias + ") for Fetch Request type "
                    + container.getClass().getCanonicalName()
                    + "(" + container + ").";
        }
    }

    /**
     * Type-based dispatch identifies these events, not item_type, which stays UNDEFINED.
     */
    private static class BuildCertChainEvent extends FetchEvent {

        public BuildCertChainEvent(String alias) {
            //initialize it with the item_type as -1, indicating this is not a normal event
            super(null, FetchEvent.UNDEFINED, null);
            this.alias = alias;
        }

        @Override
        public String toString() {

            return "SSLPKIProcessor.BuildCertChainEvent requesting "
                    + "to build a certificate chain for the alias " + alias + ").";
        }
    }

    //
    // constructors
    //
    SSLPKIProcessor() {
        super(new Queue(), false);
        String app_name = App.getName();
        if (app_name != null) {
            setName("SSLPKIProcessor - " + app_name);
        } else {
            setName("SSLPKIProcessor");
        }
        setDaemon(true);
        //
        // get the CMS hostname and port from the database
        //
        retrieveRemoteAddress();
        //
        // Get the trusted port range
        //
        retrieveTrustedPortRange(null);
        //
        // create the client sap
        //
        client = new TcpClientSap("SSLPKIProcessor Client", getQueue(), null);
    }

    /**
     * A negative delay falls back to DEFAULT_DONE_DELAY. Zero is kept as given.
     */
    SSLPKIProcessor(long connection_done_delay) {
        this();
        if (connection_done_delay < 0) {
            this.connection_done_delay = TimerDelay.DEFAULT_DONE_DELAY;
        } else {
            this.connection_done_delay = connection_done_delay;
        }
    }

    SSLPKIProcessor(String cms_host, int cms_port) {
        this(cms_host, cms_port, true);
    }

    SSLPKIProcessor(String cms_host, int cms_port, boolean attempt_reconnect) {
        this(cms_host, cms_port, attempt_reconnect, TimerDelay.DEFAULT_DONE_DELAY);
    }

    /**
     * Uses the given CMS address instead of reading pki_certmgr_config.
     */
    SSLPKIProcessor(String cms_host, int cms_port, boolean attempt_reconnect, long connection_done_delay) {
        super(new Queue(), false);

        String app_name = App.getName();
        if (app_name != null) {
            setName("SSLPKIProcessor - " + app_name);
        } else {
            setName("SSLPKIProcessor");
        }
        setDaemon(true);
        this.cms_host = cms_host;
        this.cms_port = cms_port;
        this.attempt_reconnect = attempt_reconnect;
        if (connection_done_delay < 0) {
            this.connection_done_delay = TimerDelay.DEFAULT_DONE_DELAY;
        } else {
            this.connection_done_delay = connection_done_delay;
        }

        //Get the trusted port range
        retrieveTrustedPortRange(null);
        //
        // create the client sap
        //
        client = new TcpClientSap("SSLPKIProcessor Client", getQueue(), null);
    }

    /**
     * Reads the trusted port range through the supplied ConnectionManager instead of the default
     * JDBC connection.
     */
    SSLPKIProcessor(String cms_host, int cms_port, SecurityManager.ConnectionManager conn_mgr, boolean attempt_reconnect, long connection_done_delay) {
        super(new Queue(), false);

        String app_name = App.getName();
        if (app_name != null) {
            setName("SSLPKIProcessor - " + app_name);
        } else {
            setName("SSLPKIProcessor");
        }
        setDaemon(true);
        this.cms_host = cms_host;
        this.cms_port = cms_port;
        this.attempt_reconnect = attempt_reconnect;
        if (connection_done_delay < 0) {
            this.connection_done_delay = TimerDelay.DEFAULT_DONE_DELAY;
        } else {
            this.connection_done_delay = connection_done_delay;
        }

        //Get the trusted port range
        retrieveTrustedPortRange(conn_mgr);
        //
        // create the client sap
        //
        client = new TcpClientSap("SSLPKIProcessor Client", getQueue(), null);
    }

    //
    // methods
    //
    void addSSLContextContainer(Sap sap, ASslConfigurationContextContainer context_container) {
        context_containers.put(sap.getDescription(), context_container);
    }

    void removeSSLContextContainer(Sap sap) {
        context_containers.remove(sap.getDescription());
    }

    boolean doesContextContainerExist(Sap sap) {
        return context_containers.containsKey(sap.getDescription());
    }

    public SSLContext getSSLContext(Sap sap) throws XSSLContextRetrievalTimeout {
        if (context_containers.containsKey(sap.getDescription())) {
            ASslConfigurationContextContainer container = context_containers.get(sap.getDescription());
            try {
                if (container instanceof SSLContextContainer) {
                    return ((SSLContextContainer) container).getSSLContext();
                } else {
                    return null;
                }
            } catch (XSSLContextRetrievalTimeout e) {
                e.initSap(sap);
                throw e;
            }
        } else {
            return null;
        }
    }

    public SslFilter getSslFilter(Sap sap) throws XSSLContextRetrievalTimeout {
        if (context_containers.containsKey(sap.getDescription())) {
            ASslConfigurationContextContainer container = context_containers.get(sap.getDescription());
            try {
                if (container instanceof SSLFilterContainer) {
                    return ((SSLFilterContainer) container).getSslFilter();
                } else {
                    return null;
                }
            } catch (XSSLContextRetrievalTimeout xscrt) {
                EventRecorder.recordEvent(xscrt);
                xscrt.initSap(sap);
                throw xscrt;
            }
        } else {
            return null;
        }
    }

    public ASslConfigurationContextContainer getSslContextContainer(Sap sap) {
        if (context_containers.containsKey(sap.getDescription())) {
            return context_containers.get(sap.getDescription());
        } else {
            return null;
        }
    }

    /**
     * Releases any threads waiting in the Sap's container, for example when the Sap is being torn
     * down.
     */
    void ungetSSLContext(Sap sap) {
        ASslConfigurationContextContainer container = context_containers.get(sap.getDescription());
        if (container != null) {
            container.releaseThreads();
        }
    }

    /**
     * Before CONNECTED, requests are parked in fetch_queue. On connect, processConnected moves
     * them to the processor queue in their original order. A connect attempt is started when the
     * state is NO_CONNECTION.
     */
    void appendFetchEvent(Object object) {
        Queue q;
        if (cms_connection == CertMgrConn.CONNECTED) {
            q = getQueue();
        } else {
            q = fetch_queue;
        }
        q.append(object);
        ensureConnectedToCMS();
    }

    void fetchCert(Sap sap, String alias) {
        synchronized (state_mutex) {
            // associate the Sap with its context container and create and append a request for the key
            ASslConfigurationContextContainer configuration_context = context_containers.get(sap.getDescription());
            if (configuration_context != null) {
                // register the request with the container
                configuration_context.registerRequest(alias);
                appendFetchEvent(new FetchEvent(configuration_context, FetchEvent.CERT, alias));
            }
        }
    }

    /**
     * Despite its name, key_required is sent to the CMS as the response_required flag.
     */
    void fetchCert(String alias, SecurityManager.CertificateContainer container, boolean key_required) {
        synchronized (state_mutex) {
            FetchEvent event = new FetchEvent(null, FetchEvent.CERT, alias, key_required);
            // This sets the key request mutex, not the cert one. A cert fetch therefore overwrites
            // key_request_mutex.
            setKeyRequestMutex(container);
            appendFetchEvent(event);
            // The event is put in cert_requests after appendFetchEvent. This is still safe against
            // the processor thread because both paths hold state_mutex.
            cert_requests.put(event, container);
        }
    }

    void fetchKeyAndCert(Sap sap, String alias) {
        synchronized (state_mutex) {
            // associate the Sap with its context container and create and append a request for the key
            ASslConfigurationContextContainer configuration_context = context_containers.get(sap.getDescription());
            if (configuration_context != null) {
                // register the request with the container
                configuration_context.registerRequest(alias);
                appendFetchEvent(new FetchEvent(configuration_context, FetchEvent.KEY_AND_CERT, alias));
            }
        }
    }

    void fetchKeyAndCert(String alias, SecurityManager.CertificateContainer container, boolean key_required) {
        synchronized (state_mutex) {
            FetchEvent event = new FetchEvent(null, FetchEvent.KEY_AND_CERT, alias, key_required);
            setCertRequestMutex(container);
            appendFetchEvent(event);
            cert_requests.put(event, container);
        }
    }

    void fetchKey(int key_nr, SecurityManager.KeyContainer container, boolean key_required) {
        synchronized (state_mutex) {
            // The number is carried as a string alias and parsed back into an Integer when the
            // message is built.
            FetchEvent event = new FetchEvent(null, FetchEvent.KEY, String.valueOf(key_nr), key_required);
            setKeyRequestMutex(container);
            appendFetchEvent(event);
            key_requests.put(event, container);
        }
    }

    void fetchKey(String key_alias, SecurityManager.KeyContainer container, boolean key_required) {
        synchronized (state_mutex) {
            FetchEvent event = new FetchEvent(null, FetchEvent.KEY_BY_ALIAS, key_alias, key_required);
            setKeyRequestMutex(container);
            appendFetchEvent(event);
            key_requests.put(event, container);
        }
    }

    void fetchCertChain(String alias, SecurityManager.CertificateContainer container) {

        synchronized (state_mutex) {
            BuildCertChainEvent event = new BuildCertChainEvent(alias);
            setCertRequestMutex(container);
            appendFetchEvent(event);
            cert_requests.put(event, container);
        }
    }

    void fetchCertValidationResult(String chain_string, SecurityManager.CertificateContainer container) {

        synchronized (state_mutex) {

            ValidateCertChainEvent event = new ValidateCertChainEvent(chain_string);
            setCertRequestMutex(container);
            appendFetchEvent(event);
            cert_requests.put(event, container);//container will be used to set the response once the response arrives
        }
    }

    boolean shouldAttemptReconnect() {
        return attempt_reconnect;
    }

    /**
     * The container doubles as the wait object. Waiters block on it and are woken by notifyAll or
     * a release call.
     */
    void setKeyRequestMutex(Object container) {
        key_request_mutex = container;
    }

    void setCertRequestMutex(Object container) {
        cert_request_mutex = container;
    }

    /**
     * Wakes waiters without a result, for example when the ports are exhausted or no reconnect is
     * wanted. Waiters must then detect the missing value themselves.
     */
    void releaseKeyRequestMutex() {
        if (key_request_mutex == null) {
            return;
        }
        synchronized (key_request_mutex) {
            key_request_mutex.notifyAll();
            key_request_mutex = null;
        }
    }

    void releaseCertRequestMutex() {
        if (cert_request_mutex == null) {
            return;
        }
        synchronized (cert_request_mutex) {
            cert_request_mutex.notifyAll();
            cert_request_mutex = null;

        }
    }

    /**
     * Sends DONE first if the CMS is connected in, then closes the listener, then closes the
     * processor queue.
     */
    void dispose() {
        if (server_endpoint != null) {
            try {
                sendDoneMessage(server_endpoint);
            } catch (IOException e) {
                EventRecorder.recordEvent(e);
            }
        }

        closeServerSap();
        getQueue().close();
    }

    // inherited from Processor
    @Override
    public boolean processEvent(Object event) {
        if (event instanceof Sap.ConnectEvent) {
            return processConnected((Sap.ConnectEvent) event);
        } else if (event instanceof Sap.DataEvent) {
            return processDataEvent((Sap.DataEvent) event);
        } else if (event instanceof Sap.DisconnectEvent) {
            return processDisconnected((Sap.DisconnectEvent) event);
        } else if (event instanceof FetchEvent) {
            return processFetchEvent((FetchEvent) event);
        } else if (event instanceof Timer.Event) {
            return processTimerEvent((Timer.Event) event);
        } else if (event instanceof Sap.ErrorEvent) {
            return processErrorEvent((Sap.ErrorEvent) event);
        } else {
            return false;
        }
    }

    //
    // private methods
    //
    private boolean processConnected(Sap.ConnectEvent event) {
        if (event.sap instanceof TcpClientSap) {
            synchronized (state_mutex) {
                if (out_conn_failed) {
                    out_conn_failed = false;
                    recordEvent(new SslConnectedToCms(new AContext[]{new SapContext(event.sap), new EndpointContext(event.endpoint)}));
                }
                first_contact = new DateTime();
                // get a handle on the end point
                IEndpoint ep = event.endpoint;
                // save off the local host and port used for this connection
                TcpRawEndpoint raw_ep = (TcpRawEndpoint) ep;
                local_host = raw_ep.getLocalHost();
                local_port = raw_ep.getLocalPort();
                // send the ADDR message to Certificate Manager
                try {
                    byte[] msg_bytes = vectorToBytes(constructInitialMessage());
                    ep.send(msg_bytes);
                } catch (Exception e) {
                    recordEvent(new SslUnableToContactCms(new AContext[]{new SapContext(event.sap), new EndpointContext(event.endpoint), new ExceptionContext(e)}, new String[]{"The handshake ADDRESS message could not be sent"}));
                }
                // This is set even if the send failed, so the later disconnect still opens the
                // server Sap.
                sent_addr = true;
                // stop the connection timer if necessary
                if (out_conn_timer != null) {
                    out_conn_timer.stop();
                    out_conn_timer = null;
                }
                // start a timer so that Certificate Manager has a certain amount of time to connect back
                out_conn_timer = new Timer(getQueue(), TimerDelay.CONN_RETRY, event.sap);
            }
        } else if (event.sap instanceof TcpServerSap) {
            synchronized (state_mutex) {
                // stop the connection timer
                if (out_conn_timer != null) {
                    out_conn_timer.stop();
                    out_conn_timer = null;
                }
                // set the start exchange time
                start_exchange = new DateTime();
                // save the endpoint and set the CMS connection as established
                server_endpoint = event.endpoint;
                cms_connection = CertMgrConn.CONNECTED;
                // clear out the fetch queue, adding all of the requests to the internal queue so it gets exhausted in order
                while (!fetch_queue.isEmpty()) {
                    FetchEvent fetch_event = (FetchEvent) fetch_queue.next();
                    if (key_requests.containsKey(fetch_event)) {
                        SecurityManager.KeyContainer key_container = key_requests.get(fetch_event);
                        if ((key_container != null) && key_container.isTimedOut()) {
                            key_requests.remove(fetch_event);
                            continue;
                        }
                    } else if (cert_requests.containsKey(fetch_event)) {
                        SecurityManager.CertificateContainer cert_container = cert_requests.get(fetch_event);
                        if ((cert_container != null) && cert_container.isTimedOut()) {
                            cert_requests.remove(fetch_event);
                            continue;
                        }
                    } else if ((fetch_event.container != null) && fetch_event.container.isTimedOut()) {
                        continue;
                    }
                    getQueue().append(fetch_event);
                }
            }
        }
        return true;
    }

    private boolean processDisconnected(Sap.DisconnectEvent event) {
        if (event.sap instanceof TcpClientSap) {
            synchronized (state_mutex) {
                // once the address has been sent, listen for the Certificate Manager to connect back
                if (sent_addr) {
                    out_conn_failed = false;
                    server_sap_bind_retried = false;//reset the server sap bind retried flag
                    openServerSap();
                } else if ((event.exception instanceof XSocketFailure) && (trusted_ports_list != null)) {
                    // When no ports are left, waiters are woken empty-handed, and the next fetch
                    // starts a new attempt.
                    if (!trusted_ports_iterator.hasNext()) {
                        recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(event.exception)}, new String[]{"The configured range of trusted ports has been exhausted. This is likely due to these ports being in use by other applications."}));
                        releaseKeyRequestMutex();
                        releaseCertRequestMutex();
                        cms_connection = CertMgrConn.NO_CONNECTION;
                        return true;
                    }
                    // A NoSuchElementException cannot occur here because hasNext was checked
                    // above.
                    client.getEndpoint(null, trusted_ports_iterator.next(), cms_host, cms_port).connect();
                    //just return and do not release the key request mutex or set cms_connection to NO CONNECTION since we still expect a station to connect to
                } else {
                    if (!shouldAttemptReconnect()) {
                        releaseKeyRequestMutex();
                        releaseCertRequestMutex();
                        return true;
                    }
                    // The failure is recorded only once per outage. processConnected clears
                    // out_conn_failed on success.
                    if (!out_conn_failed) {
                        // record an event for the outbound failure, including the Exception thrown (if any)
                        AEventRecord event_record = new SslFailedToConnectToCms(new AContext[]{new SapContext(event.sap), new EndpointContext(event.endpoint)}, new String[]{"The handshake ADDRESS message could not be sent"});
                        if (event.exception != null) {
                            event_record.addContext(new ExceptionContext(event.exception));
                        }
                        recordEvent(event_record);
                        out_conn_failed = true;
                    }
                    // stop the connection timer if necessary
                    if (out_conn_timer != null) {
                        out_conn_timer.stop();
                        out_conn_timer = null;
                    }
                    // start a timer so that we can retry the outbound connection at a certain interval
                    out_conn_timer = new Timer(getQueue(), TimerDelay.CONN_RETRY, event.sap);
                }
            }
        } else if (event.sap instanceof TcpServerSap) {
            synchronized (state_mutex) {
                // set the cms connection as disconnected
                cms_connection = CertMgrConn.NO_CONNECTION;
                // Clearing sent_addr makes the next connect repeat the full ADDR handshake.
                sent_addr = false;
                // if any requests are outstanding, record an event for them
                if (!requests.isEmpty()) {
                    recordEvent(new SslRequestToCmsOutstanding(new String[]{Integer.toString(requests.size())}));
                }
                // log a direct exchange if their information is available
                if (server != null) {
                    logExchange(true);
                }
            }
        }
        return true;
    }

    /**
     * Listens on the same local port that was sent in ADDR. Any previous server Sap is closed
     * first, so only one listener exists.
     */
    private void openServerSap() {
        synchronized (state_mutex) {
            // create the server Sap
            if (server != null) {
                server.close();
                server_endpoint = null;
                server = null;
            }
            // The server Sap is given an anonymous SSL context. It is a server context when
            // anonymous ciphers are enabled and a client context otherwise, which matches the flag
            // sent in the ADDR message. The session authenticates no peer, so only connections
            // from the Certificate Manager's host are accepted.
            server = new TcpServerSap("CMS Connection", getQueue(), null, true, 1000, null, local_port);
            server.allowEndpoint(cms_host, 0);
            // register the anonymous SSL context
            try {
                if (SSLManager.getCurrentSSLConfig().containsAnonCiphers()) {
                    SSLManager.registerAnonymousServerContext(server, null);
                } else {
                    SSLManager.registerAnonymousClientContext(server, null);
                }
            } catch (XFailedToRegisterSap e) {
                // A registration failure is treated as fatal and escalated as XSoftwareFailure.
                throw new XSoftwareFailure("Failed to register SSLPKIProcessor Sap for anonymous SSL session", e);
            }
            server.start();
        }
    }

    private void closeServerSap() {
        synchronized (state_mutex) {
            // closing the server sap so we do not listen for the CMS
            cms_connection = CertMgrConn.NO_CONNECTION;
            sent_addr = false;

            // log a direct exchange if their information is available
            if (server != null) {
                logExchange(true);
                // close the server sap
                server.close();
                server = null;
                server_endpoint = null;
            }
        }
    }

    /**
     * A socket failure on the server Sap usually means local_port could not be bound. The order
     * is: one delayed retry, then the next trusted port, then a fresh outbound connect.
     */
    private boolean processErrorEvent(Sap.ErrorEvent event) {
        if (event.sap instanceof TcpServerSap) {
            synchronized (state_mutex) {
                if (event.exception instanceof XSocketFailure) {
                    int delay = SystemProperties.getCMSNegotiatorServerSapBindRetryDelay();
                    if ((delay > 0) && !server_sap_bind_retried) {
                        try {
                            // This sleeps on the processor thread while holding state_mutex, so
                            // all events stall for the delay.
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            //ignore
                        }
                        server_sap_bind_retried = true;
                        openServerSap();
                    } else {
                        if (trusted_ports_list != null) {
                            server_sap_bind_retried = false;
                            closeServerSap();
                            //if there are no trusted ports left to retry
                            if (!trusted_ports_iterator.hasNext()) {
                                recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(event.exception)}, new String[]{"The configured range of trusted ports has been exhausted. This is likely due to these ports being in use by other applications."}));
                                //release the mutex to prevent leaving key requests hanging around
                                releaseKeyRequestMutex();
                                releaseCertRequestMutex();
                                return true;
                            }
                            client.getEndpoint(null, trusted_ports_iterator.next(), cms_host, cms_port).connect();
                            cms_connection = CertMgrConn.CONNECTING;
                        } else {
                            /*the bind retry is not configured or has already been used,
                             so connect to the CMS again*/
                            closeServerSap();
                            client.getEndpoint(cms_host, cms_port).connect();
                            cms_connection = CertMgrConn.CONNECTING;
                            if (event.exception != null) {
                                EventRecorder.recordEvent(event.exception);
                            }
                        }
                    }
                } else if (event.exception != null) {
                    EventRecorder.recordEvent(event.exception);
                }
                return true;
            }
        } else {
            if (event.exception != null) {
                EventRecorder.recordEvent(event.exception);
            }
        }
        return true;
    }

    private boolean processDataEvent(Sap.DataEvent event) {
        byte[] data;
        synchronized (state_mutex) {
            // interpret the incoming message
            try {
                Vector msg_data = null;
                try (ByteArrayInputStream bis = new ByteArrayInputStream(event.data);
                        ObjectInputStream ois = new CertMgrMsgWhiteListInputStream(bis)) {
                    msg_data = (Vector) ois.readObject();
                }
                // get the corresponding request from the requests table
                Integer msg_id_obj = (Integer) msg_data.elementAt(0);
                FetchEvent f_event = requests.get(msg_id_obj);
                // sanity check
                if (f_event != null && msg_data.size() > 1) {
                    // if the request was a retry, record that it finally succeeded
                    if (f_event.is_retry) {
                        recordEvent(new SslRequestToCmsSucceeded(new AContext[]{new SapContext(event.sap), new EndpointContext(event.endpoint)}, new String[]{f_event.alias}, event.data));
                    }
                    // stop the timer and remove the entry from requests
                    f_event.timer.stop();
                    requests.remove(msg_id_obj);

                    //if this is an event for building or validating a cert chain, handle it seperately
                    if (f_event instanceof ValidateCertChainEvent
                            || f_event instanceof BuildCertChainEvent) {
                        java.security.cert.X509Certificate[] certificate_chain = null;
                        String[] certificate_aliases = null;
                        Boolean validation_result = (Boolean) msg_data.elementAt(1);
                        //only attempt to get the certificate chain and aliases
                        //if the value in the KeyStore was valid
                        if (validation_result) {
                            certificate_chain = (java.security.cert.X509Certificate[]) msg_data.elementAt(2);
                            certificate_aliases = (String[]) msg_data.elementAt(3);
                        }
                        SecurityManager.CertificateContainer container = null;
                        //now after all the attributes above were extracted from the message
                        if (f_event instanceof ValidateCertChainEvent) {
                            ValidateCertChainEvent validate_event = (ValidateCertChainEvent) f_event;
                            container = cert_requests.remove(validate_event);
                        } else {
                            BuildCertChainEvent build_event = (BuildCertChainEvent) f_event;
                            // Because the map key is identity-based, remove finds the container
                            // only for the exact event instance that was registered.
                            container = cert_requests.remove(build_event);
                        }
                        if (container != null) {
                            // put the certificate chain into the container
                            synchronized (container) {
                                container.setCertificateChain(certificate_chain, certificate_aliases);
                                container.setCertificateValidStatus(validation_result);
                                container.notifyAll();//container belonged to object stored when fetchEvents were processed
                            }
                        } else {
                            //record a meaningful message
                            recordEvent(EventRecorder.constructEventRecord(new XSoftwareFailure("No certificate container associated with fetch event [" + f_event + "]")));
                        }
                    } else {
                        data = (byte[]) msg_data.elementAt(1);
                        // Uses the platform default charset. This only matters for comparison
                        // against the ASCII marker below.
                        String data_string = new String(data);
                        if ("UNKNOWN_ALIAS".equals(data_string)) {
                            //handle UNKNOWN ALIAS situation
                            if ((f_event.item_type == FetchEvent.KEY) || (f_event.item_type == FetchEvent.KEY_BY_ALIAS)) {
                                SecurityManager.KeyContainer container = key_requests.remove(f_event);
                                if (container != null) {
                                    synchronized (container) {
                                        container.setUnknownAlias(true);
                                        // release that key request mutex
                                        container.notifyAll();
                                    }
                                } else {
                                    //record a meaningful message
                                    recordEvent(EventRecorder.constructEventRecord(new XSoftwareFailure("No key container associated with fetch event [" + f_event + "]")));
                                }
                            } else if ((f_event.item_type == FetchEvent.CERT) || (f_event.item_type == FetchEvent.KEY_AND_CERT)) {
                                SecurityManager.CertificateContainer container = cert_requests.remove(f_event);
                                if (container != null) {
                                    synchronized (container) {
                                        container.setUnknownAlias(true);
                                        // notify keystore manager of request completion.
                                        container.notifyAll();
                                    }
                                } else {
                                    //record a meaningful message
                                    recordEvent(EventRecorder.constructEventRecord(new XSoftwareFailure("No certificate container associated with fetch event [" + f_event + "]")));
                                }
                            } else {
                                recordEvent(EventRecorder.constructEventRecord(new XSoftwareFailure("An unexpected 'unknown alias' repsonse was received for a fetch event [" + f_event + "]")));
                            }
                        } else if (f_event.item_type == FetchEvent.KEY) {//fetch by key location
                            //here data will be the actual key!
                            Key key = CryptoAlgorithm.keyFromData(data);
                            // notify the waiting client that the key is available
                            SecurityManager.KeyContainer container = key_requests.remove(f_event);
                            // sanity check
                            if (container != null) {
                                synchronized (container) {
                                    container.setKey(key);
                                    container.notifyAll();
                                }
                            } else {
                                //record a meaningful message
                                recordEvent(EventRecorder.constructEventRecord(new XSoftwareFailure("No key container associated with fetch event [" + f_event + "]")));
                            }
                        } else if (f_event.item_type == FetchEvent.KEY_BY_ALIAS) {//fetch by Alias
                            //here data will be the actual key!
                            Key key = CryptoAlgorithm.keyFromData(data);
                            // notify the waiting client that the key is available
                            SecurityManager.KeyContainer container = key_requests.remove(f_event);
                            // sanity check
                            if (container != null) {
                                synchronized (container) {
                                    container.setKey(key);
                                    container.notifyAll();
                                }
                            } else {
                                //record a meaningful message
                                recordEvent(EventRecorder.constructEventRecord(new XSoftwareFailure("No key container associated with fetch event [" + f_event + "]")));
                            }
                        } else if ((f_event.item_type == FetchEvent.CERT) || (f_event.item_type == FetchEvent.KEY_AND_CERT)) {
                            // check if the key bundle is in fact a certificate
                            ByteArrayInputStream ksis = new ByteArrayInputStream(data);
                            KeyStore ks = KeyStore.getInstance("IAIKKeyStore", "IAIK");
                            ks.load(ksis, "PASSWORD".toCharArray());
                            if (ks.containsAlias("PRIVATE_KEY")) {
                                // aliases must have at least chain.length entries, or the loop
                                // below throws. Any throw is reported as an unrecognized response.
                                String[] aliases = (String[]) msg_data.elementAt(2);
                                // construct the key bundle from the keystore as a PrivateKey
                                PrivateKey kr = (PrivateKey) ks.getKey("PRIVATE_KEY", "PASSWORD".toCharArray());
                                // get the certificate chain as X509Certificate array
                                X509Certificate[] chain = (X509Certificate[]) ks.getCertificateChain("PRIVATE_KEY");

                                SecurityManager.CertificateContainer container = cert_requests.remove(f_event);
                                if (container != null) {
                                    // put the key and certificate into the container
                                    synchronized (container) {
                                        CertificateContainer[] certificate_container = new CertificateContainer[chain.length];
                                        //build the CertificateContainers
                                        for (int i = 0; i < chain.length; i++) {
                                            certificate_container[i] = new CertificateContainer(chain[i], aliases[i]);
                                        }
                                        container.setKeyAndCert(new KeyAndCert(certificate_container, kr));
                                        container.notifyAll();
                                    }
                                } else {
                                    // Without a SecurityManager container, the result goes into
                                    // the Sap's configuration container instead.
                                    f_event.container.addKeyAndCert(f_event.alias, kr, chain);
                                }

                            } else {
                                // construct certificate from the keystore as a Certificate object
                                X509Certificate cert = (X509Certificate) ks.getCertificate("TRUSTED_CERTIFICATE");
                                // put the certificate into the container
                                SecurityManager.CertificateContainer container = cert_requests.remove(f_event);

                                if (container != null) {
                                    synchronized (container) {
                                        container.setCertificate(cert);
                                        container.notifyAll();
                                    }
                                } else {
                                    f_event.container.addTrustedCert(f_event.alias, cert);
                                }
                            }
                        } else {
                            // Any other item_type counts as an unsatisfied request. The request is
                            // already removed from the map, so it is not resent.
                            if (!f_event.is_retry) {
                                //request failed the first time
                                // set so that we don't wait twice on this request
                                f_event.is_retry = true;

                                // record the failure
                                recordEvent(new SslRequestToCmsUnsatisfied(new AContext[]{new SapContext(event.sap), new EndpointContext(event.endpoint)}, new String[]{f_event.alias}, event.data));
                            }
                        }
                    }

                    // start the done timer once no requests are outstanding
                    if (requests.isEmpty()) {
                        // This overwrites done_timer without stopping any earlier one. An old
                        // timer still fires, but the DONE path re-checks that requests is empty.
                        done_timer = new Timer(getQueue(), connection_done_delay, event.endpoint);
                    }
                }
            } catch (InvalidClassException e) {
                recordEvent(new SslUnserializableResponse(new AContext[]{new ExceptionContext(e)}, new String[]{e.getMessage(), event.endpoint.getRemoteAddress()}));
            } catch (Exception e) {
                recordEvent(new SslUnrecognizedResponse(new AContext[]{new SapContext(event.sap), new EndpointContext(event.endpoint), new ExceptionContext(e)}, event.data));
            }
        }
        return true;
    }

    /**
     * Runs on the processor thread. When not connected, the event goes back into fetch_queue,
     * which may also start a connection.
     */
    private boolean processFetchEvent(FetchEvent event) {
        synchronized (state_mutex) {
            // stop the done timer if necessary
            if (done_timer != null) {
                done_timer.stop();
                done_timer = null;
            }
            // if the CMS is connected, send the message and create a timer; otherwise, put the request back into the fetch queue
            if (cms_connection == CertMgrConn.CONNECTED) {
                try {
                    // This throws NullPointerException for an UNDEFINED item_type, because the
                    // builder returns null. The catch below records it as a send failure.
                    Vector msg = constructRequestMessage(event);
                    byte[] msg_bytes = vectorToBytes(msg);

                    server_endpoint.send(msg_bytes);
                    // put the request in the table and set its timer to fire in configured period of time
                    // the message id is the second element of the request message
                    Integer msg_id_obj = (Integer) msg.elementAt(1);
                    requests.put(msg_id_obj, event);
                    event.timer = new Timer(getQueue(), TimerDelay.REQUEST_RETRY, msg_id_obj);

                    //set the request in flight on the container
                    setRequestInFlightOnContainer();

                } catch (Exception e) {
                    recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(e)}, new String[]{"A REQUEST message could not be sent"}));
                }
            } else {
                appendFetchEvent(event);
            }
        }
        return true;
    }

    /**
     * Timer user_ref selects the meaning. An Integer is a request timeout keyed by message id, a
     * TcpClientSap is a connect retry, and an IEndpoint is the DONE timer.
     */
    private boolean processTimerEvent(Timer.Event event) {
        if (event.user_ref instanceof Integer) {
            // handle timeout - remove the request, and retry it if possible
            synchronized (state_mutex) {
                FetchEvent f_event = requests.get(event.user_ref);
                // null event check
                if (f_event != null) {
                    // if it is the first timeout for this request, attempt it again
                    if (!f_event.is_retry) {
                        recordEvent(new SslRequestToCmsTimedOut(new String[]{f_event.alias}));
                        f_event.is_retry = true;
                    }
                    requests.remove(event.user_ref);
                    // A timed-out request is resent once per timeout, with a new message id.
                    // Retries continue on every later timeout with no limit.
                    getQueue().append(f_event);
                }
            }
            return true;
        } else if (event.user_ref instanceof TcpClientSap) {
            // time for client sap connect retry
            synchronized (state_mutex) {
                if (!sent_addr) {
                    ((TcpClientSap) event.user_ref).getEndpoint(cms_host, cms_port).connect();
                }
            }
            return true;
        } else if (event.user_ref instanceof IEndpoint) {
            // handle done timer
            synchronized (state_mutex) {
                // New requests may have arrived since the timer started, in which case DONE is
                // skipped.
                if (requests.isEmpty()) {
                    try {
                        IEndpoint ep = (IEndpoint) event.user_ref;
                        sendDoneMessage(ep);
                        // let certificate manager know there are no more requests now
                        closeServerSap();
                        //if it is a case of reconfiguration, set the port range iterator if it is used
                        if (trusted_ports_list != null) {
                            // Restarts the port iteration from the first trusted port for the next
                            // session.
                            trusted_ports_iterator = trusted_ports_list.iterator();
                        }

                    } catch (Exception e) {
                        recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(e), new EndpointContext((IEndpoint) event.user_ref)}, new String[]{"The handshake DONE message could not be sent"}));
                    }
                }
            }
        }
        // The Timer branches return true, but the DONE branch falls through to false.
        return false;
    }

    /**
     * Java serialization of the whole Vector is the wire format. The CMS reads it back with
     * readObject.
     */
    private byte[] vectorToBytes(Vector<?> v) throws IOException {
        byte[] bs;
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            try (ObjectOutputStream oos = new ObjectOutputStream(bos)) {
                oos.writeObject(v);
                // Bytes are taken inside the inner try, before close. Since writeObject is not
                // followed by a flush, this relies on ObjectOutputStream writing the object data
                // through to the ByteArrayOutputStream during writeObject.
                bs = bos.toByteArray();
            }
        }
        return bs;
    }

    private void sendDoneMessage(IEndpoint ep) throws IOException {
        byte[] msg_bytes = vectorToBytes(constructDoneMessage());
        ep.send(msg_bytes);
    }

    private void retrieveRemoteAddress() {
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.createStatement();
            rs = stmt.executeQuery("select host,service_port from pki_certmgr_config");
            // Only the first row is used. With no rows, cms_host stays null and cms_port stays -1.
            if (rs.next()) {
                cms_host = rs.getString(1);
                cms_port = rs.getInt(2);
            }
            JdbcManager.commit(cn, stmt, rs);
        } catch (SQLException e) {
            recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(e)}, new String[]{"Unable to retrieve Certificate Manager's host and port from database."}));
        } finally {
            try {
                JdbcManager.cleanup(cn, stmt, rs);
            } catch (SQLException e) {
                recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(e)}, new String[]{"Unable to retrieve Certificate Manager's host and port from database."}));
            }
        }
    }

    /**
     * Reads the trusted port range configured for this host from the database
     * and stores it in the List&lt;Integer&gt; trusted_ports_list.
     */
    private void retrieveTrustedPortRange(SecurityManager.ConnectionManager conn_mgr) {
        //getting the local ip address out in to avoid method invocation in the while loop
        String local_host_ip = null;
        try {
            local_host_ip = Inet.getIp("127.0.0.1");
        } catch (UnknownHostException uhe1) {
            recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(uhe1)}, new String[]{"Could not resolve the local hostname to an IP address."}));
        }
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            if (conn_mgr == null) {
                cn = JdbcManager.getDefaultConnection();
            } else {
                cn = conn_mgr.getConnection();
            }
            stmt = cn.createStatement();
            rs = stmt.executeQuery("select address,port_range from pki_trusted_addresses");
            while (rs.next()) {
                String address = rs.getString(1);
                //if we cannot resolve an address, log an event and do nothing
                try {
                    String address_ip = Inet.getIp(address);
                    // address_ip.equals throws NullPointerException if the local lookup failed and
                    // left local_host_ip null. When several rows match, the last one wins.
                    if (address_ip.equals(local_host_ip)) {
                        //process the configured port range
                        trusted_ports_list = validateAndStoreTrustedPorts(rs.getString(2));
                        //no port range may be configured
                        if (trusted_ports_list != null) {
                            trusted_ports_iterator = trusted_ports_list.iterator();
                        }

                    }
                } catch (UnknownHostException uhe2) {
                    recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(uhe2)}, new String[]{"Could not resolve the following configured trusted host: \n" + address}));
                }

            }

            JdbcManager.commit(cn, stmt, rs);
        } catch (SQLException e) {
            recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(e)}, new String[]{"Unable to retrieve trusted port range from database."}));
        } finally {
            try {
                JdbcManager.cleanup(cn, stmt, rs);
            } catch (SQLException e) {
                recordEvent(new SslUnableToContactCms(new AContext[]{new ExceptionContext(e)}, new String[]{"Unable to retrieve trusted port range from database."}));
            }
        }
    }

    //extracts the trusted ports from the database string read in
    //into Integer objects to be stored in the trusted_ports_list.
    protected List<Integer> validateAndStoreTrustedPorts(String complete_port_range) {
        List<Integer> trusted_port_range = null;

        //return null if no port range is configured
        if (complete_port_range == null) {
            return trusted_port_range;
        }
        trusted_port_range = new ArrayList<Integer>();

        String[] port_range = Pack.split(complete_port_range, PORT_RANGE_DELIMITER);
        for (int i = 0; i < port_range.length; i++) {
            String[] from_port_to_port = Pack.split(port_range[i], START_PORT_END_PORT_DELIMITER);
            if (from_port_to_port.length == 1) {
                // Non-numeric text throws NumberFormatException. This is not a SQLException, so it
                // escapes retrieveTrustedPortRange.
                Integer port = new Integer(from_port_to_port[0]);
                if (!trusted_port_range.contains(port)) {
                    trusted_port_range.add(port);
                }
            } else {  //process as a series of ports specified as a range with '-' as the delimiter.

                int from_port = Integer.parseInt(from_port_to_port[0]);
                int to_port = Integer.parseInt(from_port_to_port[1]);

                // A reversed range such as "5000-4000" adds no ports. Any parts after a second '-'
                // are ignored.
                for (int j = from_port; j <= to_port; j++) {
                    Integer port_in_range = j;
                    if (!trusted_port_range.contains(port_in_range)) {
                        trusted_port_range.add(port_in_range);
                    }
                }
            }
        }

        return trusted_port_range;
    }

    /**
     * Called with state_mutex held. With a trusted range, an exhausted iterator is restarted
     * from the first trusted port before next() is called.
     */
    private void ensureConnectedToCMS() {
        if (cms_connection == CertMgrConn.NO_CONNECTION) {
            if (trusted_ports_list != null) {
                if (!trusted_ports_iterator.hasNext()) {
                    trusted_ports_iterator = trusted_ports_list.iterator();
                }
                client.getEndpoint(null, trusted_ports_iterator.next(), cms_host, cms_port).connect();
            } else {
                client.getEndpoint(cms_host, cms_port).connect();
            }
            cms_connection = CertMgrConn.CONNECTING;
        }
    }

    private void recordEvent(AEventRecord event_record) {
        EventRecorder.recordEvent(event_record);
    }

    //
    // message construction
    //
    protected Vector constructInitialMessage() throws SQLException {
        // The capacity of 5 is only a hint. All request vectors share the layout [type 0x02, id,
        // request type, argument(s)].
        Vector msg = new Vector(5);

        msg.addElement(new Byte((byte) 0x01));
        // message_id is only touched on the processor thread, or under state_mutex, and grows
        // without bound. It would wrap to negative after Integer.MAX_VALUE.
        msg.addElement(new Integer(message_id++));
        msg.addElement(local_host);
        msg.addElement(new Integer(local_port));
        // Loads the cipher suites on first use, so containsAnonCiphers can see them.
        if (SSLManager.getCurrentSSLConfig().getEnabledCiphers() == null) {
            SSLManager.loadEnabledCipherSuites(SSLManager.getCurrentSSLConfig());
        }
        if (SSLManager.getCurrentSSLConfig().containsAnonCiphers()) {
            msg.addElement(new Integer(0x00));
        } else {
            msg.addElement(new Integer(0x01));
        }
        return msg;
    }

    /**
     * Returns null for an UNDEFINED item_type, which is then reported as a send failure by
     * processFetchEvent.
     */
    protected Vector constructRequestMessage(FetchEvent event) {

        //if this is a certificate chain validation or build request do it here
        if (event instanceof ValidateCertChainEvent) {
            byte[] chain_bytes = null;
            if (((ValidateCertChainEvent) event).chain_string != null) {
                // The chain string is encoded with the platform default charset.
                chain_bytes = ((ValidateCertChainEvent) event).chain_string.getBytes();

            }
            return constructValidateCertificateChainRequestMessage(chain_bytes);
        } else if (event instanceof BuildCertChainEvent) {
            String alias = null;

            if (((BuildCertChainEvent) event).alias != null) {
                alias = ((BuildCertChainEvent) event).alias.toString();
            }

            return constructBuildCertificateChainRequestMessage(alias);

        } else if (event.item_type == FetchEvent.KEY_AND_CERT) {
            return constructKeyAndCertRequestMessage(event);
        } else if (event.item_type == FetchEvent.CERT) {
            return constructCertRequestMessage(event);
        } else if (event.item_type == FetchEvent.KEY) {
            return constructKeyRequestMessage(event);
        } else if (event.item_type == FetchEvent.KEY_BY_ALIAS) {
            return constructKeyByAliasRequestMessage(event);
        } else {
            return null;
        }
    }

    protected Vector constructCertRequestMessage(FetchEvent event) {
        Vector msg = new Vector(5);
        // message type
        msg.addElement(new Byte((byte) 0x02));
        // message id
        msg.addElement(new Integer(message_id++));
        // body
        // request type
        msg.addElement(new Byte((byte) 0x02));
        // key and certificate alias
        msg.addElement(event.alias);
        msg.addElement(event.response_required);
        return msg;
    }

    protected Vector constructKeyAndCertRequestMessage(FetchEvent event) {
        Vector msg = new Vector(5);
        // message type
        msg.addElement(new Byte((byte) 0x02));
        // message id
        msg.addElement(new Integer(message_id++));
        // body
        // request type
        msg.addElement(new Byte((byte) 0x01));
        // key and certificate alias
        msg.addElement(event.alias);
        msg.addElement(event.response_required);
        return msg;
    }

    /**
     * *
     * constructs a vector containing the message type, message ID, request
     * type, key nr and response required flag
     *
     */
    protected Vector constructKeyRequestMessage(FetchEvent event) {
        // Request types used: 0x01 key and cert, 0x02 cert, 0x03 key by number, 0x04 key by alias,
        // 0x05 validate chain, 0x06 build chain.
        Vector msg = new Vector(5);
        // message type
        msg.addElement(new Byte((byte) 0x02));
        // message id
        msg.addElement(new Integer(message_id++));
        // body
        // request type
        msg.addElement(new Byte((byte) 0x03));
        // key nr
        msg.addElement(Integer.valueOf(event.alias));
        msg.addElement(event.response_required);
        return msg;
    }

    /**
     *
     * constructs a vector containing the message type, message ID, request
     * type and the certificate chain to validate
     *
     */
    protected Vector constructValidateCertificateChainRequestMessage(byte[] certificate_chain) {

        Vector msg = new Vector(4);
        // message type
        msg.addElement(new Byte((byte) 0x02));
        // message id
        msg.addElement(new Integer(message_id++));
        // body
        // request type
        msg.addElement(new Byte((byte) 0x05));
        // cert chain reference
        msg.addElement(certificate_chain);
        return msg;
    }

    protected Vector constructBuildCertificateChainRequestMessage(String alias) {

        Vector msg = new Vector(4);
        // message type
        msg.addElement(new Byte((byte) 0x02));
        // message id
        msg.addElement(new Integer(message_id++));
        // body
        // request type
        msg.addElement(new Byte((byte) 0x06));
        // cert chain reference
        msg.addElement(alias);
        return msg;
    }

    /**
     * *
     * constructs a vector containing the message type, message ID, request
     * type and alias
     *
     */
    protected Vector constructKeyByAliasRequestMessage(FetchEvent event) {
        Vector msg = new Vector(5);
        // message type
        msg.addElement(new Byte((byte) 0x02));
        // message id
        msg.addElement(new Integer(message_id++));
        // body
        // request type
        msg.addElement(new Byte((byte) 0x04));
        // key alias
        msg.addElement(event.alias);
        msg.addElement(event.response_required);
        return msg;
    }

    /**
     * The DONE message reuses message type 0x02 with body byte 0x64. No response is expected.
     */
    Vector constructDoneMessage() {
        Vector msg = new Vector(3);
        // message type
        msg.addElement(new Byte((byte) 0x02));
        // message id
        msg.addElement(new Integer(message_id++));
        // body
        // id
        msg.addElement(new Byte((byte) 0x64));
        return msg;
    }

    /**
     * Reports the session from first contact to completion, then clears both timestamps for the
     * next session. master_secret is always null here, because the getMasterSecret result is not
     * assigned.
     */
    protected void logExchange(boolean exchange_complete) {
        // get the current session
        SSLManager.Session session = SSLManager.getSapSSLSession(server);
        byte[] master_secret = null;
        if (session != null) {
            session.getMasterSecret();
        }

        // the first contact might have died while waiting for a request
        if (first_contact == null) {
            // set the first contact as now
            first_contact = new DateTime();
        }

        // log the direct exchange
        try {
            ExchangeLog.reportExchange(
                    "SSLPKIProcessor",
                    master_secret,
                    local_host + "," + local_port,
                    null,
                    first_contact,
                    start_exchange,
                    exchange_complete ? new DateTime() : null);
        } catch (Throwable e) {
            recordEvent(new SslFailedToLogExchange(new AContext[]{new SapContext(server), new ExceptionContext(e)}));
        }
        // reset the dates
        first_contact = null;
        start_exchange = null;
    }

    /**
     * Only TrackingContainer instances record that a request was actually sent to the CMS.
     */
    private void setRequestInFlightOnContainer() {
        if ((key_request_mutex != null) && (key_request_mutex instanceof SecurityManager.TrackingContainer)) {
            SecurityManager.TrackingContainer container = (SecurityManager.TrackingContainer) key_request_mutex;
            container.setRequestAttempted();
        }
        if ((cert_request_mutex != null) && (cert_request_mutex instanceof SecurityManager.TrackingContainer)) {
            SecurityManager.TrackingContainer container = (SecurityManager.TrackingContainer) cert_request_mutex;
            container.setRequestAttempted();

        }
    }
}
