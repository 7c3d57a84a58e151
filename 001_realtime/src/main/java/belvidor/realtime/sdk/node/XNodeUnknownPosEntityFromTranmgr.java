package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the transaction manager sends a message for a POS entity that is not configured.
 */
public class XNodeUnknownPosEntityFromTranmgr extends XBelvidor
{
	private final String pos_entity_id;
	private final String participant_name;


	/**
	 * Without a participant, the message ends after the POS entity id.
	 */
	public XNodeUnknownPosEntityFromTranmgr(String pos_entity_id)
	{
		this(pos_entity_id, null);
	}

	public XNodeUnknownPosEntityFromTranmgr(String pos_entity_id, String participant_name)
	{
		super();
		this.pos_entity_id = pos_entity_id;
		this.participant_name = participant_name;
	}

	@Override
	public String getMessage()
	{
		// The participant clause is added only for a non-null participant name.
		return "The transaction manager sent a message for the unknown POS entity '" + pos_entity_id + "'" + (participant_name == null ? "" : " of participant '" + participant_name + "'") + ".";
	}
}
