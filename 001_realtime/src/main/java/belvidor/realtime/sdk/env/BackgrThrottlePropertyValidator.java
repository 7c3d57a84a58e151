package belvidor.realtime.sdk.env;

/**
 * Accepts the background processing throttle, a percentage from 0 to 100; any other value is
 * logged and replaced by 80.
 */
public class BackgrThrottlePropertyValidator extends LongPropertyValidator {

	public BackgrThrottlePropertyValidator() {
		// 0 and 100 are both accepted, and the default of 80 is passed as text.
		super(LongPropertyValidator.Flags._8_RANGE_SPECIFIED, 0, 100, Integer.toString(80));
	}
}
