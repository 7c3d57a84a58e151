/*
 * Stand-in for iaik.security.keystore.IAIKKeyStore of the IAIK-JCE library (not served by any
 * registry): the "IAIKKeyStore" key store type of the IAIK provider. The entries (keys, secret
 * keys, certificates) are kept in a BouncyCastle "BKS" key store, which is also the file format.
 */
package iaik.security.keystore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Every engine method forwards to one BouncyCastle BKS key store made per instance, and the
 * KeyStoreException that this store throws before it is loaded comes out as an
 * IllegalStateException from the query methods and as an IOException from engineStore.
 * convertKeyStore gets a key store of this type through the shared IAIK provider instance and
 * loads it empty. It then copies each alias, reading every key entry and protecting its copy with
 * the one password given.
 */
public class IAIKKeyStore extends KeyStoreSpi {

	private static int key_store_version = 1;

	private final KeyStore store;

	public IAIKKeyStore() throws KeyStoreException {
		store = KeyStore.getInstance("BKS", new BouncyCastleProvider());
	}

	/** The version of the key stores this process writes. */
	public static void setKeyStoreVersion(int version) {
		key_store_version = version;
	}

	public static int getKeyStoreVersion() {
		return key_store_version;
	}

	/** Copies every entry of the key store into a new key store of this type. */
	public static KeyStore convertKeyStore(KeyStore source, char[] password) throws Exception {
		KeyStore target = KeyStore.getInstance("IAIKKeyStore", iaik.security.provider.IAIK.getInstance());
		target.load(null, password);
		for (Enumeration<String> aliases = source.aliases(); aliases.hasMoreElements();) {
			String alias = aliases.nextElement();
			if (source.isKeyEntry(alias)) {
				target.setKeyEntry(alias, source.getKey(alias, password), password, source.getCertificateChain(alias));
			} else {
				target.setCertificateEntry(alias, source.getCertificate(alias));
			}
		}
		return target;
	}

	public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
		try {
			return store.getKey(alias, password);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public Certificate[] engineGetCertificateChain(String alias) {
		try {
			return store.getCertificateChain(alias);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public Certificate engineGetCertificate(String alias) {
		try {
			return store.getCertificate(alias);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public Date engineGetCreationDate(String alias) {
		try {
			return store.getCreationDate(alias);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
		store.setKeyEntry(alias, key, password, chain);
	}

	public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
		store.setKeyEntry(alias, key, chain);
	}

	public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
		store.setCertificateEntry(alias, cert);
	}

	public void engineDeleteEntry(String alias) throws KeyStoreException {
		store.deleteEntry(alias);
	}

	public Enumeration<String> engineAliases() {
		try {
			return store.aliases();
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean engineContainsAlias(String alias) {
		try {
			return store.containsAlias(alias);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public int engineSize() {
		try {
			return store.size();
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean engineIsKeyEntry(String alias) {
		try {
			return store.isKeyEntry(alias);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean engineIsCertificateEntry(String alias) {
		try {
			return store.isCertificateEntry(alias);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public String engineGetCertificateAlias(Certificate cert) {
		try {
			return store.getCertificateAlias(cert);
		} catch (KeyStoreException e) {
			throw new IllegalStateException(e);
		}
	}

	public void engineStore(OutputStream out, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
		try {
			store.store(out, password);
		} catch (KeyStoreException e) {
			throw new IOException(e);
		}
	}

	public void engineLoad(InputStream in, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
		store.load(in, password);
	}
}
