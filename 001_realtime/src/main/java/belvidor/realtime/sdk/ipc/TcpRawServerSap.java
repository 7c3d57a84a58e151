package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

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
import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.service.IoProcessor;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.ssl.SslEvent;
import org.apache.mina.filter.ssl.SslFilter;
import org.apache.mina.transport.socket.SocketAcceptor;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioProcessor;
import org.apache.mina.transport.socket.nio.NioSession;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcInternalError;
import belvidor.realtime.sdk.eventrecorder.events.SslHandshakeTerminated;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * A TcpServerSap that does not perform protocol recognition and handling, but just delivers and accepts the raw data to/from
 * the user application.
 */

public class TcpRawServerSap extends ServerSap implements Nio.NioSap
{
	/** The server socket for this sap. Is null if waiting for incoming connections is currently nor allowed. */
	private ServerSocket socket;
	
	/** The ip address to which this sap is bound. If null, then no ip address is specified. */
	private String ip_address;
	
	/** The port number to which this sap is bound. */
	private int port_nr;
	
	/** Whether this sap uses asynchronous/non-blocking sockets. */
	private boolean async = false;
	
	private boolean enable_keep_alives = false;
	
	/** Whether this sap's thread is running. */
	private boolean thread_running = false;
	
	/** Whether closing of this sap has started. */
	private boolean closing = false;

	/** Classes that implement filters to be applied by the endpoints. */
	private Class[] filter_classes = null;
	
	/** Class that is the Nio Selector for this sap. */
	private Nio nio;
	
	/** Strategy for handling socket connections. */
	private ASapStrategy sap_strategy;

	// Mina specific properties

	private static final String SSL_FILTER_NAME = "sslFilter";

	/**
	 * Constructs a TCP server sap.
	 * <p>
	 * A secure TCP server sap, i.e. SSL, is constructed by setting the secure flag to true and passing a filter class(es) that
	 * implement the SSL protocol.
	 * <p>
	 * This is a synchronous implementation and SO_KEEPALIVE is disabled (false).
	 * 
	 * @param description A description of this object.
	 * @param event_q Event queue to which events from this sap will be added.
	 * @param user_ref User object that must be contained inside events added to the event queue.
	 * @param secure Is this the secure version of a sap.
	 * @param max_nr_endpoints Maximum number of endpoints supported by this sap. A non-positive value indicates that the default
	 *   should be used.
	 * @param filter_classes Classes that implement filters to be applied by the endpoints.
	 * @param local_port_nr The port to which the server socket of this server sap shall be bound.
	 */
	public TcpRawServerSap(String description, Queue event_q, Object user_ref, boolean secure, int max_nr_endpoints,
		Class[] filter_classes, int local_port_nr)
	{
		this(description, event_q, user_ref, secure, max_nr_endpoints, filter_classes, null, local_port_nr, false, false);
	}
		
	/**
	 * Constructs a TCP server sap.
	 * <p>
	 * A secure TCP server sap, i.e. SSL, is constructed by setting the secure flag to true and passing a filter class(es) that
	 * implement the SSL protocol.
	 * 
	 * @param description A description of this object.
	 * @param event_q Event queue to which events from this sap will be added.
	 * @param user_ref User object that must be contained inside events added to the event queue.
	 * @param secure Is this the secure version of a sap.
	 * @param max_nr_endpoints Maximum number of endpoints supported by this sap. A non-positive value indicates that the default
	 *   should be used.
	 * @param filter_classes Classes that implement filters to be applied by the endpoints.
	 * @param local_port_nr The port to which the server socket of this server sap shall be bound.
	 * @param async If true, use asynchronous sockets.
	 */
	public TcpRawServerSap(String description, Queue event_q, Object user_ref, boolean secure, int max_nr_endpoints,
		Class[] filter_classes, int local_port_nr, boolean async, boolean enable_keep_alives)
	{
		this(description, event_q, user_ref, secure, max_nr_endpoints, filter_classes, null, local_port_nr, async, enable_keep_alives);
	}
	
	/**
	 * Constructs a TCP server sap.
	 * <p>
	 * A secure TCP server sap, i.e. SSL, is constructed by setting the secure flag to true and passing a filter class(es) that
	 * implement the SSL protocol.
	 * <p>
	 * This is a synchronous implementation and SO_KEEPALIVE is disabled (false).
	 * 
	 * @param description A description of this object.
	 * @param event_q Event queue to which events from this sap will be added.
	 * @param user_ref User object that must be contained inside events added to the event queue.
	 * @param secure Is this the secure version of a sap.
	 * @param max_nr_endpoints Maximum number of endpoints supported by this sap. A non-positive value indicates that the default
	 *   should be used.
	 * @param filter_classes Classes that implement filters to be applied by the endpoints.
	 * @param ip_address The ip address to which the server socket of this server sap shall be bound.
	 * @param local_port_nr The port to which the server socket of this server sap shall be bound.
	 */
	public TcpRawServerSap(String description, Queue event_q, Object user_ref, boolean secure, int max_nr_endpoints,
		Class[] filter_classes, String ip_address, int local_port_nr)
	{
		this(description, event_q, user_ref, secure, max_nr_endpoints, filter_classes, ip_address, local_port_nr, false, false);
	}

