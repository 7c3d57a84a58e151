package belvidor.realtime.sdk.datamigration.transformer;

import belvidor.realtime.sdk.ipc.SecurityManager;

/**
 * Re-encrypts an encrypted PAN under the current PAN encryption key.
 */
public class EncryptedPanTransformer extends ATransformer
{
	private SecurityManager security_manager;

	/**
	 * @param security_manager the security manager that holds the keys
	 */
	public EncryptedPanTransformer(SecurityManager security_manager)
	{
		this.security_manager = security_manager;
	}

	@Override
	public Object transform(Object value) throws XTransformException
	{
		if (value == null)
		{
			return null;
		}
		try
		{
			// The value must be a String; any other type ends in XTransformException through the
			// ClassCastException.
			return security_manager.encryptPan(security_manager.decryptPan((String) value));
		}
		catch (Exception e)
		{
			throw new XTransformException(e);
		}
	}
}
