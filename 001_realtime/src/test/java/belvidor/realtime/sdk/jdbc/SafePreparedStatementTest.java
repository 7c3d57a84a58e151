/*
 * Checks, against a live database reached through JdbcManager's realtime connection, that
 * setObject with a plain null on a numeric column stores SQL NULL. The table is temporary and the
 * work is rolled back before the connection closes, so nothing is left behind.
 */
package belvidor.realtime.sdk.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * Null values set on a prepared statement of the project's jdbc code, on the stand-in database.
 */
class SafePreparedStatementTest
{
	@Test
	void anUntypedNullIsStoredInANumericColumn() throws Exception
	{
		// The connection is closed in finally even when an assertion fails; the rollback is
		// reached only on success.
		Connection cn = JdbcManager.getRealtimeConnection();
		try
		{
			try (Statement stmt = cn.createStatement())
			{
				stmt.execute("create temporary table safe_null_test (id int, amount numeric(12, 2))");
			}
			try (PreparedStatement stmt = cn.prepareStatement("insert into safe_null_test (id, amount) values (?, ?)"))
			{
				stmt.setObject(1, 7);
				// A null with no type gives the driver no SQL type for the column, yet the insert
				// must still put it into the numeric column.
				stmt.setObject(2, null);
				assertEquals(1, stmt.executeUpdate());
			}
			try (Statement stmt = cn.createStatement(); ResultSet rs = stmt.executeQuery("select amount from safe_null_test where id = 7"))
			{
				assertTrue(rs.next());
				// wasNull reports on the last column read, so getBigDecimal must be called first
				// even though its value is ignored.
				rs.getBigDecimal(1);
				assertTrue(rs.wasNull());
			}
			cn.rollback();
		}
		finally
		{
			cn.close();
		}
	}
}
