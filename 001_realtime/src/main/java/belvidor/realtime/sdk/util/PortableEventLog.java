package belvidor.realtime.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

/**
 * The event log of an event source (an application), kept the same way on every platform: a text
 * file &lt;belvidor dir&gt;/log/&lt;source&gt;_event_log.txt, one entry per event with its time,
 * type (error, warning, information), support interface and id, title and message.
 */
public class PortableEventLog
{
	private final String source;
	private final File file;

	public PortableEventLog(String source) throws IOException
	{
		// Events from a null source are logged as UNKNOWN_APP.
		this.source = source == null ? "UNKNOWN_APP" : source;
		File dir = new File(Shell.joinPaths(Shell.getBelvidorDirectory(), "log"));
		if (!dir.isDirectory() && !dir.mkdirs())
		{
			throw new IOException("Cannot create the event log directory " + dir);
		}
		// Characters some file systems refuse, and spaces, become '_', e.g. "My App" gives
		// My_App_event_log.txt.
		this.file = new File(dir, this.source.replaceAll("[\\\\/:*?\"<>| ]", "_") + "_event_log.txt");
	}

	public File getFile()
	{
		return file;
	}

	/**
	 * Writes the event with sensitive data masked.
	 */
	public void reportEvent(AEventRecord event)
	{
		reportEvent(event, true);
	}

	/**
	 * Writes the event.
	 *
	 * @param desensitize Whether sensitive data (card numbers) is masked.
	 */
	public synchronized void reportEvent(AEventRecord event, boolean desensitize)
	{
		String type = event.belongsTo(belvidor.realtime.sdk.eventrecorder.categories.Error.class) ? "ERROR"
			: event.belongsTo(Warning.class) ? "WARNING" : "INFORMATION";
		StringBuilder s = new StringBuilder();
		// Continuation lines of a message are indented with a tab, so only an entry's first line
		// starts the line.
		s.append(new DateTime(new Date(event.getTimeStamp())).get("yyyy-MM-dd HH:mm:ss.SSS")).append(' ').append(type)
			.append(' ').append(source).append(' ').append(event.getSupportInterface()).append(' ')
			.append(AEventRecord.getLowWord(event.getEventId())).append(": ")
			.append(event.getFormattedMessage(Locale.getDefault(), desensitize).replace("\n", "\n\t"))
			.append(System.lineSeparator());
		// Opened in append mode as UTF-8 for each event and closed again. Being synchronized keeps
		// this instance's entries from interleaving.
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8))
		{
			out.write(s.toString());
		}
		catch (IOException e)
		{
			throw new XSoftwareFailure("Could not write to event log " + file, e);
		}
	}
}
