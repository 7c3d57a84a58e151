/*
 * Stand-in for iaik.security.ssl.SSLContext of the IAIK-iSaSiLk library (not served by any
 * registry). Only the members the project calls: the settings of one side of TLS connections
 * (credentials, trusted certificates, protocol versions, cipher suites), from which a JSSE
 * SSLEngine is made for each connection.
 */
package iaik.security.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class SSLContext {

	/** Wire versions of the protocols (SSL 3.0 = 0x0300 ... TLS 1.3 = 0x0304). */
	public static final int VERSION_SSL30 = 0x0300;
	public static final int VERSION_TLS10 = 0x0301;
	public static final int VERSION_TLS11 = 0x0302;
	public static final int VERSION_TLS12 = 0x0303;
	public static final int VERSION_TLS13 = 0x0304;

	private final SecureRandom random;
	private final List<KeyAndCert> credentials = new ArrayList<KeyAndCert>();
	private final List<X509Certificate> trusted = new ArrayList<X509Certificate>();
	private boolean allow_null_certificate = false;
	private boolean allow_legacy_renegotiation = false;
	private int min_version = VERSION_TLS12;
	private int max_version = VERSION_TLS13;
	private CipherSuiteList enabled_suites = null;
	private String[] jsse_suites = null;

	protected SSLContext(SecureRandom random) {
		this.random = random;
	}

	protected void addCredentials(X509Certificate[] chain, PrivateKey key) {
		credentials.add(new KeyAndCert(chain, key));
	}

	/** Trusts the certificate (a peer chain must end at a trusted one); null lets a client send no certificate. */
	public void addTrustedCertificate(X509Certificate certificate) {
		if (certificate == null) {
			allow_null_certificate = true;
		} else {
			trusted.add(certificate);
		}
	}

	protected boolean allowsNullCertificate() {
		return allow_null_certificate;
	}

	/**
	 * Kept for the project's setting; JSSE takes (legacy) renegotiation from its own system
	 * properties, so the flag has no effect of its own.
	 */
	public void setAllowLegacyRenegotiation(boolean allow) {
		allow_legacy_renegotiation = allow;
	}

	public boolean getAllowLegacyRenegotiation() {
		return allow_legacy_renegotiation;
	}

	public void setAllowedProtocolVersions(int min_version, int max_version) {
		this.min_version = min_version;
		this.max_version = max_version;
	}

	public void setEnabledCipherSuites(CipherSuite[] suites) {
		enabled_suites = new CipherSuiteList(suites);
		jsse_suites = null;
	}

	public void setEnabledCipherSuiteList(CipherSuiteList suites) {
		enabled_suites = suites;
		jsse_suites = null;
	}

	/** The enabled suites; all the suites JSSE supports when none were set. */
	public CipherSuiteList getEnabledCipherSuiteList() {
		if (enabled_suites != null) {
			return enabled_suites;
		}
		CipherSuiteList list = new CipherSuiteList(16);
		for (String name : defaultEngine().getSupportedCipherSuites()) {
			list.add(new CipherSuite(name) {
			});
		}
		return list;
	}

	/**
	 * Works out the suites to offer: the enabled ones that JSSE supports. Fails when none is left.
	 */
	public void updateCipherSuites() {
		List<String> supported = Arrays.asList(defaultEngine().getSupportedCipherSuites());
		List<String> usable = new ArrayList<String>();
		for (CipherSuite suite : getEnabledCipherSuiteList().toArray()) {
			if (supported.contains(suite.getName())) {
				usable.add(suite.getName());
			}
		}
		if (usable.isEmpty()) {
			throw new IllegalStateException("None of the enabled cipher suites is supported");
		}
		jsse_suites = usable.toArray(new String[usable.size()]);
	}

	private static SSLEngine defaultEngine() {
		try {
			return javax.net.ssl.SSLContext.getDefault().createSSLEngine();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The JSSE names of the protocols between the minimum and maximum allowed versions. */
	private String[] getProtocols() {
		List<String> protocols = new ArrayList<String>();
		String[] names = { "SSLv3", "TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3" };
		for (int version = VERSION_SSL30; version <= VERSION_TLS13; version++) {
			if (version >= min_version && version <= max_version) {
				protocols.add(names[version - VERSION_SSL30]);
			}
		}
		return protocols.toArray(new String[protocols.size()]);
	}

	/** Makes the JSSE engine of one connection. */
	SSLEngine createEngine(boolean client_mode, String peer_host) throws GeneralSecurityException {
		char[] password = "transport".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try {
			keys.load(null, null);
		} catch (java.io.IOException e) {
			throw new GeneralSecurityException(e);
		}
		int i = 0;
		for (KeyAndCert kc : credentials) {
			keys.setKeyEntry("key" + i++, kc.getPrivateKey(), password, kc.getCertificateChain());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);

		javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), new TrustManager[] { new TrustedCertificates() }, random);
		SSLEngine engine = peer_host == null ? context.createSSLEngine() : context.createSSLEngine(peer_host, -1);
		engine.setUseClientMode(client_mode);
		engine.setEnabledProtocols(getProtocols());
		if (jsse_suites == null && enabled_suites != null) {
			updateCipherSuites();
		}
		if (jsse_suites != null) {
			engine.setEnabledCipherSuites(jsse_suites);
		}
		configure(engine);
		return engine;
	}

	/** Lets the client or server side set up the engine. */
	protected void configure(SSLEngine engine) {
	}

	/** Accepts a peer chain that verifies up to one of the trusted certificates. */
	private class TrustedCertificates implements X509TrustManager {

		private X509TrustManager pkix() throws CertificateException {
			try {
				KeyStore anchors = KeyStore.getInstance("PKCS12");
				anchors.load(null, null);
				int i = 0;
				for (X509Certificate cert : trusted) {
					anchors.setCertificateEntry("trusted" + i++, cert);
				}
				TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
				tmf.init(anchors);
				for (TrustManager tm : tmf.getTrustManagers()) {
					if (tm instanceof X509TrustManager) {
						return (X509TrustManager) tm;
					}
				}
			} catch (Exception e) {
				throw new CertificateException(e);
			}
			throw new CertificateException("No PKIX trust manager");
		}

		private void check(X509Certificate[] chain, String auth_type, boolean client) throws CertificateException {
			if (trusted.isEmpty()) {
				// as IAIK's ChainVerifier: a context with no trusted certificates accepts every chain
				// (e.g. the anonymous client context of the certificate manager's key exchange)
				return;
			}
			if (client) {
				pkix().checkClientTrusted(chain, auth_type);
			} else {
				pkix().checkServerTrusted(chain, auth_type);
			}
		}

		public void checkClientTrusted(X509Certificate[] chain, String auth_type) throws CertificateException {
			check(chain, auth_type, true);
		}

		public void checkServerTrusted(X509Certificate[] chain, String auth_type) throws CertificateException {
			check(chain, auth_type, false);
		}

		public X509Certificate[] getAcceptedIssuers() {
			return trusted.toArray(new X509Certificate[trusted.size()]);
		}
	}
}
