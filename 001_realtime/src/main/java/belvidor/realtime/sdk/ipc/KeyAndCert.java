package belvidor.realtime.sdk.ipc;

import java.security.PrivateKey;

import iaik.x509.X509Certificate;

/**
 * A private key with its certificate chain, which also gives the chain as plain certificates (for
 * key stores and TLS contexts).
 */
public class KeyAndCert extends CertificateAndKey
{
	public KeyAndCert(CertificateContainer[] certificate_chain, PrivateKey private_key)
	{
		super(certificate_chain, private_key);
	}

	/**
	 * @return The certificates of the chain, leaf first.
	 */
	public X509Certificate[] getCertificateChain()
	{
		CertificateContainer[] containers = getCertificateContainerChain();
		// A null chain gives an empty array rather than null, so callers can always iterate over
		// the result.
		X509Certificate[] chain = new X509Certificate[containers == null ? 0 : containers.length];
		for (int i = 0; i < chain.length; i++)
		{
			// Keeps the order of the container chain.
			chain[i] = containers[i].getCertificate();
		}
		return chain;
	}
}
