/*
 * Stand-in for iaik.security.ssl.Session of the IAIK-iSaSiLk library (not served by any
 * registry). Only the members the project calls, read from the JSSE session.
 */
package iaik.security.ssl;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import iaik.x509.X509Certificate;

public class Session {

	private final SSLSession session;

	Session(SSLSession session) {
		this.session = session;
	}

	public byte[] getID() {
		return session.getId();
	}

	public long getCreationTime() {
		return session.getCreationTime();
	}

	/** The certificate chain of the peer, or null if the peer sent none. */
	public X509Certificate[] getPeerCertificateChain() {
		try {
			Certificate[] certs = session.getPeerCertificates();
			X509Certificate[] chain = new X509Certificate[certs.length];
			for (int i = 0; i < certs.length; i++) {
				chain[i] = X509Certificate.toIaik(certs[i]);
			}
			return chain;
		} catch (SSLPeerUnverifiedException e) {
			return null;
		} catch (CertificateException e) {
			throw new IllegalStateException(e);
		}
	}

	/** JSSE does not give the master secret away: always null. */
	public byte[] getMasterSecret() {
		return null;
	}

	/** The wire version of the protocol (0x0303 for TLS 1.2), or -1. */
	public int getVersion() {
		switch (session.getProtocol()) {
			case "SSLv3":
				return SSLContext.VERSION_SSL30;
			case "TLSv1":
				return SSLContext.VERSION_TLS10;
			case "TLSv1.1":
				return SSLContext.VERSION_TLS11;
			case "TLSv1.2":
				return SSLContext.VERSION_TLS12;
			case "TLSv1.3":
				return SSLContext.VERSION_TLS13;
			default:
				return -1;
		}
	}

	public boolean isValid() {
		return session.isValid();
	}

	public void invalidate() {
		session.invalidate();
	}

	public String getCipherSuite() {
		return session.getCipherSuite();
	}

	public String toString() {
		return "Session[" + session.getProtocol() + ", " + session.getCipherSuite() + "]";
	}
}
