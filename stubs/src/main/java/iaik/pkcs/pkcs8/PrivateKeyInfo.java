/*
 * Stand-in for iaik.pkcs.pkcs8.PrivateKeyInfo of the IAIK-JCE library (not served by any
 * registry): reads a PKCS #8 encoded private key with the JDK key factory of its algorithm.
 */
package iaik.pkcs.pkcs8;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import iaik.x509.PublicKeyInfo;

public class PrivateKeyInfo {

	public static PrivateKey getPrivateKey(byte[] encoded) throws InvalidKeyException {
		try {
			org.bouncycastle.asn1.pkcs.PrivateKeyInfo info = org.bouncycastle.asn1.pkcs.PrivateKeyInfo.getInstance(encoded);
			String algorithm = PublicKeyInfo.getAlgorithmName(info.getPrivateKeyAlgorithm().getAlgorithm().getId());
			return KeyFactory.getInstance(algorithm).generatePrivate(new PKCS8EncodedKeySpec(encoded));
		} catch (Exception e) {
			throw new InvalidKeyException("Not a PKCS #8 private key: " + e.getMessage(), e);
		}
	}
}
