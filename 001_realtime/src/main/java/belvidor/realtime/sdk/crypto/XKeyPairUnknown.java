package belvidor.realtime.sdk.crypto;

/**
 * No key pair is stored under the certificate alias.
 */
public class XKeyPairUnknown extends XKeyConfigError {

	public XKeyPairUnknown(String certificate_alias) {
		// The certificate alias takes the place of the key name in the message and record.
		super(certificate_alias, "no key pair is stored under this alias", null);
	}
}
