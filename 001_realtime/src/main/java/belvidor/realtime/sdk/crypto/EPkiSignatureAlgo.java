package belvidor.realtime.sdk.crypto;

/**
 * Signature algorithms of the PKI keys.
 */
public enum EPkiSignatureAlgo {
	/**
	 * RSA signing with PKCS #1 v1.5 padding, the only algorithm listed.
	 */
	RSA_PKCS1_V1_5
}
