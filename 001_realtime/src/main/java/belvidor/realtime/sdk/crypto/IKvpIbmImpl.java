/*
 * Backend operations for IBM PIN verification keys: PIN generation, offset generation and PIN
 * verification run against thisKey over the supplied connection. Generated values come back
 * through the StringBuffer arguments, and every method may throw XPossibleKeySyncError as well as
 * XCrypto.
 */
package belvidor.realtime.sdk.crypto;

public interface IKvpIbmImpl<T extends AKey> {
	void generatePin(int pin_length,
					String decimalisation_table,
					String pan,
					String zpk,
					String inakd,
					StringBuffer theRefPIN,
					StringBuffer theOffset,
					T thisKey,
					ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError;

	/**
	 * Like the first overload, but also fills encrypted_pin_block and takes the block key as an
	 * IKey rather than a string.
	 */
	void generatePin(int pin_length,
					String decimalisation_table,
					String pan,
					String inakd,
					IKey ipek,
					StringBuffer clear_pin,
					StringBuffer pin_offset,
					StringBuffer encrypted_pin_block,
					T thisKey,
					ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError;

	String generatePinOffset(String clear_pin,
							int clear_pin_length,
							String decimalisation_table,
							String pan,
							String inakd,
							IKey ipek,
							T thisKey,
							ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError;
	/**
	 * The offset comes first here, before pan and the decimalisation table.
	 */
	boolean verifyPin(String offset,
					String pan,
					String decimalisation_table,
					String pin_offset_kvp,
					String pin_to_verify,
					IKey ibm_account,
					T thisKey,
					ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError;
}
