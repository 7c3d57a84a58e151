/*
 * RG7000 crypto factory that returns a new RG7000ZKAMsgFactory on each getHsmMsgFactory call.
 */
package belvidor.realtime.irp.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AHsmMsgFactory;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000CryptoFactory;

public class RG7000ZKACryptoFactory extends RG7000CryptoFactory
{

	public AHsmMsgFactory getHsmMsgFactory()
	{
		return new RG7000ZKAMsgFactory();
				
	}

}
