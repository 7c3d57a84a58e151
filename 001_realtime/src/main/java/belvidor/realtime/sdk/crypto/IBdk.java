package belvidor.realtime.sdk.crypto;

public interface IBdk extends IKey {

    /**
     * Performs DUKPT key derivation and uses derived key to translate a PIN Block.
     * 
     * @param block
     *            String - given encrypted PIN Block
     * @param pan
     *            String - Primary Account Number associated with given PIN Block
     * @param substitute_ipek
     *            IKwp - substitute Key to derive IPEK with in translation
     * @param ksn
     *            String - DUKPT KSN
     * @return String - translated PIN Block
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    String translateDukptPinWithDerivedIpek(String block, String pan, IKwp substitute_ipek, String ksn) throws XCrypto;

    /**
     * Translates ANY type of BDK's
     * 
     * @param source_key_value
     *            the encrypted BDK to be translated
     * @param target_bdk
     *            the target BDK to translate to
     * @param source_key_flags
     *            Type of source key
     * @param destination_key_flags
     *            Type of destination key
     * @param source_key_check_value
     *            Source key check value (kcv)
     * @return String - hex encoded destination key value with its associated checkvalue concatenated to the end
     * @throws XCrypto
     * @throws XPossibleKeySyncError
     */
    String translateBDKtoBDK(String source_key_value, IBdk target_bdk, String source_key_flags, String destination_key_flags, String source_key_check_value)
            throws XCrypto, XPossibleKeySyncError;

    /**
     * Message Authentication
     * 
     * @param mac_mode
     *            String - MAC mode used to generate MAC value
     * @param data
     *            byte[] - data to authenticate
     * @return String - Hex encoded MAC value
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    String authenticate(String mac_mode, byte[] data) throws XCrypto;

    /**
     * Message Authentication and Decryption
     * 
     * @param mac_mode
     *            MAC mode used to generate MAC value
     * @param data
     *            Cipher text to authenticate
     * @param mac
     *            MAC value used to verify data contents
     * @param source_key_value
     *            Encrypted key used to generate MAC and encrypt plain text
     * @param init_vector
     *            Initialisation Vector used in encrypting plain text
     * @param encryption_mode
     *            Encryption mode used in encrypting plain text
     * @return Decrypted data
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] authenticateAndDecrypt(String mac_mode, byte[] data, byte[] mac, byte[] source_key_value, byte[] init_vector, EEncryptionMode encryption_mode) throws XCrypto;

    /**
     * Message Encryption
     * 
     * @param key_value
     *            Encrypted key used to encrypt plain text
     * @param data
     *            Plain text to encrypt
     * @param encryption_mode
     *            EncryptionMode used to encrypt plain text
     * @param init_vector
     *            Initialisation Vector
     * @return Encrypted data
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] encrypt(String key_value, byte[] data, EEncryptionMode encryption_mode, byte[] init_vector) throws XCrypto;

    /**
     * Message Decryption
     * 
     * @param key_value
     *            Encrypted key used to decrypt cipher text
     * @param data
     *            Cipher text to decrypt
     * @param encryption_mode
     *            EncryptionMode used to decrypt cipher text
     * @param init_vector
     *            Initialisation Vector
     * @return Decrypted data
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] decrypt(String key_value, byte[] data, EEncryptionMode encryption_mode, byte[] init_vector) throws XCrypto;

    /**
     * Gets the maximum message size that the implementation of {@link IBdk#decrypt(String, byte[], EEncryptionMode, byte[])} or
     * {@link IBdk#encrypt(String, byte[], EEncryptionMode, byte[])} supports.
     * 
     * @return The maximum size in bytes
     */
    int maxDataSize() throws XCrypto;

    /**
     * Verifies a hex MAC over the bytes using the given mode and returns whether it matches.
     */
    boolean verifyMac(String sMacMode, byte[] abBytes, String sMacToVerify) throws XCrypto;

}
