package belvidor.realtime.sdk.crypto;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * Base of the groups of DES keys of one type (CAKs, EMKs, ECKs, Visa PVKs): keys that are used by
 * index (the key index a card or a message names). A group is stored by name with its key type
 * and domain (crypto_dea1_key_groups_get), its members by index (crypto_dea1_key_group_members_get).
 */
public abstract class ADesKeyGroup implements IKeyGroup {

	private String name;
	private DesKeyType type;
	private DesKeyDomain domain;

	/**
	 * Reads the group with the name.
	 *
	 * @throws XKeyUnknown if there is no group with the name (it may be a single key)
	 */
	protected void init(String key_group_name) throws XCrypto {
		// A null name fails at once with XInvalidParameter, before any connection is taken.
		verifyParameterNotNull("init", "key_group_name", key_group_name);
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call crypto_dea1_key_groups_get(?)}");
				stmt.setString(1, key_group_name);
				rs = stmt.executeQuery();
				// The transaction is committed before throwing; the finally block still cleans up.
				if (!rs.next()) {
					JdbcManager.commit(cn, stmt, rs);
					throw new XKeyUnknown(key_group_name, "DES key group");
				}
				// Only the first row is used: column 1 holds the key type and column 2 the domain.
				type = DesKeyType.getFromValue(rs.getString(1));
				domain = DesKeyDomain.getFromValue(rs.getString(2));
				// name is assigned only once a row has been found and parsed.
				name = key_group_name;
				JdbcManager.commit(cn, stmt, rs);
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Retrieve key group " + key_group_name);
		}
	}

	/** The names of the keys of the group by their index (String to String). */
	protected Hashtable retrieveMemberKeyNames() throws XCrypto {
		// Hashtable refuses null keys and values, so a row with a null index or key name throws
		// NullPointerException.
		Hashtable<String, String> members = new Hashtable<String, String>();
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try {
			try {
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call crypto_dea1_key_group_members_get(?)}");
				// name comes from init and is null if init has not succeeded.
				stmt.setString(1, name);
				rs = stmt.executeQuery();
				while (rs.next()) {
					members.put(rs.getString(1), rs.getString(2));
				}
				JdbcManager.commit(cn, stmt, rs);
			} finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Retrieve the keys of key group " + name);
		}
		return members;
	}

	public String getName() {
		return name;
	}

	public KeyType getType() {
		return type;
	}

	public KeyDomain getDomain() {
		return domain;
	}

	/** Rethrows crypto exceptions (with the group name and operation set) and wraps others. */
	protected void handleException(Exception e, String operation) throws XCrypto {
		// Only fields that are still unset are filled, so details set nearer the failure are kept.
		if (e instanceof XKeyConfigError) {
			XKeyConfigError ce = (XKeyConfigError) e;
			if (ce.getName() == null) {
				ce.setName(name);
			}
			if (ce.getOperation() == null) {
				ce.setOperation(operation);
			}
			throw ce;
		} else if (e instanceof XCrypto) {
			throw (XCrypto) e;
		}
		// String.valueOf turns a null type into "null" instead of throwing.
		throw new XCryptoOperationFailure(e, name, String.valueOf(type), operation);
	}

	protected void verifyParameterNotNull(String operation, String parameter_name, Object parameter) {
		if (parameter == null) {
			throw new XInvalidParameter(operation, parameter_name, "null");
		}
	}
}
