package belvidor.realtime.sdk.crypto;

/**
 * Defines functionality common to all keys. Operations vary depending on the type
 * of key, therefore not all operations defined here will be supported by all
 * derivative classes.
 */
public interface IKey {

	/**
	 * Generates an encrypted key with the same length, parity, domain and type as
	 * specified in its configuration and assigns it to this key. If the key is
	 * already loaded it will not re-generate it.
	 */
	void generate() throws XCrypto;

	/**
	 * Generates an encrypted key with the same length, parity, domain and type as
	 * specified in its configuration and assigns it to this key.
	 * @param force_generate If false, does not call if this key is already
	 * loaded (has a value, length, parity, domain and/or type set).
	 */
	void generate(boolean force_generate) throws XCrypto;

	/**
	 * Calculates and assigns the check digits for this key.
	 */
	void calculateCheckDigits() throws XCrypto;

	/**
	 * Copies the specified key to this key. If this key is already set the
	 * copy will not be performed.
	 *
	 * @param from_key The key from which to copy values (i.e. the source).
	 */
	void copy(IKey from_key) throws XCrypto;

	/**
	 * Copies the specified key to this key.
	 *
	 * @param from_key The key from which to copy values (i.e. the source).
	 * @param force_copy If false, and if this key already is set then
	 * the copy will not be done.
	 */
	void copy(IKey from_key, boolean force_copy) throws XCrypto;

	/**
	 * Copies the value, check digits, length, domain, parity, variant and type.
	 * Loads the copy from the KMS if need be.
	 *
	 * @param name The name of the copy to create.
	 * @return The newly created copy.
	 * @throws XCrypto
	 */
	AKey copy(String name) throws XCrypto;

	/**
	 * Copies the value, check digits, length, domain, parity, variant and type.
	 * Loads the copy from the KMS if need be.
	 *
	 * @param name A name for the copy.
	 * @param instantiate_copy If true then the copy will be instantiated and
	 * loaded from the KMS. If false then a lightweight copy is returned, the
	 * only attribute defined on the copy is the name.
	 * @return The newly created copy.
	 * @throws XCrypto
	 */
	AKey copy(String name, boolean instantiate_copy) throws XCrypto;

	/**
	 * Frees resources associated with this key.
	 */
	void close();

	/**
	 * Clears the value for this key in memory.
	 */
	void clear(boolean unlock) throws XCrypto;

	/**
	 * Deletes the key from disk. Also frees resources associated with this object.
	 */
	void delete() throws XCrypto;

	/**
	 * Encrypts this key (in memory) under a new key-scheme KSK.
	 */
	void encryptUnderNewKsk() throws XCrypto;

	/**
	 * Encrypts this key (in memory) under a new key block KSK.
	 */
	void encryptUnderNewKeyblockKsk() throws XCrypto;

	/**
	 * Gets the objects key contents. This is never persisted to disk and is
	 * used only during one session. Will include the key value encrypted
	 * under KSK.
	 */
	KeyContents getContents();

	/**
	 * Retrieves the key value encrypted under the-key-scheme KSK which is
	 * suitable for persistence to disk. Do not attempt to use the value
	 * retrieved by this method as this key value will not be translatable
	 * back to LMK.
	 */
	String getValueUnderKsk();

	/**
	 * Retrieves the value encrypted under its parent.
	 * @param roll_over_keyblock If true and if this is a BDK (derived from
	 * a BDK-Base) then the new BDK-KSK will be fetched from the BDK-Base,
	 * otherwise the BDK will be fetched using its current BDK-KSK.
	 *
	 * @return The value as an encrypted hex string.
	 */
	String getValueUnderParent(boolean roll_over_keyblock) throws XCrypto;

	/**
	 * Retrieves the value encrypted under its parent using Thales key
	 * block if supported by the underlying hsm.
	 *
	 * @return The value as an encrypted hex string.
	 */
	String getValueUnderParent() throws XCrypto;

	/**
	 * Checks whether this key is empty. An empty key is one without a value, and
	 * with meta data values not set to defaults.
	 */
	boolean isEmpty();

	/**
	 * Gets the name of this key.
	 */
	String getName();

	/**
	 * Gets the name of this key's parent.
	 */
	String getParentName();

	/**
	 * Reloads the configuration and contents of this key.
	 */
	void reload() throws XCrypto;

	/**
	 * Loads the clear value, checkdigits, parity, key type and variant. If
	 * synchronize is true, then the currently loaded CK if there is one is deleted.
	 *
	 * The length of the key will be automatically determined by the length of the
	 * key value passed in.
	 *
	 * @param value The clear value to load this key with.
	 * @param checkdigits The key's checkdigits.
	 * @param force_load If false, does not call if this key is already
	 * loaded (has a value, domain and type set).
	 */
	void loadClear(String value, String checkdigits, boolean force_load) throws XCrypto;

