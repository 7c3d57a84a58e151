package belvidor.realtime.sdk.crypto;

/**
 * The implementation of a PKI (public or private) key of a crypto system.
 */
public interface IPkiKeyImpl {

	/** True if the key is kept by an HSM. */
	boolean isHardwareBased();

	/** Releases what the implementation holds. */
	void close() throws XCrypto;
}
