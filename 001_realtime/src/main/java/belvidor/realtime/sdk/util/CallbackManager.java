package belvidor.realtime.sdk.util;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

/**
 * <p>This class is an internal class and is not for external use.</p>
 */

/** @internal */

class CallbackManager extends Processor
{
	/**
	 * A daemon thread, so pending timer callbacks never keep the JVM from exiting.
	 */
	public CallbackManager()
	{
		super (new Queue(), false);

		super.setName ("CallbackManager for Timer");
		super.setDaemon (true);

		return;
	}

	// WORK METHODS

	/** @internal */

	protected boolean processEvent (Object event)
	{
		// Events reaching this method are expected to come only from Timer.
		Timer.Event		timer_event;

		// Let's make sure it is the correct type of event.
		if (!(event instanceof Timer.Event))
		{
			// An unexpected event is recorded and dropped rather than thrown, so the thread keeps
			// running.
			EventRecorder.recordEvent (new XSoftwareFailure ("CallbackManager for " +
															 "Timer processed an " +
															 "unexpected Event: " +
															 event.toString()));
			return false;
		}

		// A timer canceled after its event was queued still reaches this point, hence the check
		// below.
		timer_event = (Timer.Event) event;

		// Ensure that the Timer has not been canceled.
		if (timer_event.checkTimerCanceled())
		{
			// The Timer was canceled, so do not send the timer expired callback.
			return false;
		}

		// Check that the user is non-null (this should always be the case).
		if (timer_event.callback_user == null)
		{
			EventRecorder.recordEvent (new XSoftwareFailure ("CallbackManager for " +
															 "Timer processed an " +
															 "Event without a " +
															 "callback user: " +
															 timer_event.toString()));
			// A missing callback user is recorded and the event is skipped.
			return false;
		}
	
		// Process the timer expired callback.
		timer_event.callback_user.processCallbackTimerExpired (timer_event.user_ref);

		// We are done here.
		return true;
	}

	// END OF METHODS
}
