package belvidor.realtime.sdk.crypto;

/**
 * ZPK, TPK & PVK operational and administrative API shared by all
 * IKwps.
 */
public interface IKwp extends IKey {

	/**
	 * Gets the format of the PIN block for this PIN key.
	 *
	 * @return The format of the PIN block.
	 */
	PinBlockFormat getPinBlockFormat();

	/**
	 * Translates an incoming encrypted pin (encrypted under this zpk) to
	 * the passed in zpk.
	 *
	 * @param incoming_encrypted_pin_block Encrypted PIN under this zpk.
	 *
	 * @param zpk_to_translate_pin_under The zpk to which to translate
	 * incoming_encrypted_pin_block
	 *
	 * @param pan The primary account number to use.
	 *
	 * @return The PIN translated under the passed in zpk.
	 */
	String translatePin(String incoming_encrypted_pin_block, IKwp zpk_to_translate_pin_under, String pan) throws XCrypto;
}
