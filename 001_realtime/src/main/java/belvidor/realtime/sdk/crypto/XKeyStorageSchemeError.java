package belvidor.realtime.sdk.crypto;

/**
 * The storage scheme (variant, key block) of a key is not the one expected.
 */
public class XKeyStorageSchemeError extends XKeyConfigError {

	public XKeyStorageSchemeError(String name, String scheme, String expected, String operation, String description) {
		// expected and description are each left out when null, for example "key storage scheme X,
		// expected Y".
		super(name, "key storage scheme " + scheme + (expected == null ? "" : ", expected " + expected)
			+ (description == null ? "" : ": " + description), operation);
	}
}
