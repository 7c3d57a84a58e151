package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesIpekImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * The RG7000 implementation of an IPEK. The RG7000 derives DUKPT keys from the BDK itself (see
 * the BDK implementation), so a PIN cannot be translated with an IPEK.
 */
public class RG7000DesIpekImpl extends RG7000DesKeyImpl implements IDesIpekImpl
{
	public String translateDukptPin(String key_serial_nr, String enc_pin_block, DesKey kwp, String pan, DesKey ipek,
			ICryptoConnection crypto_connection) throws XCrypto
	{
		// Always throws, whatever the arguments. DUKPT PINs are translated through the BDK
		// implementation instead.
		throw XCryptoHsmFailure.getOperationNotSupported("DUKPT PIN translation with an IPEK (use the BDK)");
	}
}
