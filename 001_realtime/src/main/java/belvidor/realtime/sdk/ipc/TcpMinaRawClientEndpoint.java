/*
 * Client side of a raw TCP endpoint over MINA. The constructor stores the local and remote
 * addresses and creates a class-wide log4j appender on first use. connect() takes the
 * communications lock and the endpoint mutex, then either starts an asynchronous connect or closes
 * the endpoint with an XSocketFailure built from the connector's init exception. When the connect
 * completes, the listener attaches this endpoint to the session or closes the endpoint.
 * MinaClientIoHandler turns session events into endpoint actions: open stores the session and
 * sends a connect event, received bytes become a data event, and close or exception closes the
 * endpoint.
 */
package belvidor.realtime.sdk.ipc;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.RuntimeIoException;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.session.IoSession;

import belvidor.realtime.sdk.env.SystemProperties;

public class TcpMinaRawClientEndpoint extends TcpMinaRawEndpoint implements IClientEndpoint {

    /**
     * A null local_host means no local address was given, and a negative local_port_nr means no
     * local port; initiateConnection handles both cases.
     */
    private String local_host;
    private int local_port_nr;
    private String remote_host;
    private int remote_port_nr;
    private MinaSocketConnector connector = null;
    /**
     * Shared by all instances and created at most once, under appender_mutex.
     */
    private static IpcLog4jAppender appender = null;
    private static Object appender_mutex = new Object();
    /**
     * A separate once-only appender for MinaClientIoHandler, guarded by its own mutex.
     */
    private static IpcLog4jAppender io_handler_appender = null;
    private static Object io_handler_appender_mutex = new Object();

    /**
     * Initialize a TcpMinaRawClientEndpoint.
     * 
     * @param sap A Sap.
     * @param connector The MINA socket connector.
     * @param filter_classes An array containing the Classes of the new filter.
     * @param local_host The local address to bind to.
     * @param local_port_nr The local port to bind to.
     * @param remote_host The host name/IP address of the socket server.
     * @param remote_port_nr The port number of the socket server.
     */
    public TcpMinaRawClientEndpoint(Sap sap, MinaSocketConnector connector, Class[] filter_classes, String local_host,
            int local_port_nr, String remote_host, int remote_port_nr) {

        // Delegates with TCP keep-alives disabled.
        this(sap, connector, filter_classes, local_host, local_port_nr, remote_host, remote_port_nr, false);

    }

    /**
     * Initialize a TcpMinaRawClientEndpoint.
     * 
     * @param sap A Sap.
     * @param connector The MINA socket connector.
     * @param filter_classes An array containing the Classes of the new filter.
     * @param local_host The local address to bind to.
     * @param local_port_nr The local port to bind to.
     * @param remote_host The host name/IP address of the socket server.
     * @param remote_port_nr The port number of the socket server.
     * @param enable_keep_alives Indicates whether TCP keep-alives should be used.
     */
    public TcpMinaRawClientEndpoint(Sap sap, MinaSocketConnector connector, Class[] filter_classes, String local_host,
            int local_port_nr, String remote_host, int remote_port_nr, boolean enable_keep_alives) {

        super(sap, filter_classes, enable_keep_alives);

        this.local_host = local_host;
        this.local_port_nr = local_port_nr;
        this.remote_host = remote_host;
        this.remote_port_nr = remote_port_nr;
        this.connector = connector;

        // Records the remote address as "host,port", for example "srv,5000", before any session
        // exists; setIoSession later replaces it with the resolved IP and port.
        setRemoteAddresses(remote_host + "," + remote_port_nr, remote_host + "," + remote_port_nr);

        // The first instance builds a root logger configuration at Level.ALL, initializes log4j
        // with it, and attaches the appender to the logger named after this class; later instances
        // find appender set and skip all of this.
        synchronized (appender_mutex) {
            if (appender == null) {
                ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
                builder.add(builder.newRootLogger(Level.ALL));
                Configurator.initialize(builder.build());
                Logger logger = (Logger) LogManager.getLogger(getClass().getName());
                appender = new IpcLog4jAppender("MINA Client IO Future Listener");
                appender.start();
                logger.addAppender(appender);
            }
        }

    }

    /**
     * Connect.
     */
    public void connect() {

        try {
            // If the lock is not acquired, the method returns without connecting, and the finally
            // block still calls releaseCommunicationsLock.
            if (!acquireCommunicationsLock()) {
                return;
            }
            synchronized (mutex) {
                try {
                    // If the connector recorded an init exception, no connect is attempted; the
                    // failure goes through the normal close path instead.
                    if (connector.getInitException() == null) {
                        initiateConnection();
                    } else {
                        XSocketFailure ex = new XSocketFailure(getSap(), connector.getInitException(), local_host,
                                local_port_nr, remote_host, remote_port_nr);
                        closeInitiatedByEndpoint(ex);
                    }
                } catch (Throwable e) {
                    // Any Throwable from initiateConnection, including its XSocketFailure, ends up
                    // here, so connect() itself never throws.
                    closeInitiatedByEndpoint(e);
                }
            }
        } finally {
            releaseCommunicationsLock();
        }

    }

