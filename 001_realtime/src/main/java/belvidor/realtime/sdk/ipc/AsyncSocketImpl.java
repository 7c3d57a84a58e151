package belvidor.realtime.sdk.ipc;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;
import java.net.SocketOptions;
import java.net.UnknownHostException;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.DllUnableToLoadFatal;
import belvidor.realtime.sdk.util.DynamicLibrary;
import belvidor.realtime.sdk.util.XFailedToLoadDynamicLibrary;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 *  This implements asynchronous socket I/O on top of the native post_tcp library.
 */
class AsyncSocketImpl extends SocketImpl
{
    /**
     * Socket option for the send timeout, not defined in SocketOptions.
     */
    public static final int SO_SNDTIMEO = 0x1005;

    /**
     * The error code returned by Windows if a timeout occurs when waiting for 
     * a non-blocking Socket Send operation to complete. 
     */
    public static final String WSAETIMEDOUT = "10060";

    /**
     * Shutdown mode for the receiving side of the socket.
     */
    public static final int SHUT_RD = 0;

    /**
     * Shutdown mode for the sending side of the socket.
     */
    public static final int SHUT_WR = 1;

    /**
     * System property naming the SOCKS proxy host.
     */
    public static final String socks_server_property = "socksProxyHost";
    
    /** 
     * System property naming the SOCKS proxy port.
     */
    public static final String socks_port_property = "socksProxyPort";
    
    /**
     * A handle of 0 means no native socket exists; create() and close() both test against it.
     */
    static final int        INVALID_SOCKET = 0;

    /**
     * Loaded once per class; if it fails to load, the process exits, so the native methods are
     * never called without it.
     */
    private static DynamicLibrary 
                            post_tcp_dll = null;
    private static int      num_worker_threads = 0;
        
    private static int debug_level;
    private static String debug_file_name;

    /** see setOption, getOption */
    private int timeout;

    /** The local address given to bind, null if the socket was not bound to one (see getOption). */
    private InetAddress local_address = null;

    /** The socket is shutdown for reading */
    private boolean shut_rd = false;

    /** The socket is shutdown for writing */
    private boolean shut_wr = false;

    /** The cached input stream instance. */
    private AsyncSocketInputStream socket_input_stream = null;

    /** The cached output stream instance. */
    private AsyncSocketOutputStream socket_output_stream = null;

    //  Handle to a created Socket.
    private long                    socket_handle = 0;
    /**
     * Not read anywhere else in this class.
     */
    private boolean 
                                    update_iocp = true;       
    
    /* static objects required to manage finalization of the IPC worker thread pool */
    private static int[] reference = new int[] {0};
    /**
     * While true, new sockets wait so that an attach cannot overlap a detach that is still
     * running.
     */
    private static boolean is_detaching_native_threads = false;

    static
    {
        try
        {
            post_tcp_dll= new DynamicLibrary("post_tcp");
        }
        catch (XFailedToLoadDynamicLibrary xfld)
        {
            EventRecorder.recordEvent(
                         new DllUnableToLoadFatal(
                                        new AContext[] { new ExceptionContext(xfld), new ApplicationContext(App.getName())},
                                        new String[] {xfld.getLibraryName(), "Belvidor Asynchronous TCP/IP and TCP/IP Keep-alives"}));
            System.err.println("Failed to load the library '" + xfld.getLibraryName() + "'");
            System.err.println("Asynchronous TCP/IP and keep-alives are not available,");
            System.err.println("this application will terminate.");
            // The class cannot work without the native library, so the application stops instead
            // of failing later.
            System.exit(1);
        }
        catch (Throwable t)
        {
            EventRecorder.recordEvent(t);
            System.exit(1);
        }
        // Read after the library is loaded, so a failure there has already ended the process.
        num_worker_threads = SystemProperties.getNumberOfTCPWorkerThreads();
        try
        {
            // Allow the debugging level and output file to be changed by reading
            //  the belvidor.ipc.tcp.debug_level and belvidor.ipc.tcp.debug_file
            //  properties.
            debug_level = SystemProperties.getAsInt("belvidor.ipc.tcp.debug_level", 0);
            debug_file_name = SystemProperties.getAsString("belvidor.ipc.tcp.debug_file", null);
            // Debug settings are optional; if setting them fails it is recorded and the sockets
            // still work.
            initDebugging(debug_level, debug_file_name);
        }
        catch (Exception e)
        {
            EventRecorder.recordEvent(e);
        }
    }
    
