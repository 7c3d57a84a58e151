/*
 * Turns a password into Base64 cipher text and back with the key held under the bindings alias of
 * the bindings key store. Both encrypt and decrypt get a new cipher from getCipher. getCipher
 * reads the key store file again on each call, so nothing is kept between calls and a replaced key
 * store is used at once.
 */
package belvidor.realtime.sdk.jdbc;

import java.io.FileInputStream;
import java.security.Key;
import java.security.KeyStore;
import java.util.Base64;

import javax.crypto.Cipher;

import belvidor.realtime.sdk.jndi.EncryptedReferenceContextFactory;
import belvidor.realtime.sdk.security.KeyStoreManager;

/**
 * Encrypts the passwords in the data source bindings file with the data source bindings key
 * (Triple DES) of the bindings key store; the cipher text is kept in Base64.
 */
public class DataSourceBindingsEncryptionProvider implements EncryptedReferenceContextFactory.EncryptionProvider
{
	public String encrypt(String plain_text) throws Exception
	{
		Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);
		// Plain text is encoded as UTF-8 before encryption, and decrypt decodes with UTF-8 again,
		// so the two must stay paired.
		return Base64.getEncoder().encodeToString(cipher.doFinal(plain_text.getBytes("UTF-8")));
	}

	public String decrypt(String cipher_text) throws Exception
	{
		Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
		return new String(cipher.doFinal(Base64.getDecoder().decode(cipher_text)), "UTF-8");
	}

	private Cipher getCipher(int mode) throws Exception
	{
		KeyStoreManager.initialiseDefaultProvider();
		KeyStore ks = KeyStore.getInstance(KeyStoreManager.IAIKProvider.KEYSTORE_TYPE, KeyStoreManager.IAIKProvider.NAME);
		try (FileInputStream fis = new FileInputStream(KeyStoreManager.getBindingsKeyStorePathAndName()))
		{
			ks.load(fis, KeyStoreManager.getBindingsKeyStorePassword());
		}
		Key key = ks.getKey(KeyStoreManager.BindingsKeyStore.BINDINGS_ALIAS, KeyStoreManager.getBindingsKeyStorePassword());
		// KeyStore.getKey gives null for an alias that does not exist, so that case is turned into
		// an exception here.
		if (key == null)
		{
			throw new Exception("The data source bindings key \"" + KeyStoreManager.BindingsKeyStore.BINDINGS_ALIAS + "\" does not exist.");
		}
		Cipher cipher = Cipher.getInstance(KeyStoreManager.IAIKProvider.TRIPLE_DES_ECB_PKCS5PADDING, KeyStoreManager.IAIKProvider.NAME);
		cipher.init(mode, key);
		return cipher;
	}
}
