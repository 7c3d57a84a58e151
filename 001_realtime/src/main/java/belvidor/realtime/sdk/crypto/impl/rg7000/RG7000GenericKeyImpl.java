package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.GenericKey;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IGenericKeyImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * Base of the RG7000 implementations of the generic keys. The RG7000 only takes generic keys
 * encrypted (under a ZMK or an LMK), never as clear components.
 */
public abstract class RG7000GenericKeyImpl extends ARG7000KeyImpl implements IGenericKeyImpl
{
	/**
	 * This class holds nothing, so there is nothing to close.
	 */
	public void close()
	{
	}

	public void loadClear(String key_component_1, String key_component_2, GenericKey key, ICryptoConnection crypto_connection)
			throws XCrypto
	{
		// Always throws, since generic keys reach the RG7000 only in encrypted form.
		throw XCryptoHsmFailure.getOperationNotSupported("loading a generic key from clear components");
	}
}
