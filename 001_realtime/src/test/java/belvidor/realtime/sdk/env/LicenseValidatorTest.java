/*
 * Checks two ways a license fails in LicenseValidator: no files at the given paths, and a license
 * certificate that does not match the public key in the key store. The helpers make fresh RSA key
 * pairs and self-signed X.509 certificates with Bouncy Castle, so each certificate's key is
 * unrelated to any other.
 */
package belvidor.realtime.sdk.env;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.security.KeyStoreManager;

class LicenseValidatorTest
{
	/**
	 * Self-signed: issuer and subject are the same name, and the certificate is signed with the
	 * private key of the pair whose public key it holds. It has serial 1 and is valid from one day
	 * (86,400,000 ms) back to 365 days ahead.
	 */
	private static X509Certificate certificate(String subject, KeyPair key_pair) throws Exception
	{
		long now = System.currentTimeMillis();
		// The L suffix makes 365 * 86400000 = 31,536,000,000 long arithmetic; as int it would
		// overflow.
		return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name(subject), BigInteger.ONE,
			new Date(now - 86400000L), new Date(now + 365 * 86400000L), new X500Name(subject), key_pair.getPublic())
			.build(new JcaContentSignerBuilder("SHA256withRSA").build(key_pair.getPrivate())));
	}

	private static KeyPair keyPair() throws Exception
	{
		// Each call generates a new 2048-bit RSA pair, so two calls give unrelated keys.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		return generator.generateKeyPair();
	}

	@Test
	void aMissingLicenseCannotBeValidated(@TempDir Path dir)
	{
		// The temporary directory is empty, so neither the license nor the key store exists.
		LicenseValidator validator = new LicenseValidator(dir.resolve("belvidor.lic").toString(), dir.resolve("public.ks").toString());
		assertThrows(XUnableToValidateLicense.class, () -> validator.isLicenseValid(true));
		assertThrows(XUnableToValidateLicense.class, () -> validator.isStillWithinGracePeriod());
	}

	@Test
	void aLicenseNotSignedWithTheLicenseKeyIsRefused(@TempDir Path dir) throws Exception
	{
		Path license = dir.resolve("belvidor.lic");
		// The license file holds the DER encoding of a certificate signed with a key of its own.
		Files.write(license, certificate("CN=Test Client,DC=*", keyPair()).getEncoded());

		// the public key store holds another key than the one the license was signed with
		Path public_ks = dir.resolve("public.ks");
		// Called before the key store is requested from the IAIK provider by name.
		KeyStoreManager.initialiseDefaultProvider();
		KeyStore ks = KeyStore.getInstance("IAIKKeyStore", "IAIK");
		// Loading with a null stream starts an empty key store.
		ks.load(null, null);
		// Stores a certificate for a second, separate key pair under this alias.
		ks.setCertificateEntry("Belvidor License Public Key", certificate("CN=Belvidor License", keyPair()));
		try (FileOutputStream out = new FileOutputStream(public_ks.toFile()))
		{
			ks.store(out, "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray());
		}

		LicenseValidator validator = new LicenseValidator(license.toString(), public_ks.toString());
		// Unlike the missing-file case, both files exist here, and the exception is
		// XLicenseNotProperlySigned.
		assertThrows(XLicenseNotProperlySigned.class, () -> validator.isLicenseValid(true));
	}
}
