package belvidor.realtime.apps.certmgr;

import java.security.cert.CertificateException;

/**
 * A certificate chain could not be validated (it is incomplete or does not verify).
 */
public class CertificateValidationException extends CertificateException
{
	private static final long serialVersionUID = 1L;

	public CertificateValidationException(CertificateException cause)
	{
		// Takes the cause's message as its own and keeps the cause for the stack trace.
		super(cause.getMessage(), cause);
	}
}
