package belvidor.realtime.sdk.installfw.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.installfw.core.Status;

/**
 * The example host's actions on the stand-in database: properties set and read back (one through SQL), the
 * install begun in the database registry, the key store backed up before its migration, which stops at the key
 * store password (its built-in part is not in this tree).
 */
class InstallHostTest
{
	@TempDir
	Path dir;

	@Test
	void actionsSetPropertiesBeginTheInstallAndBackUpTheKeyStore() throws Exception
	{
		Path keystores = Files.createDirectories(dir.resolve("realtime/keystore"));
		// The content does not matter; the file has to exist to be backed up.
		Files.write(keystores.resolve("belvidor.ks"), new byte[] { 1, 2, 3 });
		Project project = new Project();
		List<Status> errors = new ArrayList<Status>();
		// Only ERROR statuses are kept.
		project.addLogListener(status -> {
			if (status.getSeverity() == Status.ERROR)
				errors.add(status);
		});
		// System properties are JVM-wide, so the old value is put back or cleared in finally.
		String env_dir = System.getProperty("belvidor.env.dir");
		System.setProperty("belvidor.env.dir", dir.toString());
		try
		{
			InstallHost.runActions(project, "Realtime Framework", "5.6.00");
		}
		finally
		{
			if (env_dir == null)
				System.clearProperty("belvidor.env.dir");
			else
				System.setProperty("belvidor.env.dir", env_dir);
		}

		assertEquals("Realtime Framework 5.6.00", project.getProperty("install.title"));
		assertEquals("INSTALLING", project.getProperty("install.state"));
		// The file name, then the version passed to runActions, then _v0.
		assertTrue(Files.exists(keystores.resolve("backup/belvidor.ks_5.6.00_v0")));
		// The failed key store migration must be the only error; the properties and backup are
		// checked as done anyway.
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).getMessage().startsWith("Unable to migrate the keystore to version 1."), errors.get(0).getMessage());
	}
}