	/**
	 * Constructs a TCP server sap.
	 * <p>
	 * A secure TCP server sap, i.e. SSL, is constructed by setting the secure flag to true and passing a filter class(es) that
	 * implement the SSL protocol.
	 * 
	 * @param description A description of this object.
	 * @param event_q Event queue to which events from this sap will be added.
	 * @param user_ref User object that must be contained inside events added to the event queue.
	 * @param secure Is this the secure version of a sap.
	 * @param max_nr_endpoints Maximum number of endpoints supported by this sap. A non-positive value indicates that the default
	 *   should be used.
	 * @param filter_classes Classes that implement filters to be applied by the endpoints.
	 * @param ip_address The ip address to which the server socket of this server sap shall be bound.
	 * @param local_port_nr The port to which the server socket of this server sap shall be bound.
	 * @param async If true, use asynchronous sockets.
	 */
	public TcpRawServerSap(String description, Queue event_q, Object user_ref, boolean secure, int max_nr_endpoints,
		Class[] filter_classes, String ip_address, int local_port_nr, boolean async, boolean enable_keep_alives)
	{
		super(description, event_q, user_ref, secure, max_nr_endpoints);
		
		this.filter_classes = filter_classes;
		this.ip_address = ip_address;
		port_nr = local_port_nr;
		this.async = async;
		this.enable_keep_alives = enable_keep_alives;
		
		sap_strategy = getSapStrategy();
	}
	
	/**
	 * Closes this sap through its strategy and then lets the strategy clean up. If closing has already started, this method
	 * returns immediately.
	 */
	@Override
	public void close() 
	{
		// The closing flag is tested and set under the sap lock, so concurrent or repeated close()
		// calls run the strategy's close at most once.
		synchronized (this)
		{
			if(closing == true)
			{
				return;
			}			
			closing = true;
			
			sap_strategy.close();
		}
		
		// This runs after the sap lock is released, so disposing the strategy's resources does not
		// hold the sap monitor.
		sap_strategy.cleanupAfterClose();
	}

	
	/**
	 * Returns the strategy to be used for this sap.
	 * @return Strategy to be used for this sap.
	 */
	synchronized ASapStrategy getSapStrategy()
	{
		// The strategy is created once and then reused. Async with the legacy property uses
		// AsyncSocketStrategy on Windows and NIO elsewhere. Async without it uses MINA.
		// Synchronous saps use plain ServerSocket.
		if (sap_strategy == null)
		{
			if (async)
			{
				if (SystemProperties.shouldLegacyAsyncImplementation())
				{
					if (Shell.isWindows())
					{
						sap_strategy = new AsyncSocketStrategy(this);
					}
					else
					{
						sap_strategy = new NioSapStrategy(this);
					}
				}
				else
				{
					sap_strategy = new MinaSapStrategy(this);
				}
			}
			else
			{
				sap_strategy = new DefaultSocketStrategy(this);
			}
		}
		
		return sap_strategy;
	}


	/**
	 * Registers the remote IP address from which this sap will accept connections.
	 * @param ip_address 
	 *   The remote address from which this sap will accept connections, followed by a comma. Only the part before the
	 *   comma is used. The address can be either an IP in the form nn.nn.nn.nn, or a well-known host name.
	 *   The input will not be validated.
	 */
	public boolean allowEndpoint(String ip_address) 
	{
		try
		{
			int split_ix = ip_address.indexOf(',');
    		String host = ip_address.substring(0, split_ix);
			addSecureRemoteAddress(Inet.getIp(host));		
			return true;
		}
		catch (IOException e) 
		{
			return false;
		}
	}
	
	/**
	 * Registers the remote IP address and port number from which this sap will accept connections.
	 * @param ip_address 
	 *   The remote IP address from which this sap will accept connections.
	 *   The address can be either an IP in the form nn.nn.nn.nn, or a well-known host name.
	 *   The input will not be validated.
	 * @param port_nr The remote port number from which this sap will accept connections
	 */
	public boolean allowEndpoint(String ip_address, int port_nr) 
	{
		try
		{
			addSecureRemoteAddress(Inet.getIp(ip_address) + "," + port_nr);		
			return true;
		}
		catch (IOException e) 
		{
			return false;
		}
	}


	/**
	 * Method that contains the thread of this sap. It names the thread and runs the strategy of this sap.
	 */
	@Override
	public void run()
	{		
		// The name carries the sap description, address and port so the listener thread can be
		// told apart in thread dumps.
		Thread.currentThread().setName("TcpRawServerSap server listener for SAP " + getDescription() + " at " + ip_address + ":" + port_nr);
		
		sap_strategy.run();
	}
	

	/**
	 * Starts this sap, if it was not previously started. When this method returns, you may assume that this sap is running.
	 * If it was started prior to this call, nothing will happen.
	 */
	@Override
	public synchronized void start()
	{
		// The guard makes a second start() harmless; the flag is cleared again by Notify() or by
		// the MINA run.
		if(!thread_running)
		{
			super.start();
			thread_running = true;
		}
	}	


	// internal functions
	

	/**
	 * Disconnects all endpoints of this sap if it is not closing, and marks the thread of this sap as no longer running.
	 * <p>
	 * notifyAll() is called to indicate to the closing thread that this sap has been removed.
	 */
	private synchronized void Notify() 
	{
		// Endpoints are disconnected here only when the listener stopped by itself. A normal close
		// leaves that work to close().
		if (!closing)
		{
			disconnectAll();
		}
		notifyAll();

		// Setting this after notifyAll() is still seen by the waiter, because the waiter cannot
		// resume until this synchronized method exits.
		thread_running = false;
	}


	/**
	 * Adds the given filter class to the end of the list of filters that will be applied by each endpoint.
	 * 
	 * @param filter_class The class of a filter that has to be applied to all endpoints created by this sap.
	 *   
	 */
	@Override
	public boolean insertApplicationLevelFilter(Class filter_class) 
	{
		if (filter_classes == null)
		{
			// The first filter creates the array. Later filters copy it into a new array, so an
			// array handed out earlier is not changed.
			filter_classes = new Class[] {filter_class};
			return true;
		}
		Class[] temp = new Class[filter_classes.length + 1];
		System.arraycopy(filter_classes, 0, temp, 0, filter_classes.length);
		temp[filter_classes.length] = filter_class;
		filter_classes = temp;
		
		return true;
	}

