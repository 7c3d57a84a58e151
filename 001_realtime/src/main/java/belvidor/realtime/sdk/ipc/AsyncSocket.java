package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketImpl;
import java.net.SocketOptions;
import java.net.UnknownHostException;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;

public class AsyncSocket extends Socket
{
    /*
     * This is used when creating a socket and no local address is specified.
     */
    private static InetAddress any_local_address;

    /**
     * The factory setup is placed in finally so that it runs even if the address lookup fails.
     */
    static
    {
        try
        {
            // The wildcard address used by init() when only a local port is given.
            any_local_address = InetAddress.getByName("0.0.0.0");
        }
        catch (UnknownHostException e)
        {
            // Won't happen ("0.0.0.0" is a well-formatted address)
        }
        finally 
        {
            if (Shell.isWindows()) {
                SocketFactoryManager.setBelvidorSocketFactory();
            }
        }
    }

    /**
     * The socket implementation, kept here to avoid casting the generic impl
     * back into this class's impl.
     */
    private AsyncSocketImpl socket_impl;

    /**
     * Creates an async socket with the default socket implementation.
     * 
     * @throws SocketException
     *             If an I/O error occurs when creating the socket.
     */
    protected AsyncSocket() throws SocketException
    {
        this(new AsyncSocketImpl());
    }

    protected AsyncSocket(SocketImpl socket_impl) throws SocketException
    {
        super(socket_impl);
        // The cast makes any non-AsyncSocketImpl fail here at construction instead of at first
        // use.
        this.socket_impl = (AsyncSocketImpl) socket_impl;
    }

    public AsyncSocket(String host, int port_num) throws UnknownHostException, IOException
    {
        this(InetAddress.getByName(host), port_num, null, 0);
    }

    public AsyncSocket(InetAddress address, int port_num) throws IOException
    {
        this(address, port_num, null, 0);
    }

    public AsyncSocket(String host, int port_num, InetAddress local_addr, int local_port)
            throws IOException
    {
        this(InetAddress.getByName(host), port_num, local_addr, local_port);
    }

    public AsyncSocket(InetAddress address, int port_num, InetAddress local_addr, int local_port)
            throws IOException
    {
        // Creates the impl first; init() then does the create, bind and connect steps directly on
        // it.
        this();
        init(address, port_num, local_addr, local_port);
    }

    private void init(InetAddress address, int port_num, InetAddress local_addr, int local_port)
            throws IOException
    {
        // Valid TCP ports are 0 to 65535; local port 0 means let the system choose.
        if (port_num > 65535 || port_num < 0)
        {
            throw new IllegalArgumentException("Port number is out of range:" + port_num);
        }

        if (local_port > 65535 || local_port < 0)
        {
            throw new IllegalArgumentException("Local port number is out of range:" + local_port);
        }

        java.lang.SecurityManager security_manager = System.getSecurityManager();

        if (security_manager != null)
        {
            security_manager.checkConnect(address.getHostAddress(), port_num);
        }

        try
        {
            socket_impl.create(true);
            // Binding is only done when a local address or port is asked for; otherwise connect
            // picks both.
            if (local_port > 0 || local_addr != null)
            {
                if (local_addr == null)
                {
                    // A local port without an address binds to all interfaces, for example port
                    // 5000 on 0.0.0.0.
                    local_addr = any_local_address;
                }
                socket_impl.bind(local_addr, local_port);
            }
            socket_impl.connect(address, port_num);

            // set SO_LINGER using system property 
            int timeout_in_s = SystemProperties.getTcpClientSoLinger();

            //  if negative, don't set SO_LINGER
            if (timeout_in_s >= 0) {
                // A value of 0 enables linger with no delay; a negative value leaves the system
                // default unchanged.
                setSoLinger(true, timeout_in_s);
            }
        }
        catch (SocketException e)
        {
            // Releases the native handle and its worker thread reference before the error is
            // rethrown.
            socket_impl.close();
            throw e;
        }
    }

    /**
     * Returns the remote IP address this socket is connected to or null if
     * the socket is not connected.
     */
    public InetAddress getInetAddress()
    {
        return socket_impl.getRemoteAddress();
    }

    /**
     * Returns the remote port number this socket is connected to.
     */
    public int getPort()
    {
        return socket_impl.getRemotePort();
    }

    /**
     * Returns true if this socket is bound.
     */
    public boolean isBound()
    {
        // Reports true no matter what state the native socket is in.
        return true;
    }

