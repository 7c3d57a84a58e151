package belvidor.realtime.sdk.env;

/**
 * Accepts the high queue threshold, a positive number; any other value is logged and replaced by
 * 1000.
 */
public class HighQueuePropertyValidator extends LongPropertyValidator {

	public HighQueuePropertyValidator() {
		// Kept at the same 1000 that QueueRegulator falls back to when the high threshold property
		// is unset.
		super(LongPropertyValidator.Flags._1_ALLOW_POSITIVE, Integer.toString(1000));
	}
}