	/**
	 * Adds the given filter class to the front of the list of filters that will be applied by each endpoint.
	 * 
	 * @param filter_class The class of a filter that has to be applied to all endpoints created by this sap.
	 *   
	 */
	@Override
	public boolean insertProtocolLevelFilter(Class filter_class) 
	{
		if (filter_classes == null)
		{
			filter_classes = new Class[] {filter_class};
			return true;
		}
		Class[] temp = new Class[filter_classes.length + 1];
		// The copy is shifted by one slot to free index 0. For [A,B], inserting P gives [P,A,B].
		System.arraycopy(filter_classes, 0, temp, 1, filter_classes.length);
		temp[0] = filter_class;
		filter_classes = temp;
		
		return true;
	}
	
	/**
	 * Creates a new TcpNioRawServerEndpoint owned by this sap (for internal use only).
	 * @param socket_channel Socket channel on which the endpoint shall operate.
	 * @return Instance of a TcpNioRawServerEndpoint class.
	 */
	@Override
	public TcpNioRawEndpoint createEndpoint(SocketChannel socket_channel) 
	{
		// nio is set only by NioSapStrategy. Under the other strategies it is null here.
		return new TcpNioRawServerEndpoint(this, filter_classes, socket_channel, nio);
	}

	public InetSocketAddress getSocketAddress()
	{
		return (getSapStrategy().getSocketAddress());
	}
	
	/**
	 * Adds an endpoint to this sap.
	 * @param ep Endpoint to be added (for internal use only).
	 */
	@Override
	public void addEndpoint(TcpNioRawEndpoint ep) 
	{
		// An endpoint the sap refuses (for example, over the endpoint limit or not allowed) is
		// closed rather than started.
		if (addEndpoint((IServerEndpoint)ep))
		{
			ep.start();
		}
		else
		{
			ep.close();
		}
	}
	
	@Override
	protected boolean isSecureEndpoint(IServerEndpoint endpoint) 
	{
		String secure_address = endpoint.getSecureRemoteAddress();
		
		int comma_idx = secure_address.indexOf(",");
		if (comma_idx == -1)
		{
			if (isSecureRemoteAddress(secure_address)) 
			{
				return true;
			}
			else if (isSecureRemoteAddress(secure_address + ",0")) 
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			if (isSecureRemoteAddress(secure_address)) 
			{
				return true;
			}
			else
			{
				String ip_address = secure_address.substring(0, comma_idx);
				
				if (isSecureRemoteAddress(ip_address + ",0")) 
				{
					return true;
				}
				else
				{
					if (isSecureRemoteAddress(ip_address)) 
					{
						return true;
					}
					else
					{
						return false;
					}
				}
			}
		}
	}
	
	/**
	 * Abstract base class that defines the API to be supported by strategies that implement the behavior of this sap.
	 */
	abstract class ASapStrategy
	{
		private TcpRawServerSap sap = null;
		
		public ASapStrategy(TcpRawServerSap sap)
		{
			setSap(sap);			
		}
		
		protected void setSap(TcpRawServerSap sap)
		{
			this.sap = sap;			
		}
		
		protected TcpRawServerSap getSap()
		{
			return(sap);
		}
		
		public abstract void run();
		public abstract void close();
		
		public void cleanupAfterClose()
		{
			// Do nothing by default.
		}
		
		protected void cleanup()
		{
			// Notify() runs first so that a close() blocked in wait() is released before cleanup
			// decides whether close() is still needed.
			TcpRawServerSap.this.Notify();
			
			// We might have come here as a result of an xsocketfailure,
			// in which case we have not yet called close()
			if (!getSap().closing)
			{
				getSap().close();
			}
		}

		protected InetSocketAddress getSocketAddress()
		{
			InetSocketAddress isa;

			if (getSap().ip_address == null)
			{
				// With no ip address, the socket binds to the wildcard address on port_nr.
				isa = new InetSocketAddress(getSap().port_nr);
			}
			else
			{
				isa = new InetSocketAddress(getSap().ip_address, getSap().port_nr);
			}
			
			return isa;
		}
	}
	
	
	/**
	 * Socket-based strategy for accepting socket connections.
	 */
	private abstract class ASocketStrategy extends ASapStrategy
	{
		public ASocketStrategy(TcpRawServerSap sap)
		{
			super(sap);
		}
		
		/**
		 * Handles and dispatches a new socket connection, a.k.a. endpoint.
		 * @param new_socket Socket corresponding to the new endpoint.
		 */
		public abstract void handleNewSocket(Socket new_socket);
		

		/**
		 * Creates and binds the sap's socket.
		 * @return The new server socket.
		 * @throws Exception If there is an error/problem creating the socket.
		 */
		public abstract ServerSocket createSocket() throws Exception;
		
		
		/**
		 * Stops this sap from accepting more connections by closing its server socket, waits for the thread of this sap to
		 * finish if it is still running, and then closes the sap.
		 */
		@Override
		public synchronized void close() 
		{
			if (getSap().socket != null)
			{
				try
				{
					getSap().socket.close();
					getSap().socket = null;
				}
				catch (Throwable e)
				{
					EventRecorder.recordEvent(e);
				}
			}
			
			if (getSap().thread_running)
			{
				try
				{
					// The caller holds the sap monitor, because close() calls this inside
					// synchronized(this). wait() releases that monitor so the listener thread can
					// enter Notify(). Closing the socket first makes accept() throw, so the
					// listener reaches cleanup() and wakes this wait.
					getSap().wait();
				}
				catch (InterruptedException e)
				{
					EventRecorder.recordEvent(e);
				}
			}
			
			TcpRawServerSap.super.close();
		}
		
