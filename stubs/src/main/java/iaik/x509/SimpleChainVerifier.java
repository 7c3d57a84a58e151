/*
 * Stand-in for iaik.x509.SimpleChainVerifier of the IAIK-JCE library (not served by any
 * registry). Only the members the project calls.
 */
package iaik.x509;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class SimpleChainVerifier extends ChainVerifier {

	private final List<X509Certificate> trusted = new ArrayList<X509Certificate>();

	public void addTrustedCertificate(X509Certificate certificate) {
		trusted.add(certificate);
	}

	/**
	 * Verifies a chain ordered from the leaf to the root: every certificate must be valid now and
	 * signed by the next one, and a self-issued root by itself. With check_trusted_root the root
	 * must also be one of the trusted certificates.
	 */
	public boolean verifyChain(X509Certificate[] chain, boolean check_trusted_root) throws CertificateException {
		if (chain == null || chain.length == 0) {
			throw new CertificateException("The certificate chain is empty");
		}
		for (int i = 0; i < chain.length; i++) {
			X509Certificate cert = chain[i];
			cert.checkValidity();
			X509Certificate issuer = i + 1 < chain.length ? chain[i + 1] : cert;
			if (!cert.getIssuerX500Principal().equals(issuer.getSubjectX500Principal())) {
				throw new CertificateException("Certificate " + cert.getSubjectX500Principal() + " is not issued by "
						+ issuer.getSubjectX500Principal());
			}
			try {
				cert.verify(issuer.getPublicKey());
			} catch (Exception e) {
				throw new CertificateException("The signature of " + cert.getSubjectX500Principal() + " does not verify", e);
			}
		}
		if (check_trusted_root && !trusted.contains(chain[chain.length - 1])) {
			throw new CertificateException("The root of the chain is not trusted");
		}
		return true;
	}
}
