package belvidor.realtime.sdk.jdbc;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Duration;

import org.junit.jupiter.api.Test;

/**
 * The consuming of a statement's remaining results (commit, cleanup), on the stand-in database.
 */
class JdbcManagerTest
{
	@Test
	void consumingAClosedDriverStatementEndsWithItsError() throws Exception
	{
		// a driver's own statement, as a caller may pass one
		String url = "jdbc:postgresql://" + System.getenv("PGHOST") + ":" + System.getenv("PGPORT") + "/" + System.getenv("PGDATABASE");
		// Connection details come from the PG environment variables, and no password is given.
		try (Connection cn = DriverManager.getConnection(url, System.getenv("PGUSER"), null))
		{
			Statement stmt = cn.createStatement();
			stmt.execute("select 1");
			stmt.close();
			// The timeout catches consuming that never ends on a closed statement; the call must
			// end with an SQLException instead.
			assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> assertThrows(SQLException.class, () -> JdbcManager.consumeResults(stmt)));
		}
	}
}
