package belvidor.realtime.sdk.crypto;

/**
 * Padding modes of RSA encryption.
 */
public enum EPkiPaddingMode {
	/**
	 * These are the two RSA encryption paddings of PKCS #1.
	 */
	PKCS1_V1_5,
	OAEP
}
