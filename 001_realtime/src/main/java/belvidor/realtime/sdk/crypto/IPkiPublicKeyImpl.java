package belvidor.realtime.sdk.crypto;

/**
 * The implementation of a PKI public key of a crypto system.
 */
public interface IPkiPublicKeyImpl extends IPkiKeyImpl {

	/** The public key in clear, DER encoded (SubjectPublicKeyInfo). */
	byte[] getValueInClear(PkiPublicKey this_key) throws XCrypto;

	/** True if the HSM trusts the key (it was imported with a verified signature). */
	boolean isTrustedByHsm(PkiPublicKey this_key) throws XCrypto;

	/** True if the public key of the pair is set. */
	boolean isPublicKeySet(PkiPublicKey this_key) throws XCrypto;

	/** Encrypts the public key under the new key storage key. */
	void encryptKeyUnderNewKsk(PkiPublicKey this_key, PkiPrivateKey private_key) throws XCrypto;

	/** Encrypts the public key under the new key storage key, as a key block. */
	void encryptKeyUnderNewKeyblockKsk(PkiPublicKey this_key, PkiPrivateKey private_key) throws XCrypto;

	/** Loads the key from the first certificate of the key pair's certificate chain. */
	void loadFromCert(PkiPublicKey this_key) throws XCrypto;
}
