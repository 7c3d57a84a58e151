package belvidor.realtime.sdk.ipc;

import java.io.Serializable;

import iaik.x509.X509Certificate;

/**
 * A certificate together with the alias the certificate manager keeps it under.
 */
public class CertificateContainer implements Serializable
{
	/**
	 * Changing it makes containers serialised with the old value unreadable, and the other way
	 * round.
	 */
	private static final long serialVersionUID = 1L;

	private final X509Certificate certificate;
	private final String alias;

	public CertificateContainer(X509Certificate certificate, String alias)
	{
		this.certificate = certificate;
		this.alias = alias;
	}

	public X509Certificate getCertificate()
	{
		return certificate;
	}

	/**
	 * @return The alias, null for a certificate the certificate manager does not keep.
	 */
	public String getAlias()
	{
		return alias;
	}
}
