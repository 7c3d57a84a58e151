package belvidor.realtime.sdk.crypto;

/** 
 * The type of public/private key pair.
 * <p>See <a href="package-summary.html">{@link belvidor.realtime.sdk.crypto}</a> for more information.
 * 
 */
public enum EPkiPublicKeyAlgo {
	/** Rivest-Shamir-Adleman algorithm. */
	RSA;
}
