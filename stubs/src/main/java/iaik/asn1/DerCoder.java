/*
 * Stand-in for iaik.asn1.DerCoder of the IAIK-JCE library (not served by any registry).
 * Only the members the project calls; the encoding is done by BouncyCastle.
 */
package iaik.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;

public class DerCoder {

	/** The DER encoding of an ASN.1 object. */
	public static byte[] encode(ASN1Encodable object) {
		try {
			return object.toASN1Primitive().getEncoded(ASN1Encoding.DER);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot DER encode " + object, e);
		}
	}
}
