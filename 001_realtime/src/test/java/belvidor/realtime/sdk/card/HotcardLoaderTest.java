package belvidor.realtime.sdk.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A hotcard file (Hotcards.txt of an institution, incremental format: action,pan,rsp_code,auth_id_rsp,
 * seq_nr,tel_nr,last_used) loaded into tm_hotcards the way HotcardLoader loads its HOTCARDS_PARTIAL jobs, on the
 * stand-in database; a record with an unknown action stops the load from HotcardLoader's main with the loader's
 * event, logged for the Hotcard Loader. A HOTCARDS_FULL job
 * run from HotcardLoader's main loads its file into the shadow table through bcp and switches it in. The loads run
 * in their own process and the rows are read with psql: other tests of this module bind JdbcManager to canned rows
 * for the whole test JVM.
 */
class HotcardLoaderTest
{
	@TempDir
	Path dir;

	/** Loads &lt;dir&gt;/Hotcards.txt for institution BANK as HotcardLoader does; exit code 0 when loaded, 2 on error. */
	public static class Load
	{
		public static void main(String[] args)
		{
			int exit_code = 1;
			try
			{
				HotcardLoaderIncremental update = new HotcardLoaderIncremental(false);
				try
				{
					update.setLocation(args[0] + File.separator);
					update.setInstitution("BANK");
					update.setParticipantId(-1);
					update.setProfile(null);
					exit_code = update.handleHotcards() ? 0 : 1;
				}
				finally
				{
					update.close();
				}
			}
			catch (Exception e)
			{
				System.out.println(e.getMessage());
				exit_code = 2;
			}
			System.exit(exit_code);
		}
	}

	/** A full file's line for institution BANK, rewritten by a loader of the deprecated constructor; exit code 0 when as a job's. */
	public static class DeprecatedFull
	{
		public static void main(String[] args) throws Exception
		{
			belvidor.realtime.sdk.env.SystemProperties.loadFromDatabase("Transaction Manager", true);
			FullHotcardLoader loader = new FullHotcardLoader(args[0], new Vector<String>(Arrays.asList("BANK")), "Hotcards", "Hotcards",
				"tm_hotcards", true);
			System.exit(loader.processLine("4000001234567881,43,,002,,", "BANK").equals("4000001234567881,43,,002,,,-1,") ? 0 : 1);
		}
	}

