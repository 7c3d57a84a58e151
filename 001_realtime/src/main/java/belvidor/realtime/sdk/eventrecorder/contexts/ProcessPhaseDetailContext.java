package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.AContext;

/**
 * A detail of a process phase: a description, or the text of an exception met in the phase.
 */
public class ProcessPhaseDetailContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final String description;
	private final String exception_detail;

	public ProcessPhaseDetailContext(String description, String exception_detail)
	{
		this.description = description;
		this.exception_detail = exception_detail;
	}

	public String getDescription()
	{
		return description;
	}

	public String getExceptionDetail()
	{
		return exception_detail;
	}

	@Override
	public String toParameterString()
	{
		// Without exception text this is the description alone, or "null" if both are absent.
		if (exception_detail == null)
		{
			return String.valueOf(description);
		}
		// With both present: the description, a newline, then the exception text; a null
		// description is dropped.
		return description == null ? exception_detail : description + "\n" + exception_detail;
	}
}
