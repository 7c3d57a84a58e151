/*
 * Reports that a terminal's own participant differs from the participant of the context that
 * received its message. Both participants are kept by name and by id, so the message shows each.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a terminal belongs to another participant than the terminal application instance
 * that received its message.
 */
public class XNodePosEntityParticipantMismatch extends XBelvidor
{
	private final AContext context;
	private final String terminal_id;
	private final Integer terminal_participant_id;
	private final String terminal_participant;
	private final Integer participant_id;
	private final String participant;

	public XNodePosEntityParticipantMismatch(AContext context, String terminal_id, Integer terminal_participant_id,
		String terminal_participant, Integer participant_id, String participant)
	{
		super();
		this.context = context;
		this.terminal_id = terminal_id;
		this.terminal_participant_id = terminal_participant_id;
		this.terminal_participant = terminal_participant;
		this.participant_id = participant_id;
		this.participant = participant;
	}

	@Override
	public String getMessage()
	{
		// Each name is followed by its id in parentheses, e.g. participant A (1), not to the
		// participant B (2); a null id prints as null.
		return "The terminal '" + terminal_id + "' belongs to the participant " + terminal_participant + " (" + terminal_participant_id
			+ "), not to the participant " + participant + " (" + participant_id + ") of " + context + ".";
	}
}