    protected synchronized void create(boolean stream) throws IOException
    {
        // Calling create() again on a live socket does nothing, so the reference count is
        // incremented only once per handle.
        if (socket_handle != INVALID_SOCKET)
        {
            return;
        }

        // Incremented before the native socket is made; close() decrements it exactly once per
        // handle.
        incrementNativeThreadsReference();

        // Create a data connection to the server.
        socket_handle = socketCreate(true);

        // Wrap the native socket handle in a file descriptor object.
        fd = newFileDescriptor(socket_handle);
    }

    protected void connect(String host, int port) throws UnknownHostException, IOException
    {
        connect(InetAddress.getByName(host), port);
    }

    protected void connect(InetAddress address, int port) throws IOException
    {
        this.port = port;
        this.address = address;
        try
        {
            if (isSocksConfigured())
                performSocksConnect(address, port);
            else
                performConnect(address, port);
        }
        catch (IOException e)
        {
            // The socket is closed on failure so that its handle and reference are freed;
            // performConnect may already have done this, and the handle check in close() stops a
            // second release.
            close();
            throw e;
        }
    }

    protected void connect(SocketAddress address, int port) throws IOException
    {
        if (!(address instanceof InetSocketAddress))
        {
            throw new XSoftwareFailure("address is not an instance of InetSocketAddress");
        }

        connect(((InetSocketAddress) address).getAddress(), port);
    }
    
    protected void sendUrgentData(int data) throws IOException
    {
        throw new XSoftwareFailure("Unimplemented");
    }

    public void setOption(int opt, Object val) throws SocketException
    {
        if (val == null)
        {
            throw new SocketException("null parameter for option");
        }

        // Passed to the native side as the on/off flag; each case below works it out from the
        // value.
        boolean on = true;
        switch (opt)
        {
            case SocketOptions.TCP_NODELAY:
                if (val instanceof Boolean)
                {
                    on = ((Boolean)val).booleanValue();
                }
                else
                {
                    throw new SocketException("Bad parameter for TCP_NODELAY: " +
                        "expected Boolean, received: " + val.getClass().getName());
                }
                break;

            case SocketOptions.SO_KEEPALIVE:
                if (val instanceof Boolean)
                {
                    on = ((Boolean)val).booleanValue();
                }
                else
                {
                    throw new SocketException("Bad parameter for SO_KEEPALIVE: " +
                        "expected Boolean, received: " + val.getClass().getName());
                }
                break;

            case SocketOptions.SO_SNDBUF:
                if (val instanceof Integer)
                {
                    // Only a positive size counts as on, for example 8192 is on and 0 is off.
                    on = (((Integer)val).intValue() > 0);
                }
                else
                {
                    throw new SocketException("Bad parameter for SO_SNDBUF: " +
                        "expected Integer, received: " + val.getClass().getName());
                }
                break;

            case SocketOptions.SO_RCVBUF:
                throw new SocketException("Cannot adjust receive buffer size");

            case SocketOptions.SO_LINGER:
                if (val instanceof Boolean && !((Boolean)val).booleanValue())
                {
                    on = false;
                }
                else if (val instanceof Integer)
                {
                    // A value of 0 still turns linger on with a zero delay; a negative value turns
                    // it off.
                    on = (((Integer)val).intValue() >= 0);
                }
                else
                {
                    throw new SocketException("Bad parameter for SO_LINGER: " +
                        "expected Integer, received: " + val.getClass().getName());
                }
                break;

            case SO_SNDTIMEO:
                if (val instanceof Integer)
                {
                    on = (((Integer)val).intValue() > 0);
                }
                else
                {
                    throw new SocketException("Bad parameter for SO_SNDTIMEO: " +
                        "expected Integer, received: " + val.getClass().getName());
                }
                break;
                
            case SocketOptions.SO_BINDADDR:
                throw new SocketException("Cannot re-bind socket");

            case SocketOptions.SO_TIMEOUT:
                if (val instanceof Integer)
                {
                    int tmp = ((Integer)val).intValue();
                    if (tmp < 0)
                    {
                        throw new IllegalArgumentException("Bad parameter for SO_TIMEOUT: " +
                            "timeout < 0");
                    }

                    // SO_TIMEOUT is kept on the Java side only
                    timeout = tmp;
                    // Returns without the native call because SO_TIMEOUT is only held in the
                    // timeout field.
                    return;
                }
                else
                {
                    throw new SocketException("Bad parameter for SO_TIMEOUT: " +
                        "expected Integer, received: " + val.getClass().getName());
                }
            default:
                throw new SocketException("Unrecognized TCP option: " + opt);
        }
        socketSetOption(socket_handle, opt, on, val);
    }

