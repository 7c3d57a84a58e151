package belvidor.realtime.sdk.installfw.loggers;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.installfw.core.Status;

/**
 * Sends java.util.logging records at INFO or above to the project log, optionally with a prefix.
 */
public class InstallHandler extends Handler
{
	private Project project = null;
	private String  prefix  = null;

	/**
	 * Creates an install log handler.
	 * @param project The project to log to
	 */
	public InstallHandler(Project project)
	{
		this(project, null);
	}

	/**
	 * Creates an install log handler that adds a prefix to all log entries.
	 * @param project The project to log to
	 * @param prefix A prefix to add to all log entries
	 */
	public InstallHandler(Project project, String prefix)
	{
		this.project = project;
		this.prefix = prefix;
	}

	public void close() throws SecurityException
	{
	}

	public void flush()
	{
	}

	public void publish(LogRecord record)
	{
		Level level = record.getLevel();
		
		// don't log records below INFO
		if (level.intValue() < Level.INFO.intValue())
			return;
		
		Throwable exception = record.getThrown();
		String message = record.getMessage();

		// severities: 3 = status, 2 = warning, 1 = error
		int severity = 3;
		
		if (level.intValue() == Level.INFO.intValue())
		{
			severity = 3;
		}
		else if (level.intValue() == Level.WARNING.intValue())
		{
			severity = 2;
		}
		else if (level.intValue() == Level.SEVERE.intValue())
		{
			severity = 1;
		}
		
		if (prefix == null)
		{
			// A null prefix is skipped here instead of being joined to the message as the text
			// "null".
			project.log(new Status(null, message, severity, exception));
		}
		else
		{
			project.log(new Status(null, prefix + message, severity, exception));
		}
	}
}
