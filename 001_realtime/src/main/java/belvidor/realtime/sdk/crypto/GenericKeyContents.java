/*
 * Holds a generic key's configuration, values and extended data, and moves them to and from the
 * database through the crypto_generic_keys procedures. The contents carry two tables: the
 * configuration's extended data holds the key's settings, while the extended_data field holds the
 * key's own data. The constructor that takes a name reads the row through retrieve, and insert and
 * update both write through store. An absent key value is written as a single space by mapKeyToDb
 * and read back as null by isNullField, so isEmpty survives a store and retrieve.
 */
package belvidor.realtime.sdk.crypto;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;

/**
 * The contents of a generic (non DES/AES) key such as an HMAC key: its configuration (with the
 * configured settings of the key type in the configuration's extended data), its value under the
 * key storage key and under its parent (a DES ZMK), and its extended data. Stored by name with the
 * crypto_generic_keys_* procedures.
 */
public class GenericKeyContents extends AKeyContents {

	/** The configuration of a generic key. */
	private static class GenericKeyConfiguration extends AKeyConfiguration {
		/**
		 * The type lives in the configuration, so copying the configuration also carries the type.
		 */
		private final GenericKeyType type;

		GenericKeyConfiguration(String name, String parent_name, GenericKeyType type, HsmType hsm_type, boolean is_volatile,
				HashtableMessage extended_data) {
			super(name, parent_name, hsm_type, is_volatile, extended_data);
			this.type = type;
		}

		public AKeyConfiguration copy(String new_name) {
			// The table is copied by writing it to a message string and parsing it back, so the
			// copy and the original never share one table. A null table stays null.
			HashtableMessage extended_data = null;
			if (getExtendedData() != null) {
				extended_data = new HashtableMessage();
				extended_data.fromMsgString(getExtendedData().toMsgString());
			}
			return new GenericKeyConfiguration(new_name, getParentName(), type, getHsmType(), isVolatile(), extended_data);
		}
	}

	private String value_under_parent;
	/**
	 * This field is kept apart from the configuration's extended data; the overrides below of
	 * getExtendedData and setExtendedData use it instead of the configuration's table.
	 */
	private HashtableMessage extended_data;

	/** Reads the contents of the stored key with the name. */
	public GenericKeyContents(String name) throws XCrypto {
		// If no row exists, retrieve throws XKeyUnknown, so the constructor fails rather than
		// returning an empty object.
		retrieve(name);
	}

	public GenericKeyContents(String name, String parent_name, GenericKeyType type, String value_under_ksk,
			String value_under_parent, HsmType hsm_type, boolean is_volatile, HashtableMessage config_extended_data) {
		config = new GenericKeyConfiguration(name, parent_name, type, hsm_type, is_volatile, config_extended_data);
		setValueUnderKsk(value_under_ksk);
		this.value_under_parent = value_under_parent;
	}

	public GenericKeyType getType() {
		return ((GenericKeyConfiguration) config).type;
	}

	protected AKeyConfiguration getConfig() {
		return config;
	}

	public String getTypeDescription() {
		return String.valueOf(getType());
	}

	public HashtableMessage getExtendedData() {
		// This returns the key's own data, not the configured settings; getConfigExtendedData
		// returns those.
		return extended_data;
	}

	public void setExtendedData(HashtableMessage extended_data) {
		this.extended_data = extended_data;
	}

	/** The configured settings of the key (hash algorithm, usage ...). */
	public HashtableMessage getConfigExtendedData() {
		return config.getExtendedData();
	}

	public void setConfigExtendedData(HashtableMessage config_extended_data) {
		config.setExtendedData(config_extended_data);
	}

	public String getConfigExtendedDataField(String field) {
		// Returns null both when the configuration has no table and when the field is absent from
		// it.
		return config.getExtendedData() == null ? null : config.getExtendedData().get(field);
	}

	public void setConfigExtendedDataField(String field, String value) {
		// The table is created on first use, so setting a field also works on a key that was
		// stored without settings.
		if (config.getExtendedData() == null) {
			config.setExtendedData(new HashtableMessage());
		}
		config.getExtendedData().put(field, value);
	}

	public String getValueUnderParent() {
		return value_under_parent;
	}

	public void setValueUnderParent(String value_under_parent) {
		this.value_under_parent = value_under_parent;
	}

	/** The contents of the parent key, a DES key (ZMK), or null if the key has no parent. */
	public DesKeyContents getParentDesKeyContents() throws XCrypto {
		return (DesKeyContents) getParentKeyContents();
	}

	protected AKeyContents createParentContents(String name) throws XCrypto {
		// The parent is always read as DES key contents by its name.
		return new DesKeyContents(name);
	}

