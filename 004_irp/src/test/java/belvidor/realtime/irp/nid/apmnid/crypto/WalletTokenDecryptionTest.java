/*
 * Builds Apple Pay EC_v1 and Google Pay ECv2 tokens as the wallets would, with new P-256 keys and
 * self-issued certificates, and checks that JDKDecrypter recovers the payload fields and refuses a
 * wrong root or a bad tag. Each test does the sender's work inline: ECDH against the recipient
 * key, key derivation, symmetric encryption and, in the signature test, a detached CMS signature.
 * The helpers supply the shared mechanics, and every key is generated per run.
 */
package belvidor.realtime.irp.nid.apmnid.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayMerchantKey;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentData;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayEncryptedMessage;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentMethod;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;

/**
 * Apple Pay and Google Pay tokens are built here as the wallets build them, with keys made for the
 * test, and decrypted by the driver's decrypters.
 */
class WalletTokenDecryptionTest {

	/**
	 * transactionAmount 1250 comes back through getAmount as 1250.0.
	 */
	private static final String APPLE_PAYLOAD = "{\"applicationPrimaryAccountNumber\":\"4761120010000492\",\"applicationExpirationDate\":\"281231\","
			+ "\"currencyCode\":\"978\",\"transactionAmount\":1250,\"paymentDataType\":\"3DSecure\","
			+ "\"paymentData\":{\"onlinePaymentCryptogram\":\"AQIDBAUGBwgJCgsMDQ4PEBESExQ=\",\"eciIndicator\":\"05\"}}";

	/**
	 * messageExpiration is set at class load to ten minutes later (600000 ms), written as a
	 * millisecond string, so it lies in the future while the tests run.
	 */
	private static final String GOOGLE_PAYLOAD = "{\"messageId\":\"m-1\",\"messageExpiration\":\"" + (System.currentTimeMillis() + 600000) + "\","
			+ "\"paymentMethod\":\"CARD\",\"gatewayMerchantId\":\"gw-merchant\",\"paymentMethodDetails\":{\"pan\":\"5454545454545454\","
			+ "\"expirationMonth\":7,\"expirationYear\":2029,\"authMethod\":\"CRYPTOGRAM_3DS\",\"cryptogram\":\"AAAAAA==\",\"eciIndicator\":\"02\"}}";

	@Test
	void applePayTokenIsDecrypted() throws Exception {
		KeyPair rootKeys = ecKeyPair();
		KeyPair intermediateKeys = ecKeyPair();
		KeyPair leafKeys = ecKeyPair();
		// A three-level chain: the root signs itself, the root key signs the intermediate and the
		// intermediate key signs the leaf; only root and intermediate get the CA extensions.
		X509Certificate root = certificate("CN=Test Root", rootKeys.getPublic(), "CN=Test Root", rootKeys.getPrivate(), true, null, null);
		X509Certificate intermediate = certificate("CN=Test Intermediate", intermediateKeys.getPublic(), "CN=Test Root", rootKeys.getPrivate(), true, null, null);
		X509Certificate leaf = certificate("CN=Test Leaf", leafKeys.getPublic(), "CN=Test Intermediate", intermediateKeys.getPrivate(), false, null, null);

		// The merchant id enters twice: as raw SHA-256 bytes in the key derivation below and as
		// their hex text in the merchant certificate's extension, which is the only place the
		// token and key pass it on, so the decrypter must rebuild the bytes from that text.
		byte[] merchantId = MessageDigest.getInstance("SHA-256").digest("merchant.test".getBytes(StandardCharsets.UTF_8));
		KeyPair merchantKeys = ecKeyPair();
		X509Certificate merchantCert = certificate("CN=Merchant", merchantKeys.getPublic(), "CN=Merchant", merchantKeys.getPrivate(), false,
				"1.2.840.113635.100.6.32", new DERUTF8String(Hex.toHexString(merchantId)));

		// The wallet's side: ECDH with the merchant's public key, the key derivation, AES-256-GCM with a zero IV.
		KeyPair ephemeral = ecKeyPair();
		byte[] sharedSecret = ecdh(ephemeral.getPrivate(), merchantKeys.getPublic());
		// Derivation input: a four-byte counter of 1, the shared secret, one length byte 13 for
		// "id-aes256-GCM", that name, the text Apple and the merchant id; one SHA-256 round gives
		// the 32-byte AES-256 key.
		MessageDigest kdf = MessageDigest.getInstance("SHA-256");
		kdf.update(new byte[] { 0, 0, 0, 1 });
		kdf.update(sharedSecret);
		kdf.update((byte) 13);
		kdf.update("id-aes256-GCM".getBytes(StandardCharsets.UTF_8));
		kdf.update("Apple".getBytes(StandardCharsets.US_ASCII));
		kdf.update(merchantId);
		Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
		// A 16-byte all-zero IV and a 128-bit tag; doFinal appends the tag, so data holds
		// ciphertext and tag.
		gcm.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(kdf.digest(), "AES"), new GCMParameterSpec(128, new byte[16]));
		byte[] data = gcm.doFinal(APPLE_PAYLOAD.getBytes(StandardCharsets.UTF_8));

