/*
 * Reads HSM connection settings from the database through JdbcManager and wraps each row in an
 * HsmServiceConfig that carries its timeouts, ports and enabled properties. The private
 * constructor is used only by the static loaders, and it replaces any zero timeout with the class
 * default. getDefaultHsmConfigs first selects every type flagged as default, then runs the
 * per-type stored procedure once per type. getActiveHsmConfig builds one config per active row.
 * Each loader then makes a separate loadHSMProperties query, which opens its own connection, to
 * fill the property map. That map is shared with callers as is, so edits through getHsmProperties
 * change the config itself.
 */
package belvidor.realtime.sdk.crypto;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * This is implied to be immutable, though devices and custom code may alter
 * parameters of the contained Map<String, String> as well as the Map itself
 * (read-only modification post-construction)
 * 
 */
public class HsmServiceConfig {

	private HsmType type;
	private String description;
	private String address;
	private int port;
	/**
	 * Stays null when the database column holds no secure port, so callers must check it before
	 * unboxing.
	 */
	private Integer secure_port;
	private String parameters;
	private boolean is_default;
	/**
	 * Never zero after construction, because the constructor swaps zero for the matching default;
	 * negative values are kept as given.
	 */
	private int timeout_short;
	private int timeout_long;
	private int timeout_manual;
	private String profile;

	/**
	 * Enabled property name to value pairs for this HSM's type and description; getHsmProperties
	 * hands out this same map, not a copy.
	 */
	private Map<String, String> hsm_properties;

	/**
	 * The device timeout value for short operations if none is configured.
	 */
	public static final int DEFAULT_SHORT_TIMEOUT_VALUE_IN_MS = 2000;

	/**
	 * The device timeout value for long operations if none is configured.
	 */
	public static final int DEFAULT_LONG_TIMEOUT_VALUE_IN_MS = 5000;

	/**
	 * The device timeout value for manual operations if none is configured.
	 */
	public static final int DEFAULT_MANUAL_TIMEOUT_VALUE_IN_MS = 120000;

	/**
	 * The default maximum size of a crypto service queue.
	 */
	public static final int DEFAULT_SERVICE_QUEUE_MAX_SUSPEND_SIZE = 1000;

	/**
	 * The default timeout value for suspended crypto requests.
	 */
	public static final int DEFAULT_SERVICE_QUEUE_TIMEOUT_VALUE_IN_MS = 2000;

	/**
	 * The default maximum number of request timeouts per connection.
	 */
	public static final int DEFAULT_MAX_REQ_TIMEOUTS_PER_CONNECTION = 3;

	public static final String _HSM_CLIENT_ = "_HSM_CLIENT_";

	/**
	 * Zero means "not configured" for the three timeouts: timeout_short 0 becomes 2000, while 1500
	 * stays 1500.
	 */
	private HsmServiceConfig(HsmType type, String description, String address, int port, Integer secure_port, String parameters, boolean is_default, int timeout_short, int timeout_long,
			int timeout_manual, String profile, Map<String, String> hsm_properties) {
		this.type = type;
		this.description = description;
		this.address = address;
		this.port = port;
		this.secure_port = secure_port;
		this.is_default = is_default;
		this.profile = profile;
		this.parameters = parameters;
		this.hsm_properties = hsm_properties;
		this.timeout_short = timeout_short == 0 ? DEFAULT_SHORT_TIMEOUT_VALUE_IN_MS : timeout_short;
		this.timeout_long = timeout_long == 0 ? DEFAULT_LONG_TIMEOUT_VALUE_IN_MS : timeout_long;
		this.timeout_manual = timeout_manual == 0 ? DEFAULT_MANUAL_TIMEOUT_VALUE_IN_MS : timeout_manual;
	}

