/*
 * Stand-in for iaik.security.ssl.SSLClientContext of the IAIK-iSaSiLk library (not served by any
 * registry): the settings of the client side of TLS connections.
 */
package iaik.security.ssl;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

public class SSLClientContext extends SSLContext {

	public SSLClientContext(SecureRandom random) {
		super(random);
	}

	/** The certificate chain and key the client authenticates with when the server asks. */
	public void addClientCredentials(X509Certificate[] chain, PrivateKey key) {
		addCredentials(chain, key);
	}
}
