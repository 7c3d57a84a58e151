package belvidor.realtime.irp.bin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;


/**
 * The irp VisaBinLoader as a user runs it (its own process, on the stand-in database): a Visa BIN
 * file (TC33: non-plus, Plus or NRL format) -> cp_bins, as the irp BIN tree reads them; a malformed BIN is reported by
 * the loader's InvalidBin event and its exit code.
 */
class VisaBinLoaderTest
{
	@TempDir
	Path dir;

	/** A 168-character record: an identifier at column 34 (header, trailer) or up to three BIN entries. */
	static String record(String marker, String... entries)
	{
		// Blanks fill the full width so that markers and entries land at fixed columns.
		StringBuilder line = new StringBuilder(" ".repeat(168));
		if (marker != null)
		{
			line.replace(34, 34 + marker.length(), marker);
		}
		// Entry i starts at column 41 + 40i, that is 41, 81 or 121, so three 10-character entries
		// end well before column 168.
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
			"-Dbelvidor.env.dir=" + dir, "-cp", System.getProperty("java.class.path"), VisaBinLoader.class.getName()));
		cmd.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(cmd).inheritIO().start();
		// A hanging loader fails the test after 120 seconds instead of blocking it. exitValue is
		// read only once the process has ended.
		assertTrue(process.waitFor(120, TimeUnit.SECONDS));
		return process.exitValue();
	}

	/**
	 * Runs SQL with psql (the stand-in's PG* variables are set), not through JdbcManager: other tests of this module
	 * bind JdbcManager to canned rows for the whole test JVM.
	 */
	static String psql(String sql) throws Exception
	{
		// -t and -A print bare rows joined by newlines, the form the assertions compare.
		// ON_ERROR_STOP makes a failing statement give a nonzero exit.
		Process process = new ProcessBuilder("psql", "-q", "-t", "-A", "-v", "ON_ERROR_STOP=1", "-c", sql)
			.redirectErrorStream(true).start();
		// Output is drained before waitFor so that a full pipe cannot stall psql. Stderr is merged
		// in, so a failure shows in the assertion message.
		String out = new String(process.getInputStream().readAllBytes()).trim();
		assertEquals(0, process.waitFor(), out);
		return out;
	}

	@Test
	void aBinFileLoadsItsBinRangesAndABadBinIsReported() throws Exception
	{
		assumeTrue(System.getenv("PGPORT") != null, "needs the stand-in database");
		// CLEANUP runs first, so rows left by an earlier failed run do not change the results.
		psql(CLEANUP + "insert into cp_cards (card) values ('DefaultCard'); insert into cp_bin_list_suppliers values ('Visa')");
		try
		{
			load();
		}
		finally
		{
			psql(CLEANUP);
		}
	}

	@Test
	void aPlusFileWithAnEmptyLastLineLoadsAllItsBins() throws Exception
	{
		assumeTrue(System.getenv("PGPORT") != null, "needs the stand-in database");
		psql(CLEANUP + "insert into cp_cards (card) values ('DefaultCard'); insert into cp_bin_list_suppliers values ('Visa')");
		try
		{
			Path file = dir.resolve("plus_bins.txt");
			// The final empty string writes an empty last line. Both BINs must still load and the
			// exit code must stay 0.
			Files.write(file, Arrays.asList(record("HEADER     BINDISTR"), record(null, "1606412345"), record(null, "1606455555"), ""));
			assertEquals(0, runLoader(file.toString(), dir.toString(), "0", "1"));
			assertEquals("412345\n455555", psql("select bin from cp_bins where bin_list_supplier = 'Visa' order by bin"));
		}
		finally
		{
			psql(CLEANUP);
		}
	}

	@Test
	void anNrlFileLoadsTheBinsAfterANonNumericBin() throws Exception
	{
		assumeTrue(System.getenv("PGPORT") != null, "needs the stand-in database");
		psql(CLEANUP + "insert into cp_cards (card) values ('DefaultCard'); insert into cp_bin_list_suppliers values ('Visa')");
		try
		{
			// an NRL record: the report id at column 16, then PAN length, BIN length and the BIN from column 34
			String nrl = " ".repeat(16) + "DSNRLFULDY" + " ".repeat(8);
			Path file = dir.resolve("nrl_bins.txt");
			// The NRL prefix is 16 + 10 + 8 = 34 characters. substring(34) drops the record's
			// first 34 blank columns, so the entry text follows that prefix directly.
			Files.write(file, Arrays.asList(record("HEADER     BINDISTR"), nrl + record("1606412345").substring(34),
				nrl + record("16064X5555").substring(34), nrl + record("1606455555").substring(34)));
			// Exit code 1 because the non-numeric BIN is skipped with a warning. The BIN after it
			// still loads.
			assertEquals(1, runLoader(file.toString(), dir.toString(), "0", "3"));
			assertEquals("412345\n455555", psql("select bin from cp_bins where bin_list_supplier = 'Visa' order by bin"));
		}
		finally
		{
			psql(CLEANUP);
		}
	}

	/** This test's rows. */
	private static final String CLEANUP = "delete from cp_bins where bin_list_supplier = 'Visa';"
		+ "delete from cp_cards where card = 'DefaultCard'; delete from cp_bin_list_suppliers where bin_list_supplier = 'Visa';"
		+ "delete from support_event_log where entity = 'VisaBinLoader';";

	private void load() throws Exception
	{
		Path file = dir.resolve("visa_bins.txt");
		// "1906400000" reads as PAN length 19, BIN length 06 and BIN 400000, which is the
		// pan_length 19 row expected below.
		Files.write(file, Arrays.asList(record("HEADER     BINDISTR"), record(null, "1606412345", "1606455555", "1906400000"),
			record("TAPETRAILERBINDISTR")));

		// card product DefaultCard and BIN list supplier Visa when -p and -b are not given
		assertEquals(0, runLoader(file.toString(), dir.toString(), "0", "0"));

		// the BIN ranges as the irp BIN tree reads them (cp_get_bins)
		assertEquals("400000|DefaultCard|19|0|0|Visa\n412345|DefaultCard|16|0|0|Visa\n455555|DefaultCard|16|0|0|Visa",
			psql("select bin, card, pan_length, exclude, issuer_connected, bin_list_supplier from cp_get_bins()"));

		// a BIN that is not numeric: the loader records InvalidBin, skips it and ends with warnings (1)
		Files.write(file, Arrays.asList(record("HEADER     BINDISTR"), record(null, "1606412345", "1606445X55", "1906400000"),
			record("TAPETRAILERBINDISTR")));
		assertEquals(1, runLoader(file.toString(), dir.toString(), "0", "0"));
		assertTrue(psql("select description from support_event_log where entity = 'VisaBinLoader'").contains("45X55"));
		// The second load replaces the Visa rows rather than adding to them: 455555 from the first
		// load is gone, and the bad BIN is not stored.
		assertEquals("400000\n412345", psql("select bin from cp_bins where bin_list_supplier = 'Visa' order by bin"));
	}
}
