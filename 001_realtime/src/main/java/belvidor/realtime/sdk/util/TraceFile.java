package belvidor.realtime.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;

/**
 * A trace written to HTML files in the directory its name gives: trace01.htm, trace02.htm ...
 * When a file passes the maximum size the next file is started, and after the last one the first
 * is written anew. Nothing is written until start().
 */
public class TraceFile extends ATrace
{
	private final long max_size;
	private final int max_files;
	private final boolean append;
	private int file_nr = 1;
	private Writer out = null;
	private long size = 0;
	private boolean started = false;

	public TraceFile(String trace_name)
	{
		this(trace_name, App.getName(), SystemProperties.getMaxTraceFileSize(), SystemProperties.getNumberOfTraceFiles(), true);
	}

	/**
	 * @param trace_name The directory the files are written to.
	 * @param max_size The size in bytes after which the next file is started.
	 * @param max_files The number of files written in turn.
	 * @param append Whether start() continues an existing first file rather than emptying it.
	 */
	public TraceFile(String trace_name, String app_name, long max_size, int max_files, boolean append)
	{
		super(trace_name, app_name);
		this.max_size = max_size;
		// At least one file, so the rotation modulo in startNew() never divides by zero.
		this.max_files = Math.max(1, max_files);
		this.append = append;
	}

	@Override
	protected void init(String instance_name)
	{
	}

	/**
	 * Starts writing: opens the first file.
	 */
	public synchronized void start()
	{
		if (!started)
		{
			started = true;
			open(append);
		}
	}

	/**
	 * Stops writing and closes the file.
	 */
	public synchronized void stop()
	{
		started = false;
		closeFile();
	}

	public synchronized boolean isStarted()
	{
		return started;
	}

	/**
	 * Empties the current file.
	 */
	public synchronized void clear()
	{
		if (started)
		{
			closeFile();
			open(false);
		}
	}

	/**
	 * Goes on in the next file.
	 */
	public synchronized void startNew()
	{
		if (started)
		{
			closeFile();
			// Numbers run 1..max_files. With 5 files, 5 % 5 + 1 = 1, so trace05 is followed by
			// trace01.
			file_nr = file_nr % max_files + 1;
			open(false);
		}
	}

	/**
	 * @return The file being written to (or to be written to next).
	 */
	public File getFile()
	{
		// Two digits give trace01.htm; numbers past 99 simply get longer.
		return new File(getName(), String.format("trace%02d.htm", file_nr));
	}

	public void log(String text)
	{
		log(new DateTime(), text, null, null, null, null);
	}

	public void log(String text, byte[] data)
	{
		log(new DateTime(), text, null, data, null, null);
	}

	@Override
	public synchronized void log(DateTime date_time, String desc, Object obj, byte[] raw_dump, String message_type, Throwable e)
	{
		if (!started)
		{
			// Logging starts a stopped file on its own, so the next line reopens it.
			start();
		}
		write(getTraceString(date_time, desc, obj, raw_dump, message_type, e));
		// Checked after the write, so a file can end up one entry past max_size.
		if (size >= max_size)
		{
			startNew();
		}
	}

	private void open(boolean keep)
	{
		File file = getFile();
		try
		{
			file.getParentFile().mkdirs();
			// A non-empty existing file keeps its header and its size counts from its current
			// length. A new or emptied file gets a header.
			boolean existing = keep && file.length() > 0;
			// keep false truncates the file.
			out = new OutputStreamWriter(new FileOutputStream(file, keep), StandardCharsets.UTF_8);
			size = existing ? file.length() : 0;
			if (!existing)
			{
				write(getHeader() + getBelvidorDetails() + "</td></tr></table>\n");
			}
		}
		catch (IOException x)
		{
			throw new XSoftwareFailure("Could not open trace file " + file, x);
		}
	}

	private void write(String text)
	{
		// Text is dropped while no file is open.
		if (out == null)
		{
			return;
		}
		try
		{
			out.write(text);
			// Flushed on every write, so the file can be read while tracing goes on.
			out.flush();
			// Counted in chars; non-ASCII text takes more bytes in the file.
			size += text.length();
		}
		catch (IOException x)
		{
			throw new XSoftwareFailure("Could not write trace file " + getFile(), x);
		}
	}

	private void closeFile()
	{
		if (out != null)
		{
			try
			{
				out.close();
			}
			catch (IOException x)
			{
				// the file is given up either way
			}
			// Cleared even when close fails, so write() drops text until the next open().
			out = null;
		}
	}
}
