package belvidor.realtime.sdk.crypto;

/**
 * A key of a key group is not configured correctly.
 */
public class XKeyGroupConfigError extends XKeyConfigError {

	public XKeyGroupConfigError(String key_group_name, XKeyTypeError cause) {
		// cause must not be null, because its message is read here.
		super(key_group_name, "key group member error: " + cause.getMessage(), null);
		initCause(cause);
	}
}
