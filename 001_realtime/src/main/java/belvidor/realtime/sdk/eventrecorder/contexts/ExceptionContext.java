/*
 * Wraps a Throwable for an event; getException hands it back, and toParameterString renders its
 * full stack trace, or "null" when there is none.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import java.io.PrintWriter;
import java.io.StringWriter;

import belvidor.realtime.sdk.eventrecorder.AContext;

/**
 * The exception an event reports; its parameter text is the exception's stack trace.
 */
public class ExceptionContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final Throwable exception;

	public ExceptionContext(Throwable exception)
	{
		this.exception = exception;
	}

	public Throwable getException()
	{
		return exception;
	}

	@Override
	public String toParameterString()
	{
		if (exception == null)
		{
			return "null";
		}
		// Printing into a StringWriter captures the whole trace, causes included, as one string
		// instead of writing it to standard error.
		StringWriter s = new StringWriter();
		exception.printStackTrace(new PrintWriter(s, true));
		return s.toString();
	}
}
