package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000KeyImpl;

/**
 * Device-side counterpart of IBdk. Each operation takes the key and connection to use explicitly,
 * instead of holding them itself.
 */
public interface IBdkImpl<T extends AKey> {

    /**
     * Message Authentication
     * 
     * @param macMode
     *            String - MAC mode used to generate MAC value
     * @param data
     *            byte[] - data to authenticate
     * @param hmk
     *            key used for the operation
     * @param connection
     * @return String - Hex encoded MAC value
     * @throws XCrypto if a runtime error occurs.
     */
    String authenticate(String macMode, byte[] data, T hmk, ICryptoConnection connection) throws XCrypto;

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
     * @param hmk
     *            key used for the operation
     * @param connection
     * @return Decrypted data
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] authenticateAndDecrypt(String mac_mode, byte[] data, byte[] mac, byte[] source_key_value, byte[] init_vector, EEncryptionMode encryption_mode, T hmk, ICryptoConnection connection)
            throws XCrypto;

    /**
     * Gets the maximum message size that the implementation of
     * {@link IBdk#decrypt} or
     * {@link IBdk#encrypt} supports.
     *
     * @param hmk
     *            key used for the operation
     * @param connection
     * @return
     *            The maximum size in bytes
     *
     * @throws XCrypto
     *             if a runtime error occurs
     */
    int maxDataSize(T hmk, ICryptoConnection connection) throws XCrypto;

    /**
     * Message Encryption
     * 
     * @param key_value
     *            Encrypted key used to encrypt plain text
     * @param data
     *            Plain text to encrypt
     * @param hmk
     *            key used for the operation
     * @param encryption_mode
     *            EncryptionMode used to encrypt plain text
     * @param init_vector
     *            Initialisation Vector
     * @param connection
     *            
     * @return Encrypted data
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] encrypt(String key_value, byte[] data, T hmk, EEncryptionMode encryption_mode, byte[] init_vector, ICryptoConnection connection) throws XCrypto;

    /**
     * Message Decryption
     * 
     * @param key_value
     *            Encrypted key used to decrypt cipher text
     * @param data
     *            Cipher text to decrypt
     * @param hmk
     *            key used for the operation
     * @param encryption_mode
     *            EncryptionMode used to decrypt cipher text
     * @param init_vector
     *            Initialisation Vector
     * @param connection
     *            
     * @return Decrypted data
     * @throws XCrypto
     *             if a runtime error occurs.
     */
    byte[] decrypt(String key_value, byte[] data, T hmk, EEncryptionMode encryption_mode, byte[] init_vector, ICryptoConnection connection) throws XCrypto;

    /**
     * Returns whether the supplied MAC matches the one computed over abBytes under hmk.
     */
    boolean verifyMac(String macMode, byte[] abBytes, String macToVerify, T hmk, ICryptoConnection connection) throws XCrypto;
    
    /**
     * Checks are made in the order BDK-1, BDK-2, BDK-4. A type matching none of them uses the
     * BDK-1 generate mode.
     */
    default String getMacModeGenerate(RG7000KeyImpl.BdkType bdk_type) {
        if (bdk_type.isBdk1()) {
            return RG7000KeyImpl.MacMode._4_.value;
        }
        else if (bdk_type.isBdk2()) {
            return RG7000KeyImpl.MacMode._D_.value;
        }
        else if (bdk_type.isBdk4()) {
            return RG7000KeyImpl.MacMode._J_.value;
        }
        
        // Falls back to the BDK-1 generate mode, so generation always gets a mode.
        return RG7000KeyImpl.MacMode._4_.value;
    }
    
    /**
     * Unlike generation, there is no fallback here: any other type gets null, and callers must
     * handle that.
     */
    default String getMacModeVerify(RG7000KeyImpl.BdkType bdk_type) {
        if (bdk_type.isBdk1()) {
            return RG7000KeyImpl.MacMode._2_.value;
        }
        else if (bdk_type.isBdk2()) {
            return RG7000KeyImpl.MacMode._B_.value;
        }
        else if (bdk_type.isBdk4()) {
            return RG7000KeyImpl.MacMode._H_.value;
        }
        
        return null;
    }
    
    /**
     * Translates a BDK source key to a BDK-1|2|4 key type
     * 
     * @param source_key
     *            source key
     * @param source_key_value
     *            Encrypted BDK key to translate from
     * @param destination_key
     *            destination key
     * @param source_key_flag
     *            Key derivation flag
     * @param destination_key_flag
     *            Key derivation flag
     * @param destination_key_kcv
     *            Key check value
     * @param connection
     *            the connection to be used
     * @return Hex encoded destination key value and its associated checkvalue concatenated together
     * @throws XCrypto
     *             if a runtime error occurs
     * @throws XPossibleKeySyncError
     *             if a runtime error occurs
     */
    String translateBDKtoBDK(IKey source_key, String source_key_value, IKey destination_key, String source_key_flag, String destination_key_flag, String destination_key_kcv,
            ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError;
    
    /**
     * Translates a DUKPT PIN block using an IPEK derived from the given key.
     * 
     * @param encrypted_pin
     *            Encrypted PIN block
     * @param pan
     *            PAN pertaining to the PIN block
     * @param dukpt_kb_pair
     *            DUKPT key
     * @param byTRLWorkingKey
     *            Working key value
     * @param encrypted_ipek
     *            Key from which the IPEK is derived
     * @param connection
     *            the connection to use
     * @return Translated PIN block
     * @throws XCrypto
     *             if a runtime error occurs
     * @throws XPossibleKeySyncError
     *             if a runtime error occurs
     */
    String translateDukptPinWithDerivedIpek(String encrypted_pin, String pan, IKey dukpt_kb_pair, String byTRLWorkingKey, IKey encrypted_ipek, ICryptoConnection connection)
            throws XCrypto, XPossibleKeySyncError;
    
    /**
     * Derivation types for BDK keys
     */
    public static class DestinationKeyFlags {
        /**
         * These one-character flags are sent to the HSM as given, so changing them changes the
         * device command.
         */
        public final static String BDK_4 = "!";
        public final static String BDK_2 = "~";
        public final static String BDK_1 = "*";
    }
    
    /**
     * Derivation types for BDK keys
     */
    public static class SourceKeyFlags {
        /**
         * BDK-2 is the only source flag defined, and it uses the same character as the BDK-2
         * destination flag.
         */
        public final static String BDK_2 = "~";
    }
    
    /**
     * Common PIN Block Formats
     */
    public static class PINFormat {
        /**
         * Two-character format codes as passed to the device.
         */
        public static final String ANSI_X9_8_FORMAT_0 = "01";
        public static final String ISO_9564_1_FORMAT_4 = "48";
    }
}
