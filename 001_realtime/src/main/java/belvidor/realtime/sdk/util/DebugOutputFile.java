package belvidor.realtime.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.Shell;

/**
 * A text file that debugging output goes to (such as the steps of a resync): lines indented by
 * level, headers, optionally each line time stamped. A disabled file writes nothing. A failure to
 * open or write the file is kept for checkError() rather than thrown.
 */
public class DebugOutputFile
{
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	private final boolean enabled;
	private final boolean time_stamped;
	private final File file;
	private final boolean append;
	private PrintWriter out = null;
	private Throwable error = null;

	/**
	 * A file of the given name in &lt;belvidor dir&gt;/log, emptied when opened.
	 *
	 * @param enabled Whether anything is written.
	 * @param time_stamped Whether each line starts with the time.
	 */
	public DebugOutputFile(boolean enabled, boolean time_stamped, String file_name)
	{
		// Not appended, so each run starts with an empty file.
		this(enabled, time_stamped, App.getName(), Shell.joinPaths(Shell.getBelvidorDirectory(), "log"), file_name, false);
	}

	/**
	 * @param app_name The application, named in the file's first line.
	 * @param append Whether an existing file is continued rather than emptied.
	 */
	public DebugOutputFile(boolean enabled, boolean time_stamped, String app_name, String directory, String file_name,
		boolean append)
	{
		this.enabled = enabled;
		this.time_stamped = time_stamped;
		this.file = new File(directory, file_name);
		this.append = append;
		if (enabled)
		{
			// The file is opened before the first line is written, so the application line comes
			// first.
			open(append);
			writeLine("Debug output of " + app_name);
		}
	}

	/**
	 * @return <I>base_name</I> followed by the current time and ".out", for a file name of its own.
	 */
	public static String getTimeStampedOutputFileName(String base_name)
	{
		// Down to milliseconds, so names made in the same second still differ, e.g.
		// base_20240101_120000_123.out.
		return base_name + "_" + new DateTime().get("yyyyMMdd_HHmmss_SSS") + ".out";
	}

	public File getFile()
	{
		return file;
	}

	/**
	 * @return The failure met opening or writing the file, or null.
	 */
	public synchronized Throwable checkError()
	{
		return error;
	}

	/**
	 * Starts the file anew (emptied).
	 */
	public synchronized void refreshFile()
	{
		if (enabled)
		{
			close();
			// Clears an earlier failure so checkError reports only failures of the new file.
			error = null;
			open(false);
		}
	}

	public void writeLine()
	{
		write("");
	}

	public void writeLine(String text)
	{
		writeLine(0, text);
	}

	/**
	 * Writes a line indented by <I>level</I> tabs.
	 */
	public void writeLine(int level, String text)
	{
		write("\t".repeat(Math.max(0, level)) + text);
	}

	public void writeHeader(String text)
	{
		writeHeader(0, text);
	}

	/**
	 * Writes a header (the text between lines of '=') indented by <I>level</I> tabs.
	 */
	public void writeHeader(int level, String text)
	{
		// The rule is as long as the text, and a null text gets four '='.
		String rule = "=".repeat(text == null ? 4 : text.length());
		writeLine(level, rule);
		writeLine(level, text);
		writeLine(level, rule);
	}

	private synchronized void write(String line)
	{
		// After a failed open nothing is written, and the failure stays in error.
		if (!enabled || out == null)
		{
			return;
		}
		// Empty lines get no time stamp.
		out.println(time_stamped && !line.isEmpty() ? new DateTime().get(TIME_FORMAT) + " " + line : line);
		out.flush();
		// Only the first failure is kept. Later ones are not recorded.
		if (out.checkError() && error == null)
		{
			error = new IOException("Could not write to " + file);
		}
	}

	private void open(boolean keep)
	{
		try
		{
			// getAbsoluteFile gives even a bare file name a parent directory, which is created if
			// missing.
			File dir = file.getAbsoluteFile().getParentFile();
			if (dir != null)
			{
				dir.mkdirs();
			}
			// keep false truncates an existing file, and keep true appends to it.
			out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, keep), StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			error = e;
			out = null;
		}
	}

	private void close()
	{
		if (out != null)
		{
			out.close();
			out = null;
		}
	}
}
