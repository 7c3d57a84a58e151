/*
 * Checks how command line arguments are split. A leading dash marks a named argument, written as
 * -name:value or as a bare flag, and anything else is unnamed and addressed by position. The typed
 * getters convert values and report bad or missing numbers with the caller's text.
 */
package belvidor.realtime.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandLineArgsTest
{
	@Test
	void namedAndUnnamedArgumentsAreSeparated() throws Exception
	{
		// The value of cfg is split at the first colon only, so c:/x.xml keeps its own colon.
		CommandLineArgs args = new CommandLineArgs(new String[] { "TM", "-batch_size:100", "-verbose", "3", "-cfg:c:/x.xml" });
		assertEquals(2, args.getNumberOfUnnamedArgs());
		assertEquals("TM", args.getUnnamedArgAsString(0));
		// The text bad count is used only when the value is not a number.
		assertEquals(3, args.getUnnamedArgAsInt(1, "bad count"));
		// Asking past the last unnamed argument gives null, not an exception.
		assertNull(args.getUnnamedArgAsString(2));
		assertEquals(100, args.getNamedArgAsInt("batch_size", "bad size"));
		assertEquals("c:/x.xml", args.getNamedArgAsString("cfg", null));
		// A flag without a value reads as true.
		assertTrue(args.getNamedArgAsBoolean("verbose", false));
		assertEquals("dflt", args.getNamedArgAsString("missing", "dflt"));
		assertFalse(args.containsNamedArg("missing"));
		// The three named arguments are batch_size, verbose and cfg.
		assertEquals(3, args.getNumberOfNamedArgs());
	}

	@Test
	void badNumbersGiveTheCallersText()
	{
		CommandLineArgs args = new CommandLineArgs(new String[] { "-retention_period:ten" });
		// ten is not a number, so the exception carries the caller's text.
		XInvalidCommandlineArg x = assertThrows(XInvalidCommandlineArg.class, () -> args.getNamedArgAsInt("retention_period", "not an int"));
		assertTrue(x.getMessage().contains("not an int"));
		// A missing named argument also throws, since this getter takes no default.
		assertThrows(XInvalidCommandlineArg.class, () -> args.getNamedArgAsInt("absent", "missing"));
	}
}
