package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * VisaBase12BinLoader as a user runs it (its own process, on the stand-in database): a Visa BIN file
 * (TC33, non-plus format) -> cp_bins, read back as the Base II incoming reads the BINs; a malformed BIN
 * is reported by the loader's InvalidBin event and its exit code.
 */
class VisaBase12BinLoaderTest
{
	@TempDir
	Path dir;

	/** A 168-character record: an identifier at column 34 (header, trailer) or up to three BIN entries. */
	static String record(String marker, String... entries)
	{
		StringBuilder line = new StringBuilder(" ".repeat(168));
		if (marker != null)
		{
			line.replace(34, 34 + marker.length(), marker);
		}
		for (int i = 0; i < entries.length; i++)
		{
			// PAN length (2), BIN length (2) and the BIN, from column 41 of each 40-character entry
			line.replace(i * 40 + 41, i * 40 + 41 + entries[i].length(), entries[i]);
		}
		return line.toString();
	}

	private int runLoader(String... args) throws Exception
	{
		List<String> cmd = new ArrayList<String>(Arrays.asList(
			System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-Dbelvidor.jdbc.datasource.bindings=" + System.getProperty("belvidor.jdbc.datasource.bindings"),
			"-Dbelvidor.env.dir=" + dir, "-cp", System.getProperty("java.class.path"),
			VisaBase12BinLoader.class.getName()));
		cmd.addAll(Arrays.asList(args));
		// The loader's output goes to the test's own console.
		Process process = new ProcessBuilder(cmd).inheritIO().start();
		// A loader still running after 120 seconds fails the test.
		assertTrue(process.waitFor(120, TimeUnit.SECONDS));
		return process.exitValue();
	}

	static void execute(String... sql) throws Exception
	{
		Connection cn = JdbcManager.getDefaultConnection();
		Statement stmt = cn.createStatement();
		for (String s : sql)
		{
			stmt.execute(s);
		}
		// The change is committed before the connection is released.
		JdbcManager.commit(cn, stmt);
		JdbcManager.cleanup(cn, stmt);
	}

	static String query(String sql) throws Exception
	{
		Connection cn = JdbcManager.getDefaultConnection();
		Statement stmt = cn.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		StringBuilder rows = new StringBuilder();
		while (rs.next())
		{
			// Each row is followed by ';', so two rows read "a;b;" and no rows read "".
			rows.append(rs.getString(1)).append(';');
		}
		JdbcManager.commit(cn, stmt, rs);
		JdbcManager.cleanup(cn, stmt, rs);
		return rows.toString();
	}

	@Test
	void aBinFileLoadsItsBinRangesAndABadBinIsReported() throws Exception
	{
		// Without the data source bindings there is no database, and the test is skipped rather
		// than failed.
		assumeTrue(System.getProperty("belvidor.jdbc.datasource.bindings") != null, "needs the stand-in database");
		// Cleaning first as well removes rows left by an interrupted earlier run, which would
		// otherwise change the results.
		execute(CLEANUP);
		// The card product and BIN list supplier named by -p and -b are inserted before the load.
		execute("insert into cp_cards (card) values ('VisaCredit')", "insert into cp_bin_list_suppliers values ('VisaBLS')");
		try
		{
			load();
		}
		finally
		{
			execute(CLEANUP);
		}
	}

	/** This test's rows. */
	private static final String[] CLEANUP = { "delete from cp_bins where bin_list_supplier = 'VisaBLS'",
		"delete from cp_cards where card = 'VisaCredit'", "delete from cp_bin_list_suppliers where bin_list_supplier = 'VisaBLS'",
		"delete from visabase12_atm_routing where interchange_name = 'VisaInt'",
		"delete from support_event_log where entity = 'VisaBase12BinLoader'" };

	private void load() throws Exception
	{
		// the header carries the report id at column 16 and the unique id of the ATM routing at column 83
		StringBuilder header = new StringBuilder(record("HEADER     BINDISTR"));
		// Column 16 takes the report id, and columns 83 to 89 take the 7-digit unique id.
		header.replace(16, 26, "TRSVISABIN").replace(83, 90, "1234567");
		Path file = dir.resolve("visa_bins.txt");
		Files.write(file, Arrays.asList(header.toString(), record(null, "1606412345", "1606455555", "1906400000"),
			record("TRAILER    BINDISTR")));

		// The exit code is 0 when every BIN is valid. -cVisaInt also records the ATM routing for
		// that interchange.
		assertEquals(0, runLoader(file.toString(), dir.toString(), "0", "0", "-pVisaCredit", "-bVisaBLS", "-cVisaInt"));

		// The rows are ordered by bin as text: 400000, 412345, 455555. "1906400000" gives PAN
		// length 19.
		assertEquals("400000,19,VisaCredit;412345,16,VisaCredit;455555,16,VisaCredit;",
			query("select bin || ',' || pan_length || ',' || card from cp_bins where bin_list_supplier = 'VisaBLS' order by bin"));
		// The unique id read from header column 83 is stored for interchange VisaInt.
		assertEquals("1234567;", query("select unique_id from visabase12_atm_routing where interchange_name = 'VisaInt'"));
		// This reloads the static cp_bins map from the table. It must run after the load to see
		// the new rows.
		VisaBase2PostIncoming.initCpBinsHashtable();
		assertEquals(Integer.valueOf(19), VisaBase2PostIncoming.cp_bins.get("400000"));
		assertEquals(Integer.valueOf(16), VisaBase2PostIncoming.cp_bins.get("455555"));

		// a BIN that is not numeric: the loader records InvalidBin, skips it and ends with warnings (1)
		Files.write(file, Arrays.asList(header.toString(), record(null, "1606412345", "1606445X55", "1906400000"),
			record("TRAILER    BINDISTR")));
		// This run has no -c, so the ATM routing row is not touched.
		assertEquals(1, runLoader(file.toString(), dir.toString(), "0", "0", "-pVisaCredit", "-bVisaBLS"));
		assertTrue(query("select description from support_event_log where entity = 'VisaBase12BinLoader'")
			.contains("45X55"));
		// After the second load only this file's valid BINs remain for VisaBLS. The 455555 from
		// the first load is gone.
		assertEquals("400000;412345;", query("select bin from cp_bins where bin_list_supplier = 'VisaBLS' order by bin"));
	}
}
