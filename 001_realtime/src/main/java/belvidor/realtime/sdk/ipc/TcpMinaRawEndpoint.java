package belvidor.realtime.sdk.ipc;

import java.net.InetSocketAddress;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.CloseFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.session.IoSession;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Represents a TCP socket using the MINA framework.
 */
public abstract class TcpMinaRawEndpoint extends FilterEndpoint implements ICallbackTimerUser {

    /**
     * Set once by setIoSession unless the socket was already closed; sendRaw fails while it is
     * null.
     */
    private IoSession io_session = null;
    private boolean socket_closed = false;
    private Object socket_closed_mutex = new Object();
    private boolean enable_keep_alives = false;
    /**
     * When set, closeRaw drops the socket at once instead of waiting for pending writes to flush.
     */
    private boolean should_close_now = false;
    private CloseFuture close_future;

    /**
     * Used internally.
     * 
     * @param sap The SAP to which the associated socket connection is made.
     * @param filter_classes The filter classes.
     * @param enable_keep_alives Indicates whether TCP keep-alives should be used.
     */
    public TcpMinaRawEndpoint(Sap sap, Class[] filter_classes, boolean enable_keep_alives) {

        super(sap, filter_classes);
        this.enable_keep_alives = enable_keep_alives;

    }

    /**
     * Handles close as initiated by the Endpoint, for example, due to a failure to connect.
     */
    protected void closeInitiatedByEndpoint() {

        closeInitiatedByEndpoint(null);

    }

    /**
     * Handles close as initiated by the Endpoint, for example, due to a failure to connect or a failure due to a
     * parsing error.
     * 
     * @param e A Throwable (can be null)
     */
    protected void closeInitiatedByEndpoint(Throwable e) {

        try {
            if (acquireCommunicationsLock()) {
                synchronized (mutex) {
                    boolean buffered_socket_closed;
                    synchronized (socket_closed_mutex) {
                        // Any close initiated by the endpoint asks for an immediate close, whether
                        // or not the socket is already closed.
                        should_close_now = true;
                        buffered_socket_closed = socket_closed;
                    }
                    // If closeRaw has already run, the base close handling is not repeated.
                    if (!buffered_socket_closed) { // Endpoint controls close.
                        super.closeInitiatedByEndpoint(e);
                    }
                }
            }
        } finally {
            releaseCommunicationsLock();
        }

    }

    /**
     * Send raw data over this endpoint without processing or interpreting.
     * 
     * @param data The data to send.
     * @exception XPacketTooLarge if the data that was sent exceed the maximum length of the attached Protocol.
     */
    protected void sendRaw(byte[] data) throws XPacketTooLarge {

        if (io_session == null) {
            throw new XSoftwareFailure("TcpMinaRawEndpoint not properly initialized.");
        }

        // The buffer is sized to exactly the data; flip sets the limit to the data length and the
        // position to 0 so the whole array is written.
        IoBuffer buffer = IoBuffer.allocate(data.length, false);
        buffer.put(data);
        buffer.flip();
        io_session.write(buffer);

    }

    /**
     * Closes a stale Endpoint; the socket is then closed immediately instead of waiting for pending writes to flush.
     */
    protected void closeStale() {

        should_close_now = true;
        super.closeStale();

    }

    /**
     * Close the socket.
     */
    protected void closeRaw() {

        super.closeRaw();
        synchronized (socket_closed_mutex) {
            // Marked closed under the same mutex as setIoSession, so a session arriving later is
            // closed rather than stored.
            socket_closed = true;
            if (io_session != null) {
                
                if (shouldCloseNow()) {
                    io_session.closeNow();
                } else {
                    // The timer forces a close if flushing takes longer than the configured
                    // timeout; the listener stops the timer once the session actually closes.
                    CallbackTimer timer = new CallbackTimer(this, SystemProperties.getMINASocketCloseFlushTimeout(), null);
                    close_future.addListener(new CloseFutureListener(timer));
                    io_session.closeOnFlush();                    
                }
            }
        }

    }

    private boolean shouldCloseNow() {
    
        // A timeout of zero or less disables waiting for the flush.
        return SystemProperties.getMINASocketCloseFlushTimeout() <= 0 || should_close_now;
        
    }
    
    /**
     * Invoked when the timeout occurs.
     * 
     * @param user_parameter The user parameter.
     */
    public void processTimeout(Object user_parameter) {

        // Fired by the flush timer; the session is forced closed only if the graceful close has
        // not finished yet.
        if (!close_future.isClosed()) {
            close_future.getSession().closeNow();
        }

    }

    /**
     * Returns the local host address associated with this socket. Can return null if no session has been set.
     * 
     * @return null if no session has been set.
     */
    String getLocalHost() {

        if (io_session == null) { // No session set.
            return null;
        } else {
            InetSocketAddress socket_address = (InetSocketAddress) io_session.getLocalAddress();
            if (socket_address != null) {
                return socket_address.getHostName();
            } else {
                return null;
            }
        }

    }

    /**
     * Returns the local port number associated with this socket. If no session has been set, this method will
     * return -1.
     * 
     * @return -1 if no session has been set.
     */
    int getLocalPort() {

        if (io_session == null) { // No session set.
            return -1;
        } else {
            InetSocketAddress socket_address = (InetSocketAddress) io_session.getLocalAddress();
            if (socket_address != null) {
                return socket_address.getPort();
            } else {
                return -1;
            }
        }

    }

    /**
     * Sets the MINA socket associated with the socket connection for this endpoint.
     * 
     * @param io_session A MINA IoSession.
     */
    protected void setIoSession(IoSession io_session) {

        synchronized (socket_closed_mutex) {
            // Closing a late-arriving session keeps a socket from being left open after the
            // endpoint has already closed.
            if (socket_closed) { // Socket was closed just after the future/event went off.
                if (io_session != null) {
                    io_session.close();
                }
            } else {
                this.io_session = io_session;
                this.close_future = io_session.getCloseFuture();
            }
        }
        if (this.io_session != null && this.io_session.isConnected()) {
            InetSocketAddress socket_address = (InetSocketAddress) this.io_session.getRemoteAddress();
            String ip = Inet.getIp(socket_address.getAddress());
            setRemoteAddresses(ip + "," + socket_address.getPort(), ip + "," + socket_address.getPort());
        }

    }
    
    /**
     * Stops the flush timeout timer when the close completes, so processTimeout is not left
     * waiting to fire.
     */
    private static class CloseFutureListener implements IoFutureListener<IoFuture> {
        
        CallbackTimer timer;
        
        public CloseFutureListener(CallbackTimer timer) {
            this.timer = timer;
        }
        
        @Override
        public void operationComplete(IoFuture future) {
            timer.stop();
        }
    }

}
