package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.XCheckDigitsFailure;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.stream.XStreamBase;

/**
 * Migrates the live terminal KEK, KWP and RTKS keys of the RG7000 away from the shared key type
 * 002 to the key types RG7000DesKeyImpl.getRG7000KeyType uses when key type 002 separation is
 * enforced: KEK "80D", KWP "70D", RTKS "90D".
 * <BR><BR>
 * No command is named for the migration, so a key is re-encrypted with the command the sibling
 * key implementations use to re-encrypt a key under the LMK (BW, translate key from old to new
 * LMK), with the new key type in its key type field. Its check value is then generated (BU) under
 * the new key type and compared with the stored check digits before the key's row in
 * crypto_dea1_keys is replaced. A key failing either step is recorded and left as it was.
 */
public class DesKeyMigrator extends Observable
{
	/**
	 * Custom class of the RTKS keys, used by both the candidate query and getNewKeyType, so the
	 * two always agree.
	 */
	private static final String RTKS_CUSTOM_CLASS = "CUSTOM DES KEY:RTKS";

	/**
	 * Reads the non-empty terminal KEK, KWP and RTKS keys of the RG7000, migrates each one and
	 * replaces its live value. Observers are notified with the report after every key.
	 */
	public MigrationReport migrateKeys()
	throws Exception
	{
		CryptoCfgManager crypto_cfg_manager = CryptoManager.getStaticConfiguration();
		MigrationReport migration_report = new MigrationReport();

		// The query does not filter on domain, so keys outside the TERMINAL domain are dropped
		// here and never counted.
		List<DesKey> keys = new ArrayList<DesKey>();
		for (String name : getCandidateNames())
		{
			DesKey key = (DesKey) crypto_cfg_manager.getIKey(name);
			if (key.getContents().getDomain() == DesKeyDomain.TERMINAL)
			{
				keys.add(key);
			}
		}
		// Only terminal keys count. The total is set before any key is migrated, so observers can
		// measure progress against it.
		migration_report.total_migratable_keys = keys.size();

		ICryptoConnection connection = crypto_cfg_manager.getConnectionToHsmService();
		for (DesKey key : keys)
		{
			DesKeyContents contents = key.getContents();
			String key_name = contents.getName();
			// These are set before the try, so a key that fails still counts as read. After each
			// key, read equals migrated plus both failure counters.
			migration_report.counter_keys_read++;
			migration_report.last_processed_key_name = key_name;
			try
			{
				String new_key_type = getNewKeyType(contents);
				String migrated = migrate(contents.getValueUnderKsk(), new_key_type, connection);
				// Stored check digits are compared in upper case, and null counts as none.
				String orig_check_digits = key.getCheckDigits() == null ? "" : key.getCheckDigits().toUpperCase();
				// With no stored check digits, the check value of the value being migrated (key type
				// 002) is compared instead.
				if (orig_check_digits.length() == 0)
				{
					orig_check_digits = generateCheckValue(stripKeySchemeIndicator(contents.getValueUnderKsk()), "002", connection);
				}
				String new_check_digits = generateCheckValue(migrated, new_key_type, connection);
				// Either value may be a prefix of the other, since the stored check digits can be
				// shorter than the six generated: stored "A1B2" matches generated "A1B2C3".
				if (!orig_check_digits.startsWith(new_check_digits) && !new_check_digits.startsWith(orig_check_digits))
				{
					throw new XCheckDigitsFailure(key_name, orig_check_digits, new_check_digits);
				}
				// The row is written before the in-memory value, so if the update throws, the
				// contents keep the old value and the key counts as a failed migration. Each
				// update commits on its own, so keys done before a later failure stay migrated.
				replaceValueUnderKsk(key_name, migrated);
				contents.setValueUnderKsk(migrated);
				migration_report.counter_keys_migrated++;
			}
			catch (Exception ex)
			{
				// Every other exception (HSM, configuration or database) counts as a failed
				// migration, and none of them stops the loop.
				if (ex instanceof XCheckDigitsFailure)
				{
					migration_report.counter_keys_failed_check++;
				}
				else
				{
					migration_report.counter_keys_failed_migration++;
				}
				migration_report.failures.add(new MigrationFailure(key_name, ex));
			}
			// Observable notifies only after setChanged. Every notification passes the same report
			// object, which later keys keep updating.
			setChanged();
			notifyObservers(migration_report);
		}
		return migration_report;
	}

