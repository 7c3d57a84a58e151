/*
 * Stand-in for iaik.security.provider.IAIK, the JCA/JCE provider of the IAIK-JCE library (not
 * served by any registry). A provider named "IAIK" that hands every algorithm to BouncyCastle,
 * with the names the project asks the IAIK provider for: the "IAIKKeyStore" key store, the
 * "AES256" cipher and 256-bit key generator, the "HMAC/SHA" and "HMAC/SHA256" MACs, and an X.509
 * certificate factory that reads certificates as iaik.x509.X509Certificate.
 */
package iaik.security.provider;

import java.io.InputStream;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactorySpi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import iaik.x509.X509Certificate;

public class IAIK extends Provider {

	private static final long serialVersionUID = 1L;

	private static IAIK instance;

	public IAIK() {
		super("IAIK", "5.0", "Stand-in for the IAIK provider, backed by BouncyCastle");
		BouncyCastleProvider bc = new BouncyCastleProvider();
		for (Service s : bc.getServices()) {
			putService(new Service(this, s.getType(), s.getAlgorithm(), s.getClassName(), null, null));
		}
		for (Map.Entry<Object, Object> e : bc.entrySet()) {
			String key = String.valueOf(e.getKey());
			if (key.startsWith("Alg.Alias.")) {
				put(key, e.getValue());
			}
		}
		putService(new Service(this, "CertificateFactory", "X.509", X509CertificateFactory.class.getName(), null, null));
		putService(new Service(this, "KeyStore", "IAIKKeyStore", iaik.security.keystore.IAIKKeyStore.class.getName(), null, null));
		putService(new Service(this, "KeyGenerator", "AES256", AES256KeyGenerator.class.getName(), null, null));
		putService(new Service(this, "Cipher", "AES256", bc.getService("Cipher", "AES").getClassName(), null, null));
		putService(new Service(this, "Mac", "HMAC/SHA", bc.getService("Mac", "HMACSHA1").getClassName(), null, null));
		putService(new Service(this, "Mac", "HMAC/SHA256", bc.getService("Mac", "HMACSHA256").getClassName(), null, null));
	}

	/** The provider instance of the process. */
	public static synchronized IAIK getInstance() {
		if (instance == null) {
			instance = new IAIK();
		}
		return instance;
	}

	/** Reads X.509 certificates as iaik.x509.X509Certificate. */
	public static class X509CertificateFactory extends CertificateFactorySpi {

		public Certificate engineGenerateCertificate(InputStream in) throws CertificateException {
			return new X509Certificate(in);
		}

		public Collection<? extends Certificate> engineGenerateCertificates(InputStream in) throws CertificateException {
			Collection<X509Certificate> certs = new ArrayList<X509Certificate>();
			for (Certificate c : java.security.cert.CertificateFactory.getInstance("X.509").generateCertificates(in)) {
				certs.add(X509Certificate.toIaik(c));
			}
			return certs;
		}

		/**
		 * CRLs come back as the JDK's X509CRL in this stub, while the IAIK provider's factory
		 * gives iaik.x509.X509CRL.
		 */
		public CRL engineGenerateCRL(InputStream in) throws CRLException {
			try {
				return java.security.cert.CertificateFactory.getInstance("X.509").generateCRL(in);
			} catch (CertificateException e) {
				throw new CRLException(e);
			}
		}

		public Collection<? extends CRL> engineGenerateCRLs(InputStream in) throws CRLException {
			try {
				return java.security.cert.CertificateFactory.getInstance("X.509").generateCRLs(in);
			} catch (CertificateException e) {
				throw new CRLException(e);
			}
		}
	}

	/** Generates 256-bit AES keys, named "AES256" as the IAIK provider names them. */
	public static class AES256KeyGenerator extends KeyGeneratorSpi {

		private SecureRandom random = new SecureRandom();

		protected void engineInit(SecureRandom random) {
			if (random != null) {
				this.random = random;
			}
		}

		protected void engineInit(java.security.spec.AlgorithmParameterSpec params, SecureRandom random)
				throws java.security.InvalidAlgorithmParameterException {
			throw new java.security.InvalidAlgorithmParameterException("AES256 takes no parameters");
		}

		protected void engineInit(int key_size, SecureRandom random) {
			if (key_size != 256) {
				throw new java.security.InvalidParameterException("AES256 keys are 256 bits long");
			}
			engineInit(random);
		}

		protected SecretKey engineGenerateKey() {
			byte[] key = new byte[32];
			random.nextBytes(key);
			return new SecretKeySpec(key, "AES256");
		}
	}
}
