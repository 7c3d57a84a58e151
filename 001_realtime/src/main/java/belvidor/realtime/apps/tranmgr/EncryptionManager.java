/*
 * Routes every encryption, decryption, PAN reference and keyed hash of the Transaction Manager to
 * one shared SecurityManager. The manager is built lazily on first use and kept in a static field,
 * so all instances, their configuration data and the structured-data encryption providers use the
 * same one. Loading the configuration only forces that creation, and activation keeps nothing. The
 * providers adapt the manager to the structured-data interface by wrapping each failure.
 */
package belvidor.realtime.apps.tranmgr;

import java.security.Key;

import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.message.bitmap.ExtendedHashtableMessage;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The encryption of the Transaction Manager's sensitive data (PANs, tokens, structured data) and its keyed
 * hashes, done by the security manager with the keys of the certificate management service.
 */
public class EncryptionManager extends ConfigManager.AConfig
{
	/**
	 * Null until the first call of getSharedSecurityManager; after that it holds the one manager
	 * for the whole process.
	 */
	private static SecurityManager security_manager = null;

	public EncryptionManager ()
	{
		super (ConfigData.class);
	}

	/**
	 * Synchronized, so callers racing on the first use all get one instance; if the constructor
	 * throws, the field stays null and the next call tries again.
	 */
	static synchronized SecurityManager getSharedSecurityManager () throws Exception
	{
		if (security_manager == null)
		{
			security_manager = new SecurityManager ();
		}
		return security_manager;
	}

	public SecurityManager getSecurityManager () throws Exception
	{
		return getSharedSecurityManager ();
	}

	public String encrypt (String data) throws Exception
	{
		return getSharedSecurityManager ().encrypt (data);
	}

	public String decrypt (String encrypted_data) throws Exception
	{
		return getSharedSecurityManager ().decryptToString (encrypted_data);
	}

	public String encryptPan (String clear_pan) throws Exception
	{
		return getSharedSecurityManager ().encryptPan (clear_pan);
	}

	public String decryptPan (String encrypted_pan) throws Exception
	{
		return getSharedSecurityManager ().decryptPan (encrypted_pan);
	}

	public String getPanReference (String pan, DigestAlgorithm algorithm) throws Exception
	{
		// The enum constant carries the security manager's own algorithm, so callers never touch
		// SecurityManager.DigestAlgorithm directly.
		return getSharedSecurityManager ().getPanReference (pan, algorithm.algorithm);
	}

	/**
	 * The provider with which structured data encrypts its sensitive fields before they are stored.
	 */
	public ExtendedHashtableMessage.IEncryptionProvider getExtendedHashtableEncryptionProviderForStorage ()
	{
		// Storage and retrieval get the same provider class, because each EncryptionProvider
		// encrypts and decrypts through the shared manager.
		return new EncryptionProvider ();
	}

	/**
	 * The provider with which structured data decrypts its sensitive fields when they are read.
	 */
	public ExtendedHashtableMessage.IEncryptionProvider getExtendedHashtableEncryptionProviderForRetrieval ()
	{
		return new EncryptionProvider ();
	}

	@Override
	protected void activate (ConfigManager.AConfigData config_data)
	{
	}

	@Override
	protected ConfigManager.AConfigData createNewConfigData () throws Exception
	{
		return new ConfigData ();
	}

	/**
	 * The hash algorithms of PAN references.
	 */
	public enum DigestAlgorithm
	{
		HMAC_SHA1 (SecurityManager.DigestAlgorithm.HMAC_SHA1),
		HMAC_SHA256 (SecurityManager.DigestAlgorithm.HMAC_SHA256);

		private final SecurityManager.DigestAlgorithm algorithm;

		private DigestAlgorithm (SecurityManager.DigestAlgorithm algorithm)
		{
			this.algorithm = algorithm;
		}
	}

	public static class ConfigData extends ConfigManager.AConfigData
	{
		@Override
		public void loadConfiguration (ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
		{
			// If the security manager cannot be built, the configuration load throws instead of
			// the first transaction that needs encryption.
			getSharedSecurityManager ();
		}

		public SecurityManager getSecurityManager () throws Exception
		{
			return getSharedSecurityManager ();
		}

		/**
		 * @return the HMAC-SHA256 of the data under the key
		 */
		public byte[] getKeyedHash (Key key, byte[] data) throws Exception
		{
			return getSharedSecurityManager ().hash (key, data, SecurityManager.DigestAlgorithm.HMAC_SHA256);
		}
	}

	private static class EncryptionProvider implements ExtendedHashtableMessage.IEncryptionProvider
	{
		public String encrypt (String plain_text) throws ExtendedHashtableMessage.XEncryptionProviderError
		{
			// The interface allows only XEncryptionProviderError, so any failure of the manager is
			// rethrown wrapped, with the original as its cause.
			try
			{
				return getSharedSecurityManager ().encrypt (plain_text);
			}
			catch (Exception e)
			{
				throw new ExtendedHashtableMessage.XEncryptionProviderError (e);
			}
		}

		public String decrypt (String encrypted_text) throws ExtendedHashtableMessage.XEncryptionProviderError
		{
			try
			{
				return getSharedSecurityManager ().decryptToString (encrypted_text);
			}
			catch (Exception e)
			{
				throw new ExtendedHashtableMessage.XEncryptionProviderError (e);
			}
		}
	}
}
