package belvidor.realtime.sdk.ipc;

import java.nio.channels.SocketChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;
import org.apache.mina.core.buffer.CachedBufferAllocator;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.service.IoProcessor;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioProcessor;
import org.apache.mina.transport.socket.nio.NioSession;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcInternalError;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Helper class for TCP client sockets.
 */
public class TcpRawClientSap extends Sap implements Nio.NioSap {

    // default strategy is async=false, i.e. without MINA
    String ip_address = null;
    int local_port_nr = 0;
    boolean async = false;
    boolean enable_keep_alives = false;
    private Class[] filter_classes = null;
    private ASapStrategy sap_strategy = null;

    /**
     * Constructor.
     * <p>
     * @param description      a textual description.
     * @param event_q          the prescribed event queue.
     * @param user_ref         an opaque user reference attached to the SAP.
     * @param filter_classes   the list of specific filter classes or null if no filters are required.
     */
    public TcpRawClientSap(String description, Queue event_q, Object user_ref, Class[] filter_classes) {
        this(description, event_q, user_ref, filter_classes, null, 0, false, false);
    }

    /**
     * Constructor.
     * <p>
     * @param description      a textual description.
     * @param event_q          the prescribed event queue.
     * @param user_ref         an opaque user reference attached to the SAP.
     * @param filter_classes   the list of specific filter classes or null if no filters are required.
     * @param async            to enable/disable asynchronous I/O.
     * @param enable_keep_alives to enable/disable keep alives
     */
    public TcpRawClientSap(String description, Queue event_q, Object user_ref, Class[] filter_classes, boolean async, boolean enable_keep_alives) {
        this(description, event_q, user_ref, filter_classes, null, 0, async, enable_keep_alives);
    }

    /**
     * Constructor.
     * <p>
     * @param description      a textual description.
     * @param event_q          the prescribed event queue.
     * @param user_ref         an opaque user reference attached to the SAP.
     * @param filter_classes   the list of specific filter classes or null if no filters are required.
     * @param ip_address       binding IP address of the local socket. If null, local socket address is bound to wildcard address.
     * @param local_port_nr    binding port of the local socket. If 0, local socket is not bound to a specific port and an ephemeral port is
     * assigned.
     */
    public TcpRawClientSap(String description, Queue event_q, Object user_ref, Class[] filter_classes, String ip_address, int local_port_nr) {
        this(description, event_q, user_ref, filter_classes, ip_address, local_port_nr, false, false);
    }

    /**
     * Constructor using a particular bind IP address.
     * <p>
     * @param description      a textual description.
     * @param event_q          the prescribed event queue.
     * @param user_ref         an opaque user reference attached to the SAP.
     * @param filter_classes   the list of specific filter classes or null if no filters are required.
     * @param ip_address       binding IP address of the local socket. If null, local socket address is bound to wildcard address.
     * @param local_port_nr    binding port of the local socket. If 0, local socket is not bound to a specific port and an ephemeral port is
     * assigned.
     * @param async            to enable/disable asynchronous I/O.
     * @param enable_keep_alives to enable/disable keep alives
     */
    public TcpRawClientSap(String description, Queue event_q, Object user_ref, Class[] filter_classes, String ip_address, int local_port_nr, boolean async, boolean enable_keep_alives) {
        super(description, event_q, user_ref);
        this.filter_classes = filter_classes;
        this.ip_address = ip_address;
        this.local_port_nr = local_port_nr;
        this.async = async;
        this.enable_keep_alives = enable_keep_alives;
        // The strategy is fixed here from the async flag and never replaced afterwards, since
        // getSapStrategy returns the cached instance once set.
        this.sap_strategy = this.getSapStrategy();

        // Register the property with PropertiesManager so it can support resync
        PropertiesManager.getInstance().registerResyncablePropIfNeeded(
                "belvidor.ipc.tcp.client_local_wildcard_addr_override",
                SystemProperties.DEFAULT_TCP_CLIENT_LOCAL_WILDCARD_ADDR_OVERRIDE,
                new ClientLocalWildcardAddrOverridePropertyValidator(),
                null);        
    }

    /**
     * Synchronized so a concurrent first call cannot build two strategies; later calls just return
     * the one already built.
     */
    protected synchronized ASapStrategy getSapStrategy() {
        if (sap_strategy != null) {
            return sap_strategy;
        }
        if (this.async) {
            sap_strategy = new MinaStrategy(this);
        } else {
            sap_strategy = new DefaultStrategy(this);
        }
        return sap_strategy;
    }