    public Object getOption(int opt) throws SocketException
    {
        return getSocketOption(opt);
    }

    /**
     * getSocketOption:
     * Service method to populate IPv4 Socket options.
     */
    private Object getSocketOption(int option) throws SocketException
    {
        if (option == SocketOptions.SO_TIMEOUT)
        {
            return timeout;
        }
        else if (option == SocketOptions.SO_BINDADDR)
        {
            return local_address;
        }

        // The native side returns -1 for an option that is not set; the cases below turn it into
        // the Java types.
        int returnVal = socketGetOption(socket_handle, option);
        switch (option)
        {
            // Needs to return an integer
            case SocketOptions.SO_SNDBUF:
            case SocketOptions.SO_RCVBUF:
            {
                return returnVal;
            }

            // Returns an integer, or false if not set
            case SocketOptions.SO_LINGER:
            case SO_SNDTIMEO:
            {
                if (returnVal == -1)
                {
                    return Boolean.FALSE;
                }
                else
                {
                    return Integer.valueOf(returnVal);
                }
            }

            // Needs to return a boolean
            case SocketOptions.TCP_NODELAY:
            case SocketOptions.SO_KEEPALIVE:
            {
                // Any value other than -1, including 0, is reported as TRUE.
                return (returnVal == -1) ? Boolean.FALSE : Boolean.TRUE;
            }
        }
        // Options that are not listed give null, which the AsyncSocket getters treat as 0.
        return null;
    }

    /*
      Performs a connect using the SOCKS protocol. 
     */
    private void performSocksConnect(InetAddress address, int port) throws IOException
    {
    
        // Where do I find the Socks server?
        String host_property = System.getProperty(socks_server_property);

        // Only called when the host property is set, as isSocksConfigured checks it first.
        InetAddress socks_addr = InetAddress.getByName(host_property);

        // Get the port that the Socks server is listening to. 
        String port_property = System.getProperty(socks_port_property);
    
        // 1080 is the standard SOCKS port, used when no port property is given.
        int socks_port = 1080;

        if (port_property != null)
        {
            try 
            { 
                socks_port = Integer.parseInt(port_property);
            }
            catch (Exception e)
            { 
                throw new SocketException("Invalid SOCKS port number");
            }
        }
        
        //  Connect to the SOCKS server()
        performConnect(socks_addr, socks_port);

        String user_name = System.getProperty("user.name", "");
                
        // build SOCKS4 CONNECT request
      
        int req_len = 8 + user_name.length() + 1; //sizeof(SOCKS CONNECT REQ packet)
        
        byte[] socks_connect = new byte[req_len];                            
            
        socks_connect [0] = 0x04;
                
        socks_connect [1] = 0x01;
            
        socks_connect [2] = (byte)((port >> 8) & 0x00FF);
            
        socks_connect [3] = (byte ) (port & 0x00FF);                
            
        // Copies exactly 4 bytes, so the target must be an IPv4 address; SOCKS4 carries no other
        // kind.
        System.arraycopy(address.getAddress(), 0,socks_connect, 4, 4);
            
        byte[] user_name_data = Transform.getData(user_name);
        // If the converted bytes are longer than user_name.length(), this copy overruns req_len.
        System.arraycopy(user_name_data, 0,socks_connect, 8, user_name_data.length);
            
        socks_connect[req_len -1] = 0x00; // null terminate user name
            
        // write the request to the socket
        OutputStream out = getOutputStream();
        
        out.write(socks_connect);
            
        // read the SOCKS CONNECT REPLY packet
        InputStream in = getInputStream();
        byte[] response = new byte[8];
        // A single read; a reply split across packets gives fewer than 8 bytes and is rejected as
        // too short.
        int rsp_len = in.read(response);
        
        validateSocksResponse(response, rsp_len);

        // analyze what the SOCKS server sends back. 
        switch (response[1])
        {
            // Reply code 90 means granted; 91 to 93 are the SOCKS4 failure codes.
            case 90 :   // request granted
                        return;
            case 91 :   // request rejected or failed
                        throw new SocketException("SOCKS request rejected or failed.");
            case 92 :   // SOCKS server cannot connect to ident.
                        throw new SocketException("SOCKS server could not connect to ident service.");   
            case 93 :   // ident and user id do not match
                        throw new SocketException("SOCKS request rejected because user IDs did not match."); 
            // Unknown codes fall through and the connection is treated as granted.
            default :   // unknown reply -- just continue and pretend
                        // that the request was granted.
        }               
    } // end performSocksConnect(InetAddress,port)
    
