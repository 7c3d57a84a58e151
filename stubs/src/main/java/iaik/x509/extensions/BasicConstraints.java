/*
 * Stand-in for iaik.x509.extensions.BasicConstraints of the IAIK-JCE library (not served by any
 * registry). Only the members the project calls; the extension is read by BouncyCastle.
 */
package iaik.x509.extensions;

import org.bouncycastle.asn1.ASN1OctetString;

import iaik.asn1.ObjectID;
import iaik.x509.X509ExtensionInitException;

public class BasicConstraints {

	public static final ObjectID oid = new ObjectID("2.5.29.19", "BasicConstraints");

	private final boolean ca;

	/** Reads the extension from its value as a certificate holds it (an OCTET STRING). */
	public BasicConstraints(byte[] extension_value) throws X509ExtensionInitException {
		try {
			byte[] octets = ASN1OctetString.getInstance(extension_value).getOctets();
			ca = org.bouncycastle.asn1.x509.BasicConstraints.getInstance(octets).isCA();
		} catch (RuntimeException e) {
			throw new X509ExtensionInitException("Invalid basic constraints: " + e.getMessage());
		}
	}

	/** True if the subject of the certificate is a CA. */
	public boolean ca() {
		return ca;
	}
}
