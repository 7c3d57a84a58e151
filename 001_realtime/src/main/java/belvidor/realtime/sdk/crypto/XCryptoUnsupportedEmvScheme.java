package belvidor.realtime.sdk.crypto;

/**
 * The EMV scheme is not supported by the HSM.
 */
public class XCryptoUnsupportedEmvScheme extends XKeyConfigError {

	/**
	 * The operation may be null; the event record then shows UNKNOWN for it.
	 */
	public XCryptoUnsupportedEmvScheme(String name, String scheme, String description, String operation) {
		super(name, "EMV scheme " + scheme + " is not supported: " + description, operation);
	}
}