	static String psql(String sql) throws Exception
	{
		Process process = new ProcessBuilder("psql", "-q", "-t", "-A", "-v", "ON_ERROR_STOP=1", "-c", sql)
			.redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes()).trim();
		assertEquals(0, process.waitFor(), out);
		return out;
	}

	private int load(String... lines) throws Exception
	{
		Files.write(dir.resolve("Hotcards.txt"), Arrays.asList(lines));
		return run(Load.class, dir.toString());
	}

	/** Runs the main class with the argument in its own JVM; its exit code. */
	private int run(Class<?> main_class, String arg) throws Exception
	{
		Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-Dbelvidor.jdbc.datasource.bindings=" + System.getProperty("belvidor.jdbc.datasource.bindings"),
			"-Dbelvidor.env.dir=" + dir, "-cp", System.getProperty("java.class.path"), main_class.getName(), arg)
			.inheritIO().start();
		assertTrue(process.waitFor(120, TimeUnit.SECONDS));
		return process.exitValue();
	}

	@BeforeEach
	void addRows() throws Exception
	{
		assumeTrue(System.getenv("PGPORT") != null, "needs the stand-in database");
		// the loader's security manager reads where the certificate manager is and the current key
		psql(CLEANUP + "insert into pki_certmgr_config (host, service_port) values ('127.0.0.1', 1);"
			+ "insert into pki_keys (creation_date, check_value) values (now(), 'HotcardLoaderTest')");
	}

	@AfterEach
	void removeRows() throws Exception
	{
		psql(CLEANUP);
	}

	@Test
	void aHotcardFileLoadsAndAnUnknownActionStopsTheLoad() throws Exception
	{
		assertEquals(0, load("I,4000001234567899,41,123456,001,0215551234,20240131", "I,4000001234567881,43,,,,",
			"U,4000001234567881,62,,,,"));
		assertEquals("4000001234567881|62|NIL|-1\n4000001234567899|41|001|-1",
			psql("select pan, rsp_code, seq_nr, participant_id from tm_hotcards where pan like '40000012345678%' order by pan"));
		assertEquals("2024-01-31", psql("select cast(last_used as date) from tm_hotcards where pan = '4000001234567899'"));

		// from HotcardLoader's main (a HOTCARDS_PARTIAL job): the loader's event (1042) is logged for the Hotcard Loader
		Files.write(Files.createDirectories(dir.resolve("BANK")).resolve("Hotcards.txt"),
			Arrays.asList("D,4000001234567899,,,001,,", "X,4000001234567881,43,,,,"));
		psql(PROTECT_OFF + "insert into tm_loaders_downloads (job_name, job_type, institution, download_type, remote_dir, local_dir,"
			+ " files, participant_id) values ('HotcardLoaderTest', 'HOTCARDS_PARTIAL', 'BANK', 'COPY', '/', '" + dir + "', 'Hotcards.txt', -1)");
		assertEquals(1, run(HotcardLoader.class, "HotcardLoaderTest"));
		assertTrue(psql("select pan from tm_hotcards").contains("4000001234567881"));
		assertEquals("Hotcard Loader", psql("select entity from support_event_log where event_id = 1042"));
	}

	@Test
	void aShorterLineTakesNoFieldsOfTheLineBefore() throws Exception
	{
		assertEquals(0, load("I,4000001234567899,41,123456,001,0215551234,20240131", "I,4000001234567881,43"));
		assertEquals("4000001234567881|43||NIL|",
			psql("select pan, rsp_code, auth_id_rsp, seq_nr, tel_nr from tm_hotcards where pan = '4000001234567881'"));
	}

	@Test
	void aFullJobLoadsTheFileThroughBcpAndSwitchesItIn() throws Exception
	{
		Files.write(Files.createDirectories(dir.resolve("BANK")).resolve("Hotcards.txt"),
			Arrays.asList("4000001234567899,41,123456,001,0215551234,20240131", "4000001234567881,43,,002,,"));
		psql("insert into tm_hotcards values ('4000001234567881', '05', null, 'NIL', null, now(), -1, null);" + PROTECT_OFF
			+ "insert into tm_loaders_downloads (job_name, job_type, institution, download_type, remote_dir, local_dir, files,"
			+ " participant_id) values ('HotcardLoaderTest', 'HOTCARDS_FULL', 'BANK', 'COPY', '/', '" + dir + "', 'Hotcards.txt', -1)");

		assertEquals(0, run(HotcardLoader.class, "HotcardLoaderTest"));
		assertTrue(Files.readString(dir.resolve("Hotcards.txt.trace")).contains("2 rows copied."));
		assertEquals("4000001234567881|43|002\n4000001234567899|41|001",
			psql("select pan, rsp_code, seq_nr from tm_hotcards where pan like '40000012345678%' order by pan"));
		assertEquals("1", psql("select x_lock from tm_hotcards_lock"));
	}

	@Test
	void aLoaderOfTheDeprecatedConstructorRewritesAFullLine() throws Exception
	{
		psql(PROTECT_OFF);
		assertEquals(0, run(DeprecatedFull.class, dir.toString()));
	}

	private static final String PROTECT_OFF = "insert into cfg_system_properties (app_name, property, value)"
		+ " values ('Transaction Manager', 'belvidor.tranmgr.protect_hotcard_pans', 'false');";

	/** This test's rows. */
	private static final String CLEANUP = "delete from tm_hotcards where participant_id = -1"
		+ " and pan in ('4000001234567899', '4000001234567881');"
		+ "delete from tm_hotcards_1 where pan in ('4000001234567899', '4000001234567881');"
		+ "delete from tm_hotcards_2 where pan in ('4000001234567899', '4000001234567881');"
		+ "delete from tm_hotcards_lock;"
		+ "delete from tm_loaders_downloads where job_name = 'HotcardLoaderTest';"
		+ "delete from support_event_log where entity = 'Hotcard Loader';"
		+ "delete from cfg_system_properties where app_name = 'Transaction Manager'"
		+ " and property = 'belvidor.tranmgr.protect_hotcard_pans';"
		+ "delete from pki_certmgr_config where host = '127.0.0.1' and service_port = 1;"
		+ "delete from pki_keys where check_value = 'HotcardLoaderTest';";
}