	@Deprecated
	public static HsmServiceConfig getDefaultHsmConfig() throws XCrypto {
		/*
		 * Method has been deprecated, use getDefaultHsmConfigs instead
		 */
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		String db_hsm_type = null;
		String db_description = null;
		String db_address = null;
		int db_port = 0;
		Integer db_secure_port = null;
		String db_parameters = null;
		int db_is_default = 0;
		String db_profile = null;
		int device_timeout_short = 0;
		int device_timeout_long = 0;
		int device_timeout_manual = 0;
		boolean default_hsm_returned = false;
		try {
			// Uses the default connection, whereas getDefaultHsmConfigs reads its type list over
			// the realtime connection.
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call crypto_hsms_get_default}");

			// execute returns false when the first result is not a result set; that leaves
			// default_hsm_returned false and leads to the XSoftwareFailure below, whereas an empty
			// result set returns null.
			default_hsm_returned = stmt.execute();
			if (default_hsm_returned) {
				rs = stmt.getResultSet();

				if (rs.next()) {
					db_hsm_type = rs.getString(1);
					db_description = rs.getString(2);
					db_address = rs.getString(3);
					db_port = rs.getInt(4);
					db_parameters = rs.getString(5);
					db_is_default = rs.getInt(6);
					device_timeout_short = rs.getInt(7);
					device_timeout_long = rs.getInt(8);
					device_timeout_manual = rs.getInt(9);
					// getInt yields 0 for SQL NULL, so the column is tested as a string first to
					// keep secure_port null rather than 0.
					if (rs.getString(10) != null) {
						db_secure_port = rs.getInt(10);
					}
					db_profile = rs.getString(11);
				} else {
					// Commits before the early return; the finally block still releases the
					// connection, statement and result set.
					JdbcManager.commit(cn, stmt, rs);
					return null;
				}
			}

			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Retrieve the default HSM type.");
		} finally {
			try {
				// A cleanup failure is only recorded, so it neither hides the returned value nor
				// replaces an exception already in flight.
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				EventRecorder.recordEvent(e);
			}
		}

