package belvidor.realtime.sdk.crypto;

/**
 * ZPK, TPK & PVK operational and administrative API shared by all
 * IKvpVisas.
 */
public interface IKvpVisa extends IKey {

	/**
	 * Generates a PIN and PIN block encrypted under the
	 * specified zpk or which will be encrypted under
	 * this KVP.
	 *
	 * @param pin_length The length of the PIN value to generate.
	 * @param pan The primary account number to use.
	 * @param clear_pin [OUT] A StringBuffer wrapper used to store
	 * the generated clear PIN.
	 * @param encrypted_pin_block [OUT] A StringBuffer wrapper used
	 * to store the PIN block encrypted under this KVP.
	 */
	void generatePin(int pin_length, String pan, StringBuffer clear_pin,
		  StringBuffer encrypted_pin_block) throws XCrypto, XPossibleKeySyncError;

	/**
	 * Generates a PIN and PIN block encrypted under the
	 * specified zpk.
	 *
	 * @param pin_length The length of the PIN value to generate.
	 * @param pan The primary account number to use.
	 * @param encrypt_pin_block_under_this_zpk The ZPK under which
	 * to encrypt the generated PIN block.
	 * @param clear_pin [OUT] A StringBuffer wrapper used to store
	 * the generated clear PIN.
	 * @param encrypted_pin_block [OUT] A StringBuffer wrapper used
	 * to store the encrypted PIN block.
	 * @param pvv [OUT] A StringBuffer wrapper used to store the PVV.
	 */
	void generatePin(int pin_length, String pan, IKwp encrypt_pin_block_under_this_zpk, StringBuffer clear_pin,
		  StringBuffer encrypted_pin_block, StringBuffer pvv) throws XCrypto, XPossibleKeySyncError;

	/**
	 * Generates a PVV.
	 *
	 * @param pvki The PVKI to use.
	 * @param pan The principle account number to use.
	 * @param clear_pin The PIN used to calculate the PVV. Must be numeric
	 *
	 * @return The generated PVV.
	 */
	String generatePvv(int pvki, String pan, String clear_pin, IKwp encrypt_pvv_under_this_pkv) throws XCrypto;

	/**
	 * Verifies a PIN against the PVV.
	 *
	 * @param pvki The PVK index. Ensure that this PVKI matches the PVKI of the PVK.
	 * @param pan The primary account number to use.
	 * @param clear_pin The clear pin to be encrypted and verify against the PVV.
	 * @param pvv The PVV.
	 * @param encrypted_pin_verification_key The KVP from which to get the encrypted
	 * PIN and verify it against the PVV.
	 *
	 * @return True if the PIN and PVV verify, false otherwise.
	 */
	boolean verifyPin(int pvki, String pan, String clear_pin, String pvv, IKwp encrypted_pin_verification_key) throws XCrypto;
}