		// The header's publicKeyHash is the Base64 SHA-256 of the merchant public key's X.509
		// encoding.
		String publicKeyHash = b64(MessageDigest.getInstance("SHA-256").digest(merchantKeys.getPublic().getEncoded()));
		ApplePayPaymentToken token = ApplePayPaymentToken.fromJson("{\"version\":\"EC_v1\",\"data\":\"" + b64(data) + "\",\"signature\":\"MA==\","
				+ "\"header\":{\"ephemeralPublicKey\":\"" + b64(ephemeral.getPublic().getEncoded()) + "\",\"publicKeyHash\":\"" + publicKeyHash
				+ "\",\"transactionId\":\"0a0b0c\"}}");
		ApplePayMerchantKey merchantKey = new ApplePayMerchantKey(b64(merchantKeys.getPrivate().getEncoded()), merchantCert);

		// The leaf comes first in the chain list; the root is passed separately as the anchor the
		// chain must reach.
		ApplePayPaymentData decrypted = new JDKDecrypter().decryptAppleToken(token, merchantKey, root, List.of(leaf, intermediate));

		assertEquals("4761120010000492", decrypted.getApplicationPrimaryAccountNumber());
		assertEquals("281231", decrypted.getApplicationExpirationDate());
		assertEquals("978", decrypted.getCurrencyCode());
		assertEquals(1250.0, decrypted.getAmount());
		assertEquals("AQIDBAUGBwgJCgsMDQ4PEBESExQ=", decrypted.getOnlinePaymentCryptogram());
		assertEquals("05", decrypted.getEciIndicator());

