package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import belvidor.realtime.sdk.env.Shell;

public class AsyncServerSocket extends ServerSocket
{
    /**
     * Installs the socket factory before any instance exists, and only on Windows, where the
     * native library is used.
     */
    static
    {
        if (Shell.isWindows()) {
            SocketFactoryManager.setBelvidorSocketFactory();
        }
    }

    /**
     * Creates an async server socket setting the default maximum queue length
     * for incoming connection indications to 50.
     * 
     * @param port
     *            The port number for this <code>AsyncServerSocket</code>.
     * @throws IOException 
     */
    public AsyncServerSocket(int port) throws IOException
    {
        super(port);
    }

    /**
     * Creates an async server socket specifying the maximum queue length for
     * incoming connection indications.
     * 
     * @param port
     *            The port number for this <code>AsyncServerSocket</code>.
     * @param backlog
     *            The maximum queue length for incoming connection indications.           
     * @throws IOException 
     */
    public AsyncServerSocket(int port, int backlog) throws IOException
    {
        super(port, backlog);
    }

    /**
     * Creates an async server socket.
     * 
     * @param port
     *            The port number for this <code>AsyncServerSocket</code>.
     * @param backlog
     *            The maximum queue length for incoming connection indications.
     * @param bind_addr
     *            The IP address of this <code>AsyncServerSocket</code>.
     * @throws IOException 
     */
    public AsyncServerSocket(int port, int backlog, InetAddress bind_addr) throws IOException 
    {
        super(port, backlog, bind_addr);
    }

    /**
     * Accepts a new TCP connection for this AsyncServerSocket.  An AsyncSocket
     * representing the new connection is returned on success. 
     * @throws IOException
     */
    public Socket accept() throws IOException
    {
        // An AsyncSocket is handed to implAccept so that the accepted connection runs over
        // AsyncSocketImpl instead of the default implementation.
        Socket s = new AsyncSocket();
        implAccept(s);
        return s;
    }
}