		@Override
		public void run()
		{
			try
			{
				synchronized (TcpRawServerSap.this)
				{
					// Checked under the sap lock so a close() that started before the socket
					// exists does not leave a freshly bound socket behind.
					if (getSap().closing) return;
					getSap().socket = createSocket();
				}
				while(true)
				{
					Socket new_socket = getSap().socket.accept();
					// A connection accepted after closing began is not handed on to an endpoint.
					if (getSap().closing) return;
					handleNewSocket(new_socket);
				}
			}
			catch (Throwable e)
			{
				// It is no failure that there is a socket exception when we are closing the sap
				if (!getSap().closing)
				{
					XSocketFailure ex = new XSocketFailure(getSap(), e, getSap().ip_address, getSap().port_nr, null, -1);
					getSap().sendErrorEvent(ex);
				}
			}
		}
	}
	
	
	/**
	 * A sap strategy that uses AsyncSockets and AsyncServerSocket.
	 */
	private class AsyncSocketStrategy extends ASocketStrategy
	{
		public AsyncSocketStrategy(TcpRawServerSap sap)
		{
			super(sap);
		}

		
		@Override
		public void handleNewSocket(Socket new_socket)
		{
			TcpAsyncRawServerEndpoint endpoint = new TcpAsyncRawServerEndpoint(getSap(), getSap().filter_classes, new_socket, getSap().enable_keep_alives);
			
			if (TcpRawServerSap.this.addEndpoint(endpoint))
			{
				endpoint.start();
			}
			else
			{
				endpoint.close();
			}
		}

		
		@Override
		public ServerSocket createSocket() throws UnknownHostException, IOException
		{
			if (getSap().ip_address == null)
			{
				return getSap().socket = new AsyncServerSocket(getSap().port_nr);
			}
			// The 50 is the accept backlog passed to the socket; it is the same value the default
			// strategy uses.
			return getSap().socket = new AsyncServerSocket(getSap().port_nr, 50, InetAddress.getByName(getSap().ip_address));
		}
	
		
		@Override
		public void run()
		{
			EventRecorder event = null;
			AsyncSocketImplFactory.registerServerSap();
			try
			{
				super.run();
			}
			finally
			{
				// closing has either already been set, 
				// or an unexpected socket exception occurred and the sap was not closed.
				// In either case, we will now attempt to close the sap.
				AsyncSocketImplFactory.deregisterServerSap();
				cleanup();
			}
		}
	}
	
	
	/**
	 * Default socket strategy that uses a normal java.net.ServerSocket.
	 */
	private class DefaultSocketStrategy extends ASocketStrategy
	{
		public DefaultSocketStrategy(TcpRawServerSap sap)
		{
			super(sap);
		}
		
		@Override
		public void handleNewSocket(Socket new_socket)
		{
			TcpRawServerEndpoint endpoint = new TcpRawServerEndpoint(getSap(), getSap().filter_classes, new_socket, getSap().enable_keep_alives);
			if (TcpRawServerSap.this.addEndpoint(endpoint))
			{
				endpoint.start();
			}
			else
			{
				endpoint.close();
			}
		}

		
		@Override
		public ServerSocket createSocket() throws UnknownHostException, IOException
		{
			if (getSap().ip_address == null)
			{
				return getSap().socket = new ServerSocket(getSap().port_nr);
			}
			return getSap().socket = new ServerSocket(getSap().port_nr, 50, InetAddress.getByName(getSap().ip_address));
		}
		
		
		@Override
		public void run()
		{
			EventRecorder event = null;
			try
			{
				super.run();
			}
			finally
			{
				// closing has either already been set, 
				// or an unexpected socket exception occurred and the sap was not closed.
				// In either case, we will now attempt to close the sap.

				cleanup();
			}
		}
	}
	
	
	/**
	 * A sap strategy that uses NIO sockets.
	 */
	private class NioSapStrategy extends ASapStrategy
	{
	    private Selector selector;
	    private ServerSocketChannel socket_channel;
	    
		public NioSapStrategy(TcpRawServerSap sap)
		{
			super(sap);
			try
			{
				selector = initSelector();
			}
			catch (IOException e)
			{
				throw(new XSoftwareFailure(e));
			}
			// The Nio object is created only after the selector exists, because it wraps that
			// selector. It is stored on the sap because createEndpoint passes it to each endpoint.
			getSap().nio = new Nio(sap,selector, enable_keep_alives, SystemProperties.getTcpServerSendBufferSize());
		}
		
		private Selector initSelector() throws IOException
		{	
		    Selector socketSelector = Selector.open();
		  
		    socket_channel = ServerSocketChannel.open();
		    // A channel must be non-blocking before it can be registered with a selector.
		    socket_channel.configureBlocking(false);
		    InetSocketAddress isa = getSocketAddress();
		    socket_channel.socket().bind(isa);
		    socket_channel.register(socketSelector, SelectionKey.OP_ACCEPT);
		    return socketSelector;
		}
		
