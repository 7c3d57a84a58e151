/*
 * Stand-in for iaik.security.ssl.SSLServerContext of the IAIK-iSaSiLk library (not served by any
 * registry): the settings of the server side of TLS connections.
 */
package iaik.security.ssl;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;

public class SSLServerContext extends SSLContext {

	private boolean request_client_certificate = false;

	public SSLServerContext(SecureRandom random) {
		super(random);
	}

	/** The certificate chain and key the server authenticates with. */
	public void addServerCredentials(X509Certificate[] chain, PrivateKey key) {
		addCredentials(chain, key);
	}

	/**
	 * Asks clients for a certificate. A client must send one unless a null trusted certificate was
	 * added.
	 */
	public void setRequestClientCertificate(boolean request) {
		request_client_certificate = request;
	}

	protected void configure(SSLEngine engine) {
		if (request_client_certificate) {
			if (allowsNullCertificate()) {
				engine.setWantClientAuth(true);
			} else {
				engine.setNeedClientAuth(true);
			}
		}
	}
}
