/*
 * Checks that disabling JMX for an application removes the jmxremote port from its properties file
 * while leaving other escaped values intact.
 */
package belvidor.realtime.apps.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * JMXToolbox rewrites an application's properties file (realtime/properties/<application>.properties of the
 * Belvidor directory) when it enables or disables JMX.
 */
class JMXToolboxTest
{
	@Test
	void disablingJmxKeepsTheBackslashesOfTheOtherValues(@TempDir Path dir) throws Exception
	{
		Path file = Files.createDirectories(dir.resolve("realtime").resolve("properties")).resolve("App.properties");
		// On disk the value has doubled backslashes, which Properties reads as single ones, so the
		// rewrite must keep that escaping.
		Files.writeString(file, "trace.dir=C:\\\\belvidor\\\\trace\ncom.sun.management.jmxremote.port=9010\n");
		// Saved and restored afterwards, since the test points the tool at the temporary directory
		// through this JVM-wide property.
		String env_dir = System.getProperty("belvidor.env.dir");
		System.setProperty("belvidor.env.dir", dir.toString());
		try
		{
			JMXToolbox.main(new String[] { "-disableJmx", "-application:App" });
		}
		finally
		{
			if (env_dir == null)
				System.clearProperty("belvidor.env.dir");
			else
				System.setProperty("belvidor.env.dir", env_dir);
		}

		// Reloading decodes escapes, so a lone backslash left by the rewrite would vanish from
		// trace.dir.
		Properties properties = new Properties();
		try (Reader in = Files.newBufferedReader(file))
		{
			properties.load(in);
		}
		assertNull(properties.getProperty("com.sun.management.jmxremote.port"));
		assertEquals("C:\\belvidor\\trace", properties.getProperty("trace.dir"));
	}
}
