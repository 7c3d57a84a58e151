/*
 * Rewrites a column value held as the storage string of an ExtendedHashtableMessage. The value is
 * parsed with a provider that decrypts through the security manager, then written back out with
 * the same provider encrypting. The provider is built once and reused for every value.
 */
package belvidor.realtime.sdk.datamigration.transformer;

import java.nio.charset.StandardCharsets;

import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.message.bitmap.ExtendedHashtableMessage;

/**
 * Re-encrypts the sensitive types of a hashtable message in storage form (e.g. structured data) under the current
 * encryption key.
 */
public class EncryptedHashtableMessageTransformer extends ATransformer
{
	private ExtendedHashtableMessage.IEncryptionProvider encryption_provider;

	/**
	 * @param security_manager the security manager that holds the keys
	 */
	public EncryptedHashtableMessageTransformer(final SecurityManager security_manager)
	{
		// Both methods encode or decode UTF-8, so a string survives a decrypt and encrypt round
		// trip unchanged.
		encryption_provider = new ExtendedHashtableMessage.IEncryptionProvider()
		{
			public String encrypt(String plain_text) throws ExtendedHashtableMessage.XEncryptionProviderError
			{
				try
				{
					return security_manager.encrypt(plain_text.getBytes(StandardCharsets.UTF_8));
				}
				catch (Exception e)
				{
					// Any failure of the security manager, checked or unchecked, is wrapped so it
					// fits the provider's declared exception.
					throw new ExtendedHashtableMessage.XEncryptionProviderError(e);
				}
			}

			public String decrypt(String encrypted_text) throws ExtendedHashtableMessage.XEncryptionProviderError
			{
				try
				{
					return new String(security_manager.decrypt(encrypted_text), StandardCharsets.UTF_8);
				}
				catch (Exception e)
				{
					throw new ExtendedHashtableMessage.XEncryptionProviderError(e);
				}
			}
		};
	}

	@Override
	public Object transform(Object value) throws XTransformException
	{
		// An empty column stays null.
		if (value == null)
		{
			return null;
		}
		try
		{
			ExtendedHashtableMessage message = new ExtendedHashtableMessage(encryption_provider);
			// The cast expects a String column; any other type throws ClassCastException, which
			// the catch below wraps.
			message.fromStorageString((String) value);
			return message.toStorageString(true);
		}
		catch (Exception e)
		{
			// Parse, provider and cast failures all reach the migration as one exception type.
			throw new XTransformException(e);
		}
	}
}