		@Override
		public void run()
		{
			try
			{
				while(true)
				{
					getSap().nio.poll();
				}
			}
			catch (Throwable e)
			{
				// It is no failure that there is a socket exception when we are closing the sap
				if (!getSap().closing)
				{
					XSocketFailure ex = new XSocketFailure(getSap(), e, getSap().ip_address, getSap().port_nr, null, -1);
					getSap().sendErrorEvent(ex);
				}
			}
			finally
			{
				// The Nio object is closed before cleanup(), so its resources are released whether
				// the loop ended by close or by failure.
				if (getSap().nio != null)
				{
					getSap().nio.close();
				}

				// closing has either already been set, 
				// or an unexpected socket exception occurred and the sap was not closed.
				// In either case, we will now attempt to close the sap.
				cleanup();
			}
		}
		
		
		@Override
		public synchronized void close()
		{
			try
			{				
				try
				{
					socket_channel.close();
					selector.close();
					socket_channel = null;
				}
				catch (Throwable e)
				{
					EventRecorder.recordEvent(e);
				}

				if (getSap().thread_running)
				{
					try
					{
						// The selector and channel were closed above, which makes poll() fail. The
						// run loop then reaches cleanup(), whose Notify() ends this wait.
						getSap().wait();
					}
					catch (InterruptedException e)
					{
						EventRecorder.recordEvent(e);
					}
				}

				TcpRawServerSap.super.close();
			}
			finally
			{
				if (getSap().nio != null)
				{
					// dispose runs in finally so it happens even if closing the channel or waiting
					// fails.
					getSap().nio.dispose();					
				}
			}				
		}
	}
	

	/**
	 * A sap strategy that uses MINA sockets, optionally secured with TLS.
	 */
	class MinaSapStrategy extends ASapStrategy
	{
		private SocketAcceptor acceptor 	= null;
		private SocketSessionConfig cfg;
		
		MinaServerIoHandler io_handler;
		
		ExecutorService nio_processor_executor = null;
		ExecutorService acceptor_executor = null;
		
		IoProcessor<NioSession> processor_pool = null;
		
		Object bind_mutex = new Object();
		
		@SuppressWarnings("unchecked")
		public MinaSapStrategy(TcpRawServerSap sap)
		{
			super(sap);
			
			try
			{
				// Any failure here is reported as a socket failure event instead of being thrown.
				// The acceptor may then stay null, which run() and close() check for.
				MinaLog4j.initialize();
				
				initializeBuffers();
				initializeAcceptor();
			}
			catch (final Throwable e)
			{
				XSocketFailure ex = new XSocketFailure(getSap(), e, getSap().ip_address, getSap().port_nr, null, -1);
				sap.sendErrorEvent(ex);
			}
		}
		
		
		protected void initializeBuffers()
		{
			// Heap buffers come from a caching allocator. Both are global IoBuffer settings, so
			// they affect every MINA user in the process.
			IoBuffer.setUseDirectBuffer(false);
			IoBuffer.setAllocator(new CachedBufferAllocator());
		}
		
		
		protected void initializeAcceptor()
		{
			// Number of threads
			
			int num_worker_threads = SystemProperties.getNumberOfTCPWorkerThreads();
			if (num_worker_threads <= 0)
			{
				// A non-positive configured value falls back to 4 worker threads.
				num_worker_threads = 4;
			}
			
			// Set up our executor services.

			ThreadPoolExecutor thread_pool_executor = null;
			
			//
			// Each acceptor manages in and out for a Sap and therefore we need one per Sap. 
			//
			acceptor_executor = new ThreadPoolExecutor(
					1,
					1,
					0,
					TimeUnit.MILLISECONDS,
					new LinkedBlockingQueue<Runnable>(),
					new BasicThreadFactory.Builder()
							.namingPattern("NioSocketAcceptorIdle-%d(" + getDescription() + ")")
							.daemon(true)
							.uncaughtExceptionHandler(new MinaUncaughtExceptionHandler())
							.build(),
					new MinaRejectHandler());
			//
			// The processor manages signals from the connections, and there can be more than one per Sap. 
			//
			thread_pool_executor = new ThreadPoolExecutor(
					num_worker_threads,
					num_worker_threads,
					120,
					TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>(),
					new BasicThreadFactory.Builder()
							.namingPattern("NioProcessorIdle-%d(" + getDescription() + ")")
							.daemon(true)
							.uncaughtExceptionHandler(new MinaUncaughtExceptionHandler())
							.build(),
					new MinaRejectHandler());
			// Idle worker threads end after 120 seconds, even core ones, so an idle sap keeps no
			// processor threads.
			thread_pool_executor.allowCoreThreadTimeOut(true);
			nio_processor_executor = thread_pool_executor;
			
			processor_pool = new MinaIoProcessorPool<NioSession> (NioProcessor.class, nio_processor_executor, num_worker_threads, null);

			acceptor = new NioSocketAcceptor(acceptor_executor, processor_pool);
			setSocketAcceptorConfig(acceptor.getSessionConfig());
		}

		protected SocketAcceptor getAcceptor()
		{
			return acceptor;
		}
		
