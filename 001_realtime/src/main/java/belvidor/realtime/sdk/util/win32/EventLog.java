package belvidor.realtime.sdk.util.win32;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The Windows event logs, read through the system's wevtutil.exe. There is no event log on other
 * platforms: there reading refuses with an IOException.
 */
public class EventLog
{
	/**
	 * The type (level) of an event record.
	 */
	public enum EEventType
	{
		ERROR,
		WARNING,
		INFORMATION,
		AUDIT_SUCCESS,
		AUDIT_FAILURE;
	}

	/**
	 * The event logs of a Windows system.
	 */
	public enum EEventLogType
	{
		APPLICATION("Application"),
		SYSTEM("System"),
		SECURITY("Security");

		private final String log_name;

		private EEventLogType(String log_name)
		{
			this.log_name = log_name;
		}

		/**
		 * @return The name Windows gives the log.
		 */
		public String getLogName()
		{
			return log_name;
		}

		@Override
		public String toString()
		{
			return log_name;
		}
	}

	/**
	 * One entry of an event log.
	 */
	public static class EventRecord
	{
		private final String source;
		private final long event_id;
		private final EEventType event_type;
		private final long time_generated;
		private final String description;

		/**
		 * @param time_generated When the event was recorded, in seconds since the epoch.
		 */
		public EventRecord(String source, long event_id, EEventType event_type, long time_generated, String description)
		{
			this.source = source;
			this.event_id = event_id;
			this.event_type = event_type;
			this.time_generated = time_generated;
			this.description = description == null ? "" : description;
		}

		public String getEventSource()
		{
			return source;
		}

		public String getEventIdString()
		{
			return Long.toString(event_id);
		}

		public EEventType getEventType()
		{
			return event_type;
		}

		/**
		 * @return When the event was recorded, in seconds since the epoch.
		 */
		public long getTimeGenerated()
		{
			return time_generated;
		}

		/**
		 * @param format A SimpleDateFormat pattern.
		 */
		public String getTimeGeneratedString(String format)
		{
			// Date takes milliseconds, hence times 1000. SimpleDateFormat formats in the default
			// time zone.
			return new SimpleDateFormat(format).format(new Date(time_generated * 1000));
		}

		public String getEventDescription()
		{
			return description;
		}
	}

	private EventLog()
	{
	}

	/**
	 * Reads the newest records of an event log, newest first.
	 *
	 * @param log_type The log to read.
	 * @param max_records The most records to read.
	 * @throws IOException When the log cannot be read (or there is no event log).
	 */
	public static List<EventRecord> read(EEventLogType log_type, int max_records) throws IOException
	{
		// Checked before starting wevtutil, which exists only on Windows.
		if (!System.getProperty("os.name", "").startsWith("Windows"))
		{
			throw new IOException("There is no Windows event log on " + System.getProperty("os.name"));
		}
		// /rd:true reads newest first, /c limits the count, and RenderedXml adds the rendered
		// message and keywords.
		Process process = new ProcessBuilder("wevtutil", "qe", log_type.getLogName(), "/rd:true", "/f:RenderedXml",
			"/c:" + max_records).redirectErrorStream(true).start();
		String output;
		try (InputStream in = process.getInputStream())
		{
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			// Reads all output before waitFor, so the process cannot block on a full pipe.
			in.transferTo(buffer);
			output = buffer.toString(StandardCharsets.UTF_8);
			// Errors are merged into the output, so a failure's text becomes the exception
			// message.
			if (process.waitFor() != 0)
			{
				throw new IOException("Cannot read the " + log_type + " event log: " + output.trim());
			}
		}
		catch (InterruptedException e)
		{
			throw new IOException("Interrupted while reading the " + log_type + " event log", e);
		}
		return parse(output);
	}

	/**
	 * Parses the events wevtutil renders as XML, one &lt;Event&gt; element after another.
	 */
	private static List<EventRecord> parse(String events_xml) throws IOException
	{
		List<EventRecord> records = new ArrayList<EventRecord>();
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace aware so the lookups with "*" match the namespaced elements of each event.
			factory.setNamespaceAware(true);
			// A DOCTYPE in the output fails the whole parse.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// wevtutil prints the events one after another with no single root, and the wrapper
			// element makes them one document.
			Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader("<Events>" + events_xml + "</Events>")));
			NodeList events = doc.getElementsByTagNameNS("*", "Event");
			for (int i = 0; i < events.getLength(); i++)
			{
				Element event = (Element)events.item(i);
				Element provider = first(event, "Provider");
				Element created = first(event, "TimeCreated");
				records.add(new EventRecord(
					provider == null ? "" : provider.getAttribute("Name"),
					Long.parseLong(text(event, "EventID").trim()),
					toEventType(text(event, "Level").trim(), text(event, "RenderingInfo")),
					created == null ? 0 : Instant.parse(created.getAttribute("SystemTime")).getEpochSecond(),
					text(event, "Message")));
			}
		}
		catch (Exception e)
		{
			// Any bad record fails the whole read, for example an EventID that is missing or not a
			// number.
			throw new IOException("Cannot parse the event log records", e);
		}
		return records;
	}

	/**
	 * Levels 1 (critical) and 2 are errors, 3 warnings; level 0 on the security log is an audit.
	 */
	private static EEventType toEventType(String level, String rendering)
	{
		switch (level)
		{
			case "1":
			case "2":
				return EEventType.ERROR;
			case "3":
				return EEventType.WARNING;
			case "0":
				// Level 0 does not tell audits apart, so the rendered keywords decide.
				if (rendering.contains("Audit Success"))
					return EEventType.AUDIT_SUCCESS;
				if (rendering.contains("Audit Failure"))
					return EEventType.AUDIT_FAILURE;
				return EEventType.INFORMATION;
			default:
				// Levels 4, 5 and any unknown level count as information.
				return EEventType.INFORMATION;
		}
	}

	private static Element first(Element parent, String name)
	{
		NodeList list = parent.getElementsByTagNameNS("*", name);
		// Searches all descendants, so the first match in document order wins.
		return list.getLength() == 0 ? null : (Element)list.item(0);
	}

	private static String text(Element parent, String name)
	{
		Element element = first(parent, name);
		// A missing element reads as empty; for EventID that makes the number parse fail.
		return element == null ? "" : element.getTextContent();
	}
}
