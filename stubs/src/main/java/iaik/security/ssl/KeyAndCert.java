/*
 * Stand-in for iaik.security.ssl.KeyAndCert of the IAIK-iSaSiLk library (not served by any
 * registry): a private key with its certificate chain.
 */
package iaik.security.ssl;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class KeyAndCert {

	private final X509Certificate[] chain;
	private final PrivateKey private_key;

	public KeyAndCert(X509Certificate[] chain, PrivateKey private_key) {
		this.chain = chain;
		this.private_key = private_key;
	}

	public X509Certificate[] getCertificateChain() {
		return chain;
	}

	public PrivateKey getPrivateKey() {
		return private_key;
	}
}