	protected void clear() {
		setValueUnderKsk(null);
		value_under_parent = null;
	}

	public GenericKeyContents copy(String name) throws XCrypto {
		// The null settings passed here are replaced on the next line by a separate copy of this
		// configuration's table.
		GenericKeyContents copy = new GenericKeyContents(name, getParentName(), getType(), getValueUnderKsk(), value_under_parent,
				getHsmType(), isVolatile(), null);
		copy.config = config.copy(name);
		copy.extended_data = extended_data == null ? null : toHashtableMessage(extended_data.toMsgString());
		return copy;
	}

	protected void insert() throws XCryptoDatabaseFailure {
		// Volatile keys are never written, and insert returns without error for them.
		if (isVolatile()) {
			return;
		}
		store("{call crypto_generic_keys_insert(?, ?, ?, ?, ?, ?, ?, ?)}", "Insert key ");
	}

	protected void update(boolean migrate) throws XCryptoDatabaseFailure {
		// A volatile key is left unwritten, whatever the value of migrate.
		if (isVolatile()) {
			return;
		}
		store("{call crypto_generic_keys_update(?, ?, ?, ?, ?, ?, ?, ?)}", "Update key ");
	}

	protected void update() throws XCryptoDatabaseFailure {
		update(false);
	}

	/**
	 * Insert and update bind the same eight parameters in this order: name, parent, type, value
	 * under the KSK, value under the parent, HSM type, settings and extended data. A missing table
	 * is bound as SQL null. An SQLException is wrapped with the operation prefix plus the name,
	 * for example "Update key " followed by the name.
	 */
	private void store(String call, String operation) throws XCryptoDatabaseFailure {
		Connection cn = null;
		CallableStatement stmt = null;
		try {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall(call);
				int i = 1;
				stmt.setString(i++, getName());
				stmt.setString(i++, getParentName());
				stmt.setString(i++, getType().getValue());
				stmt.setString(i++, mapKeyToDb(getValueUnderKsk()));
				stmt.setString(i++, mapKeyToDb(value_under_parent));
				stmt.setString(i++, getHsmType().getValue());
				stmt.setString(i++, config.getExtendedData() == null ? null : config.getExtendedData().toMsgString());
				stmt.setString(i++, extended_data == null ? null : extended_data.toMsgString());
				stmt.execute();
				JdbcManager.commit(cn, stmt);
			} finally {
				JdbcManager.cleanup(cn, stmt);
			}
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, operation + getName());
		}
	}

	protected void delete() throws XCryptoDatabaseFailure {
		Connection cn = null;
		CallableStatement stmt = null;
		try {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call crypto_generic_keys_delete(?)}");
				stmt.setString(1, getName());
				stmt.execute();
				JdbcManager.commit(cn, stmt);
			} finally {
				JdbcManager.cleanup(cn, stmt);
			}
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Delete key " + getName());
		}
	}

	protected void retrieve(String name) throws XCrypto {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call crypto_generic_keys_get(?)}");
				stmt.setString(1, name);
				rs = stmt.executeQuery();
				// The transaction is committed even when no row is found, before XKeyUnknown is
				// thrown. The finally block still cleans up.
				if (!rs.next()) {
					JdbcManager.commit(cn, stmt, rs);
					throw new XKeyUnknown(name, "generic");
				}
				// Columns are read in this order: parent, type, value under the KSK, value under
				// the parent, HSM type, settings and extended data.
				int i = 1;
				String parent_name = rs.getString(i++);
				GenericKeyType type = GenericKeyType.getFromValue(rs.getString(i++));
				String value_under_ksk = rs.getString(i++);
				String db_value_under_parent = rs.getString(i++);
				HsmType hsm_type = HsmType.getFromValue(rs.getString(i++));
				HashtableMessage config_extended_data = toHashtableMessage(rs.getString(i++));
				extended_data = toHashtableMessage(rs.getString(i++));
				// A key read back is never volatile, because volatile keys are skipped on insert
				// and update.
				config = new GenericKeyConfiguration(name, parent_name, type, hsm_type, false, config_extended_data);
				// A stored single space or null becomes null here, so the key reads back as empty.
				setValueUnderKsk(isNullField(value_under_ksk) ? null : value_under_ksk);
				value_under_parent = isNullField(db_value_under_parent) ? null : db_value_under_parent;
				JdbcManager.commit(cn, stmt, rs);
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Retrieve key " + name);
		}
	}

	private static HashtableMessage toHashtableMessage(String msg_string) {
		// A null column gives a null table, not an empty one.
		if (msg_string == null) {
			return null;
		}
		HashtableMessage message = new HashtableMessage();
		message.fromMsgString(msg_string);
		return message;
	}
}
