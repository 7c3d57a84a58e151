package belvidor.realtime.sdk.crypto;

/**
 * The type of a key is not the one the operation requires.
 */
public class XKeyTypeError extends XKeyConfigError {

	public XKeyTypeError(String name, String type, String expected) {
		super(name, "key type " + type + ", expected " + expected, null);
	}

	public XKeyTypeError(String name, GenericKeyType type, GenericKeyType expected) {
		// String.valueOf prints null types as "null" instead of throwing.
		this(name, String.valueOf(type), String.valueOf(expected));
	}

	public XKeyTypeError(String name, KeyType type, KeyType expected) {
		// Same as the other overload: null types print as "null".
		this(name, String.valueOf(type), String.valueOf(expected));
	}
}
