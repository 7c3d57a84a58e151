package belvidor.realtime.sdk.env;

import java.util.HashMap;

/**
 * Accepts the values SystemProperties reads as a boolean; any other value is logged and replaced
 * by the default.
 */
public class BooleanPropertyValidator extends PropertiesManager.APropertyValidator {

	private String default_value;

	public BooleanPropertyValidator(String default_value) {
		this.default_value = default_value;
	}

	@Override
	public String validateValue(String property, String value, HashMap<String, String> associated_properties) {
		try {
			// The evaluation is only a check: the value is returned as written, not in a
			// normalised form.
			SystemProperties.evaluateBooleanProperty(value);
			return value;
		}
		catch (XIllegalArgument e) {
			logImproperPropertyValue(property, value, default_value);
			return default_value;
		}
	}
}
