package belvidor.realtime.sdk.support;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.SupportFrameworkError;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.UnhandledExceptionRaised;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The support framework's configuration (support interfaces, event aggregation) cannot be used.
 * Its event is an error of the support framework itself, which the support framework scribe
 * records through the other scribes and does not log again.
 */
public class XSupportConfigError extends XBelvidor
{
	private final String message;

	public XSupportConfigError(String message)
	{
		super();
		// The message is set before the event record is built, so the exception passed to the
		// ExceptionContext already answers getMessage.
		this.message = message;
		AEventRecord event = new UnhandledExceptionRaised();
		event.addContext(new ExceptionContext(this));
		// This category marks the event as an error of the support framework itself.
		event.addCategory(SupportFrameworkError.getInstance());
		setEventRecord(event);
	}

	@Override
	public String getMessage()
	{
		return message;
	}
}
