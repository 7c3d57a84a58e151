package belvidor.realtime.sdk.crypto;

/**
 * The configured value of a key attribute is not the one expected.
 */
public class XInvalidConfigData extends XKeyConfigError {

	public XInvalidConfigData(String name, String field, String value, String expected, String operation) {
		super(name, "invalid " + field + " '" + value + "', expected '" + expected + "'", operation);
	}
}