		// Properties are fetched only after the first connection has been released, using a fresh
		// connection inside loadHSMProperties.
		if (default_hsm_returned) {
			HsmType type = HsmType.getFromValue(db_hsm_type);
			boolean is_default = db_is_default != 0;
			return new HsmServiceConfig(type, db_description, db_address, db_port, db_secure_port, db_parameters, is_default, device_timeout_short, device_timeout_long,
					device_timeout_manual, db_profile, loadHSMProperties(type, db_description));
		} else {
			throw new XSoftwareFailure("Default HSM not configured.");
		}
	}
	
	/**
	 * Returns an empty map when no type is flagged default. The LinkedHashMap keeps the row order
	 * of the query, and a type that resolves twice keeps the later config.
	 */
	public static Map<HsmType, HsmServiceConfig> getDefaultHsmConfigs() throws XCrypto {
		Map<HsmType, HsmServiceConfig> map = new LinkedHashMap<>();
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareStatement("select hsm_type from crypto_hsms where default_for_type = 1");
			rs = stmt.executeQuery();
			while (rs.next()) {
				String hsm_type = rs.getString(1);
				// Opens a second connection per row while this query's result set is still open.
				HsmServiceConfig hsm_config = getDefaultHsmConfig(hsm_type);
				if (hsm_config != null) {
					// Keyed by the type parsed from the procedure's result, not by the string read
					// from crypto_hsms.
					map.put(hsm_config.type, hsm_config);
				}
			}

			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Unable to retrieve the default HSM type.");
		} finally {
			try {
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				EventRecorder.recordEvent(e);
			}
		}
		
		return map;
	}
	
	/**
	 * Same column layout and result rules as the no-argument version, but asks the procedure for
	 * one given type; getDefaultHsmConfigs skips the null it returns for an empty result set.
	 */
	private static HsmServiceConfig getDefaultHsmConfig(String hsm_type) throws XCrypto {
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		String db_hsm_type = null;
		String db_description = null;
		String db_address = null;
		int db_port = 0;
		Integer db_secure_port = null;
		String db_parameters = null;
		int db_is_default = 0;
		String db_profile = null;
		int device_timeout_short = 0;
		int device_timeout_long = 0;
		int device_timeout_manual = 0;
		boolean default_hsm_returned = false;
		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call crypto_hsms_get_default_type(?)}");
			stmt.setString(1, hsm_type);

			default_hsm_returned = stmt.execute();
			if (default_hsm_returned) {
				rs = stmt.getResultSet();

				if (rs.next()) {
					db_hsm_type = rs.getString(1);
					db_description = rs.getString(2);
					db_address = rs.getString(3);
					db_port = rs.getInt(4);
					db_parameters = rs.getString(5);
					db_is_default = rs.getInt(6);
					device_timeout_short = rs.getInt(7);
					device_timeout_long = rs.getInt(8);
					device_timeout_manual = rs.getInt(9);
					if (rs.getString(10) != null) {
						db_secure_port = rs.getInt(10);
					}
					db_profile = rs.getString(11);
				} else {
					JdbcManager.commit(cn, stmt, rs);
					return null;
				}
			}

			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Retrieve the default HSM type.");
		} finally {
			try {
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				EventRecorder.recordEvent(e);
			}
		}

		if (default_hsm_returned) {
			HsmType type = HsmType.getFromValue(db_hsm_type);
			// is_default is taken from column 6.
			return new HsmServiceConfig(type, db_description, db_address, db_port, db_secure_port, db_parameters, db_is_default != 0, device_timeout_short, device_timeout_long,
					device_timeout_manual, db_profile, loadHSMProperties(type, db_description));
		} else {
			throw new XSoftwareFailure("Default HSM not configured.");
		}
	}

	/**
	 * hsm_type must not be null, since its value field is read directly. Returns an empty list
	 * when no rows match. This procedure's columns are shifted by one compared with the default
	 * procedures, because column 7 holds a service queue timeout.
	 */
	static List<HsmServiceConfig> getActiveHsmConfig(HsmType hsm_type) throws XCrypto {
		List<HsmServiceConfig> list = new ArrayList<>();

		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call crypto_hsms_get_active(?)}");
			stmt.setString(1, hsm_type.value);
			rs = stmt.executeQuery();
			while (rs.next()) {
				String db_hsm_type = rs.getString(1);
				String db_description = rs.getString(2);
				String db_address = rs.getString(3);
				int db_port = rs.getInt(4);
				String db_parameters = rs.getString(5);

				int db_is_default = rs.getInt(6);
				int service_queue_timeout = rs.getInt(7);

				int device_timeout_short = rs.getInt(8);
				// A NULL device timeout falls back to the queue timeout. For example, column 8
				// NULL with column 7 at 3000 gives 3000; if column 7 is also NULL, getInt gives 0
				// and the constructor then turns it into 2000.
				if (rs.wasNull()) {
					device_timeout_short = service_queue_timeout;
				}

				int device_timeout_long = rs.getInt(9);
				if (rs.wasNull()) {
					device_timeout_long = service_queue_timeout;
				}

				int device_timeout_manual = rs.getInt(10);
				if (rs.wasNull()) {
					device_timeout_manual = service_queue_timeout;
				}

				// getInt returns 0 for NULL, so wasNull must be checked straight after the read to
				// restore a null secure port.
				Integer db_secure_port = rs.getInt(11);
				if (rs.wasNull()) {
					db_secure_port = null;
				}
				String db_profile = rs.getString(12);
				HsmType type = HsmType.getFromValue(db_hsm_type);
				boolean is_default = db_is_default != 0;
				// Each row triggers its own property query over another connection while this
				// result set is still open.
				HsmServiceConfig config = new HsmServiceConfig(type, db_description, db_address, db_port, db_secure_port, db_parameters, is_default, device_timeout_short,
						device_timeout_long, device_timeout_manual, db_profile, loadHSMProperties(type, db_description));
				list.add(config);
			}

			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Failed to retrieve active HSM configuration from the database.");
		} finally {
			try {
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				EventRecorder.recordEvent(e);
			}
		}

		return list;
	}

	/**
	 * Returns only rows whose enabled flag equals 1 and that match both the type and the
	 * description; an empty map means none matched. hsm_type must not be null.
	 */
	static Map<String, String> loadHSMProperties(HsmType hsm_type, String hsm_description) throws XCrypto {

		Map<String, String> hsm_properties_map = new HashMap<>();

		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("SELECT property, value FROM crypto_hsm_properties WHERE hsm_type= ? AND hsm_description = ? AND enabled = ?");
			stmt.setString(1, hsm_type.getValue());
			stmt.setString(2, hsm_description);
			stmt.setInt(3, 1);
			rs = stmt.executeQuery();

			while (rs.next()) {
				String property = rs.getString(1);
				String property_val = rs.getString(2);
				// If the same property name appears twice, the row read later overwrites the
				// earlier value.
				hsm_properties_map.put(property, property_val);
			}

			JdbcManager.commit(cn, stmt, rs);

		} catch (SQLException e) {
			throw new XCryptoDatabaseFailure(e, "Retrieve the HSM properties.");
		} finally {
			try {
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				EventRecorder.recordEvent(e);
			}
		}

		return hsm_properties_map;
	}

	public HsmType getType() {
		return this.type;
	}

	public String getDescription() {
		return this.description;
	}

	public String getAddress() {
		return this.address;
	}

	public int getPort() {
		return this.port;
	}

	public Integer getSecurePort() {
		return this.secure_port;
	}

	/**
	 * Returns the live map, so changes made here are seen by every holder of this config.
	 */
	public Map<String, String> getHsmProperties() {
		return this.hsm_properties;
	}

	int getShortTimeout() {
		return this.timeout_short;
	}

	int getLongTimeout() {
		return this.timeout_long;
	}

	int getManualTimeout() {
		return this.timeout_manual;
	}

	/**
	 * Always returns the long-operation default constant and ignores the configured timeout_long.
	 */
	int getDefaultTimeout() {
		return DEFAULT_LONG_TIMEOUT_VALUE_IN_MS;
	}

	public String getParameters() {
		return this.parameters;
	}

	public boolean isDefault() {
		return this.is_default;
	}

	public String getHsmProfile() {
		return profile;
	}

}
