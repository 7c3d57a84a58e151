package belvidor.realtime.sdk.crypto;

/**
 * KWA: ZAK, TAK & FGK operational and administrative API shared
 * by all KWAs.
 */
public interface IKwa extends IKey {

	/**
	 * Authenticate a one block (8 or 16 byte) of data.
	 *
	 * @param one_block_of_data The single block of data expanded to 8 or 16 bytes and
	 * processed by a KWA.
	 *
	 * @return The authentication code.
	 */
	String authenticate(byte[] one_block_of_data) throws XCrypto;

	/**
	 * Verifies a MAC
	 *
	 * @param data_to_verify_mac_against The data against which to compute the MAC
	 * and then compare with the first.
	 *
	 * @param mac The MAC to verify.
	 *
	 * @return True if they match.
	 */
	boolean verifyMAC(byte[] data_to_verify_mac_against, String mac) throws XCrypto;

	/**
	 * Gets the maximum data size this KWA can process.
	 *
	 * @return The maximum data size.
	 */
	int maxDataSize() throws XCrypto;
}