    /*
     * Checks the length and version of a SOCKS reply.
     */
    private void validateSocksResponse(byte[] response, int len) throws SocketException
    {
        // The reply from the SOCKS server is supposed to be 8 bytes long. Check that we
        // have received 8 bytes in the response.
        if (len != 8)
        {
            throw new SocketException("Reply from SOCKS server too short"); 
        }
        
        // The VN (version number) must always be 0x00
        if (response[0] != 0)
        {
            throw new SocketException("Invalid version in response from SOCKS server");
        }                
    } // end validateSocksResponse(byte[],int)
    
    /*
     * Connects to the specified "remote" server address on the given
     * "remote" port.  The SOCKS protocol is not used.
     * 
     * @param address the address of the server that we are to connect to.
     * @param port the port that the server is listening to.
     * @throws IOException
     */
    private void performConnect(InetAddress address, int port) throws IOException
    {
        try
        {
            // The native context returned here is what the streams and remote address queries use.
            context = socketConnect(socket_handle, address, port);
        }
        catch (IOException e)
        {
            // A failed connect releases the native socket here, so the caller gets an already
            // closed impl.
            close();
            throw e;
        }
    } // end performConnect(InetAddress,int)
    
    /*
      Returns true if a SOCKS server has been specified in the system properties. 
     */
    private boolean isSocksConfigured()
    {
        return System.getProperty(socks_server_property) != null;
    } // end isSocksConfigured()
    
    protected synchronized void bind(InetAddress address, int lport) throws IOException
    {
        socketBind(socket_handle, address, lport);
        local_address = address;
    }
    
    protected synchronized void listen(int count) throws IOException
    {
        //  context gets a context to the "accept/listen socket" if successful or 0 if failure.
        context = socketListen(socket_handle, count);
    }
    
    /**
     * A separate lock from the instance monitor, held for the native accept and the setup of the
     * new impl.
     */
    private Object accept = new Object();

    /** Native context of this socket. */
    private long context = 0;

    protected synchronized void accept(SocketImpl impl) throws IOException
    {
        synchronized(accept){
            AsyncSocketImpl async_impl = (AsyncSocketImpl)impl;
            Context socket_context = new Context();
            // Fills in the new impl's handle and context; it is the new impl, not this one, that
            // gets counted below.
            async_impl.socket_handle = socketAccept(socket_handle, context, socket_context);
            async_impl.context  = socket_context.getContext();
            //  context gets a context to the "connect/comm socket" if successful or 0 if failure.
            if (async_impl.context == 0)
            {
                // The accepted impl gets no reference increment when the accept fails, so its
                // later close() must not decrement it.
                throw new SocketException("Socket accept failed");
            }
            incrementNativeThreadsReference();
        }
    }

    protected synchronized InputStream getInputStream() throws IOException
    {
        if (fd == null)
        {
            throw new IOException("Socket Closed");
        }

        if (shut_rd)
        {
            throw new IOException("Socket input is shutdown");
        }

        if (socket_input_stream == null)
        {
            // A stream is made once and reused, so every caller shares the same context and EOF
            // state.
            socket_input_stream = new AsyncSocketInputStream(this, context);
        }

        return (socket_input_stream);
    }

    protected synchronized OutputStream getOutputStream() throws IOException
    {
        if (fd == null)
        {
            throw new IOException("Socket Closed");
        }
        
        if (shut_wr)
        {
            throw new IOException("Socket output is shutdown");
        }
        
        if (socket_output_stream == null)
        {
            socket_output_stream = new AsyncSocketOutputStream(this, context);
        }
                
        return (socket_output_stream);
    }

    protected synchronized int available() throws IOException
    {
        return socketAvailable(socket_handle);
    }

