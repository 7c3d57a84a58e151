package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;

/**
 * The stored contents of a key: its configuration and its value encrypted under the key
 * storage key (KSK), kept in the crypto tables of the database.
 */
public abstract class AKeyContents {

	/** The configuration of the key (name, parent, HSM type, volatility, extended data). */
	protected AKeyConfiguration config;

	/** The value of the key encrypted under the key storage key, or null when the key is empty. */
	private String value_under_ksk;

	public String getName() {
		return config.getName();
	}

	public String getParentName() {
		return config.getParentName();
	}

	public HsmType getHsmType() {
		return config.getHsmType();
	}

	public void setHsmType(HsmType hsm_type) {
		config.setHsmType(hsm_type);
	}

	public void setParentName(String parent_name) {
		config.setParentName(parent_name);
	}

	public boolean isVolatile() {
		return config.isVolatile();
	}

	public void setVolatile() {
		config.setVolatile();
	}

	public String getValueUnderKsk() {
		return value_under_ksk;
	}

	public void setValueUnderKsk(String value_under_ksk) {
		this.value_under_ksk = value_under_ksk;
	}

	public boolean isEmpty() {
		// Emptiness looks only at the value under the KSK, not at the value under the parent.
		return value_under_ksk == null;
	}

	public HashtableMessage getExtendedData() {
		return config.getExtendedData();
	}

	public void setExtendedData(HashtableMessage extended_data) {
		config.setExtendedData(extended_data);
	}

	/** The contents of the parent key, or null if the key has no parent. */
	public AKeyContents getParentKeyContents() throws XCrypto {
		return getParentKeyContents(true);
	}

	/**
	 * The contents of the parent key, or null if the key has no parent.
	 *
	 * @param empty_parent_allowed false if an empty parent key is an error
	 */
	public AKeyContents getParentKeyContents(boolean empty_parent_allowed) throws XCrypto {
		String parent_name = getParentName();
		if (parent_name == null) {
			return null;
		}
		// A new parent contents object is made on every call; nothing is cached.
		AKeyContents parent = createParentContents(parent_name);
		// The no-argument overload passes true, so an empty parent is returned there rather than
		// refused.
		if (!empty_parent_allowed && parent.isEmpty()) {
			throw new XKeyEmpty(parent_name);
		}
		return parent;
	}

	/** Reads the contents of the key with the name (the parent of this key). */
	protected abstract AKeyContents createParentContents(String name) throws XCrypto;

	public abstract String getValueUnderParent();

	public abstract void setValueUnderParent(String value_under_parent);

	public abstract String getTypeDescription();

	protected abstract AKeyConfiguration getConfig();

	protected abstract void clear();

	public abstract AKeyContents copy(String name) throws XCrypto;

	protected abstract void insert() throws XCryptoDatabaseFailure;

	protected abstract void delete() throws XCryptoDatabaseFailure;

	protected abstract void update(boolean migrate) throws XCryptoDatabaseFailure;

	protected abstract void update() throws XCryptoDatabaseFailure;

	protected abstract void retrieve(String name) throws XCrypto;

	/** True when a value read from the database stands for "no value" (null or blank). */
	static boolean isNullField(String db_value) {
		// A blank value, such as the single space written by mapKeyToDb, reads back as no value,
		// so an empty key round-trips as null.
		return db_value == null || db_value.trim().length() == 0;
	}

	/** Maps a key value to its database form: no value is stored as a single space. */
	static String mapKeyToDb(String key) {
		// An empty key is written as a space, not SQL NULL.
		return key == null ? " " : key;
	}
}
