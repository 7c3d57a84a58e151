/*
 * Inserts a copy job row naming two files in a temporary remote folder, runs DownloadApp.main with
 * the job's name, then deletes the row again. It checks that both files arrived unchanged under
 * local/BANK1. The job name carries the temporary directory's name, so runs do not clash in the
 * shared table.
 */
package belvidor.realtime.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * DownloadApp reads a COPY job from tm_loaders_downloads (stand-in database) and copies the job's files into
 * the institution's folder under the local directory.
 */
class DownloadAppTest
{
	@TempDir
	Path dir;

	@Test
	void copyJobCopiesItsFilesIntoTheInstitutionFolder() throws Exception
	{
		Path remote = Files.createDirectories(dir.resolve("remote"));
		// Two source files, one with two lines, so both the whole file and its line order are
		// checked.
		Files.write(remote.resolve("hot1.txt"), Arrays.asList("4111111111111111", "5500000000000004"));
		Files.write(remote.resolve("hot2.txt"), Arrays.asList("4000000000000002"));
		Connection cn = JdbcManager.getDefaultConnection();
		// The job has type HOTCARDS_FULL, download type copy and institution BANK1; the four
		// placeholders are the job name, the remote folder, the local folder and the file list.
		PreparedStatement stmt = cn.prepareStatement("insert into tm_loaders_downloads (job_name, job_type, institution, "
			+ "download_type, remote_dir, local_dir, files) values (?, 'HOTCARDS_FULL', 'BANK1', 'copy', ?, ?, ?)");
		stmt.setString(1, "copy-" + dir.getFileName());
		stmt.setString(2, remote.toString());
		stmt.setString(3, dir.resolve("local").toString());
		// File names are separated by a tab.
		stmt.setString(4, "hot1.txt\thot2.txt");
		stmt.executeUpdate();
		// The row is committed before main runs, so main can see it.
		JdbcManager.commit(cn, stmt);
		JdbcManager.cleanup(cn, stmt);

		try
		{
			// main takes the job name as its only argument.
			DownloadApp.main(new String[] { "copy-" + dir.getFileName() });
		}
		finally
		{
			// the build's tests share the database: the hotcard loader reads every HOTCARDS_FULL job
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("delete from tm_loaders_downloads where job_name = ?");
			stmt.setString(1, "copy-" + dir.getFileName());
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
			JdbcManager.cleanup(cn, stmt);
		}

		// The files land in the local folder, under a subfolder named after the institution.
		assertEquals(Arrays.asList("4111111111111111", "5500000000000004"), Files.readAllLines(dir.resolve("local/BANK1/hot1.txt")));
		assertEquals(Arrays.asList("4000000000000002"), Files.readAllLines(dir.resolve("local/BANK1/hot2.txt")));
	}
}
