package belvidor.realtime.sdk.security;

/**
 * The digest algorithm is not supported.
 */
public class XDigestAlgorithmNotSupported extends XDigestException
{
	public XDigestAlgorithmNotSupported(String algorithm)
	{
		// The algorithm name is put into the message as given, so a null name reads as "null".
		super("The digest algorithm " + algorithm + " is not supported.");
	}
}
