/*
 * Runs shell commands through OsPipe. One test feeds a line to the command's standard input while
 * two StreamGobbler threads collect standard output and standard error, then checks both texts and
 * the exit code. The other reads output with readline until it returns null.
 */
package belvidor.realtime.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;

import org.junit.jupiter.api.Test;

class OsPipeTest
{
	@Test
	void commandOutputErrorsAndExitValueAreCollected() throws Exception
	{
		OsPipe pipe = new OsPipe("sh", "-c", "read line; echo \"got $line\"; echo oops >&2; exit 3");
		// Both streams are drained on their own threads before input is written, so the command
		// cannot stall on a full output pipe.
		OsPipe.StreamGobbler out = new OsPipe.StreamGobbler(pipe.getInputStream());
		OsPipe.StreamGobbler err = new OsPipe.StreamGobbler(pipe.getErrorStream());
		out.start();
		err.start();
		// try-with-resources closes standard input once the line is written.
		try (OutputStream in = pipe.getOutputStream())
		{
			in.write("hello\n".getBytes());
		}
		// close comes before exitValue, which then reports the script's exit 3.
		pipe.close();
		assertEquals(3, pipe.exitValue());
		// trim drops the newline that echo adds.
		assertEquals("got hello", out.getBuffer().trim());
		assertEquals("oops", err.getBuffer().trim());
	}

	@Test
	void readlineReadsTheOutputLineByLine() throws Exception
	{
		OsPipe pipe = new OsPipe("sh", "-c", "printf 'one\\ntwo\\n'");
		assertEquals("one", pipe.readline());
		assertEquals("two", pipe.readline());
		// readline returns null once the output ends.
		assertEquals(null, pipe.readline());
		assertEquals(0, pipe.exitValue());
	}
}
