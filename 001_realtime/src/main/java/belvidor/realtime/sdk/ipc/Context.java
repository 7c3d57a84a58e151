package belvidor.realtime.sdk.ipc;

/**
 * Filled in by the native accept of AsyncSocketImpl with the context of the accepted socket.
 */
class Context
{
	/** Set by the native code; 0 if the accept failed. */
	private long context = 0;

	/**
	 * Meaningful only after the native accept has filled it in.
	 */
	long getContext()
	{
		return context;
	}
}
