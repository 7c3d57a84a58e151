package belvidor.realtime.apps.scheduler;

/**
 * Thrown when a scheduled job or a scheduler command is invalid, or when the
 * schedule cache or engine cannot carry out a request.
 */
public class XSchedulerException extends Exception {

	public XSchedulerException(String message) {
		super(message);
	}

	public XSchedulerException(Exception cause) {
		// Takes the cause's message, so wrapping keeps the original text; this is null when the
		// cause has none.
		super(cause.getMessage(), cause);
	}
}