		protected void setSocketAcceptorConfig(SocketSessionConfig cfg)
		{
			cfg.setKeepAlive(getSap().enable_keep_alives);				
			
			int timeout_in_s = SystemProperties.getTcpClientSoLinger(); 
			// A negative value leaves the platform's SO_LINGER default; 0 and above are applied.
			if (timeout_in_s >= 0)
			{
				cfg.setSoLinger(timeout_in_s);
			}
			
			int send_buffer_size = SystemProperties.getTcpServerSendBufferSize();
			// Only a positive size is applied; 0 or less keeps the socket default.
			if (send_buffer_size > 0)
			{
				cfg.setSendBufferSize(send_buffer_size);
			}
		}
		
		
		@Override
		public void run()
		{	
			if (!getSap().closing && acceptor != null)
			{
				// Set up the filter chain
				
				DefaultIoFilterChainBuilder ioFilterChainBuilder = getAcceptor().getFilterChain();
				
				boolean tlsConfigured = false;
				
				try
				{
					final SslFilter sslFilter = SSLManager.getSSLFilter(getSap());
					
					if (sslFilter != null)
					{
						// The SSL filter is added at the head of the chain, so every other filter
						// sees decrypted data.
						ioFilterChainBuilder.addFirst(SSL_FILTER_NAME, sslFilter);
						MinaTlsDebugLogging.log("Mina TLS support has been enabled for " + getSap().getDescription());
						tlsConfigured = true;
					}
					
					InetSocketAddress isa = getSocketAddress();
					io_handler = new MinaServerIoHandler(getSap(), tlsConfigured);
	
					//bind the acceptor to the port
					synchronized (bind_mutex)
					{
						// When close is called on this sap, we MUST ensure that it is
						// either finished, or waiting for us to finish.
						if(!getSap().closing)
						{
							// The closing check and the bind share bind_mutex with close(). If
							// close() gets the mutex first, the bind is skipped. If the bind wins,
							// close() waits and then unbinds it, so a port never stays bound after
							// close.
							getAcceptor().setHandler(io_handler);
							getAcceptor().bind(isa);
						}
					}
				}
				catch (final XSSLContextRetrievalTimeout e)
				{
					// A timeout while getting the SSL context ends the sap through cleanup(),
					// since no bind took place.
					e.initSap(getSap());
					getSap().sendErrorEvent(e);
					cleanup();
				}
				catch (IOException e)
				{
					XSocketFailure ex = new XSocketFailure(getSap(), e, getSap().ip_address, getSap().port_nr, null, -1);
					getSap().sendErrorEvent(ex);
				}
				finally
				{
					// The MINA strategy's run only binds the acceptor and returns; accepted
					// connections are served by the executor threads. The flag is cleared here,
					// and not by Notify(), so a later close() does not wait on a thread that has
					// already finished.
					getSap().thread_running = false;
				}
			}
		}
		
		
		@Override
		public void close()
		{
			try
			{
				// When close is called on this sap, we MUST ensure that it is
				// either finished, or waiting for us to finish.
				synchronized (bind_mutex)
				{
					// The acceptor is null when the constructor failed; close must still reach
					// super.close().
					if (acceptor != null)
					{
						// Turned off so that unbinding stops new connections without MINA closing
						// the sessions already accepted.
						acceptor.setCloseOnDeactivation(false);
						acceptor.unbind();
					}
				}
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
			}
			
			TcpRawServerSap.super.close();
		}
		
		
		@Override
		public void cleanupAfterClose()
		{
			try
			{
				// Shutdown order: the acceptor and the processor pool are disposed first, then
				// their executors are shut down.
				if (getAcceptor() != null)
				{
					getAcceptor().dispose();
				}
				if (processor_pool != null)
				{
					processor_pool.dispose();
				}
				if (acceptor_executor != null)
				{
					acceptor_executor.shutdown();
				}
	
				if (nio_processor_executor != null)
				{
					nio_processor_executor.shutdown();
				}
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
			}
		}
		
	}

	
	/**
	 * Mina io handler that converts the Iosession to an IPCEndpoint as well as handling the filtering this Rawready endpoint requires.
	 */
	private static class MinaServerIoHandler extends IoHandlerAdapter
	{
		private static IpcLog4jAppender io_handler_appender = null;
		private static Object io_handler_appender_mutex = new Object();
		
	    private TcpRawServerSap sap;
		
	    private Hashtable<IoSession, TcpMinaRawServerEndpoint> endpoints_mapped_to_sessions;
	    
	    private boolean tlsConfigured;

	    private Map<IEndpoint, Boolean> mapEndpointToTlsHandshakeComplete; // containing true if TLS handshake has been completed, false otherwise. 
	    
		public MinaServerIoHandler(TcpRawServerSap sap, final boolean tlsConfigured) throws IOException
		{
			synchronized (io_handler_appender_mutex)
			{
				// The appender is created once for the whole process and shared by all handlers;
				// the mutex guards that creation.
				if(io_handler_appender == null)
				{
					// Register an appender for MINA base logging events.
					ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
					builder.add(builder.newRootLogger(Level.ALL));
					Configurator.initialize((Configuration) builder.build());
					
					Logger logger = (Logger)LogManager.getLogger(getClass().getName());
				    io_handler_appender = new IpcLog4jAppender("MINA Server IO Handler");
				    io_handler_appender.start();
				    logger.addAppender(io_handler_appender);
				}
			}
			
			
			endpoints_mapped_to_sessions = new Hashtable<IoSession, TcpMinaRawServerEndpoint>();
			
			this.sap = sap;
			this.tlsConfigured = tlsConfigured;
			this.mapEndpointToTlsHandshakeComplete = new Hashtable<IEndpoint, Boolean>();
		}
		
		public TcpMinaRawServerEndpoint getEndpointAssociatedWithSession(IoSession session)
		{
			return endpoints_mapped_to_sessions.get(session);
		}
		