	/**
	 * Loads the clear value, checkdigits, parity, key type and variant. If
	 * synchronize is true, then the currently loaded CK if there is one is
	 * deleted. Loads the value if this key is not already loaded.
	 *
	 * The length of the key will be automatically determined by the length
	 * of the key value passed in.
	 *
	 * @param value The clear value to load this key with.
	 * @param checkdigits The key's checkdigits.
	 */
	void loadClear(String value, String checkdigits) throws XCrypto;

	/**
	 * Loads the clear value, checkdigits, parity, key type and variant. If
	 * synchronize is true, then the currently loaded CK if there is one
	 * is deleted.
	 *
	 * Checkdigits are calculated. The length of the key will be
	 * automatically determined by the length of the key value passed in.
	 *
	 * @param value The clear value to load this key with.
	 * @param force_load If false, does not call if this key is already loaded
	 * (has a value, length, parity, domain and/or type set).
	 */
	void loadClear(String value, boolean force_load) throws XCrypto;

	/**
	 * Loads the clear value, checkdigits, parity, key type and variant. If
	 * synchronize is true, then the currently loaded CK if there is one
	 * is deleted. Loads the value if this key is not already loaded.
	 *
	 * Checkdigits are calculated. The length of the key will be
	 * automatically determined by the length of the key value passed in.
	 *
	 * @param value The clear value to load this key with.
	 */
	void loadClear(String value) throws XCrypto;

	/**
	 * Loads the encrypted value, checkdigits, length, parity, domain and
	 * key type.
	 *
	 * If this key is already set this call is a non-op. An XParityMismatch will be
	 * thrown if the parity does not match the parity set in this key's configuration.
	 *
	 * @param value The encrypted value to load this key with. Encrypted
	 * under this key's parent key.
	 * @param checkdigits The key's checkdigits.
	 * @param force_load If false, does not call if this key is already Loaded
	 * (has a value, length, parity, domain and/or type set) and if
	 * the specified parity does not match the parity configured for this key.
	 */
	void loadEncrypted(String value, String checkdigits, boolean force_load) throws XCrypto;

	/**
	 * Loads the encrypted value, checkdigits, length, parity, domain and
	 * key type.
	 *
	 * Checkdigits are calculated.
	 *
	 * @param value The encrypted value to load this key with. Encrypted
	 * under this key's parent key.
	 * @param force_load If false, does not call if this key is already Loaded
	 * (has a value, length, parity, domain and/or type set) and if
	 * the specified parity does not match the parity configured for this key.
	 */
	void loadEncrypted(String value, boolean force_load) throws XCrypto;

	/**
	 * Loads the encrypted value, checkdigits, length, parity, domain and
	 * key type.
	 *
	 * If this key is already set this call is a non-op! An XParityMismatch will be
	 * thrown if the parity does not match the parity set in this key's configuration.
	 *
	 * @param value The encrypted value to load this key with. Encrypted under this
	 * key's parent key. The length of this key value will be automatically
	 * determined based on its value (i.e. how many clear values it contains) and
	 * if the parity is set to ODD then the value provided must be in
	 * parity.
	 *
	 * @param checkdigits The key's checkdigits.
	 */
	void loadEncrypted(String value, String checkdigits) throws XCrypto;

	/**
	 * Loads the encrypted value, checkdigits, length, parity, domain and
	 * key type.
	 *
	 * Checkdigits are calculated.
	 *
	 * If this key is already set this call is a non-op.
	 * An XParityMismatch will be thrown if the parity does not match the parity set in
	 * this key's configuration.
	 *
	 * @param value The encrypted value to load this key with. Encrypted under this
	 * key's parent key. The length of this key value will be automatically
	 * determined if this is a single-length or double-length key.
	 */
	void loadEncrypted(String value) throws XCrypto;

	/**
	 * Gets the checkdigits
	 */
	String getCheckDigits();

	/**
	 * ZPK, PVK, TMK, TPK, AWK, etc.
	 */
	KeyType getType();

	/**
	 * Checks if this key supports Thales key blocks.
	 */
	boolean supportsThalesKeyBlocks();

	/**
	 * Checks if this key is an AES key.
	 */
	boolean isAesKey();

	/**
	 * Checks if this key is a DES key.
	 */
	boolean isDesKey();

	/**
	 * Notifies this key that an operation that was dispatched to the HSM using
	 * the asynchronous API for keys has completed.
	 *
	 * @param result Status of the operation. If GeneralConstants.CRYPTO_SUCCESS,
	 * then the operation has completed successfully, otherwise an unspecific error
	 * occured; it is up to the the thread that dispatched the operation to throw
	 * an appropriate exception. If ICryptoConnection.GOOCH_ERROR, then that
	 * indicates that an unrecoverable hardware error occurred; data integrity must
	 * be considered at risk.
	 */
	void notifyOperationCompleted(int result);

	/**
	 * Notifies this key that an operation that was dispatched to the HSM using
	 * the asynchronous API for keys has timed out.
	 */
	void notifyOperationTimedOut();
}
