package belvidor.realtime.sdk.crypto;

/**
 * Lifecycle operations for GenericKey. It is not generic over the key type like IKeyImpl.
 */
public interface IGenericKeyImpl
{
	/**
	 * Releases implementation resources; it declares no checked exception.
	 */
	public void close();

	public void encryptUnderNewKsk(final GenericKey key, final ICryptoConnection crypto_connection) throws XCrypto;

	public String exportUnderParent(final GenericKey key, final ICryptoConnection crypto_connection) throws XCrypto;

	public void generate(final GenericKey key, final ICryptoConnection crypto_connection) throws XCrypto;

	public void loadClear(final String key_component_1, final String key_component_2, final GenericKey key
	    , final ICryptoConnection crypto_connection) throws XCrypto;

	public void loadEncrypted(final String key_component_1, final String key_component_2, final GenericKey key
	    , final ICryptoConnection crypto_connection) throws XCrypto;

	/**
	 * An optional (depending on the HSM implementation) encrypt under new key
	 * block operation.
	 * 
	 * @param key The key to re-encrypt
	 * @param crypto_connection The connection to the HSM
	 * @throws XCrypto If the operation is not supported
	 */
	public default void encryptUnderNewKeyblockKsk(GenericKey key, ICryptoConnection crypto_connection)
	    throws XCrypto {
		// The failure names "encryptUnderNewKsk", not the keyblock method, so logs won't
		// distinguish the two operations.
		throw XCryptoHsmFailure.getOperationNotSupported("encryptUnderNewKsk");
	}

}