		public void removeEndpointAssociatedWithSession(IoSession session)
		{
			endpoints_mapped_to_sessions.remove(session);
		}
		
		
		@Override
		public void exceptionCaught(IoSession session, Throwable cause) throws Exception 
		{
			TcpMinaRawServerEndpoint ep = getEndpointAssociatedWithSession(session);
			if (ep != null)
			{
				if (!tlsConfigured)
				{
					ep.closeInitiatedByEndpoint(cause);
				}
				else
				{
					Boolean tlsHandshakeComplete = mapEndpointToTlsHandshakeComplete.get(ep);
					
					// After a completed handshake, an exception is a normal endpoint close. Before
					// one, it is treated as a failed handshake and the TLS state is removed.
					if (tlsHandshakeComplete != null && tlsHandshakeComplete)
					{
						ep.closeInitiatedByEndpoint(cause);
					}
					else
					{
						// Handshake failed.
						
						EventRecorder.recordEvent(new SslHandshakeTerminated(new AContext[] {new SapContext(this.sap), new EndpointContext(ep)}, new String[] {cause.getMessage()}));
						
						ep.closeInitiatedByEndpoint();

						ep.close();
						
						cleanupTlsSession(ep);
					}
				}
			}
			else
			{
				IpcInternalError event_record = new IpcInternalError(new String[]{"MINA Framework", "Exception occurred for session with remote address: " + session.getRemoteAddress() + ". This session is not currently associated with an endpoint and will be closed."});
				event_record.addContext(new ExceptionContext(cause));
				EventRecorder.recordEvent(event_record);
				session.closeNow();
			}
		}

		
		@Override
		public void messageReceived(IoSession session, Object message) throws Exception 
		{
			IoBuffer buf = (IoBuffer)message;

			// Only the unread part is copied. With position 10 and limit 130, 120 bytes are
			// copied.
			int copied_buf_len = buf.limit() - buf.position();
			byte[] copied_data = new byte[copied_buf_len];
			
			//Copy the data as the buffer that comes in is cached in MINA 
			buf.get(copied_data, 0, copied_buf_len);
			
			TcpMinaRawServerEndpoint ep = getEndpointAssociatedWithSession(session);
			if (ep != null) 
			{
				if (!tlsConfigured)
				{
					ep.sendDataEvent(copied_data);
				}
				else
				{
					Boolean tlsHandshakeComplete = mapEndpointToTlsHandshakeComplete.get(ep);
					
					if (tlsHandshakeComplete != null && tlsHandshakeComplete)
					{
						ep.sendDataEvent(copied_data);
					}
					else
					{
						// Data that arrives before the handshake is marked complete throws here,
						// which MINA passes on to exceptionCaught.
						throw(new XSoftwareFailure(String.format("messageReceived called, but TLS handshake has not been completed for endpoint %d (%s, %s)", ep.getId(), ep.getLocalHost(), ep.getLocalPort())));
					}
				}
			}
			else
			{
				session.closeNow();
			}
		}

		@Override
		public void sessionClosed(IoSession session) throws Exception 
		{
			TcpMinaRawServerEndpoint ep = getEndpointAssociatedWithSession(session);
			if(ep != null)
			{
				ep.closeInitiatedByEndpoint(null);
				removeEndpointAssociatedWithSession(session);
				cleanupTlsSession(ep);
			}
		}

		@Override
		public void sessionOpened(IoSession session) throws Exception 
		{
			TcpMinaRawServerEndpoint ep = getEndpointAssociatedWithSession(session);
			
			// With TLS, the connect event is not sent here; it waits for SslEvent.SECURED in
			// event().
			if (!tlsConfigured)
			{
				if (ep != null)
				{
					ep.sendConnectEvent();
				}
				else
				{
					session.closeNow();
				}
			}
			
		}

		@Override
		public void sessionCreated(IoSession session) throws Exception 
		{
			// One endpoint is made per session. It is mapped only if the sap accepts it, so later
			// callbacks for a refused session find no endpoint and close the session.
			TcpMinaRawServerEndpoint endpoint = new TcpMinaRawServerEndpoint(sap, sap.filter_classes, sap.ip_address, sap.port_nr, sap.enable_keep_alives);
			endpoint.setIoSession(session);

			if (sap.addEndpoint(endpoint))
			{
				endpoints_mapped_to_sessions.put(session, endpoint);
			}
			else
			{
				endpoint.close();
			}
		}

		
		@Override
		public void event(IoSession session, FilterEvent event)
		{
			TcpMinaRawServerEndpoint ep = getEndpointAssociatedWithSession(session);
			
			if (tlsConfigured && event == SslEvent.SECURED) 
	        {
	        	if (ep != null)
	        	{
					// Check certificates and create SSL Session.
					SslFilter sslFilter = (SslFilter)session.getFilterChain().get(SSL_FILTER_NAME);
					// The result is stored even when it is false, so exceptionCaught and
					// messageReceived treat the session as not secured.
					boolean tlsHandshakeComplete = handleTlsHandshakeCompleted(ep, sslFilter.getSslSession(session));
					this.mapEndpointToTlsHandshakeComplete.put(ep, tlsHandshakeComplete);
					if (tlsHandshakeComplete)
						ep.sendConnectEvent(); // We send this event here (i.e. the SslEvent.SECURED event was received). This method will be responsible to raise 
											   // the connect event. This is a logical way to handle the connections for encrypted sessions i.e. connect should only be raised when the session 
					                           // has been secured using the handshaking process.
	        	}
	        	else
	        	{
	        		session.close();
	        	}
	        }
			
			if (tlsConfigured && event == SslEvent.UNSECURED)
			{
	        	if (ep != null)
	        	{
	    			// The handshake state is removed before the close is reported, so a later
	    			// exception is not treated as a live TLS session.
	    			mapEndpointToTlsHandshakeComplete.remove(ep);
	    			ep.closeInitiatedByEndpoint(null);
	        	}
	        	else
	        	{
	        		session.close();
	        	}
	        }
		}
		
		private void cleanupTlsSession(IEndpoint ep)
		{
			if (tlsConfigured)
			{
				SSLManager.removeSSLSession(this.sap, ep);
				mapEndpointToTlsHandshakeComplete.remove(ep);
			}
		}
		
