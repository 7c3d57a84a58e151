/*
 * Stand-in for iaik.pkcs.PKCS7CertList of the IAIK-JCE library (not served by any registry): a
 * certificate chain as a degenerate PKCS #7 SignedData, encoded and read by the JDK's
 * CertificateFactory.
 */
package iaik.pkcs;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.List;

import iaik.x509.X509Certificate;

public class PKCS7CertList {

	private X509Certificate[] certificates = new X509Certificate[0];

	public PKCS7CertList() {
	}

	/** Reads the certificate list from its DER encoding. */
	public PKCS7CertList(InputStream in) throws PKCSParsingException, IOException {
		try {
			CertPath path = CertificateFactory.getInstance("X.509").generateCertPath(in, "PKCS7");
			List<? extends Certificate> certs = path.getCertificates();
			certificates = new X509Certificate[certs.size()];
			for (int i = 0; i < certificates.length; i++) {
				certificates[i] = X509Certificate.toIaik(certs.get(i));
			}
		} catch (CertificateException e) {
			throw new PKCSParsingException("Not a PKCS #7 certificate list: " + e.getMessage(), e);
		}
	}

	public X509Certificate[] getCertificateList() {
		return certificates;
	}

	public void setCertificateList(X509Certificate[] certificates) {
		this.certificates = certificates;
	}

	public byte[] toByteArray() throws PKCSException {
		try {
			return CertificateFactory.getInstance("X.509").generateCertPath(Arrays.asList(certificates)).getEncoded("PKCS7");
		} catch (CertificateException e) {
			throw new PKCSException("Cannot encode the certificate list", e);
		}
	}
}
