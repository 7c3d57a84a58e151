/*
 * Runs the data source command-line tool as a separate JVM with the current class path and
 * belvidor.env.dir pointed at a temporary directory, and checks its combined text output. The test
 * creates a data source, lists the bindings to find its name and database, deletes it, and lists
 * again. Each step is its own process, so state passes between steps only through the files in
 * that directory.
 */
package belvidor.realtime.sdk.jdbc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data source tool creates a data source in the bindings file, lists it and deletes it.
 */
class DataSourceUtilsTest
{
	@TempDir
	Path belvidor_dir;

	private String run(String... args) throws Exception
	{
		// Five fixed slots come first: the java binary, the directory property, -cp, the class
		// path and the main class. The tool's arguments are copied after them.
		String[] command = new String[5 + args.length];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-Dbelvidor.env.dir=" + belvidor_dir;
		command[2] = "-cp";
		command[3] = System.getProperty("java.class.path");
		command[4] = DataSourceUtils.class.getName();
		System.arraycopy(args, 0, command, 5, args.length);
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// stdin is closed at once, so the tool gets end of input if it tries to read from the
		// console.
		process.getOutputStream().close();
		// stderr is merged into stdout, and all of it is read before waitFor, so the child cannot
		// stall on a full pipe.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return output;
	}

	@Test
	void createsListsAndDeletesADataSource() throws Exception
	{
		String created = run("-c", "-dsn:realtime", "-dbn:rtdb", "-plt:sqlserver", "-vsql:microsoft", "-svr:localhost", "-cryp:n");
		assertTrue(created.contains("Data source created successfully."), created);

		String listed = run("-l");
		// The dotted labels are the list's fixed-width layout, so these strings must match it
		// character for character.
		assertTrue(listed.contains("Name .................. : realtime") && listed.contains("Database .............. : rtdb"), listed);

		run("-d", "-dsn:realtime");
		assertFalse(run("-l").contains("Name .................. : realtime"));
	}
}