    protected void close() throws IOException
    {
        if (socket_handle != INVALID_SOCKET)
        {
            try
            {
                // Clears the fields only after the native close works; the reference is still
                // decremented if it throws.
                socketClose(socket_handle, context, SystemProperties.shouldShutdownSendAndReceiveOperationsOnSocket());
                fd = null;
                socket_handle = 0;
                context = 0;
            }
            finally 
            {
                // In finally so that the count drops even when the native close fails, otherwise
                // the worker threads would never detach.
                decrementNativeThreadsReference();
            }
        }
    }
    
    protected void shutdownInput() throws IOException
    {
        if (fd != null)
        {
            socketShutdown(socket_handle,SHUT_RD);        
            
            // shutdown the input stream too                        
            if ( socket_input_stream != null)
                socket_input_stream.setEOF(true);
            shut_rd = true;
        }
    }

    protected void shutdownOutput() throws IOException
    {
        if (fd != null)
        {
            socketShutdown(socket_handle, SHUT_WR);
            if (socket_output_stream != null)
                socket_output_stream.shutDown();
        }
        // Set even when fd is null, so a closed socket also refuses getOutputStream().
        shut_wr = true;
    }

    /**
      Finalize.
     
     */
    protected void finalize() throws IOException
    {
        // Releases native resources of sockets that were never closed; close() does nothing once
        // the handle is 0.
        close();
    }

    /**
      Returns socket handle
     
     */
    long getSocketHandle()
    {
        return socket_handle;
    }
    
    public InetAddress getRemoteAddress()
    {
        String remote_host = null;
        
        remote_host = socketGetRemoteAddress(context);   
        
        try 
        { 
            return InetAddress.getByName(remote_host); 
        }
        catch (UnknownHostException uhe) 
        { 
            // An address that cannot be resolved is reported as null instead of an error.
            return null; 
        }
    }

    public int getRemotePort()
    {
        return socketGetRemotePort (context);
    }
    
    private static native void initDebugging(int debug_level, String debug_file_name);

    /**
     * Appears to be called from native worker threads, as nothing in this class calls it.
     */
    private static void reportExceptionInWorkerThread(Throwable e)
    {
        EventRecorder.recordEvent(e);
    }

    private static native void attachWorkerThreadsToVM();
    private static native void detachWorkerThreadsFromVM();

    private void incrementNativeThreadsReference()
    {
        synchronized(reference)
        {
            while (is_detaching_native_threads)
            {
                try
                {
                    reference.wait();
                }
                catch(InterruptedException e) { }
            }
            
            // The first socket attaches the worker threads; later ones only count.
            if (reference[0] == 0) attachWorkerThreadsToVM();
            reference[0]++;
        }
    }

    private void decrementNativeThreadsReference()
    {
        synchronized(reference)
        {
            if (reference[0] == 0)
            {
                // A decrement below zero means a close() without a matching create() or accept().
                throw new XSoftwareFailure("Cannot decrement references to native implement below zero.");
            }
        
            reference[0]--;
            if (reference[0] == 0)
            {
                // Detaching runs on its own thread, so close() does not block; increments wait on
                // the flag until it is done.
                is_detaching_native_threads = true;
                (new Thread(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            detachWorkerThreadsFromVM();
                        }
                        finally
                        {
                            synchronized(reference)
                            {
                                is_detaching_native_threads = false;
                                // Wakes every creator that was held in
                                // incrementNativeThreadsReference.
                                reference.notifyAll();
                            }
                        }
                    }
                })).start();
            }
        }
    }

    private native long socketCreate(boolean isStream) throws IOException;
    private native long socketConnect(long socket, InetAddress address, int localport) throws IOException;
    private native void socketBind(long socket, InetAddress address, int localport) throws IOException;
    private native long socketListen(long socket, int count) throws IOException;
    private native long socketAccept(long socket, long context, Context socket_context) throws IOException;
    private native int socketAvailable(long socket) throws IOException;
    private native void socketClose(long handle, long context, boolean shutdown) throws IOException;
    private native void socketSetOption(long socket, int cmd, boolean on, Object value) throws SocketException;
    private native int socketGetOption(long socket, int opt) throws SocketException;
    private native String socketGetRemoteAddress(long context);
    private native int socketGetRemotePort (long context);
    private native void socketShutdown(long socket, int howto) throws IOException;
    private native FileDescriptor newFileDescriptor(long handle);
}
