package belvidor.realtime.sdk.crypto;

/**
 * An encrypted sensitive data block could not be decrypted or is malformed.
 */
public class XCryptoInvalidEncryptedDataBlock extends XKeyConfigError {

	public XCryptoInvalidEncryptedDataBlock(String name, String field, String value, String description, String operation) {
		super(name, "invalid encrypted data block " + field + " '" + value + "': " + description, operation);
	}
}
