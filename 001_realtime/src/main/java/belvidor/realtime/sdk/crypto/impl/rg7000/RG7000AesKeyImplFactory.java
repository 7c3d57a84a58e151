package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AAesKeyImplFactory;
import belvidor.realtime.sdk.crypto.IAesBdkImpl;
import belvidor.realtime.sdk.crypto.IAesDekImpl;
import belvidor.realtime.sdk.crypto.IAesKekImpl;
import belvidor.realtime.sdk.crypto.IAesKwpImpl;
import belvidor.realtime.sdk.crypto.XCrypto;

/**
 * This class returns the RG7000 implementations for the AES key types.
 *
 */
public class RG7000AesKeyImplFactory extends AAesKeyImplFactory
{
	// attributes
	private static IAesBdkImpl bdk = new RG7000AesBdkImpl();
	/**
	 * The instances are shared and created once per class load, so each get method returns the
	 * same object on every call.
	 */
	private static IAesKekImpl kek = new RG7000AesKekImpl();
	private static IAesDekImpl dek = new RG7000AesDekImpl();
	private static IAesKwpImpl kwp = new RG7000AesKwpImpl();
	
	public RG7000AesKeyImplFactory() { }
	
	/**
	 * 
	 * @return an implementation for an AES BDK.
	 */
	@Override
	public IAesBdkImpl getIAesBdkImpl() throws XCrypto
	{
		return bdk;
	}
	
	/**
	 * 
	 * @return an implementation for an AES KEK.
	 */
	@Override
	public IAesKekImpl getIAesKekImpl() throws XCrypto
	{
		return kek;
	}
	
	/**
	 * 
	 * @return an implementation for an AES DEK.
	 */
	@Override
	public IAesDekImpl getIAesDekImpl() throws XCrypto
	{
		return dek;
	}
	
	/**
	 * 
	 * @return an implementation for an AES KWP.
	 */
	@Override
	public IAesKwpImpl getIAesKwpImpl() throws XCrypto
	{
		return kwp;
	}
}
