package belvidor.realtime.sdk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * A command run as a process of the operating system, with pipes to its input, output and error
 * output. close() waits for the process to end.
 */
public class OsPipe
{
	private final Process process;
	private BufferedReader reader = null;

	/**
	 * Starts the command: the program followed by its arguments.
	 */
	public OsPipe(String... command) throws IOException
	{
		// Output and error output are separate pipes. A reader of only one of them can leave the
		// process blocked on the other, full one; StreamGobbler drains a stream.
		process = new ProcessBuilder(command).start();
	}

	/**
	 * @return The output of the process.
	 */
	public InputStream getInputStream()
	{
		return process.getInputStream();
	}

	/**
	 * @return The error output of the process.
	 */
	public InputStream getErrorStream()
	{
		return process.getErrorStream();
	}

	/**
	 * @return The input of the process.
	 */
	public OutputStream getOutputStream()
	{
		return process.getOutputStream();
	}

	/**
	 * @return The next line of the process's output, or null at its end.
	 */
	public synchronized String readline() throws IOException
	{
		if (reader == null)
		{
			// The reader is made once and kept. Bytes it has buffered are lost to anyone who reads
			// getInputStream() directly after readline().
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		}
		return reader.readLine();
	}

	/**
	 * Waits for the process to end.
	 */
	public void close()
	{
		// Only waits for the process to end; the streams are not closed.
		exitValue();
	}

	/**
	 * @return The exit value of the process, once it has ended (-1 when the wait is interrupted).
	 */
	public int exitValue()
	{
		try
		{
			return process.waitFor();
		}
		catch (InterruptedException e)
		{
			// The interrupt status is restored so callers further up still see it.
			Thread.currentThread().interrupt();
			return -1;
		}
	}

	/**
	 * A thread that reads a stream to its end (so the process writing it never blocks) and keeps
	 * what it read.
	 */
	public static class StreamGobbler extends Thread
	{
		private final InputStream stream;
		private final StringBuilder buffer = new StringBuilder();

		public StreamGobbler(InputStream stream)
		{
			this.stream = stream;
			// A daemon thread, so that it never keeps the JVM running.
			setDaemon(true);
		}

		@Override
		public void run()
		{
			try (BufferedReader in = new BufferedReader(new InputStreamReader(stream)))
			{
				String line;
				while ((line = in.readLine()) != null)
				{
					// getBuffer() may read from another thread while lines are still being added.
					synchronized (buffer)
					{
						buffer.append(line).append(System.lineSeparator());
					}
				}
			}
			catch (IOException e)
			{
				// the stream was closed: what was read is kept
			}
		}

		/**
		 * @return What was read, once the stream has ended (waits for that when started).
		 */
		public String getBuffer()
		{
			if (isAlive())
			{
				try
				{
					// When interrupted, it returns what was read so far.
					join();
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
			}
			synchronized (buffer)
			{
				return buffer.toString();
			}
		}
	}
}
