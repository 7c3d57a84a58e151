package belvidor.realtime.sdk.security;

import java.io.Serializable;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SealedObject;
import javax.crypto.SecretKey;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Keeps a secret (a password) in memory only encrypted, under an AES key made for the process, so
 * that it does not stand in the heap in clear.
 *
 * @param <T> the type of the secret (String, char[])
 */
public class SealedObjectWrapper<T extends Serializable>
{
	/**
	 * The key is made once, on first use, and is held only in memory. Secrets sealed under it
	 * cannot be unsealed by another process or after a restart.
	 */
	private static SecretKey process_key = null;

	private SealedObject sealed = null;

	private static synchronized SecretKey getProcessKey() throws Exception
	{
		if (process_key == null)
		{
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(128);
			process_key = generator.generateKey();
		}
		return process_key;
	}

	/** Keeps the secret (encrypted); null clears it. */
	public void encrypt(T secret)
	{
		if (secret == null)
		{
			sealed = null;
			return;
		}
		try
		{
			// A new Cipher is made for each seal. Each init without parameters picks a fresh GCM
			// IV, and the SealedObject keeps that IV so it can be unsealed with the key alone.
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, getProcessKey());
			sealed = new SealedObject(secret, cipher);
		}
		catch (Exception e)
		{
			throw new XSoftwareFailure("Unable to seal the secret: " + e);
		}
	}

	/** Returns the secret in clear, or null if none is kept. */
	@SuppressWarnings("unchecked")
	public T decrypt()
	{
		if (sealed == null)
		{
			return null;
		}
		try
		{
			// The cast is unchecked, so a sealed object of another type fails only where the
			// caller uses it as T.
			return (T) sealed.getObject(getProcessKey());
		}
		catch (Exception e)
		{
			throw new XSoftwareFailure("Unable to unseal the secret: " + e);
		}
	}
}
