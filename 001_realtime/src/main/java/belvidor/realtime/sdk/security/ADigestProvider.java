package belvidor.realtime.sdk.security;

/**
 * Computes the digest (hash or keyed MAC) of data with one algorithm.
 */
public abstract class ADigestProvider
{
	/**
	 * An algorithm that is not supported is reported as XDigestAlgorithmNotSupported, which is a
	 * subclass of XDigestException.
	 */
	public abstract byte[] getDigest(byte[] data) throws XDigestException;
}
