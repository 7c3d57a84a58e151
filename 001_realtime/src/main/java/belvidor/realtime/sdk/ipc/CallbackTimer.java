/*
 * Registers a callback with one shared TimerManager: the constructor starts the timer, stop
 * cancels it, and processTimeout hands the stored parameter back to the user.
 */
package belvidor.realtime.sdk.ipc;

final public class CallbackTimer {
	private ICallbackTimerUser user;

	private Object user_parameter;

	public CallbackTimer(ICallbackTimerUser user, long time_in_millis, Object user_parameter) {
		this.user = user;

		this.user_parameter = user_parameter;

		// Start the timer
		manager.startTimer(this, time_in_millis);
	}

	final public void stop() {
		manager.stopTimer(this);
	}

	final void processTimeout() {
		user.processTimeout(user_parameter);
	}

	/**
	 * Shared by all instances and started once when the class loads.
	 */
	private static TimerManager manager = new TimerManager();
	static {
		// Let's start the TimerManager.
		manager.start();
	}
}
