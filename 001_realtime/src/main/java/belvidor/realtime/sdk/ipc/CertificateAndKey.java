package belvidor.realtime.sdk.ipc;

import java.security.PrivateKey;

/**
 * A private key with its certificate chain (leaf first), as the certificate manager gives it.
 */
public class CertificateAndKey
{
	private final CertificateContainer[] certificate_chain;
	private final PrivateKey private_key;

	public CertificateAndKey(CertificateContainer[] certificate_chain, PrivateKey private_key)
	{
		// The array is kept as given; getCertificateContainerChain returns that same array.
		this.certificate_chain = certificate_chain;
		this.private_key = private_key;
	}

	public CertificateContainer[] getCertificateContainerChain()
	{
		return certificate_chain;
	}

	public PrivateKey getPrivateKey()
	{
		return private_key;
	}
}
