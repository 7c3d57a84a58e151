package belvidor.realtime.sdk.ipc;

/**
 * Called by a CallbackTimer when it expires.
 */
public interface ICallbackTimerUser
{
	/**
	 * @param user_parameter The parameter the timer was started with.
	 */
	public void processTimeout(Object user_parameter);
}
