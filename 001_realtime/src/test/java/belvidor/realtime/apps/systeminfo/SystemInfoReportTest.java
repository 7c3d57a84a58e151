/*
 * Runs SystemInfo's main end to end on the database: the shipped configuration tree is copied into
 * a temporary Belvidor directory, an HTML report generator and three section collectors are
 * registered as cfg_custom_classes rows, and the written HTML report and the distribution
 * directory are checked. Every inserted row carries one name prefix, so cleanup removes exactly
 * those rows. The second test marshals a Section holding a Table with JAXB and unmarshals it,
 * checking that column names and records survive.
 */
package belvidor.realtime.apps.systeminfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.apps.systeminfo.infocollection.SystemInfoCollector;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.Table;
import belvidor.realtime.apps.systeminfo.reportgeneration.ReportGenerator;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * SystemInfo run from its main against the stand-in database (run under stubs/db/with-db.sh): the shipped
 * default configuration and operating system script in a Belvidor directory, the HTML report generator and
 * the General, Operating System and Database section collectors configured as cfg_custom_classes rows; the
 * report is written and distributed. A section that holds a table goes through JAXB and back.
 */
class SystemInfoReportTest
{
	/**
	 * The shared prefix of each unique_name this test inserts; the finally block deletes by
	 * "prefix%" and leaves other rows alone.
	 */
	private static final String PREFIX = "SystemInfoReportTest ";

	@Test
	void writesReportOfThisMachine(@TempDir Path dir) throws Exception
	{
		Path belvidor_dir = dir.resolve("belvidor");
		Path shipped = Paths.get("src/main/belvidor");
		// Files.walk yields the root first and each directory before its contents, so walk order
		// creates each directory before the files copied into it; Files.copy of a directory makes
		// an empty one.
		try (Stream<Path> files = Files.walk(shipped))
		{
			for (Path file : (Iterable<Path>)files::iterator)
			{
				// For the root itself relativize gives an empty path, and resolving that gives
				// belvidor_dir, so the first copy creates the target directory.
				Files.copy(file, belvidor_dir.resolve(shipped.relativize(file).toString()));
			}
		}
		Files.writeString(belvidor_dir.resolve(".applications"),
			"<applications><application name=\"Realtime Framework\" version=\"5.6\" install_type=\"Principal Server\"/></applications>");
		System.setProperty("belvidor.env.dir", belvidor_dir.toString());
		execute("insert into cfg_custom_classes (unique_name, category, display_name, class_name, parameters) values (?, ?, ?, ?, ?)",
			PREFIX + "HTML", ReportGenerator.REPORT_GENERATORS_CLASS_CATEGORY, "HTML report",
			"belvidor.realtime.apps.systeminfo.reportgeneration.generators.HtmlReportGenerator",
			"<parameters><enabled>True</enabled></parameters>");
		String collectors = "belvidor.realtime.apps.systeminfo.infocollection.collectors.";
		String[][] sections = { { "General", "GeneralSectionCollector" }, { "OS", "OsSectionCollector" }, { "Database", "DatabaseSectionCollector" } };
		// Positions follow array order: General 1, OS 2, Database 3.
		for (int i = 0; i < sections.length; i++)
		{
			execute("insert into cfg_custom_classes (unique_name, category, display_name, class_name, parameters) values (?, ?, ?, ?, ?)",
				PREFIX + sections[i][0], SystemInfoCollector.SECTION_COLLECTORS_CLASS_CATEGORY, sections[i][0], collectors + sections[i][1],
				"<parameters><position>" + (i + 1) + "</position><enabled>True</enabled></parameters>");
		}
		try
		{
			Path report_dir = dir.resolve("report");
			Path distrib_dir = dir.resolve("distribution");
			// Both output paths go in as -report: and -distrib: options; neither directory exists
			// before the run.
			SystemInfo.main(new String[] { "-report:" + report_dir, "-distrib:" + distrib_dir });

			String report = Files.readString(report_dir.resolve("SystemInfo.html"));
			assertTrue(report.contains("<h2>General Information</h2>") && report.contains("<h2>Operating System Information</h2>")
				&& report.contains("<h2>Database Information</h2>"), report);
			assertTrue(report.contains(InfoCollectionHelper.getInstance().getHostName()), report);
			assertTrue(report.contains("Linux " + System.getProperty("os.version")), report);
			// The version cell must match the live server's own answer to "show server_version".
			assertTrue(report.contains("<td>" + serverVersion() + "</td>"), report);
			// SQL Server's catalog (serverproperty, sys.* views) is not there: reported as the code reports it
			assertTrue(report.contains("Could not collect Database Information."), report);
			assertTrue(Files.isDirectory(distrib_dir));
		}
		finally
		{
			// Runs whether main or an assertion failed, so no generator or collector rows stay
			// behind.
			execute("delete from cfg_custom_classes where unique_name like ?", PREFIX + "%");
		}
	}

	@Test
	void aSectionHoldingATableIsMapped() throws Exception
	{
		Section section = new Section("Totals");
		section.addChildItem(new Table("Counts", new String[] { "Message Type", "Count" }, List.<String[]>of(new String[] { "0200", "3" })));
		JAXBContext context = JAXBContext.newInstance(Section.class, Table.class);
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(section, xml);
		// The unmarshalled root is a Section; its first child item is cast back to Table to read
		// what was mapped.
		Table table = (Table)((Section)context.createUnmarshaller().unmarshal(new StringReader(xml.toString()))).childItemIterator().next();
		// Arrays.toString joins values with ", " inside brackets, hence "[Message Type, Count]
		// [0200, 3]".
		assertEquals("[Message Type, Count] [0200, 3]", Arrays.toString(table.getColumnNames()) + " " + Arrays.toString(table.getRecords().get(0)));
	}

	private static String serverVersion() throws Exception
	{
		try (Connection cn = JdbcManager.getDefaultConnection(); Statement stmt = cn.createStatement();
			ResultSet rs = stmt.executeQuery("show server_version"))
		{
			// The statement returns a single row, so the first row is read without checking.
			rs.next();
			return rs.getString(1);
		}
	}

	private static void execute(String sql, String... values) throws Exception
	{
		try (Connection cn = JdbcManager.getDefaultConnection(); PreparedStatement stmt = cn.prepareStatement(sql))
		{
			for (int i = 0; i < values.length; i++)
			{
				// Every parameter is bound as a string, at index i + 1 because JDBC parameters
				// count from 1.
				stmt.setString(i + 1, values[i]);
			}
			stmt.executeUpdate();
			// Committed before the connection closes, so the insert or delete takes effect for the
			// connections SystemInfo opens itself.
			JdbcManager.commit(cn);
		}
	}
}
