package belvidor.realtime.sdk.crypto;

/**
 * The hashing algorithm used to hash the message that will be signed.
 * <p>See <a href="package-summary.html">{@link belvidor.realtime.sdk.crypto}</a> for more information.
 * 
 */
public enum EPkiSignatureHashAlgo {
	/** MD5. */
	MD5,
	/** SHA-1. */
	SHA_1,
	/** SHA-256. */
	SHA_256,
  /** ECC SHA256. */
  ECC_SHA256;
}
