package belvidor.realtime.sdk.crypto;

/**
 * Interface containing the operations that can be performed on IBM 3624 PIN verification keys.
 */
public interface IKvpIbm extends IKey {

	/**
	 * Generates a PIN and PIN offset in the HSM, securely.
	 *
	 * @param pin_length The length of the PIN value to generate.
	 * @param pan The primary account number to use -- this is used to calculate the PIN.
	 * @param ref_pin [OUT] The generated PIN.
	 * @param pin_offset [OUT] The generated PIN offset.
	 */
	void generatePin(int pin_length, String pan, StringBuffer ref_pin, StringBuffer pin_offset) throws XCrypto;

	/**
	 * Generates a PIN and PIN offset in the HSM, securely.
	 *
	 * @param pin_length The length of the PIN value to generate.
	 * @param decimalisation_table The decimalisation table from which the PIN
	 * will be derived.
	 * @param pan The primary account number to use -- this is used to calculate the PIN.
	 * @param ref_pin [OUT] The generated PIN.
	 * @param pin_offset [OUT] The generated PIN offset.
	 */
	void generatePin(int pin_length, String decimalisation_table, String pan, StringBuffer ref_pin, StringBuffer pin_offset) throws XCrypto;

	/**
	 * Generates a PIN, PIN offset and a PIN block in the HSM, securely.
	 *
	 * @param pin_length The length of the PIN value to generate.
	 * @param pan The primary account number to use -- this is used to calculate the PIN.
	 * @param pin_block_key The key under which the PIN block is encrypted.
	 * @param ref_pin [OUT] The generated PIN.
	 * @param pin_offset [OUT] The generated PIN offset.
	 * @param pin_block [OUT] The PIN encrypted as a PIN block under the specified IKwp.
	 */
	void generatePin(int pin_length, String pan, IKwp pin_block_key,
		  StringBuffer ref_pin, StringBuffer pin_offset, StringBuffer pin_block) throws XCrypto;

	/**
	 * Generates a pin offset.
	 *
	 * @param pin The PIN used to compute the PIN offset. The PIN will be
	 * generated if not specified.
	 * @param in_pin_length The length of the generated PIN. Used if pin value is not specified.
	 * @param pin_block_key The key that will be used to protect the PIN.
	 * @param pan The primary account number to use.
	 * @return The PIN offset.
	 */
	String generatePinOffset(String pin, int in_pin_length, IKwp pin_block_key, String pan) throws XCrypto;

	/**
	 * Verifies a PIN.
	 *
	 * @param encrypted_pin_to_verify The PIN block to verify.
	 * @param pin_block_key The key under which the PIN block is encrypted.
	 * @param pan The primary account number to use.
	 * @param offset The PIN offset.
	 *
	 * @return True if the specified PIN can be verified.
	 */
	boolean verifyPin(String encrypted_pin_to_verify, IKwp pin_block_key, String pan, String offset) throws XCrypto;

	/**
	 * Sets the PIN scheme used by subsequent calls to verifyPin() or generatePin().
	 *
	 * @param ibm_pin_scheme The IBM PIN scheme to use for this KVP.
    */
    void setIbmPinScheme(IbmPinScheme ibm_pin_scheme);
}
