package belvidor.realtime.sdk.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * J13: a hotcard file (Hotcards.txt of an institution, incremental format: action,pan,rsp_code,auth_id_rsp,
 * seq_nr,tel_nr,last_used) loaded into tm_hotcards the way HotcardLoader loads the HOTCARDS_PARTIAL jobs,
 * on the stand-in database; a record with an unknown action stops the load with the loader's error.
 */
class HotcardLoaderTest
{
	@TempDir
	Path dir;

	private static String sql(String query, String... updates) throws Exception
	{
		Connection cn = JdbcManager.getDefaultConnection();
		Statement stmt = cn.createStatement();
		for (String update : updates)
		{
			stmt.execute(update);
		}
		StringBuilder rows = new StringBuilder();
		if (query != null)
		{
			ResultSet rs = stmt.executeQuery(query);
			while (rs.next())
			{
				rows.append(rs.getString(1)).append(';');
			}
			rs.close();
		}
		JdbcManager.commit(cn, stmt);
		JdbcManager.cleanup(cn, stmt);
		return rows.toString();
	}

	private boolean load(String... lines) throws Exception
	{
		Files.write(dir.resolve("Hotcards.txt"), Arrays.asList(lines));
		HotcardLoaderIncremental update = new HotcardLoaderIncremental(false);
		try
		{
			update.setLocation(dir.toString() + File.separator);
			update.setInstitution("BANK");
			update.setParticipantId(-1);
			update.setProfile(null);
			return update.handleHotcards();
		}
		finally
		{
			update.close();
		}
	}

	@Test
	void aHotcardFileLoadsAndAnUnknownActionStopsTheLoad() throws Exception
	{
		assumeTrue(System.getProperty("belvidor.jdbc.datasource.bindings") != null, "needs the stand-in database");
		// the loader's security manager reads where the certificate manager is and the current key
		sql(null, "delete from tm_hotcards", "delete from pki_certmgr_config", "delete from pki_keys",
			"insert into pki_certmgr_config (host, service_port) values ('127.0.0.1', 1)",
			"insert into pki_keys (creation_date) values (now())");

		assertTrue(load("I,4000001234567899,41,123456,001,0215551234,20240131", "I,4000001234567881,43,,,,",
			"U,4000001234567881,62,,,,"));
		assertEquals("4000001234567881,62,NIL,-1;4000001234567899,41,001,-1;",
			sql("select pan || ',' || rsp_code || ',' || seq_nr || ',' || participant_id from tm_hotcards order by pan"));
		assertEquals("2024-01-31;", sql("select cast(last_used as date) from tm_hotcards where pan = '4000001234567899'"));

		Exception e = assertThrows(Exception.class, () -> load("D,4000001234567899,,,001,,", "X,4000001234567881,43,,,,"));
		assertEquals("SQL error occurred", e.getMessage());
		assertTrue(sql("select pan from tm_hotcards").contains("4000001234567881"));
	}
}
