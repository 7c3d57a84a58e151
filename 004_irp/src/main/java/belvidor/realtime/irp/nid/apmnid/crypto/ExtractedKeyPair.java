package belvidor.realtime.irp.nid.apmnid.crypto;

import belvidor.realtime.sdk.ipc.KeyAndCert;

/**
 * Stores a keypair together with its formatted private key and key and certificate.
 */
public class ExtractedKeyPair {
	/**
	 * The keypair
	 */
	private CertOrKeyPair certOrKeyPair = null;
	/**
	 * The privatekey string
	 */
	private String formattedPrivateKey = null;
	/**
	 * The key and certificate
	 */
	private KeyAndCert keyAndCert = null;

	/**
	 * Constructs the instance.
	 * 
	 * @param certOrKeyPair The keypair.
	 * @param privateKey The formatted private key.
	 * @param keyAndCert The key and certificate.
	 */
	public ExtractedKeyPair(CertOrKeyPair certOrKeyPair, String privateKey, KeyAndCert keyAndCert) {
		// Holds the key pair with its formatted private key and key material so decryption and
		// event logging can use the one entry.
		this.certOrKeyPair = certOrKeyPair;
		// This string is what is handed to the Google token decryption call.
		formattedPrivateKey = privateKey;
		this.keyAndCert = keyAndCert;
	}

	/**
	 * Returns the certificateOrkeyPair of the key.
	 * 
	 * @return the certificateOrkeyPair of the key.
	 */
	public CertOrKeyPair getCertOrKeyPair() {
		return certOrKeyPair;
	}

	/**
	 * Returns the key.
	 * 
	 * @return the key.
	 */
	public String getFormattedPrivateKey() {
		return formattedPrivateKey;
	}

	/**
	 * Returns the KeyandCert
	 * 
	 * @return the keyAndCert.
	 */
	public KeyAndCert getKeyAndCert() {
		// May be null; the decryption event logger then skips logging for this key pair.
		return keyAndCert;
	}
}
