/*
 * Stand-in for iaik.pkcs.pkcs7.DigestInfo of the IAIK-JCE library (not served by any registry):
 * the PKCS #1 DigestInfo (digest algorithm and digest), built with BouncyCastle.
 */
package iaik.pkcs.pkcs7;

import org.bouncycastle.asn1.ASN1Primitive;

import iaik.asn1.structures.AlgorithmID;

public class DigestInfo {

	private final org.bouncycastle.asn1.x509.DigestInfo info;

	public DigestInfo(AlgorithmID algorithm, byte[] digest) {
		info = new org.bouncycastle.asn1.x509.DigestInfo(algorithm.toAlgorithmIdentifier(), digest);
	}

	public ASN1Primitive toASN1Object() {
		return info.toASN1Primitive();
	}
}
