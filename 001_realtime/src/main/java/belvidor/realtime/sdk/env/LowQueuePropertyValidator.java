package belvidor.realtime.sdk.env;

import java.util.HashMap;

/**
 * Accepts the low queue threshold: a number from 0 up to the high threshold. A value that is not
 * a number is replaced by 100; one above the high threshold by the high threshold.
 */
public class LowQueuePropertyValidator extends PropertiesManager.APropertyValidator {

	private static final String HIGH_THRESHOLD = "belvidor.app.queue.high_threshold";
	private static final String DEFAULT_VALUE = "100";

	@Override
	protected String[] getAssociatedProperties() {
		return new String[] { HIGH_THRESHOLD };
	}

	@Override
	public String validateValue(String property, String value, HashMap<String, String> associated_properties) {
		long low;
		try {
			low = Long.parseLong(value);
		}
		catch (NumberFormatException e) {
			logImproperPropertyValue(property, value, DEFAULT_VALUE);
			return DEFAULT_VALUE;
		}
		// A negative value gets the default, not zero.
		if (low < 0) {
			logImproperPropertyValue(property, value, DEFAULT_VALUE);
			return DEFAULT_VALUE;
		}
		// When the high threshold is not known, any non-negative number is accepted as it is.
		String high_value = associated_properties == null ? null : associated_properties.get(HIGH_THRESHOLD);
		try {
			// A low threshold equal to the high one is accepted. With low 1500 and high 1000 the
			// result is "1000".
			if (high_value != null && low > Long.parseLong(high_value)) {
				logConflictingPropertyValues(property, value, high_value, HIGH_THRESHOLD, high_value);
				return high_value;
			}
		}
		catch (NumberFormatException e) {
			// the high threshold is checked by its own validator
		}
		return value;
	}
}
