package belvidor.realtime.sdk.util;

import java.net.InetAddress;
import java.util.Date;
import java.util.Locale;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.BinaryEventData;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.util.convert.Format;

/**
 * Base of the traces: each entry (a time, a description, an object, raw bytes, a message type and
 * an exception) is written as an HTML table row, so a trace reads as a web page.
 */
public abstract class ATrace
{
	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

	private final String name;
	private final String app_name;

	/**
	 * @param name The name of the trace (for trace files, the path they are written under).
	 * @param app_name The application that writes the trace.
	 */
	protected ATrace(String name, String app_name)
	{
		this.name = name;
		this.app_name = app_name;
	}

	/**
	 * Prepares the trace for one instance of the application.
	 */
	protected abstract void init(String instance_name);

	/**
	 * Writes one entry.
	 */
	public abstract void log(DateTime date_time, String desc, Object obj, byte[] raw_dump, String message_type, Throwable e);

	/**
	 * Starts the trace: prepares it for the application it was made for.
	 */
	public void start()
	{
		// init is given the application name as the instance name.
		init(app_name);
	}

	public String getName()
	{
		return name;
	}

	public String getAppName()
	{
		return app_name;
	}

	/**
	 * Writes an entry for the event: its title, its message, its data (unless binary event data is
	 * to be kept from logs) and the exception of its exception context.
	 */
	public void traceEvent(AEventRecord event)
	{
		ExceptionContext context = (ExceptionContext)event.getContext(ExceptionContext.class);
		byte[] data = event.getData();
		// Binary data of events that must be desensitized is dropped, so only the title, the
		// message and the exception are traced.
		if (data != null && BinaryEventData.shouldDesensitizeBinaryEventData(event.getEventId()))
		{
			data = null;
		}
		log(new DateTime(new Date(event.getTimeStamp())), event.getFormattedTitle(Locale.getDefault(), true),
			event.getFormattedMessage(Locale.getDefault(), true), data, null,
			context == null ? null : context.getException());
	}

	/**
	 * @return The start of the trace page, up to the open table its entries go into.
	 */
	protected String getHeader()
	{
		// The header leaves the table, row and cell open for the entries that follow.
		return "<html><head><title>" + escape(name) + "</title></head><body><table border=\"1\" width=\"100%\"><tr><td>";
	}

	/**
	 * @return The details of the process that writes the trace: application, host, start time.
	 */
	protected String getBelvidorDetails()
	{
		String host;
		try
		{
			host = InetAddress.getLocalHost().getHostName();
		}
		catch (Exception e)
		{
			// If the host cannot be resolved, the details still get written, with this placeholder
			// instead.
			host = "<unknown>";
		}
		return "<b>Application:</b> " + escape(app_name) + "<br><b>Host:</b> " + escape(host) + "<br><b>Started:</b> "
			+ new DateTime().get(TIME_FORMAT);
	}

	/**
	 * @return One entry as an HTML table: the time and description, then the object, the message
	 *         type, a hex dump of the raw bytes and the stack trace, each where given.
	 */
	protected String getTraceString(DateTime date_time, String desc, Object obj, byte[] raw_dump, String message_type,
		Throwable e)
	{
		StringBuilder s = new StringBuilder("<table border=\"0\" width=\"100%\"><tr><td><b>");
		// A null date gives an empty time cell.
		s.append(date_time == null ? "" : date_time.get(TIME_FORMAT)).append("</b> ").append(escape(desc)).append("</td></tr>");
		if (message_type != null)
		{
			s.append("<tr><td><i>").append(escape(message_type)).append("</i></td></tr>");
		}
		if (obj != null)
		{
			s.append("<tr><td><pre>").append(escape(obj.toString())).append("</pre></td></tr>");
		}
		if (raw_dump != null)
		{
			s.append("<tr><td><pre>").append(escape(Format.toHexDump(raw_dump, ""))).append("</pre></td></tr>");
		}
		if (e != null)
		{
			s.append("<tr><td><pre>").append(escape(Format.toStackBackTrace(e))).append("</pre></td></tr>");
		}
		return s.append("</table>\n").toString();
	}

	/**
	 * @return The text with the HTML special chars escaped.
	 */
	protected static String escape(String text)
	{
		if (text == null)
		{
			return "";
		}
		// "&" is replaced first, so the entities added by the later replacements are not escaped a
		// second time.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
