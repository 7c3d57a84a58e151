/*
 * Restates the IKeyImpl key lifecycle for DesKey: loading from clear or encrypted components,
 * generation, check digits, re-encryption and export, all through an ICryptoConnection. Every
 * method is abstract and returns void except exportUnderParent, which yields a String. Any other
 * outcome can therefore only surface through the DesKey passed in, the connection, or a thrown
 * XCrypto.
 */
package belvidor.realtime.sdk.crypto;

public interface IDesKeyImpl extends IKeyImpl<DesKey> {
	@Override
	public void loadClear(final String key_component_1, final String key_component_2, final DesKey key,
			final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public void calculateCheckDigits(final DesKey key, final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public void encryptUnderNewKeyblockKsk(final DesKey key, final ICryptoConnection crypto_connection)
			throws XCrypto;

	@Override
	public String exportUnderParent(final DesKey key, final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public void loadEncrypted(final String key_component_1, final String key_component_2, final DesKey key,
			final ICryptoConnection crypto_connection) throws XCrypto;

	@Override
	public void generate(DesKey key, ICryptoConnection crypto_connection) throws XCrypto;

	public void encryptUnderNewKsk(DesKey key, ICryptoConnection crypto_connection) throws XCrypto;
}
