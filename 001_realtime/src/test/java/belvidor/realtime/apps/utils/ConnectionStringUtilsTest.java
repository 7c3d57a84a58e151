/*
 * Checks that the connection string tool rejects bad command lines and that its console menu, fed
 * scripted input, prints its items and runs the chosen one.
 */
package belvidor.realtime.apps.utils;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.datamigration.XInvalidCommandLine;

/**
 * The connection string tool checks its command line, and its console menu runs the chosen item.
 */
class ConnectionStringUtilsTest
{
	@Test
	void refusesAnEncryptValueOtherThanTrueOrFalse()
	{
		assertThrows(XInvalidCommandLine.class, () -> new ConnectionStringUtils(new String[] { "-create", "-encrypt:maybe" }));
		// An encrypt option without -create is refused as well.
		assertThrows(XInvalidCommandLine.class, () -> new ConnectionStringUtils(new String[] { "-encrypt:true" }));
	}

	@Test
	void menuRunsTheChosenItemUntilExit() throws Exception
	{
		// Saved so the finally block restores the real console streams for the rest of the JVM.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try
		{
			// An invalid choice, then item 1 to list, then 0 to exit.
			System.setIn(new ByteArrayInputStream("x\n1\n0\n".getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			new ConnectionStringUtils(new String[0]).display();
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text.contains("1. List connection string") && text.contains("0. Exit"), text);
		// With nothing configured, listing reports that there is no connection string.
		assertTrue(text.contains("No connection string configured."), text);
	}
}
