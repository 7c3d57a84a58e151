package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;

/**
 * A timer of an active link connection: it is started when the handler is made, its expiry
 * arrives on the connection's queue, and the connection that owns it hands the expiry to
 * {@link #onTimeout}.
 */
public abstract class ATimerEventHandler
{
	private final Timer timer;

	/**
	 * @param queue The queue the expiry is put on.
	 * @param timeout The time until the expiry, in milliseconds.
	 */
	protected ATimerEventHandler(Queue queue, long timeout)
	{
		// The timer gets this handler before the subclass constructor has run. Its expiry comes
		// back through the queue.
		this.timer = new Timer(queue, timeout, this);
	}

	/**
	 * @return The connection this timer belongs to.
	 */
	public abstract AConnection getOwner();

	/**
	 * Does what the expiry calls for.
	 *
	 * @return The event for the application, IMPLEMENTATION_EVENT if there is none.
	 */
	public abstract ActiveLinkEvent onTimeout(Timer.Event event) throws Exception;

	public ActiveLinkEvent handle(Timer.Event event) throws Exception
	{
		// The entry point the owning connection calls; subclasses put their work in onTimeout.
		return onTimeout(event);
	}

	public Timer getTimer()
	{
		return timer;
	}

	/**
	 * Stops the timer; its expiry will not arrive.
	 */
	public void stopTimer()
	{
		// Call this when the timer is no longer wanted, or its expiry still arrives and onTimeout
		// runs.
		timer.stop();
	}
}
