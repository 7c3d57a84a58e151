package belvidor.realtime.sdk.crypto;

/**
 * The HSM implementation of a DES MAC key (TAK, ZAK).
 */
public interface IDesKwaImpl extends IDesKeyImpl {
	public String authenticate(byte[] msg, DesKey key, ICryptoConnection connection) throws XCrypto;

	public boolean verifyMAC(byte[] msg, DesKey key, String mac, ICryptoConnection connection) throws XCrypto;

	/**
	 * The largest message that authenticate and verifyMAC accept in one call. Unlike them, it
	 * throws no XCrypto.
	 */
	public int maxDataSize(DesKey key, ICryptoConnection connection);
}
