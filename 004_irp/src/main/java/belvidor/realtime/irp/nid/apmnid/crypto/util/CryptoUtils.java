package belvidor.realtime.irp.nid.apmnid.crypto.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.util.encoders.Hex;

import belvidor.realtime.sdk.ipc.KeyAndCert;

/**
 * Key, hash and encoding helpers shared by the Apple Pay and Google Pay crypto classes.
 */
public class CryptoUtils {

	public static final class Constants {
		public static final String EC = "EC";
		public static final String SHA_256 = "SHA-256";
		public static final String NIST_P256 = "secp256r1";
	}

	private CryptoUtils() {
	}

	/**
	 * @param privateKey Base64 PKCS#8 encoded EC private key.
	 */
	public static ECPrivateKey getEcPrivateKey(String privateKey) throws GeneralSecurityException {
		// Invalid Base64 throws IllegalArgumentException, which is not a GeneralSecurityException
		// and passes through a catch of that type.
		return (ECPrivateKey) KeyFactory.getInstance(Constants.EC).generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
	}

	/**
	 * @param publicKey Base64 X.509 encoded EC public key.
	 */
	public static ECPublicKey getEcPublicKey(String publicKey) throws GeneralSecurityException {
		return (ECPublicKey) KeyFactory.getInstance(Constants.EC).generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
	}

	/**
	 * The Base64 SHA-256 hash of the certificate's encoded public key, as UTF-8 bytes: the form of
	 * an Apple Pay token's publicKeyHash.
	 */
	public static byte[] getPublicKeyHash(X509Certificate certificate) throws GeneralSecurityException {
		byte[] hash = MessageDigest.getInstance(Constants.SHA_256).digest(certificate.getPublicKey().getEncoded());
		// Returns the bytes of the Base64 text, not the raw digest. The 32-byte SHA-256 value
		// becomes 44 characters, which compare byte for byte with the token's publicKeyHash
		// string.
		return Base64.getEncoder().encode(hash);
	}

	/**
	 * The value of a certificate extension. A string value holding hex text (such as the Apple Pay
	 * merchant identifier) is returned decoded; any other value as its content octets. Null when the
	 * certificate has no such extension.
	 */
	public static byte[] getCertificateExtensionValueBytes(X509Certificate certificate, String oid) {
		byte[] extension = certificate.getExtensionValue(oid);
		if (extension == null) {
			return null;
		}
		// getExtensionValue returns the extension still wrapped in a DER OCTET STRING. This
		// unwraps it to the extension's own encoding.
		byte[] content = ASN1OctetString.getInstance(extension).getOctets();
		try {
			ASN1Primitive value = ASN1Primitive.fromByteArray(content);
			if (value instanceof ASN1String) {
				String text = ((ASN1String) value).getString();
				// A leading @ is dropped before hex decoding, so "@4142" and "4142" both give the
				// bytes 0x41 0x42.
				if (text.startsWith("@")) {
					text = text.substring(1);
				}
				// Text that is not valid hex makes Hex.decode throw, and the catch then returns
				// the undecoded content.
				return Hex.decode(text);
			}
			if (value instanceof ASN1OctetString) {
				return ((ASN1OctetString) value).getOctets();
			}
		} catch (Exception e) {
			// not an ASN.1 string: the raw content is the value
		}
		return content;
	}

	public static ECParameterSpec getNist256PCurveSpec() throws GeneralSecurityException {
		AlgorithmParameters parameters = AlgorithmParameters.getInstance(Constants.EC);
		parameters.init(new ECGenParameterSpec(Constants.NIST_P256));
		return parameters.getParameterSpec(ECParameterSpec.class);
	}

	/**
	 * Throws unless the point satisfies y^2 = x^3 + ax + b (mod p).
	 */
	public static void verifyPointOnCurve(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
		BigInteger p = ((ECFieldFp) curve.getField()).getP();
		BigInteger x = point.getAffineX();
		BigInteger y = point.getAffineY();
		// The point at infinity reports null affine coordinates and is rejected here. Both
		// coordinates must lie in [0, p).
		if (x == null || y == null || x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
			throw new GeneralSecurityException("The EC point is outside the field of the curve");
		}
		BigInteger lhs = y.multiply(y).mod(p);
		BigInteger rhs = x.pow(3).add(curve.getA().multiply(x)).add(curve.getB()).mod(p);
		if (!lhs.equals(rhs)) {
			throw new GeneralSecurityException("The EC point is not on the curve");
		}
	}

	public static byte[] intToLittleEndianByteArray(int value) {
		// Least significant byte first: 0x01020304 gives 04 03 02 01. A negative value keeps its
		// two's-complement bytes.
		return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
	}

	/**
	 * The public key of the entry's certificate as Base64 text: an EC key as its uncompressed point
	 * (the form a wallet provider is given), any other key in its X.509 encoding.
	 */
	public static String getBase64PublicKeyString(KeyAndCert keyAndCert) {
		PublicKey publicKey = keyAndCert.getCertificateChain()[0].getPublicKey();
		if (publicKey instanceof ECPublicKey) {
			ECPublicKey ecKey = (ECPublicKey) publicKey;
			// The field size is rounded up to whole bytes, so 256 bits gives 32 and a P-256 point
			// takes 65 bytes (0x04, X, Y).
			int size = (ecKey.getParams().getCurve().getField().getFieldSize() + 7) / 8;
			byte[] point = new byte[1 + 2 * size];
			point[0] = 0x04;
			copyUnsigned(ecKey.getW().getAffineX(), point, 1, size);
			copyUnsigned(ecKey.getW().getAffineY(), point, 1 + size, size);
			return Base64.getEncoder().encodeToString(point);
		}
		return Base64.getEncoder().encodeToString(publicKey.getEncoded());
	}

	/**
	 * The Base64 SHA-256 hash of the UTF-8 bytes of a public key string.
	 */
	public static String getPublicKeyStringSHA256Hash(String publicKey) throws GeneralSecurityException {
		// This hashes the text itself, not the key bytes it encodes, so the same key in another
		// text form hashes differently.
		return Base64.getEncoder().encodeToString(MessageDigest.getInstance(Constants.SHA_256).digest(publicKey.getBytes(StandardCharsets.UTF_8)));
	}

	private static void copyUnsigned(BigInteger value, byte[] target, int offset, int size) {
		byte[] bytes = value.toByteArray();
		int length = Math.min(bytes.length, size);
		// toByteArray is minimal two's complement. Taking the last size bytes drops a leading 0x00
		// sign byte, and a shorter value is right-aligned over the zeros already in the target.
		System.arraycopy(bytes, bytes.length - length, target, offset + size - length, length);
	}
}
