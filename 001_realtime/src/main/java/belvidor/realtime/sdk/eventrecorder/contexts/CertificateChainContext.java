package belvidor.realtime.sdk.eventrecorder.contexts;

import java.security.cert.X509Certificate;

import belvidor.realtime.sdk.eventrecorder.AContext;

/**
 * A certificate chain an event is about; its text names each certificate's subject, issuer and
 * serial number, one a line.
 */
public class CertificateChainContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final X509Certificate[] chain;

	public CertificateChainContext(X509Certificate[] chain)
	{
		this.chain = chain;
	}

	/**
	 * @return The subject distinguished names of the chain, one a line.
	 */
	public String getDistinguishedNames()
	{
		StringBuilder s = new StringBuilder();
		// A null chain gives an empty string here, unlike the "null" from toParameterString.
		for (int i = 0; chain != null && i < chain.length; i++)
		{
			if (i > 0)
			{
				s.append("\n");
			}
			// A null entry still takes its own line, so line i matches chain index i.
			s.append(chain[i] == null ? "null" : chain[i].getSubjectX500Principal().getName());
		}
		return s.toString();
	}

	@Override
	public String toParameterString()
	{
		if (chain == null)
		{
			return "null";
		}
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < chain.length; i++)
		{
			if (i > 0)
			{
				s.append("\n");
			}
			X509Certificate cert = chain[i];
			s.append("[").append(i).append("] ");
			if (cert == null)
			{
				s.append("null");
			}
			else
			{
				s.append("Subject: ").append(cert.getSubjectX500Principal().getName())
				 .append(", Issuer: ").append(cert.getIssuerX500Principal().getName())
				 .append(", Serial: ").append(cert.getSerialNumber().toString(16));
			}
		}
		return s.toString();
	}
}
