package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * A terminal, by id, with the participant's name where known.
 */
public class TerminalIdContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	private String participant_name = null;

	public TerminalIdContext(String id)
	{
		super(id);
	}

	public TerminalIdContext(String id, String participant_name)
	{
		this(id);
		this.participant_name = participant_name;
	}

	/**
	 * Adds a terminal id context for <I>id</I> to the event, when <I>id</I> is not null.
	 */
	public static void initEventRecordContext(AEventRecord event_record, String id, String participant_name)
	{
		// A null id adds nothing, so callers need not check for a missing terminal id.
		if (id != null)
		{
			event_record.addContext(new TerminalIdContext(id, participant_name));
		}
	}

	/**
	 * With a participant name this gives "id (name)".
	 */
	@Override
	public String toParameterString()
	{
		// Same format as TerminalContext: "T1 (Shop)" with a name, the parent's text without one.
		return participant_name == null ? super.toParameterString() : getName() + " (" + participant_name + ")";
	}
}
