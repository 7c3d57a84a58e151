package belvidor.realtime.sdk.util;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import belvidor.realtime.sdk.node.DistributedTraceContextManager;

/**
 * A one-shot timer, started when it is made. When it expires a Timer.Event is appended to the
 * timer's queue, or, for a timer made for an ICallbackUser, the user's
 * processCallbackTimerExpired() is called on the timer callback thread. A stopped timer does not
 * expire; an event of a timer stopped after it expired says so (checkTimerCanceled).
 */
public class Timer
{
	/**
	 * A user called back when its timer expires.
	 */
	public interface ICallbackUser
	{
		void processCallbackTimerExpired(Object user_ref);
	}

	/**
	 * The event of an expired timer.
	 */
	public static class Event
	{
		/** The reference given when the timer was made. */
		public final Object user_ref;
		/** The user to call back, for timers made for an ICallbackUser; else null. */
		public final ICallbackUser callback_user;
		private final Timer timer;

		Event(Timer timer)
		{
			this.timer = timer;
			// The timer itself is kept so that checkTimerCanceled() reads its current state, not
			// the state at expiry.
			this.user_ref = timer.user_ref;
			this.callback_user = timer.callback_user;
		}

		/**
		 * @return Whether the timer was stopped (after it expired).
		 */
		public boolean checkTimerCanceled()
		{
			return timer.isStopped();
		}

		/**
		 * @return The distributed trace id of the thread that made the timer, or null.
		 */
		public String getTraceId()
		{
			return timer.trace_id;
		}

		@Override
		public String toString()
		{
			return "Timer.Event [" + user_ref + "]";
		}
	}

	/**
	 * One daemon thread serves all timers. expire() only appends to a queue, so each run stays
	 * short.
	 */
	private static final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1, r -> {
		Thread t = new Thread(r, "Timer scheduler");
		t.setDaemon(true);
		return t;
	});
	private static CallbackManager callback_manager = null;

	static
	{
		// A cancelled timer leaves the work queue at once, instead of staying there until it is
		// due. Many stopped long timers then do not pile up.
		scheduler.setRemoveOnCancelPolicy(true);
	}

	private final Queue queue;
	private final ICallbackUser callback_user;
	public final Object user_ref;
	private final long timeout_period;
	private final long expires_at;
	private final String trace_id;
	private final ScheduledFuture<?> future;
	private boolean stopped = false;
	private boolean expired = false;

	/**
	 * Starts a timer that appends a Timer.Event to <I>queue</I> after <I>timeout_period</I>
	 * milliseconds.
	 */
	public Timer(Queue queue, long timeout_period, Object user_ref)
	{
		this(queue, null, timeout_period, user_ref);
	}

	/**
	 * Starts a timer that calls back <I>user</I> after <I>timeout_period</I> milliseconds.
	 */
	public Timer(ICallbackUser user, long timeout_period, Object user_ref)
	{
		// Callback timers all append to the queue of one CallbackManager, which is made and
		// started on first use.
		this(getCallbackQueue(), user, timeout_period, user_ref);
	}

	private Timer(Queue queue, ICallbackUser user, long timeout_period, Object user_ref)
	{
		this.queue = Parameters.requireNonNull(queue, "queue");
		this.callback_user = user;
		this.user_ref = user_ref;
		this.timeout_period = timeout_period;
		this.expires_at = System.currentTimeMillis() + timeout_period;
		// Read on the creating thread, so the event carries that thread's trace id to whoever
		// handles it.
		this.trace_id = DistributedTraceContextManager.getTraceId();
		// A negative period is scheduled as 0 ms, so the timer expires at once.
		this.future = scheduler.schedule(this::expire, Math.max(0, timeout_period), TimeUnit.MILLISECONDS);
	}

	private static synchronized Queue getCallbackQueue()
	{
		if (callback_manager == null)
		{
			callback_manager = new CallbackManager();
			callback_manager.start();
		}
		return callback_manager.getQueue();
	}

	private void expire()
	{
		// stopped and expired change only under the timer's lock. A stop() racing with expiry
		// either prevents the event or finds expired set.
		synchronized (this)
		{
			if (stopped)
			{
				return;
			}
			expired = true;
		}
		// The append is outside the lock, so stop() and isActive() do not wait on the queue.
		queue.append(new Event(this));
	}

	/**
	 * Stops the timer; it does not expire any more.
	 */
	public synchronized void stop()
	{
		// If expire() already passed its check, the event is still appended, and its
		// checkTimerCanceled() then returns true.
		stopped = true;
		// false: an expire() already running is not interrupted.
		future.cancel(false);
	}

	synchronized boolean isStopped()
	{
		return stopped;
	}

	/**
	 * @return Whether the timer is running: neither expired nor stopped.
	 */
	public synchronized boolean isActive()
	{
		return !stopped && !expired;
	}

	/**
	 * @return The period the timer was started with, in milliseconds.
	 */
	public long getTimeoutPeriod()
	{
		return timeout_period;
	}

	/**
	 * @return The milliseconds until the timer expires; 0 once it is due.
	 */
	public long getTimeRemaining()
	{
		// Counted from creation: it is 0 once the timer is due, even if the event is not handled
		// yet.
		return Math.max(0, expires_at - System.currentTimeMillis());
	}
}
