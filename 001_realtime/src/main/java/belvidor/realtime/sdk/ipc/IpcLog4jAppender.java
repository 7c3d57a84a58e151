package belvidor.realtime.sdk.ipc;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.IpcInternalError;

/**
 * A Log4j appender for the logs of the network libraries the IPC layer uses (MINA, Undertow):
 * warnings and errors are recorded as IpcInternalError events naming the source; the rest is
 * dropped.
 */
public class IpcLog4jAppender extends AbstractAppender
{
	private final String source;

	public IpcLog4jAppender(String source)
	{
		// No filter and no layout. With ignoreExceptions set to true, a failure while appending is
		// not thrown back into the logging library.
		super("IpcLog4jAppender " + source, null, null, true, Property.EMPTY_ARRAY);
		this.source = source;
	}

	@Override
	public void append(LogEvent event)
	{
		// Only WARN and the more severe levels get through; isMoreSpecificThan also accepts WARN
		// itself.
		if (!event.getLevel().isMoreSpecificThan(Level.WARN))
			return;

		IpcInternalError event_record = new IpcInternalError(new String[] { source, event.getMessage().getFormattedMessage() });
		if (event.getThrown() != null)
			event_record.addContext(new belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext(event.getThrown()));
		EventRecorder.recordEvent(event_record);
	}
}
