package belvidor.realtime.sdk.crypto;

/**
 * Device-side counterpart of IDek. The key and connection are passed in on every call.
 */
public interface IDekImpl<T extends AKey> {

    /**
     * Data encryption.
     * 
     * @param data
     *            The data to be encrypted
     * @param hmk
     *            key used for the operation
     * @param encryption_mode
     *            The mode that the underlying HSM uses to encrypt the data
     * @param init_vector
     *            The initialisation vector used to encrypt the data
     * @param connection
     * @return The encrypted cipher
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] encrypt(byte[] data, T hmk, EEncryptionMode encryption_mode, byte[] init_vector, ICryptoConnection connection) throws XCrypto;

    /**
     * Data decryption.
     * 
     * @param encrypted_data
     *            The data to be decrypted
     * @param hmk
     *            key used for the operation
     * @param encryption_mode
     *            The mode that the underlying HSM uses to decrypt the data
     * @param init_vector
     *            The initialisation vector used to decrypt the data
     * @param connection
     * @return The decrypted plain text
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] decrypt(byte[] encrypted_data, T hmk, EEncryptionMode encryption_mode, byte[] init_vector, ICryptoConnection connection) throws XCrypto;
}