    /**
     * Returns true if the socket is connected.
     */
    public boolean isConnected()
    {
        return true;
    }

    /**
     * Sets the SO_SNDBUF socket option to the specified integer.
     * 
     * @param size
     *           The size to set SO_SNDBUF to in bytes.  Must be larger than 0;
     * @throws SocketException
     *           If an exception occured.
     */
    public synchronized void setSendBufferSize(int size) throws SocketException
    {
        if (size <= 0)
        {
            throw new IllegalArgumentException("Send buffer size must be larger than 0.");
        }
        // The impl reports whether the size is positive to the native side along with the value.
        socket_impl.setOption(SocketOptions.SO_SNDBUF, new Integer(size));
    }

    /**
     * Returns the value of the socket option SO_SNDBUF.
     * 
     * @throws SocketException
     *           If an exception occured.
     */
    public synchronized int getSendBufferSize() throws SocketException
    {
        int result = 0;
        Object o = socket_impl.getOption(SocketOptions.SO_SNDBUF);
        if (o instanceof Integer)
        {
            result = ((Integer) o).intValue();
        }
        return result;
    }

    /**
     * Sets the SO_RCVBUF socket option to the specified integer.
     * 
     * @param size
     *           The size to set SO_RCVBUF to in bytes.  Must not be negative;
     * @throws SocketException
     *           If an exception occured.
     */
    public synchronized void setReceiveBufferSize(int size) throws SocketException
    {
        // Zero passes this check, but AsyncSocketImpl.setOption rejects SO_RCVBUF for every value.
        if (size < 0)
        {
            throw new IllegalArgumentException("Recieve buffer size must be more than 0.");
        }
        socket_impl.setOption(SocketOptions.SO_RCVBUF, new Integer(size));
    }

    /**
     * Returns the value of the socket option SO_RCVBUF.
     * 
     * @throws SocketException
     *           If an exception occured.
     */
    public synchronized int getReceiveBufferSize() throws SocketException
    {
        int result = 0;
        Object o = socket_impl.getOption(SocketOptions.SO_RCVBUF);
        if (o instanceof Integer)
        {
            result = ((Integer) o).intValue();
        }
        return result;
    }

    /**
     * Enable SO_KEEPALIVE.
     * 
     * @throws SocketException
     */
    public void setKeepAlive(boolean on) throws SocketException
    {
        socket_impl.setOption(SocketOptions.SO_KEEPALIVE, new Boolean(on));
    }

    /**
     * Checks if SO_KEEPALIVE is enabled.
     * 
     * @throws SocketException
     */
    public boolean getKeepAlive() throws SocketException
    {
        // Throws ClassCastException if the impl returns something other than a Boolean.
        return ((Boolean) socket_impl.getOption(SocketOptions.SO_KEEPALIVE)).booleanValue();
    }

    /**
     * Enables and disables SO_SNDTIMEO. The timeout value is specified in 
     * milliseconds. If a value of 0 is specified, the send call will block 
     * indefinitely.
     * 
     * @param value        the timeout value in milliseconds
     * @exception  SocketException  if setting cannot be changed
     */

    public void setSendTimeout(int value) throws SocketException
    {
        if (value < 0) throw new IllegalArgumentException(
                "The SO_SNDTIMEO socket " +
                "option cannot have a timeout value of less than 0.");

        socket_impl.setOption(AsyncSocketImpl.SO_SNDTIMEO, new Integer(value));
    }

    /**
     * Retrieves SO_SNDTIMEO.
     *
     * @return    the timeout value in milliseconds.  Returns 0 if timeout is 
     * not set.
     * @exception  SocketException  if socket has been closed.
     */
    public int getSendTimeout() throws SocketException
    {
        Object option_value = socket_impl.getOption(AsyncSocketImpl.SO_SNDTIMEO);

        // The impl returns Boolean.FALSE when no timeout is set, and this maps it to 0.
        if (option_value instanceof Integer) return ((Integer)option_value).intValue();

        return 0;
    }

    /**
     * Places the input stream for this socket at "end of stream"
     */
    public void shutdownInput() throws IOException
    {
        socket_impl.shutdownInput();
    }

    /**
     * Disables the output stream for this socket.
     * 
     * @throws IOException
     */
    public void shutdownOutput() throws IOException
    {
        socket_impl.shutdownOutput();
    }

}