    /**
     * {@inheritDoc}
     */
    public IClientEndpoint getEndpoint(String remote_host, int remote_port_nr) {
        return getEndpoint(this.ip_address, this.local_port_nr, remote_host, remote_port_nr);
    }

    /**
     * Allows you to specify a particular IP address to use as local interface.
     * <p>
     * @param ip_address local IP address
     * @param local_port_nr local port number
     * @param remote_host remote host
     * @param remote_port_nr remote port number
     * @return the endpoint
     *
     */
    public IClientEndpoint getEndpoint(String ip_address, int local_port_nr, String remote_host, int remote_port_nr) {
        IClientEndpoint endpoint;
        if (this.async) {
            // The cast holds because async and sap_strategy are both set once in the constructor
            // and async=true always yields a MinaStrategy.
            MinaStrategy mina_strategy = (MinaStrategy) this.sap_strategy;
            // All MINA endpoints of this SAP share one lazily built connector and its worker
            // pools.
            endpoint = new TcpMinaRawClientEndpoint(this, mina_strategy.getConnector(), this.filter_classes, ip_address, local_port_nr, remote_host, remote_port_nr, this.enable_keep_alives);
        } else {
            endpoint = new TcpRawClientEndpoint(this, this.filter_classes, ip_address, local_port_nr, remote_host, remote_port_nr, this.enable_keep_alives);
        }
        // A null return means the SAP refused the endpoint; the endpoint built above is then
        // simply dropped.
        if (addEndpoint(endpoint)) {
            return endpoint;
        } else {
            return null;
        }
    }

    /**
     * insertApplicationLevelFilter
     * <p>
     * @param filter filter
     * @return result
     *
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean insertApplicationLevelFilter(Class filter) {
        // Each insert builds a new array, so endpoints created earlier keep the filter list they
        // were given and only later endpoints see the change.
        if (this.filter_classes == null) {
            this.filter_classes = new Class[]{filter};
            return true;
        }

        // Application level filters go at the end of the list, e.g. [A,B] plus C gives [A,B,C].
        Class[] temp = new Class[this.filter_classes.length + 1];
        System.arraycopy(this.filter_classes, 0, temp, 0, this.filter_classes.length);
        temp[this.filter_classes.length] = filter;
        this.filter_classes = temp;
        return true;
    }

    /**
     * insertProtocolLevelFilter
     * <p>
     * @param filter filter
     * @return result
     *
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean insertProtocolLevelFilter(Class filter) {
        if (this.filter_classes == null) {
            this.filter_classes = new Class[]{filter};
            return true;
        }

        // Protocol level filters go at the front of the list, e.g. [A,B] plus P gives [P,A,B].
        Class[] temp = new Class[this.filter_classes.length + 1];
        System.arraycopy(this.filter_classes, 0, temp, 1, this.filter_classes.length);
        temp[0] = filter;
        this.filter_classes = temp;
        return true;
    }

    /**
     * Overrides run in Thread.
     */
    @Override
    public void run() {
        this.setName("TcpRawClientSap thread SAP " + this.getDescription());
        this.sap_strategy.run();
    }

    /**
     * Not implemented for client sockets.
     * <p>
     * @return throws an {@link XSoftwareFailure}
     */
    @Override
    @Deprecated
    public TcpNioRawEndpoint createEndpoint(SocketChannel sc) {
        // A client SAP only creates outgoing endpoints through getEndpoint, so building one from
        // an accepted channel is rejected.
        throw new XSoftwareFailure("Invalid for a client SAP");
    }

