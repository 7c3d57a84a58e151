/*
 * Stand-in for iaik.x509.PublicKeyInfo of the IAIK-JCE library (not served by any registry):
 * reads an X.509 SubjectPublicKeyInfo with the JDK key factory of its algorithm.
 */
package iaik.x509;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class PublicKeyInfo {

	public static PublicKey getPublicKey(byte[] encoded) throws InvalidKeyException {
		try {
			SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(encoded);
			String algorithm = getAlgorithmName(info.getAlgorithm().getAlgorithm().getId());
			return KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(encoded));
		} catch (Exception e) {
			throw new InvalidKeyException("Not a public key info: " + e.getMessage(), e);
		}
	}

	/** The JCA name of a key algorithm by its object identifier. */
	public static String getAlgorithmName(String oid) throws InvalidKeyException {
		switch (oid) {
			case "1.2.840.113549.1.1.1":
				return "RSA";
			case "1.2.840.10045.2.1":
				return "EC";
			case "1.2.840.10040.4.1":
				return "DSA";
			default:
				throw new InvalidKeyException("Unsupported key algorithm " + oid);
		}
	}
}