	/**
	 * Migrates one value under the LMK (a KEYVAL, with or without its key scheme indicator) from
	 * key type 002 to the terminal PIN key type "70D". Returns the migrated value without a key
	 * scheme indicator.
	 */
	public static String migrateKEYVALFromKeyType002(String keyval, ICryptoConnection crypto_connection)
	throws XCrypto
	{
		// The key type is always "70D", whatever key the value belongs to.
		return migrate(keyval, "70D", crypto_connection);
	}

	/** The new key type of a terminal key, as getRG7000KeyType maps it under 002 separation. */
	protected static String getNewKeyType(DesKeyContents contents)
	throws XCrypto
	{
		if (contents.getType() == DesKeyType.KEK)
		{
			return "80D";
		}
		else if (contents.getType() == DesKeyType.KWP)
		{
			return "70D";
		}
		else if (contents.getType() == DesKeyType.CUSTOM && RTKS_CUSTOM_CLASS.equals(contents.getCustomClassUniqueName()))
		{
			return "90D";
		}
		// migrateKeys counts this as a failed migration, not a check failure.
		throw new XCryptoConfigError("The key '" + contents.getName() + "' is not a KEK, KWP or RTKS key.");
	}

	/** Builds the BW request that re-encrypts a key type 002 value under the new key type. */
	protected static RG7000Request buildMigrationRequest(String keyval, String new_key_type)
	throws XCrypto
	{
		// The indicator is stripped and then rebuilt from the length, so a value with or without
		// one gives the same request.
		String value = stripKeySchemeIndicator(keyval);
		RG7000Request req = new RG7000Request(CommandCode.BW_TRANSLATE_KEY_FROM_OLD_TO_NEW_LMK);
		req.putField(FieldName.KEY_TYPE_CODE, "FF");
		// getLengthCode runs first, so any length other than 16, 32 or 48 throws before the triple
		// indicator could be chosen.
		req.putField(FieldName.KEY_LENGTH, getLengthCode(value));
		req.putField(FieldName.KEY, getKeySchemeIndicator(value) + value);
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.KEY_TYPE, new_key_type);
		req.putField(FieldName.DELIMITER2, ";");
		req.putField(FieldName.KEY_SCHEME_ZMK, "0");
		// Single length values have no indicator, so "0" takes its place in this field.
		req.putField(FieldName.KEY_SCHEME_LMK, getKeySchemeIndicator(value).length() == 0 ? "0" : getKeySchemeIndicator(value));
		req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "0");
		return req;
	}

	private static String migrate(String keyval, String new_key_type, ICryptoConnection connection)
	throws XCrypto
	{
		RG7000Request req = buildMigrationRequest(keyval, new_key_type);
		RG7000Response rsp = sendAndReceive(req, connection);
		ARG7000KeyImpl.processResponseAndErrorCode(req, rsp);
		// Stored without an indicator, because the request builders add it back from the length.
		return stripKeySchemeIndicator(rsp.getField(FieldName.KEY));
	}

	/** Generates the 6-digit check value of a value under the LMK with the given key type (BU). */
	private static String generateCheckValue(String value, String key_type, ICryptoConnection connection)
	throws XCrypto
	{
		RG7000Request req = new RG7000Request();
		req.putField(FieldName.COMMAND_CODE, CommandCode.BU_GENERATE_A_KEY_CHECK_VALUE);
		req.putField(FieldName.KEY_TYPE_CODE, "FF");
		req.putField(FieldName.KEY_LENGTH, getLengthCode(value));
		req.putField(FieldName.KEY_UNDER_LMK, getKeySchemeIndicator(value) + value);
		req.putField(FieldName.KEY_TYPE_DELIMITER, ";");
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.KEY_SCHEME_ZMK, "0");
		req.putField(FieldName.KEY_SCHEME_LMK, "0");
		req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");
		RG7000Response rsp = sendAndReceive(req, connection);
		ARG7000KeyImpl.processResponseAndErrorCode(req, rsp);
		return rsp.getField(FieldName.KEY_CHECK_VALUE);
	}

	private static RG7000Response sendAndReceive(RG7000Request req, ICryptoConnection connection)
	throws XCrypto
	{
		// The command code goes into the thread's match data before sending. The timeout comes
		// from the command's time category for a RACAL HSM.
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.HSM_COMMAND_CODE, req.getCommand());
		int timeout = CryptoManager.getHsmCommandTimeoutValue(RG7000MsgFactory.getCommandTimeCategory(req.getCommand()), HsmType.RACAL);
		RG7000Response rsp = new RG7000Response();
		try
		{
			rsp.fromMsg(connection.sendAndReceive(req.toMsg(), timeout));
		}
		catch (XStreamBase e)
		{
			throw new XCryptoMessageFailure(e, false);
		}
		return rsp;
	}

	/** A value of 17, 33 or 49 characters carries a one-character key scheme indicator. */
	private static String stripKeySchemeIndicator(String value)
	{
		// Only lengths of the form 16n+1 lose their first character: "U" plus 32 hex gives the 32
		// hex. Values of 16, 32 and 48 characters are returned unchanged.
		return value.length() % 16 == 1 ? value.substring(1) : value;
	}

	/** Single length values take no indicator; double and triple take the LMK variant one. */
	private static String getKeySchemeIndicator(String value)
	throws XCrypto
	{
		if (value.length() == 16)
		{
			return "";
		}
		return value.length() == 32 ? KeyScheme.VARIANT_DOUBLE.getValue() : KeyScheme.VARIANT_TRIPLE.getValue();
	}

	private static String getLengthCode(String value)
	throws XCrypto
	{
		switch (value.length())
		{
			case 16: return "0";
			case 32: return "1";
			case 48: return "2";
		}
		throw new XCryptoConfigError("A KEYVAL of " + value.length() + " characters is not a DES key under the LMK.");
	}

	private static List<String> getCandidateNames()
	throws Exception
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<String> names = new ArrayList<String>();
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			// Filters on HSM type, non-empty rows and key type. key_type is numeric, hence the
			// parsed values.
			stmt = cn.prepareStatement("SELECT name FROM crypto_dea1_keys WHERE empty <> 1 AND hsm_type = ? "
				+ "AND (key_type = ? OR key_type = ? OR (key_type = ? AND custom_class = ?))");
			stmt.setString(1, HsmType.RACAL.toString());
			stmt.setInt(2, Integer.parseInt(DesKeyType.KEK.getValue()));
			stmt.setInt(3, Integer.parseInt(DesKeyType.KWP.getValue()));
			stmt.setInt(4, Integer.parseInt(DesKeyType.CUSTOM.getValue()));
			stmt.setString(5, RTKS_CUSTOM_CLASS);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				names.add(rs.getString(1));
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return names;
	}

	private static void replaceValueUnderKsk(String key_name, String value_under_ksk)
	throws Exception
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareStatement("UPDATE crypto_dea1_keys SET val_under_ksk = ? WHERE name = ?");
			stmt.setString(1, value_under_ksk);
			stmt.setString(2, key_name);
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/** The running totals of a migration, passed to the observers after every key. */
	public static class MigrationReport
	{
		private int total_migratable_keys;
		private int counter_keys_read;
		private int counter_keys_migrated;
		private int counter_keys_failed_migration;
		private int counter_keys_failed_check;
		private String last_processed_key_name = "";
		/**
		 * getFailures returns this list itself, not a copy.
		 */
		private List<MigrationFailure> failures = new ArrayList<MigrationFailure>();

		public int getTotalMigratableKeys()
		{
			return total_migratable_keys;
		}

		public int getCounterKeysRead()
		{
			return counter_keys_read;
		}

		public int getCounterKeysFailedMigration()
		{
			return counter_keys_failed_migration;
		}

		public int getCounterKeysFailedCheck()
		{
			return counter_keys_failed_check;
		}

		public String getLastProcessedKeyName()
		{
			return last_processed_key_name;
		}

		public List<MigrationFailure> getFailures()
		{
			return failures;
		}

		@Override
		public String toString()
		{
			return "Key Type Migration Report" +
				"\n--------------------------------------" +
				"\nKeys processed      : " + counter_keys_read +
				"\nKeys failed -" +
				"\n  migration         : " + counter_keys_failed_migration +
				"\n  check digits      : " + counter_keys_failed_check +
				"\nKeys migrated       : " + counter_keys_migrated +
				"\n--------------------------------------" +
				"\n";
		}
	}

	/** A key that failed migration or check digit verification, and why. */
	public static class MigrationFailure
	{
		private String key_name;
		private Exception cause;

		public MigrationFailure(String key_name, Exception cause)
		{
			this.key_name = key_name;
			this.cause = cause;
		}

		public String getKeyName()
		{
			return key_name;
		}

		public Exception getCause()
		{
			return cause;
		}
	}
}
