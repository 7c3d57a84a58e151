package belvidor.realtime.sdk.ipc;

import java.net.SocketImpl;
import java.net.SocketImplFactory;
import java.util.Hashtable;

import belvidor.realtime.sdk.util.CollectionRegistry;

/**
 * Provides a specific <code>AsyncSocketImpl</code> instance for use by an
 * <code>AsyncSocket</code>
 * 
 */
public class AsyncSocketImplFactory implements SocketImplFactory {

	/** a dictionary of threads which execute <code>AsyncServerSocket</code> code */
	private static Hashtable async_server_socket_threads = new Hashtable();
	
	static {	
		CollectionRegistry.getInstance().registerDictionary("AsyncSocketImplFactory.asyncServerSocketThreads", async_server_socket_threads);
	}


	/**
	 * Creates a plain native socket implementation.
	 * 
	 * @return a plain native socket implementation
	 */
	private native SocketImpl newPlainSocketImpl();

	/**
	 * Gets a SocketImpl instance for use by an <code>AsyncSocket</code> or
	 * <code>Socket</code>.
	 * 
	 * @return An instance of <code>AsyncSocketImpl</code> for registered
	 *         server threads, otherwise a plain native socket implementation
	 */
	public SocketImpl createSocketImpl() {
		// The choice is made per calling thread. Only a thread that has called registerServerSap
		// gets an AsyncSocketImpl. Every other thread gets the plain implementation, including
		// threads started by a registered thread.
		if ( async_server_socket_threads.containsKey(Thread.currentThread()) )
			return new AsyncSocketImpl();
		else
			return newPlainSocketImpl();
	}

	/**
	 * Registers the serving thread as one that should experience asynchronous
	 * IO communications.
	 */
	static void registerServerSap() {
		Thread t = Thread.currentThread();
		// The Hashtable is used as a set, with the thread as both key and value. Registering twice
		// from one thread leaves one entry, so a single deregister removes it.
		async_server_socket_threads.put(t, t);
	}

	/**
	 * De-registers the serving thread as one that should experience asynchronous
	 * IO communications.
	 */
	static void deregisterServerSap() {
		async_server_socket_threads.remove(Thread.currentThread());
	}
}
