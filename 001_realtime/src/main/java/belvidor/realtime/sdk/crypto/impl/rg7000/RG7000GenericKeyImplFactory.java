package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AGenericKeyImplFactory;
import belvidor.realtime.sdk.crypto.IHmackImpl;

/**
 * Makes the RG7000 implementations of the generic keys.
 */
public class RG7000GenericKeyImplFactory extends AGenericKeyImplFactory
{
	/**
	 * One instance is shared by every caller of getIHmackImpl.
	 */
	private static final IHmackImpl hmack = new RG7000HmackImpl();

	public IHmackImpl getIHmackImpl()
	{
		return hmack;
	}
}
