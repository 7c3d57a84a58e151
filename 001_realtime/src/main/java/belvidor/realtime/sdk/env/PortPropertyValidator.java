package belvidor.realtime.sdk.env;

/**
 * Accepts a TCP port number, 1 to 65535; any other value is logged and replaced by the default
 * remote trace port.
 */
public class PortPropertyValidator extends LongPropertyValidator {

	public PortPropertyValidator() {
		// Both bounds are inclusive, so 0 is refused.
		super(LongPropertyValidator.Flags._8_RANGE_SPECIFIED, 1, 65535, SystemProperties.DEFAULT_REMOTE_TRACE_APP_PORT);
	}
}
