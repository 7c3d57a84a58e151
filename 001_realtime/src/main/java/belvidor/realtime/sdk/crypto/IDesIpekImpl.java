package belvidor.realtime.sdk.crypto;

/**
 * The HSM implementation of a DES IPEK.
 */
public interface IDesIpekImpl extends IDesKeyImpl {
	/**
	 * Returns the PIN block from the DUKPT key of key_serial_nr, translated to encryption under
	 * kwp.
	 */
	public String translateDukptPin(String key_serial_nr, String enc_pin_block, DesKey kwp, String pan, DesKey ipek,
			ICryptoConnection crypto_connection) throws XCrypto;
}
