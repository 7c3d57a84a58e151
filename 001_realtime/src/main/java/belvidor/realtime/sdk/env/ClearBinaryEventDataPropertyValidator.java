package belvidor.realtime.sdk.env;

import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Accepts a comma separated list of event ids (decimal, or hexadecimal with a 0x prefix) whose
 * binary event data is recorded in the clear. A list with any other entry is logged and replaced
 * by the empty list.
 */
public class ClearBinaryEventDataPropertyValidator extends PropertiesManager.APropertyValidator {

	@Override
	public String validateValue(String property, String value, HashMap<String, String> associated_properties) {
		// A missing property means no ids.
		if (value == null) {
			return "";
		}
		StringTokenizer st = new StringTokenizer(value, ",");
		while (st.hasMoreTokens()) {
			String id = st.nextToken().trim();
			try {
				// E.g. "12, 0x1F" is accepted unchanged and "12,abc" is replaced by the empty
				// list. Empty entries such as ",," are skipped by the tokenizer, but an entry of
				// only blanks trims to "" and fails.
				if (id.startsWith("0x") || id.startsWith("0X")) {
					Long.parseLong(id.substring(2), 16);
				}
				else {
					Long.parseLong(id);
				}
			}
			catch (NumberFormatException e) {
				logImproperPropertyValue(property, value, "");
				return "";
			}
		}
		return value;
	}
}
