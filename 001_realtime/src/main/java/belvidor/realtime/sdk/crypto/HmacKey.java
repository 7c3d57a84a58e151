package belvidor.realtime.sdk.crypto;

/**
 * An HMAC key kept by the HSM.
 */
public class HmacKey extends GenericKey {

	/**
	 * The constructor accepts only an IHmackImpl, so an HMAC key cannot be given another kind of
	 * implementation.
	 */
	public HmacKey(IHmackImpl impl, GenericKeyContents contents) {
		super(impl, contents);
	}
}
