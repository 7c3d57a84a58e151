package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Blocking I/O TCP connection using TCP sockets.
 */
@SuppressWarnings("WeakerAccess")
class TcpRawEndpoint extends FilterEndpoint implements Runnable {

    /**
     * the wrapped socket
     */
    private Socket socket = null;

    /**
     * stream used for reading data from the socket.
     */
    private InputStream is = null;

    /**
     * stream used for writing data to the socket.
     */
    private OutputStream os = null;

    /**
     * the thread used to run the endpoint
     */
    private Thread read_thread;

    /*
    * true once the socket has been closed
     */
    private boolean socket_closed = false;

    private boolean enable_keep_alives = false;

    /**
     * Time of socket connection so can see if rapid disconnects/connects happening
     */
    private long enter_time = 0;

    /**
     * debug property to preserve socket for a few seconds if it disconnects straight away.
     */
    private static boolean should_pause_on_disconnect = false;

    static {
        should_pause_on_disconnect = SystemProperties.getAsBoolean("belvidor.realtime.sdk.ipc.pause_on_disconnect", false);
    }

    /**
     * Constructor.
     * <p>
     * @param sap the associated SAP
     * @param filter_classes the list of specific filter classes or null if no filters are required.
     */
    TcpRawEndpoint(Sap sap, Class[] filter_classes) {
        this(sap, filter_classes, false);
    }

    /**
     * Constructor.
     * <p>
     * @param sap the associated SAP
     * @param filter_classes the list of specific filter classes or null if no filters are required
     * @param enable_keep_alives to enable/disable keep alives
     */
    TcpRawEndpoint(Sap sap, Class[] filter_classes, boolean enable_keep_alives) {
        super(sap, filter_classes);
        this.enable_keep_alives = enable_keep_alives;
    }

    /**
     * Reads data from the socket until it is closed.
     */
    @Override
    public void run() {
        Thread.currentThread().setName("TcpRawEndpoint reader thread for SAP " + this.getSap().getDescription());
        final int SIZE = 4096;
        byte[] data_buf = new byte[SIZE];
        Throwable exception = null;
        try {
            // Each read delivers one data event of up to 4096 bytes; message framing is left to
            // the filters.
            while (!socket_closed) {
                int bytes_read = is.read(data_buf, 0, SIZE);
                // A return of -1 means the peer closed the stream; the finally block still closes
                // the endpoint.
                if (bytes_read <= 0) {
                    return;
                }

                // The read buffer is reused on every loop, so each event needs its own exact
                // length copy.
                byte[] data = new byte[bytes_read];
                System.arraycopy(data_buf, 0, data, 0, bytes_read);
                sendDataEvent(data);
            }
        } catch (Throwable e) {
            exception = e;
            // This may sleep while holding the comms lock, before the endpoint is closed.
            checkErrorExit();
        } finally {
            // close the endpoint and release the socket and its streams
            closeInitiatedByEndpoint(exception);
            // The references are cleared only after the close, so sendRaw then fails with not
            // initialised instead of writing to a dead stream.
            socket = null;
            is = null;
            os = null;
            read_thread = null;
        }
    }

    /**
     * Closes the endpoint without an exception.
     */
    @Override
    protected void closeInitiatedByEndpoint() {
        this.closeInitiatedByEndpoint(null);
    }

    /**
     * Closes the endpoint unless the socket is already closed.
     * <p>
     * @param exception exception
     */
    @Override
    protected void closeInitiatedByEndpoint(Throwable exception) {
        try {
            if (acquireCommunicationsLock()) {
                synchronized (mutex) {
                    // Closes once only; closeRaw sets socket_closed, so later calls do nothing.
                    if (!socket_closed) {
                        super.closeInitiatedByEndpoint(exception);
                    }
                }
            }
        } finally {
            // Released even when acquire failed, so releaseCommunicationsLock has to allow a
            // release without a matching acquire.
            releaseCommunicationsLock();
        }
    }

