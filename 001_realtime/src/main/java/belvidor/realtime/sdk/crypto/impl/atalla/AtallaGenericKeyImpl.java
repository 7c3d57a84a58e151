package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.GenericKey;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IGenericKeyImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * Generic key operations on an Atalla; every operation except close throws as not supported.
 */
public class AtallaGenericKeyImpl extends AAtallaKeyImpl implements IGenericKeyImpl
{
	/*----------------------------------------------------------------------------------*/
	/**
		Closes this AtallaGenericKeyImpl. There is nothing to release.
	*/
		public void
	close()
	{
		//	nothing to do
	}
	
	/*----------------------------------------------------------------------------------*/
	/**
		This method is not implemented.
		
		@throws XCrypto
	*/
		public void
	encryptUnderNewKsk( GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto
	{
		// The not-supported failure is thrown on every call.
		throw XCryptoHsmFailure.getOperationNotSupported ("Translate to encryption under new key block Key Storage Key");
	}
	
	/*----------------------------------------------------------------------------------*/
	/**
		This method is not implemented.
		
		@throws XCrypto
	*/
		public String
	exportUnderParent( GenericKey key, ICryptoConnection cryptoConnection ) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported ("Export Under Parent Key");
	}	

	/*----------------------------------------------------------------------------------*/
	/**
		This method is not implemented.
		@param key
		@throws XCrypto
		@throws  XCryptoHsmFailure
	*/
		public void
	generate( GenericKey key, ICryptoConnection cryptoConnection )
		throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported ("Generate random value for key");
	}

	/*----------------------------------------------------------------------------------*/
	/**
		This method is not implemented.
		@param clearKey
		@param expectedCheckDigits
		@param key
		@throws XCrypto
	*/
		public void
	loadClear( String clearKey, String expectedCheckDigits, GenericKey key, ICryptoConnection cryptoConnection )
		throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported ("Load an Unencrypted Value");
	}

	/*----------------------------------------------------------------------------------*/
	/**
		This method is not implemented.
		@param keyUnderParent
		@param checkDigits
		@param key
		@throws XCrypto
	*/
		public void
	loadEncrypted( String keyUnderParent, String checkDigits, GenericKey key,	ICryptoConnection cryptoConnection )
		throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported ("Import/Load Encrypted Value");
	}
	
	/**
	 * Storage scheme codes. Value 1 is the one that AtallaDesKwpImpl treats differently.
	 */
	public static class StorageScheme
	{
		/**	No storage scheme. */
		public static final int _0_NONE = 0;
		/**	Use the Atalla key block format. */
		public static final int _1_USE_AKB_FORMAT = 1;
	}
}
