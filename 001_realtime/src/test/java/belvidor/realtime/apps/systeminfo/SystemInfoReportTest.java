package belvidor.realtime.apps.systeminfo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.apps.systeminfo.infocollection.SystemInfoCollector;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.ASectionCollector;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.DatabaseSectionCollector;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.GeneralSectionCollector;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.OsSectionCollector;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Heading;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.reportdistribution.ReportDistributor;
import belvidor.realtime.apps.systeminfo.reportgeneration.ReportGenerator;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The SystemInfo report run against the stand-in database (run under stubs/db/with-db.sh): the shipped
 * default configuration and operating system script in a Belvidor directory, the HTML report generator
 * configured as a cfg_custom_classes row, the General, Operating System and Database sections collected
 * one after the other as SystemInfoCollector does (its start reads the class registry with T-SQL), the
 * report written and distributed as SystemInfo.execute does.
 */
class SystemInfoReportTest
{
	private static final String GENERATOR = "SystemInfoReportTest HTML";

	@Test
	void writesReportOfThisMachine(@TempDir Path dir) throws Exception
	{
		Path belvidor_dir = dir.resolve("belvidor");
		Path shipped = Paths.get("src/main/belvidor");
		try (Stream<Path> files = Files.walk(shipped))
		{
			for (Path file : (Iterable<Path>)files::iterator)
			{
				Files.copy(file, belvidor_dir.resolve(shipped.relativize(file).toString()));
			}
		}
		Files.writeString(belvidor_dir.resolve(".applications"),
			"<applications><application name=\"Realtime Framework\" version=\"5.6\" install_type=\"Principal Server\"/></applications>");
		System.setProperty("belvidor.env.dir", belvidor_dir.toString());
		execute("insert into cfg_custom_classes (unique_name, category, display_name, class_name, parameters) values (?, ?, ?, ?, ?)",
			GENERATOR, ReportGenerator.REPORT_GENERATORS_CLASS_CATEGORY, "HTML report",
			"belvidor.realtime.apps.systeminfo.reportgeneration.generators.HtmlReportGenerator",
			"<parameters><enabled>True</enabled></parameters>");
		try
		{
			Path report_dir = dir.resolve("report");
			Path distrib_dir = dir.resolve("distribution");
			ReportGenerator.setReportDirectoryPath(report_dir.toString());
			ReportDistributor.setReportDistribDirPath(distrib_dir.toString());
			SystemInfoConfig config = new SystemInfoConfig();
			ReportGenerator generator = new ReportGenerator(config);
			ReportDistributor distributor = new ReportDistributor(config);

			ReportGenerator.clearReportDirectory();
			InfoPage system_info = new InfoPage(SystemInfoCollector.MAIN_INFO_PAGE_NAME);
			system_info.addHeading(new Heading("Belvidor SystemInfo Report",
				InfoCollectionHelper.getInstance().getHostName(), InfoCollectionHelper.getInstance().getDateString()));
			for (ASectionCollector collector : new ASectionCollector[] {
				new GeneralSectionCollector(), new OsSectionCollector(), new DatabaseSectionCollector() })
			{
				collector.init(config);
				system_info.addSection(collector.collect(system_info));
			}
			generator.generate(system_info);
			distributor.distribute();

			String report = Files.readString(report_dir.resolve("SystemInfo.html"));
			assertTrue(report.contains(InfoCollectionHelper.getInstance().getHostName()), report);
			assertTrue(report.contains("Linux " + System.getProperty("os.version")), report);
			assertTrue(report.contains("<td>" + serverVersion() + "</td>"), report);
			assertTrue(Files.isDirectory(distrib_dir));
		}
		finally
		{
			execute("delete from cfg_custom_classes where unique_name = ?", GENERATOR);
		}
	}

	private static String serverVersion() throws Exception
	{
		try (Connection cn = JdbcManager.getDefaultConnection(); Statement stmt = cn.createStatement();
			ResultSet rs = stmt.executeQuery("show server_version"))
		{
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
				stmt.setString(i + 1, values[i]);
			}
			stmt.executeUpdate();
			JdbcManager.commit(cn);
		}
	}
}