		// A chain that does not lead to the trusted root is refused before any decryption.
		X509Certificate otherRoot = certificate("CN=Other Root", ecKeyPair().getPublic(), "CN=Other Root", rootKeys.getPrivate(), true, null, null);
		// otherRoot has a new key and another name, so the intermediate, issued under CN=Test Root
		// with the real root key, links to it neither by issuer name nor by signature.
		assertThrows(Exception.class, () -> new JDKDecrypter().decryptAppleToken(token, merchantKey, otherRoot, List.of(leaf, intermediate)));
	}

	@Test
	void applePaySignatureIsVerifiedOnANonEnglishServer() throws Exception {
		KeyPair rootKeys = ecKeyPair();
		KeyPair intermediateKeys = ecKeyPair();
		KeyPair leafKeys = ecKeyPair();
		// Each certificate carries an extension with an empty UTF-8 value; no root certificate is
		// built, and validateAppleToken takes none.
		X509Certificate intermediate = certificate("CN=Test Intermediate", intermediateKeys.getPublic(), "CN=Test Root", rootKeys.getPrivate(), true,
				"1.2.840.113635.100.6.2.14", new DERUTF8String(""));
		X509Certificate leaf = certificate("CN=Test Leaf", leafKeys.getPublic(), "CN=Test Intermediate", intermediateKeys.getPrivate(), false,
				"1.2.840.113635.100.6.29", new DERUTF8String(""));

		// The wallet signs ephemeral key, data and transaction id as a detached PKCS#7 with a signing time.
		byte[] ephemeralKey = ecKeyPair().getPublic().getEncoded();
		byte[] data = "encrypted data".getBytes(StandardCharsets.UTF_8);
		CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
		generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
				.build(new JcaContentSignerBuilder("SHA256withECDSA").build(leafKeys.getPrivate()), leaf));
		generator.addCertificates(new JcaCertStore(List.of(leaf, intermediate)));
		// The signed content is the ephemeral key, the data and the bytes 0x0a 0x0b 0x0c that the
		// header's transactionId 0a0b0c gives in hex; false keeps that content out of the CMS
		// structure, so the validator must rebuild it from the token.
		byte[] signature = generator.generate(new CMSProcessableByteArray(concat(ephemeralKey, data, new byte[] { 0x0a, 0x0b, 0x0c })), false).getEncoded();
		ApplePayPaymentToken token = ApplePayPaymentToken.fromJson("{\"version\":\"EC_v1\",\"data\":\"" + b64(data) + "\",\"signature\":\""
				+ b64(signature) + "\",\"header\":{\"ephemeralPublicKey\":\"" + b64(ephemeralKey) + "\",\"publicKeyHash\":\"AA==\",\"transactionId\":\"0a0b0c\"}}");

		Locale locale = Locale.getDefault();
		// The locale is restored in finally so later tests in the same JVM see the original.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(List.of(leaf, intermediate), new JDKDecrypter().validateAppleToken(token, 300000));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void googlePayEcv2TokenIsDecryptedAndItsTagChecked() throws Exception {
		KeyPair recipient = ecKeyPair();
		KeyPair ephemeral = ecKeyPair();
		// ECv2 carries the ephemeral key as the 65-byte uncompressed point, not the X.509 encoding
		// used for Apple.
		byte[] ephemeralPoint = uncompressedPoint((ECPublicKey) ephemeral.getPublic());
		byte[] sharedSecret = ecdh(ephemeral.getPrivate(), recipient.getPublic());

		// HKDF-SHA256 (zero salt, info "Google") over the ephemeral point and the shared secret: 32 bytes AES key, 32 bytes MAC key.
		Mac mac = Mac.getInstance("HmacSHA256");
		// HKDF extract: a 32-byte zero salt over the point followed by the shared secret.
		mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
		byte[] prk = mac.doFinal(concat(ephemeralPoint, sharedSecret));
		mac.init(new SecretKeySpec(prk, "HmacSHA256"));
		// HKDF expand: T1 = HMAC(PRK, info || 1) and T2 = HMAC(PRK, T1 || info || 2), 32 bytes
		// each; T1 is the AES-256 key and T2 the MAC key.
		byte[] t1 = mac.doFinal(concat("Google".getBytes(StandardCharsets.US_ASCII), new byte[] { 1 }));
		byte[] t2 = mac.doFinal(concat(t1, "Google".getBytes(StandardCharsets.US_ASCII), new byte[] { 2 }));
		Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
		// CTR mode with a zero counter block, so the ciphertext is as long as the payload.
		ctr.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(t1, "AES"), new IvParameterSpec(new byte[16]));
		byte[] encrypted = ctr.doFinal(GOOGLE_PAYLOAD.getBytes(StandardCharsets.UTF_8));
		mac.init(new SecretKeySpec(t2, "HmacSHA256"));
		// The tag is HMAC-SHA256 over the ciphertext alone, under the second derived key.
		byte[] tag = mac.doFinal(encrypted);

		String privateKey = b64(recipient.getPrivate().getEncoded());
		GooglePayEncryptedMessage decrypted = new JDKDecrypter().decryptGoogleToken(googleToken(encrypted, ephemeralPoint, tag), privateKey);

		assertEquals("m-1", decrypted.getMessageId());
		assertEquals(GooglePayPaymentMethod.CARD, decrypted.getPaymentMethod());
		assertEquals("gw-merchant", decrypted.getGatewayMerchantId());
		assertEquals("5454545454545454", decrypted.getPaymentMethodDetails().getPan());
		assertEquals(7, decrypted.getPaymentMethodDetails().getExpirationMonth());
		assertEquals(2029, decrypted.getPaymentMethodDetails().getExpirationYear());
		assertEquals("CRYPTOGRAM_3DS", decrypted.getPaymentMethodDetails().getAuthMethod());
		assertEquals("02", decrypted.getPaymentMethodDetails().getEciIndicator());

		// A message whose tag does not match is not decrypted.
		byte[] badTag = Arrays.copyOf(tag, tag.length);
		// Flipping the lowest bit of the first byte leaves ciphertext and ephemeral key as they
		// were, so only the tag differs from the passing call.
		badTag[0] ^= 1;
		assertThrows(Exception.class, () -> new JDKDecrypter().decryptGoogleToken(googleToken(encrypted, ephemeralPoint, badTag), privateKey));
	}

	/**
	 * signedMessage is JSON placed inside the outer JSON as a string, so each of its quotes is
	 * escaped with a backslash.
	 */
	private static GooglePayPaymentToken googleToken(byte[] encrypted, byte[] ephemeralPoint, byte[] tag) {
		String signedMessage = "{\"encryptedMessage\":\"" + b64(encrypted) + "\",\"ephemeralPublicKey\":\"" + b64(ephemeralPoint) + "\",\"tag\":\"" + b64(tag) + "\"}";
		return GooglePayPaymentToken.fromJson("{\"protocolVersion\":\"ECv2\",\"signature\":\"MA==\","
				+ "\"intermediateSigningKey\":{\"signedKey\":\"{}\",\"signatures\":[\"MA==\"]},"
				+ "\"signedMessage\":\"" + signedMessage.replace("\"", "\\\"") + "\"}");
	}

	private static KeyPair ecKeyPair() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
		generator.initialize(new ECGenParameterSpec("secp256r1"));
		return generator.generateKeyPair();
	}

	/**
	 * Single-phase ECDH; the JDK returns the shared point's x coordinate, 32 bytes on P-256.
	 */
	private static byte[] ecdh(PrivateKey privateKey, PublicKey publicKey) throws Exception {
		KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
		agreement.init(privateKey);
		agreement.doPhase(publicKey, true);
		return agreement.generateSecret();
	}

	/**
	 * Signs subjectKey with issuerKey under the issuer name; a self-signed certificate passes the
	 * same name and its own key. Validity runs from a minute before now to a day after, the serial
	 * is the current time in ms, CA certificates get critical basic constraints and key usage, and
	 * the optional extension is non-critical.
	 */
	private static X509Certificate certificate(String subject, PublicKey subjectKey, String issuer, PrivateKey issuerKey, boolean ca,
			String extensionOid, DERUTF8String extensionValue) throws Exception {
		long now = System.currentTimeMillis();
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer), BigInteger.valueOf(now),
				new Date(now - 60000), new Date(now + 86400000), new X500Name(subject), subjectKey);
		if (ca) {
			builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
			builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.digitalSignature));
		}
		if (extensionOid != null) {
			builder.addExtension(new ASN1ObjectIdentifier(extensionOid), false, extensionValue);
		}
		return new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(issuerKey)));
	}

	/**
	 * 0x04 followed by X and Y, each right-aligned in 32 bytes.
	 */
	private static byte[] uncompressedPoint(ECPublicKey key) {
		byte[] point = new byte[65];
		point[0] = 4;
		copy(key.getW().getAffineX(), point, 1);
		copy(key.getW().getAffineY(), point, 33);
		return point;
	}

	/**
	 * toByteArray is minimal and signed: 33 bytes when the top bit is set, fewer than 32 for small
	 * values. Copying the last at most 32 bytes right-aligned covers both: a 33-byte array loses
	 * its sign byte, a 31-byte one lands after one zero byte.
	 */
	private static void copy(BigInteger value, byte[] target, int offset) {
		byte[] bytes = value.toByteArray();
		int length = Math.min(bytes.length, 32);
		System.arraycopy(bytes, bytes.length - length, target, offset + 32 - length, length);
	}

	/**
	 * Joins the parts in argument order into one array of their total length.
	 */
	private static byte[] concat(byte[]... parts) {
		int length = 0;
		for (byte[] part : parts) {
			length += part.length;
		}
		byte[] result = new byte[length];
		int offset = 0;
		for (byte[] part : parts) {
			System.arraycopy(part, 0, result, offset, part.length);
			offset += part.length;
		}
		return result;
	}

	private static String b64(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
