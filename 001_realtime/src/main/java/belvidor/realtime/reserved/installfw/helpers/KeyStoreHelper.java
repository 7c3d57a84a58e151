package belvidor.realtime.reserved.installfw.helpers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;

import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.security.KeyStoreManager;

/**
 * Reads and writes the Belvidor key stores (of the IAIK key store type) for installer actions.
 */
public class KeyStoreHelper
{
	private Project project;

	private KeyStoreHelper(Project project)
	{
		this.project = project;
	}

	/**
	 * @param project the project the helper logs to
	 * @return a helper
	 */
	public static KeyStoreHelper getInstance(Project project)
	{
		return new KeyStoreHelper(project);
	}

	/**
	 * @param keystore_name the name of a Belvidor key store (e.g. <tt>belvidor.ks</tt>)
	 * @return the key store's password
	 * @throws Exception if the password cannot be read
	 */
	public static char[] constructKeyStorePassword(String keystore_name) throws Exception
	{
		return KeyStoreManager.getKeyStorePassword(keystore_name);
	}

	/**
	 * Load a key store file.
	 * 
	 * @param path the path of the file
	 * @param password the key store's password
	 * @return the key store
	 * @throws Exception if the file cannot be loaded
	 */
	public KeyStore getKeyStore(String path, char[] password) throws Exception
	{
		// Done before getInstance, which names the IAIK provider and throws
		// NoSuchProviderException if no provider of that name is installed.
		KeyStoreManager.initialiseDefaultProvider();
		KeyStore keystore = KeyStore.getInstance(KeyStoreManager.IAIKProvider.KEYSTORE_TYPE, KeyStoreManager.IAIKProvider.NAME);
		FileInputStream fis = new FileInputStream(path);
		try
		{
			keystore.load(fis, password);
		}
		finally
		{
			// The stream is closed even when load fails, for example on a wrong password or a
			// corrupt file.
			fis.close();
		}
		return keystore;
	}

	/**
	 * Write a key store over the Belvidor key store file of the name given, with that key store's password.
	 * 
	 * @param keystore the key store
	 * @param keystore_name the name of the Belvidor key store
	 * @throws Exception if the file cannot be written
	 */
	public void storeKeystore(KeyStore keystore, String keystore_name) throws Exception
	{
		String path = KeyStoreManager.getKeyStorePathAndName(keystore_name);
		// Opening the stream truncates the existing file before store runs, so a failing store
		// does not leave the old contents in place.
		FileOutputStream fos = new FileOutputStream(path);
		try
		{
			// The password is looked up by key store name, so the file is always written with that
			// store's password, whatever password it was loaded with.
			keystore.store(fos, constructKeyStorePassword(keystore_name));
		}
		finally
		{
			fos.close();
		}
		// Logged only after the stream has closed without error.
		project.log("The key store '" + keystore_name + "' was written to " + path + ".", 4);
	}
}
