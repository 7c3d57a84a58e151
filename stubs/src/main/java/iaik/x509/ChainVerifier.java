/*
 * Stand-in for iaik.x509.ChainVerifier of the IAIK-JCE library (not served by any registry).
 * Only the members the project calls.
 */
package iaik.x509;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class ChainVerifier {

	/**
	 * Orders a certificate chain from the leaf certificate to its root: each next certificate is
	 * the one among the given ones whose subject is the issuer of the previous. The chain ends at a
	 * self-issued certificate; where no issuer is found among them, the chain cannot be ordered.
	 */
	public static X509Certificate[] orderCertificateChain(X509Certificate leaf, X509Certificate[] certificates)
			throws CertificateException {
		List<X509Certificate> chain = new ArrayList<X509Certificate>();
		X509Certificate current = leaf;
		chain.add(current);
		while (!current.getIssuerX500Principal().equals(current.getSubjectX500Principal())) {
			X509Certificate issuer = null;
			for (X509Certificate candidate : certificates) {
				if (candidate.getSubjectX500Principal().equals(current.getIssuerX500Principal()) && !chain.contains(candidate)) {
					issuer = candidate;
					break;
				}
			}
			if (issuer == null) {
				throw new CertificateException("No certificate of the issuer " + current.getIssuerX500Principal()
						+ " to complete the chain of " + leaf.getSubjectX500Principal());
			}
			chain.add(issuer);
			current = issuer;
		}
		return chain.toArray(new X509Certificate[chain.size()]);
	}
}