    /**
     * Sends the connect event for the given endpoint.
     * <p>
     * @param ep The new endpoint
     */
    @Override
    @Deprecated
    public void addEndpoint(TcpNioRawEndpoint ep) {
        ep.sendConnectEvent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void close() {
        super.close();
        // Calls the strategy getter rather than the field so close is still valid if the strategy
        // was never built; for a MINA strategy this releases the connector and thread pools.
        this.getSapStrategy().close();
    }

    /**
     * Strategy for the SAP's own thread and shutdown; the blocking strategy has nothing to run or
     * release because each endpoint owns its reader thread.
     */
    private static abstract class ASapStrategy {

        private TcpRawClientSap sap = null;

        public ASapStrategy(TcpRawClientSap sap) {
            this.setSap(sap);
        }

        protected void setSap(TcpRawClientSap sap) {
            this.sap = sap;
        }

        protected TcpRawClientSap getSap() {
            return this.sap;
        }

        protected void close() {
            // do nothing here...
        }

        public void run() {
            // do nothing here...
        }
    }

    private static class DefaultStrategy extends ASapStrategy {

        public DefaultStrategy(TcpRawClientSap sap) {
            super(sap);
        }
    }

    private static class MinaStrategy extends ASapStrategy {

        private MinaSocketConnector connector = null;
        private Object connector_mutex = new Object();
        private java.util.concurrent.ExecutorService io_processor_executor;
        private java.util.concurrent.ExecutorService connector_executor; 
        private IoProcessor<NioSession> io_processor;
        
        public MinaStrategy(TcpRawClientSap sap) {
            super(sap);
            // Setting up MINA logging and buffer defaults on construction ensures they are in
            // place before any connector exists.
            MinaLog4j.initialize();
            this.initializeBuffers();
        }

        protected void initializeBuffers() {
            // These are global IoBuffer settings, so they apply to every MINA user in the process:
            // heap buffers taken from a cached allocator.
            IoBuffer.setUseDirectBuffer(false);
            IoBuffer.setAllocator(new CachedBufferAllocator());            
        }
        
        /**
         * The connector is built once under connector_mutex and then reused by every endpoint of
         * this SAP.
         */
        public MinaSocketConnector getConnector() {
            synchronized (this.connector_mutex) {
                try {
                    if (this.connector != null) {
                        return this.connector;
                    }
                    
                    int num_worker_threads = SystemProperties.getNumberOfTCPWorkerThreads();
                    // A zero or negative configured thread count would leave no I/O processors, so
                    // 4 is used instead.
                    if (num_worker_threads <= 0) {
                        // fall back to a small default pool
                        num_worker_threads = 4;
                    }

                    Executor executor = this.getConnectorExecutor();
                    Executor io_processor_executor = this.getIoProcessorExecutor();
                    this.io_processor =
                            new MinaIoProcessorPool<NioSession>(
                            NioProcessor.class,
                            io_processor_executor,
                            num_worker_threads,
                            null);
                    SocketConnector new_connector = new NioSocketConnector(
                            executor,
                            this.io_processor);
                    
                    // The handler must be set before connections are made, since it routes every
                    // session event to its endpoint.
                    new_connector.setHandler(new MinaClientIoHandler());
                    
                    SocketSessionConfig connector_cfg = new_connector.getSessionConfig();
                    this.setSocketSessionConfig(connector_cfg);

                    this.connector = new MinaSocketConnector(new_connector);
                    return this.connector;
                } catch (Throwable e) {
                    // A failure is wrapped and returned rather than thrown; it is not cached, so
                    // the next call tries to build the connector again.
                    return new MinaSocketConnector(e);
                }
            }
        }

        private Executor getIoProcessorExecutor() {
            if (this.io_processor_executor == null) {
                synchronized(this) {
                    // Daemon threads keep these pools from holding the JVM open; the SAP
                    // description in the thread name ties threads to their SAP.
                    ThreadFactory ioProcessorThreadFactory = new BasicThreadFactory.Builder()
                        .namingPattern("NioProcessorIdle-%d(" + getSap().getDescription() + ")")
                        .daemon(true)
                        .build();
                    this.io_processor_executor = java.util.concurrent.Executors.newCachedThreadPool(ioProcessorThreadFactory);
                }
            }
            return this.io_processor_executor;
        }

        private Executor getConnectorExecutor() {
            if (this.connector_executor == null) {
                synchronized(this) {
                    ThreadFactory threadFactory = new BasicThreadFactory.Builder()
                        .namingPattern("NioConnectorIdle-%d(" + getSap().getDescription() + ")")
                        .daemon(true)
                        .build();
                    this.connector_executor = java.util.concurrent.Executors.newCachedThreadPool(threadFactory);
                }
            }
            return this.connector_executor;
        }

        protected void setSocketSessionConfig(SocketSessionConfig socket_cfg) {
            // Settings made on the connector's session config apply to every session it opens
            // later.
            socket_cfg.setKeepAlive(this.getSap().enable_keep_alives);
            
            int timeout_in_s = SystemProperties.getTcpClientSoLinger();
            // A negative SO_LINGER value means the OS default is left in place.
            if (timeout_in_s >= 0) {
                socket_cfg.setSoLinger(timeout_in_s);
            }
            
            // false = don't allow the same local address to be reused;
            // this will give a "port already in use" error when the local port is already used.
            socket_cfg.setReuseAddress(false);
            
            int send_buffer_size = SystemProperties.getTcpClientSendBufferSize();
            if (send_buffer_size > 0) {
                socket_cfg.setSendBufferSize(send_buffer_size);
            }
        }
        
        @Override
        protected void close() {
            // The connector and processor are disposed before their executors are shut down so
            // that no I/O is still running on those threads.
            if (this.connector != null) {
                this.connector.dispose();
            }
            if (this.io_processor != null) {
                this.io_processor.dispose();
            }            
            if (this.connector_executor != null) {
                this.connector_executor.shutdown();
            }
            if (this.io_processor_executor != null) {
                this.io_processor_executor.shutdown();
            }            
            
            super.close();
        }

        /**
         * Forwards MINA session events to the client endpoint attached to the session.
         */        
        private class MinaClientIoHandler extends IoHandlerAdapter {
            
            public MinaClientIoHandler() {
                IpcLog4jAppender io_handler_appender = null;
                Object io_handler_appender_mutex = new Object();
                
                synchronized (io_handler_appender_mutex) {
                    if (io_handler_appender == null) {
                        ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
                        builder.add(builder.newRootLogger(Level.ALL));
                        Configurator.initialize((Configuration) builder.build());
                        Logger logger = (Logger) LogManager.getLogger(this.getClass().getName());
                        io_handler_appender = new IpcLog4jAppender("MINA Client IO Handler");//create appender
                        io_handler_appender.start();
                        logger.addAppender(io_handler_appender);//associate appender
                    }
                }                
            }
            
            @Override
            public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
                try {
                    TcpMinaRawClientEndpoint endpoint = this.getEndpointFromSession(session);
                    endpoint.closeInitiatedByEndpoint(cause);
                } catch (Throwable e) {
                    // The first failure is recorded instead of rethrown so that it does not start
                    // another round of exception handling in MINA.
                    IpcInternalError event_record = new IpcInternalError(new String[]{
                                "MINA Framework",
                                "Exception occurred while processing an exception for session: " + session.getRemoteAddress() + ". SAP: " + MinaStrategy.this.getSap().getDescription()
                            });
                    event_record.addContext(new ExceptionContext(e));
                    EventRecorder.recordEvent(event_record);
                }
            }

            @Override
            public void messageReceived(IoSession session, Object message) throws Exception {
                TcpMinaRawClientEndpoint endpoint = this.getEndpointFromSession(session);
                IoBuffer buf = (IoBuffer) message;
                // Need to make sure that we read ALL the readable bytes.
                int copied_buf_len = buf.limit() - buf.position();
                byte[] copied_data = new byte[copied_buf_len];
                buf.get(copied_data, 0, copied_buf_len);
                endpoint.sendDataEvent(copied_data);
            }

            @Override
            public void sessionClosed(IoSession session) throws Exception {
                TcpMinaRawClientEndpoint endpoint = this.getEndpointFromSession(session);
                endpoint.closeInitiatedByEndpoint(null);
            }
                    
            @Override
            public void sessionOpened(IoSession session) throws Exception {
                TcpMinaRawClientEndpoint endpoint = this.getEndpointFromSession(session);
                // The session is attached before the connect event so that the endpoint can
                // already send when the application reacts to it.
                endpoint.setIoSession(session);
                endpoint.sendConnectEvent();
            }
            
            private TcpMinaRawClientEndpoint getEndpointFromSession(IoSession session) {
                TcpMinaRawClientEndpoint endpoint = (TcpMinaRawClientEndpoint) session.getAttribute("mina_client_endpoint");
                // The endpoint attribute may not be visible yet when the first event arrives, so
                // it is read again while holding the connector lock.
                if (endpoint == null) {
                    synchronized(MinaStrategy.this.connector.getConnector()) {
                        endpoint = (TcpMinaRawClientEndpoint) session.getAttribute("mina_client_endpoint");
                    }
                    if (endpoint == null) {
                        // An event from a session without an endpoint attribute cannot be routed,
                        // so it fails rather than being dropped silently.
                        throw new XSoftwareFailure("Session not properly initialized, no endpoint attribute set for SAP: " + MinaStrategy.this.getSap().getDescription());
                    }
                }
                return endpoint;
            }            
            
        } // end of private class 
        

    } // end of MinaStrategy

}
