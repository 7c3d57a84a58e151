/*
 * Runs the purge tool in a child JVM with bad arguments and checks that it exits with code 1,
 * printing an error that names the faulty option and its usage text.
 */
package belvidor.realtime.apps.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The purge tool refuses a command line without its mandatory retention period.
 */
class PurgeMessageTraceTest
{
	@Test
	void refusesMissingRetentionPeriod() throws Exception
	{
		// A separate process on the same class path lets the tool end with its own exit code
		// without stopping the test JVM, and stderr is merged into stdout.
		Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-cp", System.getProperty("java.class.path"), PurgeMessageTrace.class.getName(), "-retention_unit:DAYS")
			.redirectErrorStream(true).start();
		// Read to the end before waitFor, so a full output pipe cannot stall the child.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(1, process.waitFor(), output);
		assertTrue(output.contains("Error: ") && output.contains("'retention_period'"), output);
		assertTrue(output.contains("Usage:"), output);
	}

	@Test
	void answersAnUnknownRetentionUnitWithItsUsage() throws Exception
	{
		// WEEKS is given as the unit, which the test expects to be rejected.
		Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-cp", System.getProperty("java.class.path"), PurgeMessageTrace.class.getName(), "-retention_period:2", "-retention_unit:WEEKS")
			.redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(1, process.waitFor(), output);
		assertTrue(output.contains("Error: ") && output.contains("'retention_unit'") && output.contains("Usage:"), output);
	}
}