    /**
     * Associates the endpoint with the given socket and prepares the endpoint for communication. This method does not start reading; call
     * {@link #start} for that.
     * <p>
     * @param socket the wrapped socket
     * @return true if this call was successful, false otherwise
     */
    protected boolean setSocket(Socket socket) {
        try {
            try {
                if (acquireCommunicationsLock()) {
                    synchronized (mutex) {
                        this.socket = socket;
                        if (enable_keep_alives) {
                            this.socket.setKeepAlive(true);
                        }

                        int timeout_in_s = SystemProperties.getTcpClientSoLinger();
                        if (timeout_in_s >= 0) {
                            // A negative property value leaves the OS linger setting unchanged.
                            socket.setSoLinger(true, timeout_in_s);
                        }

                        int send_buffer_size = this.getSendBufferSize();
                        if (send_buffer_size > 0) {
                            socket.setSendBufferSize(send_buffer_size);
                        }
                            
                        is = socket.getInputStream();
                        os = socket.getOutputStream();

                        String ip = Inet.getIp(socket.getInetAddress());
                        setRemoteAddresses(
                                ip + "," + socket.getPort(),
                                ip + "," + socket.getPort());
                    }
                } else {
                    // unable to get a comms lock
                    throw new XSoftwareFailure("A communications lock could not be acquired during a call to the TcpRawEndpoint initialization routines. A connection attempt has been aborted.");
                }
            } finally {
                releaseCommunicationsLock();
            }
            return true;
        } catch (IOException e) {
            EventRecorder.recordEvent(e);
        }
        return false;
    }

    /**
     * Configure/set the Send Buffer size. Child can override and return -1 (default) to prevent any changes to the default setting on the OS.
     * <p>
     *
     * @return The send buffer size to set, -1 to use the default which is set by the OS
     */
    protected int getSendBufferSize() {
        return -1; // use default
    }

    /**
     * Indicates if keep alives should be enabled or not.
     * <p>
     * @return true if enabled, false otherwise.
     */
    protected boolean isKeepAlivesEnabled() {
        return this.enable_keep_alives;
    }

    /**
     * Starts the endpoint's thread.
     */
    protected void start() {
        try {
            if (acquireCommunicationsLock()) {
                synchronized (mutex) {
                    // don't start it after we closed it
                    if (socket_closed) {
                        return;
                    }

                    // Only one reader thread is ever started for each endpoint; enter_time records
                    // when it started, for checkErrorExit.
                    if (read_thread == null) {
                        enter_time = System.currentTimeMillis();
                        read_thread = new Thread(this);
                        read_thread.setDaemon(true);
                        read_thread.start();
                    }
                }
            }
        } finally {
            releaseCommunicationsLock();
        }
    }

    /**
     * Writes the raw data to the socket.
     */
    @Override
    public void sendRaw(byte[] data) {
        try {
            // A null stream means setSocket has not run yet, or run has already torn the endpoint
            // down.
            if (os == null) {
                throw new XSoftwareFailure("TcpRawEndpoint not properly initialised.  This is most likely because the use of this endpoint has not properly been synchronized.");
            }

            os.write(data);
        } catch (IOException e) {
            this.closeInitiatedByEndpoint(e);
        }
    }

    /**
     * If enabled, and socket has almost immediately disconnected, will pause to slow down rapid reconnect attempts.
     */
    private void checkErrorExit() {
        try {
            if (!acquireCommunicationsLock()) {
                return;
            }
            synchronized (this.mutex) {
                if (!socket_closed) { // if unexpected disconnection

                    if (should_pause_on_disconnect) {
                        long exit_time = System.currentTimeMillis();
                        // Only a failure within 2 seconds of starting leads to the 5 second pause,
                        // and only when the debug property is set.
                        if (exit_time - enter_time < 2000) { // 2 sec
                            try {
                                Thread.sleep(5000); // try client again in 5 sec
                            } catch (Throwable e) {}
                        }
                    }
                }
            }
        } finally {
            releaseCommunicationsLock();
        }
    }

    /**
     * Gets the local host of the socket, if available.
     * <p>
     * @return The local host or null if not yet connected.
     */
    String getLocalHost() {
        if (socket == null) {
            return null;
        }
        return socket.getLocalAddress().getHostName();
    }

    /**
     * Gets the local port of the socket, if available.
     * <p>
     * @return The local port or -1 if not yet connected.
     */
    int getLocalPort() {
        if (socket == null) {
            return -1;
        }
        return socket.getLocalPort();
    }

    /**
     * Closes the endpoint.
     */
    @Override
    protected void closeRaw() {
        super.closeRaw();
        // Set after super.closeRaw so that the close check in closeInitiatedByEndpoint stays false
        // until the base close has run.
        socket_closed = true;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Throwable e) {
            EventRecorder.recordEvent(e);
        }
    }
}
