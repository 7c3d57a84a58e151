package belvidor.realtime.sdk.ipc;

import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Log of the secured exchanges with the certificate manager: one row per exchange in the database
 * (stored procedure pki_exchange_log_insert), with the reporting party, the session's master secret
 * (where there is one), the addresses and the times of first contact, start and completion.
 */
public class ExchangeLog
{
	/**
	 * Writes one row and commits it. The connection and statement are released even when the call
	 * fails, and the SQLException reaches the caller. A null secret is stored as an empty string
	 * and a null time as SQL NULL.
	 */
	public static void reportExchange(String source, byte[] master_secret, String local_address,
		String remote_address, DateTime first_contact, DateTime start_exchange, DateTime exchange_complete)
		throws SQLException
	{
		Connection cn = null;
		CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call pki_exchange_log_insert (?,?,?,?,?,?,?)}");
			stmt.setString(1, source);
			stmt.setString(2, bytesToString(master_secret));
			stmt.setString(3, local_address);
			stmt.setString(4, remote_address);
			stmt.setTimestamp(5, time(first_contact));
			stmt.setTimestamp(6, time(start_exchange));
			stmt.setTimestamp(7, time(exchange_complete));
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/**
	 * @return The bytes as upper case hex, or an empty string for null.
	 */
	public static String bytesToString(byte[] bytes)
	{
		// Decoding through ISO-8859-1 turns each byte into exactly one character with the same
		// value before the hex conversion.
		return (bytes == null) ? "" : Transform.fromBinToHex(new String(bytes, StandardCharsets.ISO_8859_1));
	}

	private static Timestamp time(DateTime time)
	{
		return (time == null) ? null : time.toSqlTimestamp();
	}
}
