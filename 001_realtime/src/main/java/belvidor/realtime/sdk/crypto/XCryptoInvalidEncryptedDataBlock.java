package belvidor.realtime.sdk.crypto;

/**
 * An encrypted sensitive data block could not be decrypted or is malformed.
 */
public class XCryptoInvalidEncryptedDataBlock extends XKeyConfigError {

	public XCryptoInvalidEncryptedDataBlock(Throwable cause, String name, String field, String description, String operation) {
		super(name, "invalid encrypted data block, " + field + ": " + description, operation);
		// A null cause is skipped, so initCause can still be called once later.
		if (cause != null) {
			initCause(cause);
		}
	}
}