		private boolean handleTlsHandshakeCompleted(IEndpoint endpoint, javax.net.ssl.SSLSession sslSession)
		{
			if (sslSession == null)
	            throw new XSoftwareFailure("handleTlsHandshakeCompleted called with a null endpoint");

			if (sslSession == null) 
				throw new XSoftwareFailure("handleTlsHandshakeCompleted called with a null sslSession");
			
			SSLManager.Session sslManagerSslSession = new SSLManager.Session(sslSession);
			SSLManager.setSSLSession(sap, endpoint, sslManagerSslSession);
			debugSessionCreatedInfo(sslSession);
	
			// Figure out whether we should close this connection
			X509Certificate[] peer_cert_chain = sslManagerSslSession.getPeerCertificateChain();
	
			if (peer_cert_chain != null)
			{
				int leaf_cert_index = -1;
				
				// getBasicConstraints() returns -1 for a non-CA certificate, so the first such
				// element is taken as the leaf. Only that certificate is checked for trust.
				for (int i=0, cert_ba = Integer.MIN_VALUE; i<peer_cert_chain.length; i++) 
				{
					cert_ba = peer_cert_chain[i].getBasicConstraints();
					if (cert_ba == -1)
					{
						// Found the leaf certificate
						leaf_cert_index = i;
						break;
					}
				}
				
				String err_msg = null;
				if (leaf_cert_index < 0)
				{
					err_msg = "Unable to determine remote peer's certificate. No leaf (i.e. non-CA) certificate was provided.";
				}
				else if (!SSLManager.doesSapTrustCertificate(this.sap, peer_cert_chain[leaf_cert_index]))
				{
					// Element numbers in the message start at 1 and match the "Element n" headers
					// in the chain dump below.
					err_msg = "The remote entity did not provide a trusted certificate. Element " + (leaf_cert_index + 1) + " was determined to be the leaf certificate but it did not match the serial number and signature of any of the trusted external certificates configured for the SAP.";
				}
				
				if (err_msg != null)
				{
					StringBuffer sb = new StringBuffer(err_msg);
					sb.append("\r\n\r\n");
					sb.append("The certificate chain provided in the handshake consisted of the following certificates:\r\n");
					for (int i=0; i<peer_cert_chain.length; i++)
					{
						int cert_bc = peer_cert_chain[i].getBasicConstraints();
						
						sb.append("====[ Element "+(i+1)+" ]=================================\r\n");
						sb.append(peer_cert_chain[i]);
						if (cert_bc != -1)
						{
							sb.append("Certificate Basic Constraints: "+cert_bc);
						}
						sb.append("\r\n");
					}
					err_msg = sb.toString();
				
					AEventRecord event = new SslHandshakeTerminated(new AContext[] {new SapContext(sap), new EndpointContext(endpoint)}, new String[] {err_msg});
					debugEvent(event);
					EventRecorder.recordEvent(event);	// Record against the SAP so that we can use the appropriate guid.
					
					endpoint.close(); // may also cause an event record to be raised
				
					return false;
				}
				
				return true;
			}
			else
			{
				// When the peer sends no certificate, the connection is kept only if the sap's
				// trust check accepts a null certificate.
				if (!SSLManager.doesSapTrustCertificate(this.sap, null))
				{
					AEventRecord event = new SslHandshakeTerminated(new AContext[] {new SapContext(sap), new EndpointContext(endpoint)}, new String[] {"The remote entity did not provide a certificate."});
					debugEvent(event);
					EventRecorder.recordEvent(event);	// Record against the SAP so that we can use the appropriate guid.
					
					endpoint.close();
					
					cleanupTlsSession(endpoint);
					
					return false;
				}
				
				return true;
			}
		}
		
		private void debugEvent(AEventRecord event)
		{
			EventRecorder.recordEvent(event); // Record to assist debugging. Note that this is not the way we may normally handle this event (i.e. being able to capture and properly handle the error).

			// The low word of the event ID is resized to 5 characters using '0'.
			final String event_id = Pack.resize(String.valueOf(AEventRecord.getLowWord(event.getEventId())), 5, '0', false);
			final String event_title = event.getFormattedTitle();
			final String event_description = event.getFormattedMessage();

			MinaTlsDebugLogging.log("Belvidor event ID " + event_id + " : " + event_title + System.lineSeparator() + event_description);
		}
		
		private void debugSessionCreatedInfo(javax.net.ssl.SSLSession sslSession)
		{
			MinaTlsDebugLogging.log("TLS Sesion created: " + sslSession.toString());
		}
	}
	
	/**
	 * Mina specific exception handler
	 */
	private static class MinaUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler 
	{
		@Override
		public void uncaughtException(Thread t, Throwable e)
		{
			IpcInternalError event_record = new IpcInternalError(new String[]{"MINA Framework", "An uncaught exception occurred in an async TCP thread (" + t.getName() + ")."});
			event_record.addContext(new ExceptionContext(e));
			EventRecorder.recordEvent(event_record);
		}
	};
	
	/**
	 * Mina specific rejected execution handler
	 */
	private static class MinaRejectHandler extends ThreadPoolExecutor.AbortPolicy 
	{
		@Override
		public void rejectedExecution(Runnable r, ThreadPoolExecutor e)
		{
			IpcInternalError event_record = new IpcInternalError(new String[]{"MINA Framework", "A task submitted to the Mina thread pool executor was rejected for executor: " + e.toString() + ")."});
			EventRecorder.recordEvent(event_record);
			// After the rejection is recorded, AbortPolicy still throws RejectedExecutionException
			// to the submitter.
			super.rejectedExecution(r, e);
		}
	};
}
