/*
 * Hands out one AtallaHmacImpl, created with the factory and returned by every getIHmackImpl call
 * on it.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.AGenericKeyImplFactory;
import belvidor.realtime.sdk.crypto.IHmackImpl;

public class AtallaGenericKeyImplFactory extends AGenericKeyImplFactory
{
	private IHmackImpl hmackImpl = new AtallaHmacImpl();
	
	@Override
	public IHmackImpl getIHmackImpl ()
	{
		return hmackImpl;
	}
}