    /**
     * Initiate connection.
     * 
     * @throws XSocketFailure If failed to create a socket.
     */
    protected void initiateConnection() throws XSocketFailure {

        String bind_local_host = local_host;
        String address_to_bind_to = null;

        try {
            // With no local host given, the wildcard override from SystemProperties is resolved if
            // it is set; otherwise the null local_host itself is passed to Inet.getIp.
            if (bind_local_host == null) { // No local address is to be bound.
                address_to_bind_to = SystemProperties.getTCPClientLocalWildcardAddrOverride();
                if (address_to_bind_to != null) {
                    bind_local_host = Inet.getIp(address_to_bind_to);
                } else {
                    bind_local_host = Inet.getIp(local_host);
                }
            }
            // A final copy is needed so the anonymous listener can report the bind host it used.
            final String socket_local_host = bind_local_host;
            int bind_local_port = local_port_nr;
            // Port 0 lets the system choose the local port, so -1 becomes 0; error reports still
            // carry the original local_port_nr.
            if (bind_local_port < 0) {
                bind_local_port = 0; // No local port is to be bound.
            }
            SocketAddress addr = new InetSocketAddress(remote_host, remote_port_nr);
            SocketAddress local_addr = new InetSocketAddress(bind_local_host, bind_local_port);
            // Locking the underlying connector serializes connect calls from all endpoints that
            // share it.
            synchronized (connector.getConnector()) {
                ConnectFuture connected_future = connector.connect(addr, local_addr);
                // connect only returns a future; this listener runs when the attempt finishes. On
                // success, the endpoint is stored on the session under "mina_client_endpoint"; on
                // failure, getSession throws RuntimeIoException.
                connected_future.addListener(new IoFutureListener() {
                    @Override
                    public void operationComplete(IoFuture future) {
                        ConnectFuture connect_future = (ConnectFuture) future;
                        try {
                            IoSession session = connect_future.getSession();
                            session.setAttribute("mina_client_endpoint", TcpMinaRawClientEndpoint.this);
                        } catch (RuntimeIoException e) {
                            // Reports the underlying cause when there is one, otherwise the
                            // wrapper exception itself.
                            Throwable cause = e.getCause();
                            if (cause == null) {
                                cause = e;
                            }
                            closeInitiatedByEndpoint(new XSocketFailure(getSap(), cause, socket_local_host,
                                    local_port_nr, remote_host, remote_port_nr));
                        }
                    }
                });                
            }            
        } catch (Throwable t) {
            // Picks the address for the error report: the resolved bind host if any, else the
            // override string, else null. For example, if Inet.getIp threw on the override,
            // bind_local_host is still null and the override string is reported.
            String socket_local_addr = null;
            if (bind_local_host != null) {
                socket_local_addr = bind_local_host;
            } else if (address_to_bind_to != null) {
                socket_local_addr = address_to_bind_to;
            }
            // The caller, connect(), catches this and closes the endpoint.
            throw new XSocketFailure(getSap(), t, socket_local_addr, local_port_nr, remote_host, remote_port_nr);
        }

    }

    /**
     * Maps MINA session events for a client connection onto the endpoint's close, data and connect
     * handling.
     */
    private class MinaClientIoHandler extends IoHandlerAdapter {

        public MinaClientIoHandler() {
            // Same once-only appender setup as in the outer constructor, but for the IO handler's
            // logger.
            synchronized (io_handler_appender_mutex) {
                if (io_handler_appender == null) {
                    ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
                    builder.add(builder.newRootLogger(Level.ALL));
                    Configurator.initialize(builder.build());
                    Logger logger = (Logger) LogManager.getLogger(getClass().getName());
                    io_handler_appender = new IpcLog4jAppender("MINA Client IO Handler");
                    io_handler_appender.start();
                    logger.addAppender(io_handler_appender);
                }
            }            
        }

        @Override
        public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
            // Any session exception closes the endpoint and passes on its cause.
            closeInitiatedByEndpoint(cause);
        }

        @Override
        public void messageReceived(IoSession session, Object message) throws Exception {
            // Copies the readable bytes between position and limit into a new array; for example,
            // position 4 and limit 20 give 16 bytes, and get advances the position to the limit.
            IoBuffer buf = (IoBuffer) message;
            int copied_buf_len = buf.limit() - buf.position();
            byte[] copied_data = new byte[copied_buf_len];
            buf.get(copied_data, 0, copied_buf_len);
            sendDataEvent(copied_data);
        }

        @Override
        public void sessionClosed(IoSession session) throws Exception {
            // A null Throwable marks a plain close; the base class skips the close if the socket
            // is already marked closed.
            closeInitiatedByEndpoint(null);
        }

        @Override
        public void sessionOpened(IoSession session) throws Exception {
            // The session must be stored before the connect event, because sendRaw throws while
            // io_session is null; setIoSession closes the session instead of storing it if the
            // socket was already closed.
            setIoSession(session);
            sendConnectEvent();
        }

    }

}
