package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;

/**
 * The terminal (card acceptor terminal id) of a transaction, with the participant's name where
 * known.
 */
public class TerminalContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	private String participant_name = null;

	public TerminalContext(String id)
	{
		super(id);
	}

	public TerminalContext(String id, String participant_name)
	{
		this(id);
		// A null name gives the same text as the one-argument constructor.
		this.participant_name = participant_name;
	}

	/**
	 * With a participant name this gives "id (name)".
	 */
	@Override
	public String toParameterString()
	{
		// Example: id "T1" with participant "Shop" gives "T1 (Shop)"; with no name, the parent's
		// text.
		return participant_name == null ? super.toParameterString() : getName() + " (" + participant_name + ")";
	}
}
