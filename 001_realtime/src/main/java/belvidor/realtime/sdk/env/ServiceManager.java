package belvidor.realtime.sdk.env;

/** 
 * Registers shutdown hooks with the runtime.
 * 
 * @see Runtime#addShutdownHook
 * 
 * @deprecated Use Runtime.addShutdownHook instead.
 */
@Deprecated
public class ServiceManager
{
	private static Object shutdown_mutex = new Object();
	private static boolean shutting_down = false;

	/** The application runtime. */
	private static Runtime runtime;

	/** Class cannot be instantiated. */
	private ServiceManager()
	{
	}
	
	/**
	 * Registers the specified shutdown hook thread so that the 
	 * thread will be executed at system shutdown.
	 * 
	 * @param  shutdown_hook
	 * @deprecated Use Runtime.addShutdownHook instead.
	 */
	@Deprecated
	public static void registerForCleanup(Thread shutdown_hook) 
	{
		// The hook is handed straight to the runtime; registering the same thread twice, or
		// registering during shutdown, throws as Runtime.addShutdownHook does.
		Runtime.getRuntime().addShutdownHook(shutdown_hook);
	}

	/**
	 * Wraps a hook thread, comparing by identity.
	 */
	private static class WrappedHook
	{
		private Thread hook;

		WrappedHook(Thread t) 
		{
			hook = t;
		}
		
		/*
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() 
		{
			// Identity hashing matches the identity comparison in equals, so two distinct threads
			// never count as the same hook even when Thread overrides equality.
			return System.identityHashCode(hook);
		}
		
		/*
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		public boolean equals(Object o) 
		{
			if (!(o instanceof WrappedHook))
				return false;
			return ((WrappedHook) o).hook == hook;
		}
		
		public void start() 
		{
			hook.start();
		}
		
		public void join() throws InterruptedException 
		{
			hook.join();
		}
	}
}
