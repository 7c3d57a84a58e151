package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesBdk;
import belvidor.realtime.sdk.crypto.IDesBdkImpl;
import belvidor.realtime.sdk.crypto.XCrypto;

/**
 * The type of the RG7000 BDK key that MACs with the DUKPT key derived from it: a custom DES key,
 * configured under "CUSTOM DES KEY:RG7000BDK", whose class the installation supplies.
 */
public abstract class DesRG7000Bdk extends DesBdk
{
	/**
	 * Protected, so only a subclass can make one, handing over the implementation of the key
	 * operations.
	 */
	protected DesRG7000Bdk(IDesBdkImpl impl) throws XCrypto
	{
		super(impl);
	}

	/** The DUKPT MAC (16 hex characters) of the message, with the key derived for the KSN of the KSN descriptor given. */
	public abstract String authenticate(String ksn_descriptor, String key_serial_nr, byte[] msg) throws XCrypto;
}
