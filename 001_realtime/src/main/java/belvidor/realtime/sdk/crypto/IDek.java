package belvidor.realtime.sdk.crypto;

/**
 * This interface represents a Data Encrypting Key (DEK), used to encrypt and decrypt data.
 */
public interface IDek extends IKey {

    /**
     * Gets the block size of the underlying encryption algorithm.
     * 
     * @return The block size in bytes
     */
    int getBlockSize();

    /**
     * Data encryption.
     * 
     * @param data
     *            The data to be encrypted
     * @param encryption_mode
     *            The mode that the underlying HSM uses to encrypt the data
     * @param init_vector
     *            The initialisation vector used to encrypt the data
     * @return The encrypted cipher
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] encrypt(byte[] data, EEncryptionMode encryption_mode, byte[] init_vector) throws XCrypto;

    /**
     * Data decryption.
     * 
     * @param encrypted_data
     *            The data to be decrypted
     * @param encryption_mode
     *            The mode that the underlying HSM uses to decrypt the data
     * @param init_vector
     *            The initialisation vector used to decrypt the data
     * @return The decrypted plain text
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] decrypt(byte[] encrypted_data, EEncryptionMode encryption_mode, byte[] init_vector) throws XCrypto;

}
